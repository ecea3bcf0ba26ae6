// Stand-in for Play services measurement's flag-group interface (m8_2).
package com.google.android.gms.internal.measurement;

public interface m8_2 {
}
