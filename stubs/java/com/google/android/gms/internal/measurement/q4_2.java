// Stand-in for Play services measurement's Gservices query failure (q4_2).
package com.google.android.gms.internal.measurement;

public final class q4_2 extends Exception {
}
