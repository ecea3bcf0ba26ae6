// Stand-in for Play services measurement's activity-lifecycle component: session and engagement state.
package app.tasks;

import android.os.Handler;

import app.engagement.EngagementTracker;
import app.tunnel.ActivityTimer;

import com.google.android.gms.internal.ads.o4_2;

import java.util.concurrent.atomic.AtomicBoolean;

public class AppMeasurementMain {
    public Object context;
    public Handler handler;
    public boolean activeSession;
    public o4_2 sessionTracker;
    public ActivityTimer activityTimer;
    public EngagementTracker engagementTracker;
    public final AtomicBoolean adStorage = new AtomicBoolean();

    public void checkThread() {
    }

    public void prepare() {
    }

    public ServiceLogger logger() {
        return ((MeasurementService) context).logger;
    }

    public MeasurementConfig flags() {
        return ((MeasurementService) context).config;
    }

    // The stored consent flags live on this component.
    public AppMeasurementMain consentStore() {
        return this;
    }
}
