/*
 * Runs an activity pause or resume step for the measurement owner: mode 0 handles a pause and any
 * other value handles a resume. A pause logs the time and posts an IdleTimerTask for two seconds
 * later. A resume removes that task if it is still pending, so a resume within two seconds keeps
 * it from running. It also clears the ad-storage flag and activeSession, and records engagement
 * when the service is enabled. Both paths check the owner's thread first and call prepare().
 */
package app.tasks;

import app.engagement.EngagementTracker;
import app.tunnel.ActivityTimer;

import com.google.android.gms.internal.ads.o4_2;

public final class LifecycleTask implements Runnable {
    public final int mode;
    /**
     * Activity event time passed in by the caller; the pause path compares it with a fresh
     * System.currentTimeMillis() value in the timer task.
     */
    public final long timestamp;
    public final AppMeasurementMain owner;

    public LifecycleTask(final AppMeasurementMain owner, final long timestamp, final int mode) {
        this.mode = mode;
        this.timestamp = timestamp;
        this.owner = owner;
    }

    @Override
    public final void run() {
        final int mode = this.mode;
        final AppMeasurementMain owner = this.owner;
        final long timestamp = this.timestamp;
        switch (mode) {
            default: {
                owner.checkThread();
                owner.prepare();
                final ServiceLogger logger = owner.logger();
                final Long time = timestamp;
                logger.info.log(time, "Activity resumed, time");
                // With resumeSessionCheck enabled, the session tracker is updated when tracking is
                // on or a session is active; otherwise it uses tracking or the stored ad-storage
                // flag.
                if (owner.flags().isEnabled(null, MeasurementFlags.resumeSessionCheck)
                        ? owner.flags().isTracking() || owner.activeSession
                        : owner.flags().isTracking() || owner.consentStore().adStorage.get()) {
                    final o4_2 c = owner.sessionTracker;
                    ((AppMeasurementMain) c.A).checkThread();
                    ((DelayedTask) c.z).cancel();
                    c.x = timestamp;
                    c.y = timestamp;
                }
                final ActivityTimer d = owner.activityTimer;
                ((AppMeasurementMain) d.owner).checkThread();
                final IdleTimerTask pendingTask = (IdleTimerTask) d.pendingTask;
                // Removing the callbacks of the still-pending idle task keeps it from running
                // after this resume.
                if (pendingTask != null) {
                    ((AppMeasurementMain) d.owner).handler.removeCallbacks(pendingTask);
                }
                ((AppMeasurementMain) d.owner).consentStore().adStorage.set(false);
                final AppMeasurementMain timerOwner = (AppMeasurementMain) d.owner;
                timerOwner.checkThread();
                timerOwner.activeSession = false;
                final EngagementTracker engagementTracker = owner.engagementTracker;
                ((AppMeasurementMain) engagementTracker.owner).checkThread();
                if (((MeasurementService) ((AppMeasurementMain) engagementTracker.owner).context).isEnabled()) {
                    engagementTracker.record(false, System.currentTimeMillis());
                }
                return;
            }
            case 0: {
                owner.checkThread();
                owner.prepare();
                final ServiceLogger logger = owner.logger();
                final Long time = timestamp;
                logger.info.log(time, "Activity paused, time");
                final ActivityTimer d = owner.activityTimer;
                final long currentTimeMillis = System.currentTimeMillis();
                final IdleTimerTask pendingTask = new IdleTimerTask(d, currentTimeMillis, timestamp);
                d.pendingTask = pendingTask;
                ((AppMeasurementMain) d.owner).handler.postDelayed(pendingTask, 2000L);
                // The session tracker's DelayedTask is cancelled only while tracking is on.
                if (owner.flags().isTracking()) {
                    ((DelayedTask) owner.sessionTracker.z).cancel();
                }
                return;
            }
        }
    }
}
