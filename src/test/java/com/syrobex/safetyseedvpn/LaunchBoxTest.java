package com.syrobex.safetyseedvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.content.Intent;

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
        // Not made visible: Robolectric's visible() would run the animation to its end at once.
        LaunchBox box = Robolectric.buildActivity(LaunchBox.class).create().start().resume().get();

        shadowMainLooper().idleFor(Duration.ofSeconds(5));
        assertTrue(LaunchBox.belowText.getText().toString().endsWith("%"));

        shadowMainLooper().idleFor(Duration.ofSeconds(7));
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
