// Stand-in for Play services measurement's interpreter command (j_2).
package com.google.android.gms.internal.measurement;

import interpreter.Scope;

import java.util.List;

public interface j_2 {
    n_2 a(Scope scope, List<n_2> arguments);
}
