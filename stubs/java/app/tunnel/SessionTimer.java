// Stand-in for Play services measurement's interpreter let loop binder: each value in a child scope.
package app.tunnel;

import com.google.android.gms.internal.measurement.c0_2;
import com.google.android.gms.internal.measurement.n_2;

import interpreter.Scope;

public final class SessionTimer implements c0_2 {
    public final Scope scope;
    public final int kind;
    public final String name;

    public SessionTimer(Scope scope, int kind, String name) {
        this.scope = scope;
        this.kind = kind;
        this.name = name;
    }

    @Override
    public Scope a(n_2 value) {
        Scope child = scope.createChild();
        child.declare(name, value);
        return child;
    }
}
