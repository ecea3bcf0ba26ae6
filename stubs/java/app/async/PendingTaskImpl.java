// Stand-in for the Play-services Tasks task implementation (library internal).
package app.async;

import app.events.Executor;

import java.util.ArrayList;
import java.util.List;

public class PendingTaskImpl extends PendingTask {
    public final ListenerQueue queue = new ListenerQueue();
    public boolean cancelled;
    public Object result;
    public Exception exception;

    @Override
    public Exception getException() {
        return exception;
    }

    @Override
    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public void cancel() {
        cancelled = true;
    }

    /**
     * Nothing is stored and the listener is never called, unlike a Play-services Task, which calls
     * it once the task succeeds.
     */
    @Override
    public PendingTask addOnFailureListener(Executor executor, FailureListener listener) {
        return this;
    }

    @Override
    public PendingTask addOnSuccessListener(Executor executor, SuccessListener listener) {
        return this;
    }

    public void flushListeners() {
    }

    public static final class ListenerQueue {
        public final List<Object> entries = new ArrayList<>();

        public void enqueue(Object entry) {
            entries.add(entry);
        }
    }
}
