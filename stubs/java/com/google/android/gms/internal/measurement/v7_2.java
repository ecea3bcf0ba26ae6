// Stand-in for Play services measurement's flag-group interface (v7_2).
package com.google.android.gms.internal.measurement;

public interface v7_2 {
}
