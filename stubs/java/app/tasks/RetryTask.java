// Stand-in for the Play-services measurement delayed retry runnable (library internal).
package app.tasks;

import android.os.Handler;
import android.os.Looper;

public class RetryTask implements Runnable {
    public final AppMeasurementService owner;
    public final MeasurementService service;
    public final int kind;

    public RetryTask(AppMeasurementService owner, MeasurementService service, int kind) {
        this.owner = owner;
        this.service = service;
        this.kind = kind;
    }

    public void schedule(long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(this, delayMillis);
    }

    @Override
    public void run() {
    }
}
