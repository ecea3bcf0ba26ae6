package utils;

import org.json.JSONObject;

import app.receivers.ServiceEventReceiver;

/**
 * The server's reply to the launch request: the receiver that reads it (ServiceEventReceiver
 * mode 2), shared by the launch and main screens, and the server details it stores.
 */
public final class ServerConfig {
    public static ServiceEventReceiver statusReceiver = new ServiceEventReceiver(2);
    public static JSONObject serverInfo = new JSONObject();

    private ServerConfig() {}
}
