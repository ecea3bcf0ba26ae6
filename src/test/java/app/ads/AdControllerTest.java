/*
 * Robolectric tests of AdController's gatekeeping. They cover showAds with a failing app-open
 * load, the skip after two failures, the stored ad mode, the premium and disabled checks, the
 * cooldown window and resetState. AdController, AppState and AppOpenAdSlot keep their flags and
 * counters in statics shared across tests in one process, so setUp resets every one of them before
 * each test; a leftover value would change the next test's outcome.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.internal.ads.be1;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import state.AppState;
import status.ConnectionStatus;

@RunWith(RobolectricTestRunner.class)
public class AdControllerTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdController.failCount = 0;
        AdController.adsInitialized = false;
        AdController.adInProgress = false;
        AdController.resetState();
        AppState.adsDisabled = false;
        AppState.connectionStatus = ConnectionStatus.DISCONNECTED;
        AppOpenAdSlot.isLoading = AppOpenAdSlot.isLoaded = false;
    }

    /**
     * Writes one key/value pair, both read through be1.u from their ids, into the default
     * preferences. commit() writes synchronously, before the next assertion reads it.
     */
    private void store(long keyId, long valueId) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString(be1.u(keyId), be1.u(valueId)).commit();
    }

    /** Load mode with the app-open provider: the load fails, the provider reports back, the closed broadcast goes out. */
    @Test
    public void showAdsTriesALoadThatFailsAndReportsTheAdClosed() {
        // Collects the local broadcasts sent on the ad-closed action, so they can be counted after
        // the main looper runs.
        List<Intent> closed = new ArrayList<>();
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                closed.add(intent);
            }
        }, new IntentFilter(be1.u(-3856489686321241428L)));
        String placement = be1.u(-3856489630486666580L);

        boolean shown = AdController.showAds(activity, be1.u(-3856490442235485524L), placement,
                be1.u(-3856490618329144660L));

        // Right after the call nothing is shown: the load has only been started, with one entry in
        // the ad list.
        assertFalse(shown);
        assertFalse(AdController.adInProgress);
        assertTrue(AdController.adsInitialized);
        assertTrue(AppOpenAdSlot.isLoading);
        assertEquals(1, AdController.adListSize);

        // Running the main looper delivers the failed load. It counts one failure, clears the
        // loading flag and sends one closed broadcast carrying the placement. It also clears the
        // current activity and the list index.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(AppOpenAdSlot.isLoading);
        assertFalse(AppOpenAdSlot.isLoaded);
        assertFalse(AdController.adInProgress);
        assertEquals(1, AdController.failCount);
        assertEquals(1, closed.size());
        assertEquals(placement, closed.get(0).getStringExtra(be1.u(-3856489823760194900L)));
        assertNull(AdController.currentActivity);
        assertEquals(0, AdController.adListIndex);
    }

    @Test
    public void showAdsSkipsOneCallAfterTwoFailures() {
        // With failCount at 2, the call shows nothing, starts no load and resets the count to 0,
        // so the next call tries again.
        AdController.failCount = 2;

        assertFalse(AdController.showAds(activity, be1.u(-3856490442235485524L), be1.u(-3856489630486666580L),
                be1.u(-3856490618329144660L)));
        assertEquals(0, AdController.failCount);
        assertFalse(AppOpenAdSlot.isLoading);
    }

    @Test
    public void shouldShowAdsFollowsTheStoredAdMode() {
        // With no stored mode, the default allows ads.
        assertTrue(AdController.shouldShowAds(activity));

        // This stored mode value turns ads off whatever the tunnel state.
        store(-3856489054961048916L, -3856489085025819988L);
        assertFalse(AdController.shouldShowAds(activity));

        // Network-only mode: no ads while the network is up and the tunnel is not connected.
        store(-3856489054961048916L, -3856489093615754580L);
        assertFalse(AdController.shouldShowAds(activity));
        AppState.connectionStatus = ConnectionStatus.CONNECTED;
        assertTrue(AdController.shouldShowAds(activity));
    }

    @Test
    public void isAdAllowedFollowsPremiumAndTheDisabledFlag() {
        // Neither the disabled flag nor a stored premium value is set, so ads are allowed.
        assertTrue(AdController.isAdAllowed(activity));

        AppState.adsDisabled = true;
        assertFalse(AdController.isAdAllowed(activity));
        AppState.adsDisabled = false;

        // A stored premium value blocks ads, and showAds then returns before initialising ads or
        // starting a load.
        store(-3856490399285812564L, -3856490433645550932L);
        assertFalse(AdController.isAdAllowed(activity));
        assertFalse(AdController.showAds(activity, be1.u(-3856490442235485524L), be1.u(-3856489630486666580L),
                be1.u(-3856490618329144660L)));
        assertFalse(AdController.adsInitialized);
        assertFalse(AppOpenAdSlot.isLoading);
    }

    @Test
    public void isWithinCooldownCountsFromTheLastAdAndClearsAdInProgress() {
        // isWithinCooldown also clears adInProgress as a side effect, which is checked here.
        AdController.adInProgress = true;
        AdController.lastAdTime = System.currentTimeMillis();
        assertTrue(AdController.isWithinCooldown());
        assertFalse(AdController.adInProgress);

        // The timeout string is parsed as milliseconds, since it is subtracted from
        // currentTimeMillis; one millisecond past it, the cooldown has ended.
        AdController.lastAdTime = System.currentTimeMillis() - Long.parseLong(be1.backgroundTimeout()) - 1;
        assertFalse(AdController.isWithinCooldown());
    }

    @Test
    public void resetStateClearsWhatTheScreensRead() {
        // Sets all three fields away from their defaults, so the reset is visible.
        AdController.currentActivity = activity;
        AdController.adPlacement = be1.u(-3856489630486666580L);
        AdController.adListIndex = 2;

        AdController.resetState();

        assertNull(AdController.currentActivity);
        // The placement returns to a fixed default string, not to null.
        assertEquals(be1.u(-3856490394990845268L), AdController.adPlacement);
        assertEquals(0, AdController.adListIndex);
    }
}
