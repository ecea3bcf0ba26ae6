// Stand-in for Crashlytics' ExecutorUtils named thread factory: "<name>1", "<name>2", ...
package app.threads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
    public final String name;
    public final AtomicLong count;

    public NamedThreadFactory(String name, AtomicLong count) {
        this.name = name;
        this.count = count;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // Runs the runnable at the caller's priority; Crashlytics' factory wraps it so the thread
        // drops to background priority first.
        return new Thread(runnable, name + count.getAndIncrement());
    }
}
