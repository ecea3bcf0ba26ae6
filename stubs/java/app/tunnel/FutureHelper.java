// Stand-in for library helpers: basement PlatformVersion.isAtLeastO, an uninterruptible Future.get and the
// coroutines handler for unhandled exceptions.
package app.tunnel;

import android.os.Build;
import android.util.Log;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureHelper {
    public static boolean supportsInstantApps() {
        return Build.VERSION.SDK_INT >= 26;
    }

    public static Object await(Future future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static void logUnhandled(Object context, Throwable error) {
        // Only logs the error, whereas kotlinx.coroutines hands it to the context's exception
        // handler or the thread's uncaught-exception handler.
        Log.e("FutureHelper", "Unhandled exception in " + context, error);
    }
}
