// Stand-in for Play services measurement's interpreter argument checks and number conversions.
package core;

import com.google.android.gms.internal.measurement.f0_2;
import com.google.android.gms.internal.measurement.g_2;
import com.google.android.gms.internal.measurement.n_2;

import java.util.List;

public final class Helpers {
    public static void requireNonNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static f0_2 parseOperation(String name) {
        return f0_2.valueOf(name);
    }

    public static void checkArgCount(f0_2 operation, int count, List arguments) {
        checkArgCountByName(operation.name(), count, arguments);
    }

    public static void checkArgCountByName(String name, int count, List arguments) {
        if (arguments.size() != count) {
            throw new IllegalArgumentException(name + " operation requires " + count + " parameters found " + arguments.size());
        }
    }

    public static void checkMinArgCount(f0_2 operation, int count, List arguments) {
        if (arguments.size() < count) {
            throw new IllegalArgumentException(operation.name() + " operation requires at least " + count + " parameters found " + arguments.size());
        }
    }

    public static int toInt32(Double value) {
        return (int) toUint32(value);
    }

    public static long toUint32(Double value) {
        return value.isNaN() || value.isInfinite() ? 0L : ((long) value.doubleValue()) & 0xffffffffL;
    }

    public static boolean isInteger(n_2 value) {
        return value instanceof g_2 && value.b() == Math.rint(value.b()) && !value.b().isInfinite();
    }

    public static boolean strictEquals(n_2 first, n_2 second) {
        return first.getClass() == second.getClass() && first.g().equals(second.g());
    }
}
