// Part of the V2Ray service stand-in: receives the tun2socks runner's messages (ProxyController kind 18).
package vpn;

public interface ServiceLogger {
    void e(String message);
}
