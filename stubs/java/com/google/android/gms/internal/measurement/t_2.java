// Stand-in for Play services measurement's interpreter "undefined" value (t_2).
package com.google.android.gms.internal.measurement;

public final class t_2 implements n_2 {
    @Override
    public String g() {
        return "undefined";
    }

    @Override
    public Boolean j() {
        return false;
    }
}
