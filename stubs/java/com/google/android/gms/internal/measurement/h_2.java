// Stand-in for Play services measurement's interpreter control value (h_2): break, continue or return.
package com.google.android.gms.internal.measurement;

public final class h_2 implements n_2 {
    public final String y;
    public final n_2 z;

    public h_2(String type, n_2 value) {
        y = type;
        z = value;
    }
}
