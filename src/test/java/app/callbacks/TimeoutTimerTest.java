/*
 * Starts TimeoutTimer instances and advances Robolectric's main looper past their duration to
 * check what each kind does on expiry. Durations are in milliseconds: the 3000 timer is checked
 * after 4 seconds, the 1000 timer after 2.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.content.Intent;

import app.ads.CoreLog;
import app.session.BackgroundFlags;
import command.ServiceCommand;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the session timer (kind 0) and the background timer (kind 1) do when they run out. */
@RunWith(RobolectricTestRunner.class)
public class TimeoutTimerTest {
    @Test
    public void sessionTimerStopsV2rayWhenTimeRunsOut() {
        new TimeoutTimer(0, 3000).start();
        shadowMainLooper().idleFor(Duration.ofSeconds(4));

        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The application's last sent broadcast is taken as the session timer's stop command.
        Intent stop = sent.get(sent.size() - 1);
        assertEquals("V2RAY_SERVICE_COMMAND_INTENT", stop.getAction());
        assertEquals(ServiceCommand.STOP_SERVICE, stop.getSerializableExtra("V2RAY_SERVICE_COMMAND_EXTRA"));
    }

    @Test
    public void backgroundTimerClosesTheAppOnlyInBackground() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The background timer finishes the activity held in CoreLog.currentActivity.
        CoreLog.currentActivity = activity;

        // In the foreground, the expired timer leaves the activity running. The same timer with
        // inBackground set to true finishes it.
        BackgroundFlags.inBackground = false;
        new TimeoutTimer(1, 1000).start();
        shadowMainLooper().idleFor(Duration.ofSeconds(2));
        assertFalse(activity.isFinishing());

        BackgroundFlags.inBackground = true;
        new TimeoutTimer(1, 1000).start();
        shadowMainLooper().idleFor(Duration.ofSeconds(2));
        assertTrue(activity.isFinishing());
    }
}
