// Stand-in for Play services measurement's interpreter string value (p).
package com.google.android.gms.internal.measurement;

public final class p implements n_2 {
    public final String x;

    public p(String value) {
        x = value;
    }

    @Override
    public Double b() {
        try {
            return x.isEmpty() ? 0.0 : Double.valueOf(x);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    @Override
    public String g() {
        return x;
    }

    @Override
    public Boolean j() {
        return !x.isEmpty();
    }
}
