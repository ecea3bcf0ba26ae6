/*
 * Checks SeedCenter's process start, which Robolectric runs before each test when it creates the
 * application. That start copies the geo data files into CoreLog's storage directory and registers
 * V2rayLauncher's receiver holder for the statistics broadcast. The second test pauses a screen to
 * start the static backgroundTimer, then resumes the screen and expects that timer cancelled, with
 * BackgroundFlags.inBackground following each step.
 */
package com.syrobex.safetyseedvpn;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Application;
import android.os.CountDownTimer;

import com.google.android.gms.internal.ads.be1;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import app.ads.CoreLog;
import app.session.BackgroundFlags;
import app.vpn.util.V2rayLauncher;

/** The process start and the background watchdog, as Android drives SeedCenter. */
@RunWith(RobolectricTestRunner.class)
public class SeedCenterTest {
    @Test
    public void startCopiesGeoDataAndRegistersStatsReceiver() {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(CoreLog.storageDir(app));
        // A non-zero length shows the copy wrote content rather than leaving empty files.
        assertTrue(new File(dir, "geosite.dat").length() > 0);
        assertTrue(new File(dir, "geoip.dat").length() > 0);

        boolean registered = false;
        // Only the exact receiver instance registered for that action counts, so another receiver
        // on the same action cannot pass the check.
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            registered |= wrapper.broadcastReceiver == V2rayLauncher.receiverHolder
                    && wrapper.intentFilter.hasAction("V2RAY_SERVICE_STATICS_INTENT");
        }
        assertTrue(registered);
    }

    @Test
    public void leavingStartsBackgroundTimerAndResumeCancelsIt() {
        // The field is cleared first so the assert proves that this pause created a timer, not
        // that one was left over from another test.
        be1.backgroundTimer = null;
        ActivityController<NotificationAllow> screen = Robolectric.buildActivity(NotificationAllow.class).setup();

        screen.pause();
        // 800 ms of looper time let the check that runs after the pause set the flag and create
        // the timer.
        shadowMainLooper().idleFor(Duration.ofMillis(800));
        assertNotNull(be1.backgroundTimer);
        assertFalse(cancelled(be1.backgroundTimer));
        assertTrue(BackgroundFlags.inBackground);

        screen.resume();
        // After the resume, the timer held in the field must report itself cancelled.
        assertTrue(cancelled(be1.backgroundTimer));
        assertFalse(BackgroundFlags.inBackground);
    }

    private static boolean cancelled(CountDownTimer timer) {
        // CountDownTimer exposes no cancelled state, so its private mCancelled flag is read by
        // reflection. This depends on that framework field name.
        return ReflectionHelpers.<Boolean>getField(timer, "mCancelled");
    }
}
