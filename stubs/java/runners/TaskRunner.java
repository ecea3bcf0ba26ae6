// Stand-in for Firebase Crashlytics' controller with its background worker.
package runners;

import java.util.concurrent.Callable;

import tasks.Task2;

public class TaskRunner {
    public Worker worker;

    public interface Worker {
        Task2 submit(Callable<?> callable);
    }
}
