/*
 * Calls CallbackHolder's kind 19 error listener directly with a VolleyError. It checks that
 * exactly one local broadcast reaches a receiver on the request's action, carrying the error value
 * in the extra the callers read. The caller's intent fixes the action, so the receiver registers
 * on that same string.
 */
package app.tunnel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.VolleyError;
import com.google.android.gms.internal.ads.be1;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Kind 19 is the Volley error listener of APICenter's requests. */
@RunWith(RobolectricTestRunner.class)
public class CallbackHolderTest {
    @Test
    public void volleyErrorIsBroadcastOnCallersAction() {
        Context context = RuntimeEnvironment.getApplication();
        // The region request's action, as SeedRegions hands it to APICenter.
        String action = be1.u(-3856535689715948884L);
        List<Intent> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter(action));

        // The listener gets the caller's intent and context; local broadcasts arrive on the main
        // looper, so it is idled before counting.
        new CallbackHolder(new Intent(action), 19, context).onErrorResponse(new VolleyError("timeout"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
        assertEquals(be1.u(-3856492392150637908L), received.get(0).getStringExtra(be1.u(-3856492349200964948L)));
    }
}
