// Stand-in for Play-services Tasks' SuccessContinuation.
package async;

public interface Continuation {
    Task2 then(Object result);
}
