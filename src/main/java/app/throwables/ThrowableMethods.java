package app.throwables;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

/**
 * Looks up Throwable.addSuppressed(Throwable) once, when the class loads, so that callers can use
 * it on runtimes that have it and skip it on those that don't. The result is kept in a static
 * field that every use shares.
 */
public abstract class ThrowableMethods {
    // Throwable.addSuppressed(Throwable) if the runtime has it, otherwise null
    public static final Method addSuppressedMethod;

    static {
        // getMethods lists only public methods, inherited ones included, in no fixed order.
        final Method[] throwableMethods = Throwable.class.getMethods();
        Intrinsics.checkNotNullExpressionValue(throwableMethods, "throwableMethods");
        Method method = null;
        for (final Method candidate : throwableMethods) {
            boolean matches;
            if (Intrinsics.areEqual(candidate.getName(), "addSuppressed")) {
                final Class<?>[] parameterTypes = candidate.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
                // A candidate matches only with exactly one parameter whose type is Throwable; the
                // first match ends the search.
                Object onlyType = parameterTypes.length == 1 ? parameterTypes[0] : null;
                matches = Intrinsics.areEqual(onlyType, Throwable.class);
            } else {
                matches = false;
            }
            if (matches) {
                method = candidate;
                break;
            }
        }
        addSuppressedMethod = method;
        for (int j = throwableMethods.length, k = 0; k < j && !Intrinsics.areEqual(throwableMethods[k].getName(), "getSuppressed"); ++k) {}
    }
}
