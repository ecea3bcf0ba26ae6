package app.data;

import java.io.Serializable;

/**
 * One VPN server entry. The same class stands for model.SeedServer and app.servers.SeedServer:
 * the server list (parseServers), the region result (AppBroadcastReceiver) and the selection
 * (SeedConnection.selectedServer) each fill and read the fields named here. It travels inside
 * Bundles and Intents, so it is Serializable.
 */
public class SeedServer implements Serializable {
    private static final long serialVersionUID = 1L;

    // Server list entry (SeedConnection.parseServers, saveSelectedServer, SeedConnected)
    public String imageName;
    public String locationName;
    public String serverId;
    public String serverHost;
    public String serverIp;

    // Selection read by the callbacks (connect, region choice, auto next server)
    public String id;
    public String ip;
    public String config;
    public String country;
    public String flag;
    public String address;
    public String type;

    // Region request result (AppBroadcastReceiver kind 10)
    public String alpha;
    public String beta;
    public String gamma;
    public String delta;
    public String epsilon;
}
