// Stand-in for Play services measurement's interpreter value (n_2) with its shared constant values.
package com.google.android.gms.internal.measurement;

import interpreter.Scope;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public interface n_2 {
    n_2 h = new t_2();
    n_2 i = new m_2();
    n_2 j = new h_2("continue", null);
    n_2 k = new h_2("break", null);
    n_2 l = new h_2("return", h);
    n_2 m = new f_2(true);
    n_2 n = new f_2(false);

    default Double b() {
        return Double.NaN;
    }

    default String g() {
        return "";
    }

    default Boolean j() {
        return true;
    }

    default Iterator<n_2> d() {
        return Collections.emptyIterator();
    }

    default n_2 q(String name, Scope scope, List<n_2> arguments) {
        throw new IllegalArgumentException(name + " is not a function");
    }
}
