// Stand-in for Play services measurement's flag group (l8_2).
package com.google.android.gms.internal.measurement;

public final class l8_2 implements m8_2 {
    public static final n7_2.Flag b = new n7_2.Flag(false);
}
