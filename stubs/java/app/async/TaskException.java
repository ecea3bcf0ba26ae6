// Stand-in for the Play-services Tasks RuntimeExecutionException (library internal).
package app.async;

public class TaskException extends RuntimeException {
    public TaskException(Throwable cause) {
        super(cause);
    }
}
