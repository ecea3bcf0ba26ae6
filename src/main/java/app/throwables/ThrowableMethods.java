package app.throwables;

import java.lang.reflect.Method;

import intrinsics.Logger;

/**
 * Resolved once at class load, so callers still work on runtimes where Throwable has no
 * addSuppressed.
 */
public abstract class ThrowableMethods {
    // Throwable.addSuppressed(Throwable) if the runtime has it, otherwise null
    public static final Method addSuppressedMethod;

    static {
        final Method[] throwableMethods = Throwable.class.getMethods();
        Logger.checkNotNullValue(throwableMethods, "throwableMethods");
        Method method = null;
        // Takes the first public method named addSuppressed with exactly one Throwable parameter.
        // Other signatures are skipped, and the field stays null if none match.
        for (final Method candidate : throwableMethods) {
            boolean matches;
            if (Logger.areEqual(candidate.getName(), "addSuppressed")) {
                final Class<?>[] parameterTypes = candidate.getParameterTypes();
                Logger.checkNotNullValue(parameterTypes, "it.parameterTypes");
                Object onlyType = parameterTypes.length == 1 ? parameterTypes[0] : null;
                matches = Logger.areEqual(onlyType, Throwable.class);
            } else {
                matches = false;
            }
            if (matches) {
                method = candidate;
                break;
            }
        }
        addSuppressedMethod = method;
        for (int j = throwableMethods.length, k = 0; k < j && !Logger.areEqual(throwableMethods[k].getName(), "getSuppressed"); ++k) {}
    }
}
