// Stand-in for the Play-services measurement upload service that owns the upload components (library internal).
package app.tasks;

import java.util.List;

public class EventProcessor {
    public UploadScheduler scheduler;
    public UploadComponent uploadComponent;
    public ResultSink resultSink;
    public ConfigFetcher configFetcher;
    public EventLogger eventLogger;
    public FlagsStore flagsStore;
    public TriggerHandler triggerHandler;
    public ServiceUploader serviceUploader;
    public int expectedComponents;
    public int initializedComponents;
    public boolean ready;
    public List<Runnable> pendingTasks;
    public final ServiceLogger logger = new ServiceLogger();

    public static void requireNonNull(Object component) {
        if (component == null) {
            throw new IllegalStateException("Upload component not created");
        }
    }

    // Work runs on the caller's thread in the stand-in.
    public EventProcessor taskExecutor() {
        return this;
    }

    public void checkThread() {
    }

    public ServiceLogger logger() {
        return logger;
    }

    public UploadResultHandler resultHandler() {
        return new UploadResultHandler();
    }

    public void ensureStarted() {
    }

    public void drainPending() {
    }

    public void scheduleUploads() {
    }
}
