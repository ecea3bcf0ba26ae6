// Stand-in for kotlin.jvm.internal.Intrinsics parameter checks (library internal).
package app.checks;

public final class NullChecks {
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
