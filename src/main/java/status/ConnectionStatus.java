package status;

/**
 * Connection state of the VPN tunnel, as the V2Ray services report it on
 * "V2RAY_SERVICE_STATICS_INTENT" (extra "CONNECTION_STATE_EXTRA").
 */
public enum ConnectionStatus {
    CONNECTED,
    CONNECTING,
    DISCONNECTED
}
