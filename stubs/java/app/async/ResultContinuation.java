// Stand-in for the Play-services Tasks Continuation / SuccessContinuation (library internal).
package app.async;

public interface ResultContinuation {
    PendingTaskImpl then(Object input) throws Exception;
}
