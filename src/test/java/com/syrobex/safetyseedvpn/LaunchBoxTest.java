/*
 * Exercises LaunchBox's timed progress run, the first-run AcceptTerms screen, the launch's
 * handling of an unusable reply, the lifetime of its local receiver, and how ServerConfig's
 * receiver stores login data. Activities are driven through Robolectric and the paused main
 * looper. nextScreen reads where a screen went by taking the next started activity from its
 * shadow. LaunchBox.belowText and LaunchBox.launchMode are static and shared across tests, so the
 * login test puts launchMode back after the receiver runs.
 */
package com.syrobex.safetyseedvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.content.Intent;
import android.preference.PreferenceManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.internal.ads.be1;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.callbacks.LaunchTask;
import utils.ServerConfig;

/** The launch screen's progress run, and the terms to accept on a first run. */
@RunWith(RobolectricTestRunner.class)
public class LaunchBoxTest {
    @Test
    public void progressRunEndsInTermsOnFirstRun() {
        LaunchBox box = Robolectric.buildActivity(LaunchBox.class).setup().get();
        // The 10 s animation runs through; at its end the launch routes and finishLaunch shows its closing text.
        shadowMainLooper().idleFor(Duration.ofSeconds(10));
        // The check is for a fraction above 0.99 so the test does not depend on the last animation
        // frame landing exactly on 1.
        assertTrue(box.progressAnimator.getAnimatedFraction() > 0.99f);
        assertEquals(be1.u(-3856521855626288468L), LaunchBox.belowText.getText().toString());

        // Two more seconds let the delayed routing after finishLaunch start the next screen. With
        // no acceptance recorded, a first run goes to AcceptTerms.
        shadowMainLooper().idleFor(Duration.ofSeconds(2));
        assertEquals(AcceptTerms.class.getName(), nextScreen(box));
    }

    @Test
    public void acceptingOpensNextScreenAndLaunchSkipsTermsAfterwards() {
        AcceptTerms terms = Robolectric.buildActivity(AcceptTerms.class).setup().get();
        terms.findViewById(R.id.accept_terms_btn).performClick();
        // The hidden permission name is never granted, and the counter starts at 0.
        assertEquals(NotificationAllow.class.getName(), shadowOf(terms).getNextStartedActivity().getComponent().getClassName());
        // Accepting also finishes the terms screen, so back from the next screen cannot return to
        // it.
        assertTrue(terms.isFinishing());

        // Only create() is called, so the progress run never routes by itself. Running LaunchTask
        // with 3 directly must now go straight to NotificationAllow, because the acceptance from
        // the click above outlives that activity.
        LaunchBox box = Robolectric.buildActivity(LaunchBox.class).create().get();
        new LaunchTask(box, 3).run();
        assertEquals(NotificationAllow.class.getName(), nextScreen(box));
    }

    @Test
    public void unreadableReplyEndsLaunchWithoutCrash() {
        LaunchBox box = Robolectric.buildActivity(LaunchBox.class).setup().get();
        // An empty JSONObject lacks every field the handler reads. The launch must mark itself
        // exiting instead of throwing.
        box.handleResponse(new JSONObject());
        assertTrue(box.isExiting);
    }

    @Test
    public void destroyedLaunchNoLongerHearsItsBroadcasts() {
        // destroy() runs onDestroy, which must unregister the local broadcast receiver.
        LaunchBox box = Robolectric.buildActivity(LaunchBox.class).setup().destroy().get();
        // Its own exit ran already; cleared so that only a receiver could set it again.
        box.isExiting = false;
        // sendBroadcastSync delivers on this thread before returning, so any receiver still
        // registered would have set isExiting before the assert.
        LocalBroadcastManager.getInstance(box).sendBroadcastSync(new Intent(be1.u(-3856518295098400084L))
                .putExtra(be1.u(-3856515881326779732L), be1.u(-3856515928571419988L)));
        assertFalse(box.isExiting);
    }

    @Test
    public void loginReplyIsNotStoredInPlainText() throws Exception {
        // The subscription holds an expiry in seconds and an email address. The assert below
        // checks that this address does not appear in the stored text.
        JSONObject subscription = new JSONObject().put(be1.u(-3856499040760012116L), "1700000000")
                .put(be1.u(-3856494904706506068L), "user@example.test");
        String userinfo = new JSONObject().put(be1.u(-3856494522454416724L), subscription).toString();
        // launchMode is saved and restored because the receiver can change this static field,
        // which other tests read.
        String launchMode = LaunchBox.launchMode;
        ServerConfig.statusReceiver.onReceive(RuntimeEnvironment.getApplication(), new Intent()
                .putExtra(be1.u(-3856494423670168916L), be1.u(-3856494466619841876L))
                .putExtra(be1.u(-3856494483799711060L), userinfo));
        LaunchBox.launchMode = launchMode;
        String stored = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString(be1.u(-3856499216853671252L), null);
        // The reply must still be stored, only not in readable form.
        assertNotNull(stored);
        assertFalse(stored.contains("user@example.test"));
    }

    private static String nextScreen(LaunchBox box) {
        Intent next = shadowOf(box).getNextStartedActivity();
        return next.getComponent().getClassName();
    }
}
