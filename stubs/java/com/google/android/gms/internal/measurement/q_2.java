// Stand-in for Play services measurement's interpreter call node (q_2): operation name and arguments.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public final class q_2 implements n_2 {
    public final String x;
    public final ArrayList<n_2> y;

    public q_2(String name, List<n_2> arguments) {
        x = name;
        y = new ArrayList<>(arguments);
    }
}
