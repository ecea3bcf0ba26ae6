/*
 * Builds a v2ray JSON configuration from either a share URI or raw JSON. It records the socks
 * port, the server address and port, and the final JSON on the shared AppState.v2rayConfig, then
 * starts the proxy or VPN service with that config inside an Intent. startV2ray starts a service
 * only when parsing succeeded, and it launches the system VPN consent screen when permission is
 * missing. stopV2ray asks for shutdown through a broadcast limited to this package. Both methods
 * put their ServiceCommand under the same extra key.
 */
package app.vpn.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.Build;
import android.util.Log;

import dev.dev7.lib.v2ray.services.SEEDVPNService;
import dev.dev7.lib.v2ray.services.V2rayProxyService;

import command.ServiceCommand;

import java.util.ArrayList;

import libv2ray.Libv2ray;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ads.CoreLog;

import app.receivers.ServiceEventReceiver;

import state.AppState;

import config.V2rayConfig;

public abstract class V2rayLauncher {
    /**
     * Single static receiver created when the class loads. This class only holds it and never
     * registers it.
     */
    public static final ServiceEventReceiver receiverHolder = new ServiceEventReceiver(3);

    public static void startV2ray(
            Activity activity,
            final String remarks,
            final String json_configuration,
            final ArrayList excluded
    ) {
        // v2ray config
        V2rayConfig config = AppState.v2rayConfig;
        // These are written before parsing, so remarks and the exclusion list stay on the shared
        // config even when parsing fails and no service starts.
        config.remarks = remarks;
        config.excluded = excluded;
        var res = false;
        try {
            JSONObject configJson;
            if(Libv2ray.isXrayURI(json_configuration)) {
                var getConfig = "{\n  \"dns\": {\n    \"hosts\": {\n      \"domain:googleapis.cn\": \"googleapis.com\"\n    },\n    \"servers\": [\n      \"1.1.1.1\"\n    ]\n  },\n  \"inbounds\": [\n    {\n      \"listen\": \"127.0.0.1\",\n      \"port\": 10808,\n      \"protocol\": \"socks\",\n      \"settings\": {\n        \"auth\": \"noauth\",\n        \"udp\": true,\n        \"userLevel\": 8\n      },\n      \"sniffing\": {\n        \"destOverride\": [],\n        \"enabled\": false\n      },\n      \"tag\": \"socks\"\n    },\n    {\n      \"listen\": \"127.0.0.1\",\n      \"port\": 10809,\n      \"protocol\": \"http\",\n      \"settings\": {\n        \"userLevel\": 8\n      },\n      \"tag\": \"http\"\n    }\n  ],\n  \"log\": {\n    \"loglevel\": \"error\"\n  },\n  \"outbounds\": [\n    CONFIG_PROXY_OUTBOUND_PLACE,\n    {\n      \"protocol\": \"freedom\",\n      \"settings\": {},\n      \"tag\": \"direct\"\n    },\n    {\n      \"protocol\": \"blackhole\",\n      \"settings\": {\n        \"response\": {\n          \"type\": \"http\"\n        }\n      },\n      \"tag\": \"block\"\n    }\n  ],\n  \"remarks\": \"test\",\n  \"routing\": {\n    \"domainStrategy\": \"IPIfNonMatch\",\n    \"rules\": [\n      {\n        \"ip\": [\n          \"1.1.1.1\"\n        ],\n        \"outboundTag\": \"proxy\",\n        \"port\": \"53\",\n        \"type\": \"field\"\n      }\n    ]\n  }\n}";
                // The placeholder sits unquoted, so the replacement must be JSON object text.
                // Anything else makes the parse below throw, and the outer catch then starts
                // nothing.
                getConfig = getConfig.replace("CONFIG_PROXY_OUTBOUND_PLACE", Libv2ray.getXrayOutboundFromURI(json_configuration));
                configJson = new JSONObject(getConfig);
            }
            else
                configJson = new JSONObject(json_configuration);

            // v2ray json-inbound ports
            try {
                JSONArray jsonArray = configJson.getJSONArray("inbounds");
                // Each inbound is read separately, so a malformed entry is skipped. If there are
                // several socks inbounds, the last one's port wins; with the template, socksPort
                // becomes 10808.
                for (int i = 0; i < jsonArray.length(); i++) {
                    String protocol;
                    try {
                        protocol = jsonArray.getJSONObject(i).getString("protocol");
                        if (protocol.equals("socks")) {
                            int port = jsonArray.getJSONObject(i).getInt("port");
                            config.socksPort = port;
                        }
                    } catch (Exception ignored) {
                    }
                    try {
                        protocol = jsonArray.getJSONObject(i).getString("protocol");
                        if (protocol.equals("http")) {
                            int port = jsonArray.getJSONObject(i).getInt("port");
                        }
                    } catch (Exception ignored) {
                    }

                }
            } catch (Exception e) {
                Log.w(CoreLog.class.getSimpleName(),"startCore warn => can`t find inbound port of socks5 or http.");
                // A missing inbounds array returns before res is set, so no service is started and
                // no permission is requested.
                return;
            }

            // outbound server address and port
            try {
                // The first outbound is taken as the server. A vnext list is tried first, then a
                // servers list. If both fail, the exception reaches the outer catch.
                config.serverAddress = configJson.getJSONArray("outbounds").getJSONObject(0).getJSONObject("settings").getJSONArray("vnext").getJSONObject(0).getString("address");
                config.serverPort = configJson.getJSONArray("outbounds").getJSONObject(0).getJSONObject("settings").getJSONArray("vnext").getJSONObject(0).getInt("port");
            } catch (Exception e2) {
                config.serverAddress = configJson.getJSONArray("outbounds").getJSONObject(0).getJSONObject("settings").getJSONArray("servers").getJSONObject(0).getString("address");
                config.serverPort = configJson.getJSONArray("outbounds").getJSONObject(0).getJSONObject("settings").getJSONArray("servers").getJSONObject(0).getInt("port");
            }

            // Any policy or stats section from the input is removed, so these sections exist only
            // when the block below adds them.
            try {
                // drop any existing policy and stats sections
                if (configJson.has("policy"))
                    configJson.remove("policy");
                if (configJson.has("stats"))
                    configJson.remove("stats");
            }catch (Exception ignore){
            }

            if(config.trafficStatsEnabled) {
                try {
                    var policy = new JSONObject();
                    var level8 = new JSONObject();
                    JSONObject connIdle;
                    // These values apply to user level 8, which both template inbounds use; input
                    // JSON whose inbounds use another level gets no timeouts here.
                    connIdle = new JSONObject().put("connIdle", 300).put("downlinkOnly", 1).put("handshake", 4).put("uplinkOnly", 1);
                    level8.put("8", connIdle);
                    // The two system flags together with the empty stats object turn on
                    // per-outbound uplink and downlink counters.
                    var system = new JSONObject().put("statsOutboundUplink", true).put("statsOutboundDownlink", true);
                    policy.put("levels", level8);
                    policy.put("system", system);
                    configJson.put("policy", policy);
                    configJson.put("stats", new JSONObject());
                }catch (Exception e2) {
                    Log.e("log is here",e2.toString());
                    // If building the policy fails, stats are switched off on the shared config
                    // and the launch still goes ahead.
                    config.trafficStatsEnabled=false;
                }
            }
            // The service receives this serialized JSON inside config, not the input string.
            config.fullJsonConfig = configJson.toString();
            res = true;
        }catch (Exception e) {
            Log.e(CoreLog.class.getSimpleName(),"parseV2rayJsonFile failed => ", e);
        }
        // Any parse failure above leaves res false, so nothing is started or prompted.
        if (!res) return;

        // prepare returns null when the app already holds VPN consent. It is called again below to
        // get the consent Intent.
        var vpnStart = VpnService.prepare(activity) == null;

        Intent intent;
        if (vpnStart) {
            // From API 26 on, the start must go through startForegroundService. Both branches
            // build the same Intent and differ only in how they start it.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                // mode 2 starts the proxy service instead of the VPN service
                if (AppState.connectionMode == 2) intent = new Intent(activity, V2rayProxyService.class);
                else intent = new Intent(activity, SEEDVPNService.class);
                intent.setPackage(activity.getPackageName());
                intent.putExtra("V2RAY_SERVICE_COMMAND_EXTRA", ServiceCommand.START_SERVICE);
                // The whole shared config, with fullJsonConfig set above, is sent as an extra.
                intent.putExtra("V2RAY_SERVICE_CONFIG_EXTRA", config);
                AndroidCompat.startForegroundCompat(activity, intent);
            } else {
                if (AppState.connectionMode == 2) intent = new Intent(activity, V2rayProxyService.class);
                else intent = new Intent(activity, SEEDVPNService.class);
                intent.setPackage(activity.getPackageName());
                intent.putExtra("V2RAY_SERVICE_COMMAND_EXTRA", ServiceCommand.START_SERVICE);
                intent.putExtra("V2RAY_SERVICE_CONFIG_EXTRA", config);
                activity.startService(intent);
            }
        } else {
            // Without VPN permission the system's consent screen is asked for; SeedConnection
            // connects again on its result (request 100).
            Intent permissionIntent = VpnService.prepare(activity);
            // If consent arrives between the two prepare calls, prepare returns null and nothing
            // is launched.
            if (permissionIntent != null) {
                activity.startActivityForResult(permissionIntent, 100);
            }
        }
    }

    public static void stopV2ray(
            Context context
    ) {
        // Stop goes out as a broadcast on this action, limited by setPackage to this app's
        // receivers, so no service class or connection mode is needed. If no receiver is
        // registered, nothing stops.
        Intent intent = new Intent("V2RAY_SERVICE_COMMAND_INTENT");
        intent.setPackage(context.getPackageName());
        intent.putExtra("V2RAY_SERVICE_COMMAND_EXTRA", ServiceCommand.STOP_SERVICE);
        context.sendBroadcast(intent);
    }

}
