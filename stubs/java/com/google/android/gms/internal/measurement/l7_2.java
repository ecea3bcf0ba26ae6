// Stand-in for Play services measurement's flag-group supplier (l7_2).
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class l7_2 {
    public static final Supplier<Object> y = n7_2::new;
}
