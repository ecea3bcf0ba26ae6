package com.syrobex.safetyseedvpn.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.internal.ads.be1;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A server request. The server's address is hidden, so the request
 * ends in Volley's error path, whose listener broadcasts on the caller's action.
 */
@RunWith(RobolectricTestRunner.class)
public class APICenterTest {
    @Test
    public void failedRequestBroadcastsErrorOnCallersAction() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        String action = "api-test-action";
        Intent[] received = new Intent[1];
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received[0] = intent;
            }
        }, new IntentFilter(action));

        APICenter.putRequestParams(new HashMap<>(), app, action, "token");

        // Volley works on its own threads and answers on the main looper.
        for (int i = 0; i < 100 && received[0] == null; i++) {
            Thread.sleep(100);
            shadowMainLooper().idle();
        }
        assertNotNull(received[0]);
        assertEquals(be1.u(-3856492392150637908L), received[0].getStringExtra(be1.u(-3856492349200964948L)));
    }
}
