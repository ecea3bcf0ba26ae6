// Stand-in for Play services measurement's flag-group supplier (j8_2).
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class j8_2 {
    public static final Supplier<Object> y = l8_2::new;
}
