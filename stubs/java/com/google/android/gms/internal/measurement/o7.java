// Stand-in for Play services measurement's flag-group interface (o7).
package com.google.android.gms.internal.measurement;

public interface o7 {
}
