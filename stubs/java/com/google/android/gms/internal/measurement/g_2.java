// Stand-in for Play services measurement's interpreter number value (g_2).
package com.google.android.gms.internal.measurement;

public final class g_2 implements n_2 {
    public final Double x;

    public g_2(Double value) {
        x = value;
    }

    @Override
    public Double b() {
        return x;
    }

    @Override
    public String g() {
        return x == Math.rint(x) && !Double.isInfinite(x) ? String.valueOf(x.longValue()) : String.valueOf(x);
    }

    @Override
    public Boolean j() {
        return x != 0 && !x.isNaN();
    }
}
