// Stand-in for kotlin.jvm.internal.Intrinsics' null checks, under the name AppUtils calls.
package app.checks;

public final class Logger {
    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
