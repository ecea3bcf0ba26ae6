package app.throwables;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

import sinks.DefaultThrowableSink;
import sinks.ThrowableSink;

/**
 * Attaches a suppressed exception through a Throwable method found by reflection, and does nothing
 * when the runtime lacks that method. Any failure, including a null argument, is rethrown
 * unchanged through an unchecked path. createDefault hands out a new DefaultThrowableSink on each
 * call.
 */
public class ThrowableHelper {
    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");
            final Method addSuppressedMethod = ThrowableMethods.addSuppressedMethod;
            if (addSuppressedMethod != null) {
                // A failure inside the invoked method arrives wrapped in
                // InvocationTargetException, and it is that wrapper that gets rethrown.
                addSuppressedMethod.invoke(cause, exception);
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw is never reached; it lets the compiler see
            // the branch end.
            throw sneakyThrow(thrown);
        }
    }

    public ThrowableSink createDefault() {
        return new DefaultThrowableSink();
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
