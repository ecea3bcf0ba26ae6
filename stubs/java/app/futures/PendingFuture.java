// Stand-in for androidx.concurrent's AbstractResolvableFuture internals (PendingFuture).
package app.futures;

public class PendingFuture {
}
