// Stand-in for the Play-services Tasks continuation entry (library internal).
package app.async;

public class ContinuationHolder implements FailureListener, SuccessListener, TaskCallback {
    /**
     * This stub never calls it; Play services runs it once the source task completes.
     */
    public ResultContinuation continuation;
    public final PendingTaskImpl resultTask = new PendingTaskImpl();

    public void setException(Exception exception) {
        resultTask.setException(exception);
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
