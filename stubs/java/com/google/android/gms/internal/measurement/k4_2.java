// Stand-in for Play services measurement's Gservices cache holder (k4_2).
package com.google.android.gms.internal.measurement;

public final class k4_2 {
    public static final Object a = new o4_2();
}
