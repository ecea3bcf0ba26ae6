// Stand-in for Play services measurement's interpreter loop-variable binder (c0_2).
package com.google.android.gms.internal.measurement;

import interpreter.Scope;

public interface c0_2 {
    // Binds one loop value and returns the scope the loop body runs in.
    Scope a(n_2 value);
}
