// Stand-in for the Play-services Tasks listener entry that completes a follow-up task (library internal).
package app.async;

import app.events.Executor;

public class TaskCompletionHolder implements FailureListener, SuccessListener, TaskCallback {
    /**
     * Unused here; Play services runs the continuation on it once the source task succeeds.
     */
    public final Executor executor;
    public Object continuation = new Object();
    public Object listener;
    public final PendingTaskImpl resultTask = new PendingTaskImpl();

    public TaskCompletionHolder(Executor executor, TaskCallback listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void setException(Exception exception) {
        resultTask.setException(exception);
    }

    public void cancel() {
        resultTask.cancel();
    }

    @Override
    public void onFailure(Exception exception) {
        setException(exception);
    }

    @Override
    public void onSuccess(Object result) {
        resultTask.setResult(result);
    }
}
