// Part of the V2Ray service stand-in: state of the core.
package vpnstate;

public enum ServiceState {
    RUNNING,
    IDLE,
    STOPPED
}
