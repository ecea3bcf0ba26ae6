// Stand-in for Play services measurement's session tracker: owner (A), delayed task (z), times (x, y).
package com.google.android.gms.internal.ads;

public class o4_2 {
    public Object A;
    public Object z;
    public long x;
    public long y;
}
