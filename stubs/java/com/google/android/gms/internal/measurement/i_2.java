// Stand-in for Play services measurement's interpreter property holder (i_2).
package com.google.android.gms.internal.measurement;

public interface i_2 {
    n_2 i(String key);

    void f(String key, n_2 value);
}
