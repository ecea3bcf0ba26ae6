// Stand-in for Play services measurement's flag-group supplier (w7_2).
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class w7_2 {
    public static final Supplier<Object> y = y7_2::new;
}
