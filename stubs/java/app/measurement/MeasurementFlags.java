// Stand-in for Crashlytics' executor shutdown hook: shuts the named executor down.
package app.measurement;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class MeasurementFlags implements Runnable {
    public final String name;
    public final ExecutorService executor;
    public final TimeUnit unit;

    public MeasurementFlags(String name, ExecutorService executor, TimeUnit unit) {
        this.name = name;
        this.executor = executor;
        this.unit = unit;
    }

    @Override
    public void run() {
        executor.shutdown();
    }
}
