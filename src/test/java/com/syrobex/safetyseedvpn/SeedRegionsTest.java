/*
 * Robolectric tests of the region picker, SeedRegions. Before each test, a JSON array of two
 * region names is written to the default shared preferences and a fresh activity is built, so the
 * list is built from those names. One test checks the order of the list: an extra first entry,
 * then each stored name. Another checks that expanding a region shows the progress dialog and that
 * a matching local broadcast dismisses it and finishes the screen. The last checks that back does
 * nothing until a countdown reveals the close button.
 */
package com.syrobex.safetyseedvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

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
import org.robolectric.shadows.ShadowDialog;

/** Choosing a region on SeedRegions. */
@RunWith(RobolectricTestRunner.class)
public class SeedRegionsTest {
    private SeedRegions regions;

    @Before
    public void openWithStoredRegions() {
        // Region names that have drawables, as LocationListAdapter draws a flag per name.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(be1.u(-3856535822859935060L), new JSONArray().put("status_connected").put("power_offline").toString())
                .commit();
        // commit() writes synchronously, so the names are stored before setup() runs the activity
        // through create, start, resume and visible. idle() then runs whatever the startup posted
        // to the main looper, so the list rows exist when the tests read them.
        regions = Robolectric.buildActivity(SeedRegions.class).setup().get();
        shadowMainLooper().idle();
    }

    @Test
    public void listsAutomaticEntryThenEachRegion() {
        // Three groups: one leading entry plus the two stored names, kept in the order the array
        // held them.
        assertEquals(3, regions.adapter.getGroupCount());
        assertEquals(be1.u(-3856535878694509908L), regions.adapter.getGroup(0));
        assertEquals("status_connected", regions.adapter.getGroup(1));
        assertEquals("power_offline", regions.adapter.getGroup(2));
        // Reading a child view only works because the list was laid out during setup; the row
        // shows group 0's text in upper case.
        TextView firstRow = regions.locationList.getChildAt(0).findViewById(R.id.location_group_name);
        assertEquals(be1.u(-3856535878694509908L).toUpperCase(), firstRow.getText().toString());
    }

    @Test
    public void expandingRegionRequestsItAndReplyClosesScreen() throws Exception {
        // Group 1 is the first stored name, status_connected.
        regions.locationList.expandGroup(1);
        // assertSame proves that the latest dialog shown is the activity's own progressDialog
        // field, not some other dialog.
        assertSame(regions.progressDialog, ShadowDialog.getLatestDialog());
        assertTrue(regions.progressDialog.isShowing());
        assertEquals(be1.u(-3856535032585952596L), shadowOf(regions.progressDialog).getMessage().toString());

        // A good reply on the action connectToServer registered the receiver for, keyed as
        // AppBroadcastReceiver 10 reads it: the selection is made and the screen closes.
        JSONObject server = new JSONObject();
        // Nine keys, each mapped to "v" followed by the key's number, so key -3856534323916348756
        // gets the value "v-3856534323916348756".
        for (long key : new long[] {-3856534323916348756L, -3856534358276087124L, -3856534375455956308L,
                -3856534388340858196L, -3856534439880465748L, -3856534469945236820L, -3856534508599942484L,
                -3856534560139550036L, -3856534766297980244L}) {
            server.put(be1.u(key), "v" + key);
        }
        // The reply's second extra is a JSON string: an object whose one key holds an array with
        // the single server object built above.
        Intent reply = new Intent(be1.u(-3856535483557518676L))
                .putExtra(be1.u(-3856534079103212884L), be1.u(-3856534143527722324L))
                .putExtra(be1.u(-3856534152117656916L),
                        new JSONObject().put(be1.u(-3856534293851577684L), new JSONArray().put(server)).toString());
        // LocalBroadcastManager delivers through the main looper, so nothing happens until the
        // looper runs.
        LocalBroadcastManager.getInstance(regions).sendBroadcast(reply);
        // Moves the paused main-looper clock one second ahead, which runs the delivery and any
        // task posted to run within that second.
        shadowMainLooper().idleFor(Duration.ofSeconds(1));

        assertFalse(regions.progressDialog.isShowing());
        assertTrue(regions.isFinishing());
    }

    @Test
    public void backClosesOnlyAfterCountdown() throws Exception {
        regions.onBackPressed();
        assertFalse(regions.isFinishing());

        View close = regions.findViewById(R.id.lin_location_close_btn);
        // Polls at most 150 times, 100 ms apart (about 15 s). The real sleep lets work on other
        // threads post to the main looper, and idle() then runs it. The loop stops as soon as the
        // close button shows.
        for (int i = 0; i < 150 && close.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowMainLooper().idle();
        }
        // Fails here if the 15 s ran out before the button appeared.
        assertEquals(View.VISIBLE, close.getVisibility());
        assertEquals(View.GONE, regions.findViewById(R.id.lin_regions_not_close_btn).getVisibility());
        assertEquals("0", regions.closeCounterText.getText().toString());

        // The same click that did nothing before the countdown now finishes the activity.
        close.performClick();
        assertTrue(regions.isFinishing());
    }
}
