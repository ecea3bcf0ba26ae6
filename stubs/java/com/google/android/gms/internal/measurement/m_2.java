// Stand-in for Play services measurement's interpreter object value (m_2).
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

public final class m_2 implements n_2, i_2 {
    public final Map<String, n_2> x = new HashMap<>();

    @Override
    public n_2 i(String key) {
        return x.containsKey(key) ? x.get(key) : n_2.h;
    }

    @Override
    public void f(String key, n_2 value) {
        x.put(key, value);
    }

    @Override
    public String g() {
        return "[object Object]";
    }
}
