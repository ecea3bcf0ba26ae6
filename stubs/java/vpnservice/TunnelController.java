// Part of the V2Ray service stand-in: what the core asks of the service hosting it.
package vpnservice;

public interface TunnelController {
    boolean protect(int fd);

    void start() throws Exception;

    void stop();
}
