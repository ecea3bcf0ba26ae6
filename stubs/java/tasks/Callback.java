// Stand-in for Play services' SuccessContinuation.
package tasks;

public interface Callback {
    Task2 chainTask(Object result);
}
