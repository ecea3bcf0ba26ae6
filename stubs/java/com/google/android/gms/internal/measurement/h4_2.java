// Stand-in for Play services measurement's R8 outline helper (h4_2).
package com.google.android.gms.internal.measurement;

public class h4_2 {
    public static void u(Object value) {
    }
}
