// Stand-in for androidx.concurrent's AbstractResolvableFuture internals (FutureWaiter).
package app.futures;

public class FutureWaiter {
}
