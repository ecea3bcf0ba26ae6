// Stand-in for Play services measurement's flag group (y7_2).
package com.google.android.gms.internal.measurement;

public final class y7_2 implements v7_2 {
    public static final n7_2.Flag a = new n7_2.Flag(false);
}
