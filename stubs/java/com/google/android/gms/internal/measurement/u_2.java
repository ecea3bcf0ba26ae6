// Stand-in for Play services measurement's interpreter handler-group base (u_2).
package com.google.android.gms.internal.measurement;

public abstract class u_2 {
}
