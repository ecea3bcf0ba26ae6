/*
 * Opens SeedConnected with the region image and name extras it reads, then checks its server
 * display, close countdown, speed texts and rate dialog. selectServer puts a fresh SeedServer with
 * a fixed IP into the static SeedConnection.selectedServer before each test, and build runs setup
 * so onCreate, onStart and onResume have all completed. The countdown advances in real time, so
 * its tests sleep the thread and idle the looper instead of only moving the looper clock.
 */
package com.syrobex.safetyseedvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.internal.ads.be1;

import app.data.SeedServer;
import dialogs.RateDialogHelper;
import stats.TrafficCounter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTrafficStats;

/** The connected screen and its rate dialog. */
@RunWith(RobolectricTestRunner.class)
public class SeedConnectedTest {
    private SharedPreferences prefs;

    @Before
    public void selectServer() {
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // The screen reads this static field. It is replaced in every test so an IP set by another
        // test cannot show up.
        SeedConnection.selectedServer = new SeedServer();
        SeedConnection.selectedServer.ip = "203.0.113.7";
    }

    private ActivityController<SeedConnected> build() {
        // The extras as SeedConnected reads them; the image name is fully qualified so that it
        // resolves whatever type getIdentifier is given.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeedConnected.class)
                .putExtra(be1.u(-3856524277987843412L), "com.syrobex.safetyseedvpn:drawable/automatic")
                .putExtra(be1.u(-3856524325232483668L), "Region A");
        // setup runs create, start and resume, so the countdown and the rate dialog decision have
        // already begun when build returns.
        return Robolectric.buildActivity(SeedConnected.class, intent).setup();
    }

    private SeedConnected open() {
        return build().get();
    }

    @Test
    public void showsServerAndCountsDownToCloseButton() throws Exception {
        SeedConnected connected = open();
        assertEquals("203.0.113.7", connected.ipText.getText().toString());
        assertEquals("Region A", connected.regionNameText.getText().toString());
        assertNotNull(((ImageView) connected.findViewById(R.id.connected_region_logo)).getDrawable());
        // The preference counter goes from 0 to 1 on this single opening, and no dialog is shown
        // at that count.
        assertEquals(1, prefs.getInt(be1.u(-3856524539980848468L), 0));
        assertNull(ShadowDialog.getLatestDialog());

        // Back is ignored while the countdown is still running.
        connected.onBackPressed();
        assertFalse(connected.isFinishing());
        // Up to 150 rounds of 100 ms, about 15 s of real time, wait for the counter to reach 0 and
        // swap the buttons. Each idle runs the ticks posted to the main looper.
        for (int i = 0; i < 150 && connected.closeButton.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowMainLooper().idle();
        }
        assertEquals(View.VISIBLE, connected.closeButton.getVisibility());
        assertEquals(View.GONE, connected.notCloseButton.getVisibility());
        assertEquals("0", connected.closeCounterText.getText().toString());

        connected.closeButton.performClick();
        assertTrue(connected.isFinishing());
    }

    @Test
    public void destroyedScreenStopsCountingDown() throws Exception {
        // The screen is destroyed right after setup, and the sleeps then show that the counter
        // stops moving after onDestroy.
        SeedConnected connected = build().destroy().get();
        Thread.sleep(100);
        // The first sleep lets any tick already under way finish before the value is sampled.
        int left = connected.closeCountdown;
        Thread.sleep(1500);
        assertEquals(left, connected.closeCountdown.intValue());
    }

    @Test
    public void updateSpeedWritesTrafficSinceLastSample() {
        SeedConnected connected = open();
        // The previous samples are 1000 bytes each. New totals of 1050 and 3048 give deltas of 50
        // bytes received and 2048 bytes sent.
        TrafficCounter.lastRxBytes = 1000;
        TrafficCounter.lastTxBytes = 1000;
        ShadowTrafficStats.setTotalRxBytes(1050);
        ShadowTrafficStats.setTotalTxBytes(1000 + 2048);

        connected.updateSpeed();
        shadowMainLooper().idle();

        // Below 128 bytes the count itself, from 128 on whole kilobytes, each with its unit.
        assertEquals(be1.u(-3856524041764642132L) + 50 + be1.u(-3856525128391368020L),
                connected.downloadText.getText().toString());
        // 2048 is at least 128, so it is shown as 2 whole kilobytes, where 2048 / 1024 = 2.
        assertEquals(be1.u(-3856524093304249684L) + 2 + be1.u(-3856525076851760468L),
                connected.uploadText.getText().toString());
        // The current totals become the baseline for the next sample.
        assertEquals(1050, TrafficCounter.lastRxBytes);
        assertEquals(3048, TrafficCounter.lastTxBytes);
    }

    @Test
    public void rateDialogOpensOnListedCountAndItsButtonsAct() {
        // This count and stored text are what lead the screen to show the rate dialog when it
        // opens.
        prefs.edit().putInt(be1.u(-3856524454081502548L), 1)
                .putString(be1.u(-3856524625880194388L), be1.u(-3856524681714769236L)).commit();
        SeedConnected connected = open();
        assertTrue(RateDialogHelper.dialog.isShowing());

        // Cancel closes the dialog and opens nothing.
        RateDialogHelper.cancelButton.performClick();
        assertFalse(RateDialogHelper.dialog.isShowing());
        assertNull(shadowOf(connected).getNextStartedActivity());

        // The dialog is shown again by hand because cancel dismissed it.
        RateDialogHelper.dialog.show();
        RateDialogHelper.okButton.performClick();
        assertFalse(RateDialogHelper.dialog.isShowing());
        // OK closes the dialog, opens a view intent for the store page built from the app's
        // package name, and writes the preference checked below.
        Intent store = shadowOf(connected).getNextStartedActivity();
        assertEquals(be1.u(-3856523539253468500L), store.getAction());
        assertEquals(Uri.parse(be1.u(-3856523449059155284L) + connected.getPackageName()), store.getData());
        assertEquals(be1.u(-3856524024584772948L), prefs.getString(be1.u(-3856523973045165396L), null));
    }
}
