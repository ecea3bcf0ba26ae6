/*
 * Calls the app's API request listeners directly and checks the local broadcast each sends on the
 * caller's action. ProxyController kind 17 is tried as a success listener with a readable reply
 * and with one that is not JSON. The error listener built with mode 0 is tried with a VolleyError.
 * Each case reads back the single delivered intent and checks its extras.
 */
package app.tunnel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.internal.ads.be1;
import com.google.android.gms.internal.measurement.w4_2;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Volley listeners of the app's API requests broadcast their result on the caller's action. */
@RunWith(RobolectricTestRunner.class)
public class ProxyControllerTest {
    /**
     * Every listener gets an intent on this action, and listen() registers on it, so whatever
     * lands in received came from the listener under hand.
     */
    private static final String ACTION = "api.reply";
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Holds the last delivered intent; JUnit builds a fresh instance per test, so it starts at
     * null each time.
     */
    private Intent received;

    private void listen() {
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received = intent;
            }
        }, new IntentFilter(ACTION));
    }

    // Local broadcasts are delivered on the main looper.
    private Intent delivered() {
        shadowMainLooper().idle();
        assertNotNull(received);
        return received;
    }

    @Test
    public void replyIsBroadcastWithItsFields() throws Exception {
        listen();
        // The reply keyed as kind 17's reading lines read it.
        JSONObject reply = new JSONObject()
                .put(be1.u(-3856491893934431572L), new JSONObject().put(be1.u(-3856491932589137236L), 1))
                .put(be1.u(-3856492031373385044L), new JSONObject().put(be1.u(-3856492070028090708L), "hello"));
        // As APICenter.putRequestParams hands it to the request: the Volley success listener.
        Response.Listener<String> listener = new ProxyController(new Intent(ACTION), 17, context);
        listener.onResponse(reply.toString());

        delivered();
        assertEquals("1", received.getStringExtra(be1.u(-3856491962653908308L)));
        assertEquals("hello", received.getStringExtra(be1.u(-3856491992718679380L)));
        // A readable reply also carries a fixed status extra and leaves the error extra unset.
        assertEquals(be1.u(-3856492134452600148L), received.getStringExtra(be1.u(-3856492091502927188L)));
        assertNull(received.getStringExtra(be1.u(-3856492349200964948L)));
    }

    @Test
    public void unreadableReplyIsBroadcastWithTheErrorExtra() {
        listen();
        // Text that is not JSON still produces a broadcast, with the error extra set instead of
        // the fields.
        new ProxyController(new Intent(ACTION), 17, context).onResponse("not json");

        assertEquals(be1.u(-3856492392150637908L), delivered().getStringExtra(be1.u(-3856492349200964948L)));
    }

    @Test
    public void directRequestErrorIsBroadcastOnTheCallersAction() {
        listen();
        // As ApiRequestTask 0 builds the error listener of its direct request.
        Response.ErrorListener listener = new w4_2(new Intent(ACTION), context, 0);
        // A VolleyError on the direct request yields the same error value as an unreadable reply.
        listener.onErrorResponse(new VolleyError("timeout"));

        assertEquals(be1.u(-3856492392150637908L), delivered().getStringExtra(be1.u(-3856492349200964948L)));
    }
}
