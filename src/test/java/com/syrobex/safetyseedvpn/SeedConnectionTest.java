/*
 * Tests the main screen SeedConnection against a server list that setUp writes to preferences: two
 * servers, "one" and "two", placed next to an update block in the JSON the screen parses when it
 * opens. setUp also resets the static selectedServer, lastBackPressTime, V2Ray remarks and
 * connection status, and turns SeedCenter.isActive off, because these outlive a single test. The
 * tests run single ConnectionTask steps directly, count registrations of the connection receiver,
 * and press the main button and back.
 */
package com.syrobex.safetyseedvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;

import dialogs.SpeedTestDialog;

import com.google.android.gms.internal.ads.be1;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import app.callbacks.ConnectionReceiver;
import app.callbacks.ConnectionTask;
import app.data.SeedServer;
import dialogs.DialogHelper;
import state.AppState;
import status.ConnectionStatus;

/** The main screen SeedConnection (server list, connect, disconnect, leave). */
@RunWith(RobolectricTestRunner.class)
public class SeedConnectionTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // parseServers compares the installed version as an integer.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1";
        SeedConnection.selectedServer = new SeedServer();
        // Zero makes sure the first back press in a test is never treated as coming within two
        // seconds of an earlier one.
        SeedConnection.lastBackPressTime = 0;
        // Null remarks let the connect tests tell whether the launch was reached, since that step
        // sets them.
        AppState.v2rayConfig.remarks = null;
        AppState.connectionStatus = ConnectionStatus.DISCONNECTED;
        // Without a restored state, ConnectionTask 9 would end at the setConnectionState(0) wall.
        SeedCenter.isActive = false;
        // The two servers have zero numeric fields and distinct names, ids, hosts and IPs, so each
        // parsed field can be traced to its entry.
        JSONArray servers = new JSONArray();
        for (String name : new String[] {"one", "two"}) {
            servers.put(new JSONObject()
                    .put(be1.u(-3856506363679251796L), name + "_flag")
                    .put(be1.u(-3856506398038990164L), name)
                    .put(be1.u(-3856506449578597716L), "0")
                    .put(be1.u(-3856506488233303380L), name + "_id")
                    .put(be1.u(-3856506501118205268L), "0")
                    .put(be1.u(-3856506531182976340L), name + ".host")
                    .put(be1.u(-3856506548362845524L), name + "_ip"));
        }
        // The update block holds zeros and sits next to the server array in the stored JSON.
        JSONObject update = new JSONObject()
                .put(be1.u(-3856509825422892372L), "0")
                .put(be1.u(-3856509563429887316L), "0");
        String json = new JSONObject().put(be1.u(-3856532756253285716L), update)
                .put(be1.u(-3856532777728122196L), servers).toString();
        // commit() writes before returning, so the activity built afterwards reads this list.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(be1.u(-3856529242970037588L), json).commit();
    }

    private SeedConnection open() {
        return Robolectric.buildActivity(SeedConnection.class).setup().get();
    }

    @Test
    public void opensWithStoredServerList() {
        SeedConnection screen = open();

        // State 0 matches the disconnected status, and the list keeps the stored order.
        assertEquals(0, screen.connectionState.intValue());
        assertEquals(2, screen.serverList.size());
        assertEquals("one_ip", screen.serverList.get(0).serverIp);
        assertEquals("two", screen.serverList.get(1).locationName);
        // parsedServers keeps the full entries, including the host, alongside serverList's display
        // items.
        assertEquals("two.host", screen.parsedServers.get(1).serverHost);
    }

    @Test
    public void connectingShowsSpeedTestAndStopsAtTokenCheck() {
        SeedConnection screen = open();
        SeedConnection.selectedServer.address = "server";
        SeedConnection.selectedServer.type = be1.u(-3856532867922435412L);

        // Step 1 of the connect path runs directly. 800 ms of idling let its posts move the state
        // to 2 and show the speed test dialog.
        new ConnectionTask(screen, 1).run();
        shadowMainLooper().idleFor(Duration.ofMillis(800));

        assertEquals(2, screen.connectionState.intValue());
        assertTrue(SpeedTestDialog.dialog.isShowing());
        assertTrue(screen.mainButton.isEnabled());
        // The stand-in token does not match the secret, so ConnectionTask 3 is never posted.
        shadowMainLooper().idleFor(Duration.ofSeconds(2));
        assertNotEquals(be1.u(-3856533194339949908L), AppState.v2rayConfig.remarks);
    }

    @Test
    public void connectionTask3AsksConsentThenHandsConfigToV2ray() {
        SeedConnection screen = open();
        SeedConnection.selectedServer.config = "config";
        // A non-null prepare result means permission is missing, so step 3 must ask for consent
        // with request code 0 instead of launching.
        ShadowVpnService.setPrepareResult(new Intent("consent"));

        new ConnectionTask(screen, 3).run();
        assertEquals(0, shadowOf(screen).getNextStartedActivityForResult().requestCode);

        ShadowVpnService.setPrepareResult(null);
        // With permission granted, the same step goes on to V2rayLauncher.
        new ConnectionTask(screen, 3).run();
        // The launcher got the start; the decoded config itself is hidden behind MPower's cipher.
        assertEquals(be1.u(-3856533194339949908L), AppState.v2rayConfig.remarks);
    }

    @Test
    public void repeatedConnectRegistersOnceAndLeavingReleases() {
        // A server list that has not expired, so connect goes on to register its receiver.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(be1.u(-3856506715866570068L), String.valueOf(Long.MAX_VALUE)).commit();
        ActivityController<SeedConnection> controller = Robolectric.buildActivity(SeedConnection.class).setup();
        SeedConnection screen = controller.get();
        // Calling connect twice must not register the receiver twice. The count is taken by
        // identity in the application's receiver list.
        screen.connect();
        screen.connect();
        assertEquals(1, registrations(screen.connectionReceiver));

        // Connected, so leaving keeps the session.
        screen.connectionState = 1;
        // Destroy must unregister the receiver even though the session is kept.
        controller.destroy();
        assertEquals(0, registrations(screen.connectionReceiver));
    }

    /**
     * Counts matches by object identity, so a second registration of the same receiver would show
     * up as 2.
     */
    private long registrations(ConnectionReceiver receiver) {
        return shadowOf(app).getRegisteredReceivers().stream()
                .filter(wrapper -> wrapper.broadcastReceiver == receiver).count();
    }

    @Test
    public void mainButtonWhenConnectedOpensDisconnectDialog() {
        // These preset preferences, together with CONNECTED status and isActive, let the screen
        // come up in state 1.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(be1.u(-3856528560070237524L), be1.u(-3856528710394092884L))
                .putString(be1.u(-3856528628789714260L), be1.u(-3856528727573962068L)).commit();
        AppState.connectionStatus = ConnectionStatus.CONNECTED;
        SeedCenter.isActive = true;
        SeedConnection screen = open();
        // 700 ms let the delayed restore of the connected state run before the check.
        shadowMainLooper().idleFor(Duration.ofMillis(700));
        assertEquals(1, screen.connectionState.intValue());

        // While connected, a click asks for confirmation through DialogHelper's dialog and
        // disables the button meanwhile.
        screen.mainButton.performClick();
        assertTrue(DialogHelper.dialog.isShowing());
        assertFalse(screen.mainButton.isEnabled());

        // Cancel dismisses the dialog, re-enables the button and leaves the screen in state 1.
        DialogHelper.cancelButton.performClick();
        assertFalse(DialogHelper.dialog.isShowing());
        assertTrue(screen.mainButton.isEnabled());
        assertEquals(1, screen.connectionState.intValue());
    }

    @Test
    public void secondBackPressWithinTwoSecondsLeaves() {
        SeedConnection screen = open();

        // The first press only shows the toast and records its time. A second press within two
        // seconds finishes the screen.
        screen.onBackPressed();
        assertEquals(be1.u(-3856528877897817428L), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
