// Stand-in for Play services measurement's central service: one per process, with its logger, config and
// component counters.
package app.tasks;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

public class MeasurementService {
    private static MeasurementService instance;

    public final ServiceLogger logger = new ServiceLogger();
    public final ServiceLogger serviceLogger = logger;
    public final MeasurementConfig config = new MeasurementConfig();
    public EventSender eventSender;
    public final TaskQueue taskQueue = new TaskQueue();
    public int componentCount;
    public final AtomicInteger initializationCount = new AtomicInteger();

    /**
     * Ignores all three arguments and accepts a null context, while the library's factory checks
     * the context and builds its singleton from it.
     */
    public static synchronized MeasurementService getInstance(Context context, Object options, Object initTime) {
        if (instance == null) {
            instance = new MeasurementService();
        }
        return instance;
    }

    // Measurement is off in the stand-in.
    public boolean isEnabled() {
        return false;
    }

    public static void ensureInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkInitialized(Object component) {
        ensureInitialized(component);
    }

    public static void requireInitialized(Object component) {
        ensureInitialized(component);
    }

    public static void requireStarted(Object component) {
        ensureInitialized(component);
    }
}
