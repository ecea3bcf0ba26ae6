package logging;

/** The permission helper (permissions.Logger) under the name the main screen uses. */
public class Logger extends permissions.Logger {

    // kotlin Intrinsics-style null checks that library code calls on this name.
    public static void check(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkNotNullValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
