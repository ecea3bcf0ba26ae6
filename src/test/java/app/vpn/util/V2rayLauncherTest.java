/*
 * Drives V2rayLauncher.startV2ray and stopV2ray under Robolectric, then checks the queued service
 * intent, the V2rayConfig it carries, the service core's state and the static AppState fields.
 * Each test launches first. Then runStartedService takes the queued start intent, creates and
 * starts that service the way the system would, and idles the main looper so posted status changes
 * reach AppState. setUp resets connectionStatus and connectionMode before every test because they
 * are static and outlive a test. Mode 1 is expected to run SEEDVPNService and mode 2
 * V2rayProxyService.
 */
package app.vpn.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;

import command.ServiceCommand;
import config.V2rayConfig;
import dev.dev7.lib.v2ray.services.SEEDVPNService;
import dev.dev7.lib.v2ray.services.V2rayProxyService;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVpnService;
import state.AppState;
import status.ConnectionStatus;
import vpnstate.ServiceState;

/** V2rayLauncher starts and stops the V2Ray service, and the app follows its state. */
@RunWith(RobolectricTestRunner.class)
public class V2rayLauncherTest {
    /**
     * A minimal V2Ray JSON config: a socks inbound on 10900, an http inbound on 10901, and one
     * vless outbound whose first vnext entry is server.test:443. The first test reads these values
     * back from the parsed V2rayConfig.
     */
    private static final String CONFIG = "{\"inbounds\":[{\"protocol\":\"socks\",\"port\":10900},"
            + "{\"protocol\":\"http\",\"port\":10901}],\"outbounds\":[{\"protocol\":\"vless\",\"tag\":\"proxy\","
            + "\"settings\":{\"vnext\":[{\"address\":\"server.test\",\"port\":443,\"users\":[{\"id\":\"u1\"}]}]}}]}";

    /**
     * The launching activity. startV2ray is handed it so that a consent request goes through it,
     * as withoutPermissionAsksForConsent checks.
     */
    private Activity activity;

    @Before
    public void setUp() {
        // VPN permission already granted.
        ShadowVpnService.setPrepareResult(null);
        // These are reset because a CONNECTED status or a proxy mode left by an earlier test would
        // otherwise satisfy the next test's assertions.
        AppState.connectionStatus = ConnectionStatus.DISCONNECTED;
        AppState.connectionMode = 1;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The service the launcher asked for, started as Android would start it. */
    private <T extends Service> T runStartedService(Class<T> type) {
        // getNextStartedService removes the intent from the queue, so a later call returns the
        // next start or null. The asserts confirm that the launcher targeted the requested class
        // with the START_SERVICE command.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        assertEquals(ServiceCommand.START_SERVICE, intent.getSerializableExtra("V2RAY_SERVICE_COMMAND_EXTRA"));
        // startCommand(0, 1) passes flags 0 and start id 1 to onStartCommand, where the service
        // reads the command and config extras. The idle afterwards runs main-thread posts so the
        // status change reaches AppState.
        T service = Robolectric.buildService(type, intent).create().startCommand(0, 1).get();
        shadowMainLooper().idle();
        return service;
    }

    @Test
    public void jsonConfigStartsVpnServiceAndConnects() throws Exception {
        V2rayLauncher.startV2ray(activity, "remark", CONFIG, null);

        // peekNextStartedService leaves the intent queued, so runStartedService can still take it
        // below.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService();
        V2rayConfig config = (V2rayConfig) intent.getSerializableExtra("V2RAY_SERVICE_CONFIG_EXTRA");
        // CONFIG is passed through JSONObject first, so only its normalized form is compared and
        // its whitespace does not count.
        assertEquals(new JSONObject(CONFIG).toString(), config.fullJsonConfig);
        assertEquals(10900, config.socksPort);
        assertEquals("server.test", config.serverAddress);
        assertEquals(443, config.serverPort);
        SEEDVPNService service = runStartedService(SEEDVPNService.class);

        // RUNNING after a single startCommand and idle means the core start completed within that
        // idle.
        assertEquals(ServiceState.RUNNING, service.core.getState());
        assertEquals(ConnectionStatus.CONNECTED, AppState.connectionStatus);
        assertEquals(1, AppState.connectionMode);
    }

    @Test
    public void shareLinkBecomesConfig() throws Exception {
        // A vless share link instead of JSON, with user u1, host server.test, port 8443 and tcp
        // transport.
        V2rayLauncher.startV2ray(activity, "remark", "vless://u1@server.test:8443?type=tcp#name", null);

        V2rayConfig config = (V2rayConfig) shadowOf(RuntimeEnvironment.getApplication())
                .peekNextStartedService().getSerializableExtra("V2RAY_SERVICE_CONFIG_EXTRA");
        // Ports of the built-in template, server of the link.
        assertEquals(10808, config.socksPort);
        // The address and port come from the link's authority part: server.test and 8443.
        assertEquals("server.test", config.serverAddress);
        assertEquals(8443, config.serverPort);
        // The first outbound of the generated config must carry the link's protocol.
        JSONObject outbound = new JSONObject(config.fullJsonConfig).getJSONArray("outbounds").getJSONObject(0);
        assertEquals("vless", outbound.getString("protocol"));
        runStartedService(SEEDVPNService.class);
        assertEquals(ConnectionStatus.CONNECTED, AppState.connectionStatus);
    }

    @Test
    public void stopV2rayStopsCoreAndLeavesConnected() {
        V2rayLauncher.startV2ray(activity, "remark", CONFIG, null);
        SEEDVPNService service = runStartedService(SEEDVPNService.class);

        // stopV2ray signals the running service. The idle lets it stop its core and call stopSelf,
        // which isStoppedBySelf then observes.
        V2rayLauncher.stopV2ray(activity);
        shadowMainLooper().idle();

        assertEquals(ServiceState.STOPPED, service.core.getState());
        assertTrue(shadowOf(service).isStoppedBySelf());
        // Only the departure from CONNECTED is asserted; the exact status after a stop is not
        // pinned here.
        assertNotEquals(ConnectionStatus.CONNECTED, AppState.connectionStatus);
    }

    @Test
    public void proxyModeRunsProxyServiceAndKeepsMode() {
        // Mode 2 must route the start to V2rayProxyService instead of the VPN service, and the
        // launch must leave the mode at 2.
        AppState.connectionMode = 2;
        V2rayLauncher.startV2ray(activity, "remark", CONFIG, null);
        runStartedService(V2rayProxyService.class);

        assertEquals(ConnectionStatus.CONNECTED, AppState.connectionStatus);
        assertEquals(2, AppState.connectionMode);
    }

    @Test
    public void withoutPermissionAsksForConsent() {
        Intent consent = new Intent("consent");
        // A non-null prepare intent means VPN permission has not been granted yet.
        ShadowVpnService.setPrepareResult(consent);
        V2rayLauncher.startV2ray(activity, "remark", CONFIG, null);

        // The launcher opens the consent screen for a result with request code 100 and starts no
        // service while it waits.
        assertEquals(100, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void unreadableConfigStartsNothing() {
        // No outbound server: the launcher gives up before any service starts.
        V2rayLauncher.startV2ray(activity, "remark", "{\"inbounds\":[],\"outbounds\":[]}", null);

        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}
