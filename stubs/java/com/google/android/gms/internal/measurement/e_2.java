// Stand-in for Play services measurement's interpreter list value (e_2).
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class e_2 implements n_2 {
    public final ArrayList<n_2> x = new ArrayList<>();

    public e_2() {
    }

    public e_2(List<n_2> values) {
        x.addAll(values);
    }

    public n_2 r(int index) {
        return index >= 0 && index < x.size() && x.get(index) != null ? x.get(index) : n_2.h;
    }

    public void w(int index, n_2 value) {
        while (x.size() <= index) {
            x.add(null);
        }
        x.set(index, value);
    }

    public int t() {
        return x.size();
    }

    public List<n_2> A() {
        return new ArrayList<>(x);
    }

    @Override
    public Iterator<n_2> d() {
        return A().iterator();
    }
}
