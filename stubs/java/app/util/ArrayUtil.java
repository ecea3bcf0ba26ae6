// Stand-in for an R8 unboxed-enum values() helper: the ordinals of an enum with n constants.
package app.util;

public final class ArrayUtil {
    public static int[] values(int count) {
        return new int[count];
    }
}
