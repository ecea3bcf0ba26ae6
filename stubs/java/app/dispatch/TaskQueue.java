// Stand-in for the kotlinx.coroutines LimitedDispatcher queue (library internal).
package app.dispatch;

public class TaskQueue {
    public final Dispatcher executor = new Dispatcher();

    /**
     * Always null here, while LimitedDispatcher returns its queued tasks.
     */
    public Runnable nextTask() {
        return null;
    }

    public static class Dispatcher {
        public boolean isBusy() {
            return false;
        }

        public void execute(TaskQueue queue, Runnable task) {
            task.run();
        }
    }
}
