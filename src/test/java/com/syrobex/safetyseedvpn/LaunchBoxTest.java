package com.syrobex.safetyseedvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.content.Intent;

import com.google.android.gms.internal.ads.be1;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.callbacks.LaunchTask;

/** Issue 5: the launch screen's progress run, and the terms to accept on a first run. */
@RunWith(RobolectricTestRunner.class)
public class LaunchBoxTest {
    @Test
    public void progressRunEndsInTermsOnFirstRun() {
        LaunchBox box = Robolectric.buildActivity(LaunchBox.class).setup().get();
        // The 10 s animation runs through; at its end the launch routes and finishLaunch shows its closing text.
        shadowMainLooper().idleFor(Duration.ofSeconds(10));
        assertTrue(box.progressAnimator.getAnimatedFraction() > 0.99f);
        assertEquals(be1.u(-3856521855626288468L), LaunchBox.belowText.getText().toString());

        shadowMainLooper().idleFor(Duration.ofSeconds(2));
        assertEquals(AcceptTerms.class.getName(), nextScreen(box));
    }

    @Test
    public void acceptingOpensNextScreenAndLaunchSkipsTermsAfterwards() {
        AcceptTerms terms = Robolectric.buildActivity(AcceptTerms.class).setup().get();
        terms.findViewById(R.id.accept_terms_btn).performClick();
        // The hidden permission name is never granted, and the counter starts at 0.
        assertEquals(NotificationAllow.class.getName(), shadowOf(terms).getNextStartedActivity().getComponent().getClassName());
        assertTrue(terms.isFinishing());

        LaunchBox box = Robolectric.buildActivity(LaunchBox.class).create().get();
        new LaunchTask(box, 3).run();
        assertEquals(NotificationAllow.class.getName(), nextScreen(box));
    }

    private static String nextScreen(LaunchBox box) {
        Intent next = shadowOf(box).getNextStartedActivity();
        return next.getComponent().getClassName();
    }
}
