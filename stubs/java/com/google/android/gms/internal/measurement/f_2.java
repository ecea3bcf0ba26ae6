// Stand-in for Play services measurement's interpreter boolean value (f_2).
package com.google.android.gms.internal.measurement;

public final class f_2 implements n_2 {
    public final boolean x;

    public f_2(Boolean value) {
        x = value;
    }

    @Override
    public Double b() {
        return x ? 1.0 : 0.0;
    }

    @Override
    public String g() {
        return String.valueOf(x);
    }

    @Override
    public Boolean j() {
        return x;
    }
}
