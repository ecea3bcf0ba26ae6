// Stand-in for androidx.concurrent's AbstractResolvableFuture internals (FutureListener).
package app.futures;

public class FutureListener {
}
