package intrinsics;

/** The permission helper (permissions.Logger) under the name the VPN bridge uses. */
public class Logger extends permissions.Logger {

    // kotlin Intrinsics-style checks that library code calls on this name.
    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkNotNullValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
