package state;

import config.V2rayConfig;

import status.ConnectionStatus;

/**
 * Process-wide VPN state: the shared config and the last state the service reported.
 */
public final class AppState {
    // One config object under both names: SeedCenter sets the notification icon, V2rayLauncher the rest.
    public static final V2rayConfig v2rayConfig = new V2rayConfig();
    public static final V2rayConfig notificationConfig = v2rayConfig;
    // Written by ServiceEventReceiver from each service report.
    public static ConnectionStatus connectionStatus = ConnectionStatus.DISCONNECTED;
    public static boolean disconnected = true;
    // 1 runs SEEDVPNService, 2 V2rayProxyService.
    public static int connectionMode = 1;
    public static boolean adsDisabled;
}
