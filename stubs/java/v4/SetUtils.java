// Stand-in for kotlin's SetsKt.sortedSetOf.
package v4;

import java.util.Arrays;
import java.util.TreeSet;

public final class SetUtils {
    @SafeVarargs
    public static <T> TreeSet<T> sortedSetOf(T... elements) {
        return new TreeSet<>(Arrays.asList(elements));
    }
}
