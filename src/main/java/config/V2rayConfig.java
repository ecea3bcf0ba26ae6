package config;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The V2Ray settings that V2rayLauncher fills and hands to the service as the
 * "V2RAY_SERVICE_CONFIG_EXTRA" extra.
 */
public final class V2rayConfig implements Serializable {
    public String remarks;
    public ArrayList<String> excluded;
    public int socksPort = 10808;
    public String serverAddress;
    public int serverPort;
    public boolean trafficStatsEnabled;
    public String fullJsonConfig;
    // Small icon of the service's foreground notification.
    public int iconRes;
}
