// Stand-in for the V2Ray core library (libv2ray): share-link helpers, answered from the link itself.
package libv2ray;

import java.net.URI;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Libv2ray {
    /** A share link is "scheme://..."; a JSON config starts with "{". */
    public static boolean isXrayURI(String text) {
        int end = text.indexOf("://");
        return end > 0 && text.substring(0, end).matches("[a-zA-Z][a-zA-Z0-9+.-]*");
    }

    /** The proxy outbound of a "scheme://user@host:port" link, as a JSON object string. */
    public static String getXrayOutboundFromURI(String link) throws Exception {
        URI uri = new URI(link);
        if (uri.getHost() == null || uri.getPort() < 0) {
            throw new IllegalArgumentException("no server in link");
        }
        String protocol = uri.getScheme().equals("ss") ? "shadowsocks" : uri.getScheme();
        JSONObject server = new JSONObject().put("address", uri.getHost()).put("port", uri.getPort());
        JSONObject settings = new JSONObject();
        if (protocol.equals("vless") || protocol.equals("vmess")) {
            server.put("users", new JSONArray().put(new JSONObject().put("id", uri.getUserInfo())));
            settings.put("vnext", new JSONArray().put(server));
        } else {
            server.put("password", uri.getUserInfo());
            settings.put("servers", new JSONArray().put(server));
        }
        return new JSONObject().put("protocol", protocol).put("settings", settings).put("tag", "proxy").toString();
    }
}
