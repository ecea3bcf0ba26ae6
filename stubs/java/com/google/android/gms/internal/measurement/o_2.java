// Stand-in for Play services measurement's interpreter function value (o_2).
package com.google.android.gms.internal.measurement;

public final class o_2 implements n_2 {
    public final String x;

    public o_2(String name) {
        x = name;
    }
}
