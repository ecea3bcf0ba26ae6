/*
 * Drives SeedRegions' connectionReceiver directly with hand-built reply intents, each holding a
 * status extra and a payload extra, and checks both outcomes. A good status parses the first
 * server of the payload's array into SeedConnection.selectedServer. Any other status leaves
 * selectedServer null and shows the message dialog instead. selectedServer is static, so each test
 * clears it before acting.
 */
package app.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.internal.ads.be1;
import dialogs.MessageDialog;
import com.syrobex.safetyseedvpn.SeedConnection;
import com.syrobex.safetyseedvpn.SeedRegions;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** SeedRegions' reply receiver (kind 10): a good reply selects its server, another status shows a dialog. */
@RunWith(RobolectricTestRunner.class)
public class AppBroadcastReceiverTest {
    // Keys read from the first server entry, in the order of the reading lines.
    private static final long[] SERVER_KEYS = {-3856534323916348756L, -3856534358276087124L,
            -3856534375455956308L, -3856534388340858196L, -3856534439880465748L, -3856534469945236820L,
            -3856534508599942484L, -3856534560139550036L, -3856534766297980244L};

    /**
     * Puts the status and payload under their extra keys; a null argument reads back as null
     * through getStringExtra.
     */
    private static Intent reply(String status, String payload) {
        Intent intent = new Intent();
        intent.putExtra(be1.u(-3856534079103212884L), status);
        intent.putExtra(be1.u(-3856534152117656916L), payload);
        return intent;
    }

    @Test
    public void okReplySetsSelectedServer() throws Exception {
        // The activity is only created, not started; the receiver's onReceive is called directly
        // instead of sending a broadcast.
        SeedRegions regions = Robolectric.buildActivity(SeedRegions.class).create().get();
        JSONObject server = new JSONObject();
        // Each field gets a distinct value, "value" plus its key id, so reading one field's value
        // into another would fail the checks.
        for (long key : SERVER_KEYS) {
            server.put(be1.u(key), "value" + key);
        }
        // Payload: one object holding a one-element array with that server.
        String payload = new JSONObject().put(be1.u(-3856534293851577684L), new JSONArray().put(server)).toString();
        SeedConnection.selectedServer = null;

        regions.connectionReceiver.onReceive(regions, reply(be1.u(-3856534143527722324L), payload));

        assertNotNull(SeedConnection.selectedServer);
        // Only the first and seventh keys are checked here, against alpha and gamma.
        assertEquals(server.getString(be1.u(-3856534323916348756L)), SeedConnection.selectedServer.alpha);
        assertEquals(server.getString(be1.u(-3856534508599942484L)), SeedConnection.selectedServer.gamma);
    }

    @Test
    public void otherStatusShowsFailureDialog() {
        SeedRegions regions = Robolectric.buildActivity(SeedRegions.class).create().get();
        SeedConnection.selectedServer = null;

        // No status: the receiver's default status, which is none of the known ones.
        regions.connectionReceiver.onReceive(regions, reply(null, null));
        // Idling the main looper lets any posted work run before the dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(SeedConnection.selectedServer);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Matching MessageDialog.button's root view to this dialog's window shows that the latest
        // dialog is the message dialog.
        assertSame(dialog.getWindow().getDecorView(), MessageDialog.button.getRootView());
        // Its button (ClickListener 18) closes it and leaves the list open.
        MessageDialog.button.performClick();
        assertFalse(dialog.isShowing());
        assertFalse(regions.isFinishing());
    }
}
