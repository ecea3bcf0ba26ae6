// Stand-in for Play services measurement's interpreter scope: variables and constants, with a parent scope.
package interpreter;

import app.tunnel.ProxyController;

import com.google.android.gms.internal.measurement.e_2;
import com.google.android.gms.internal.measurement.h_2;
import com.google.android.gms.internal.measurement.n_2;

import java.util.HashMap;
import java.util.Map;

public final class Scope {
    public final ProxyController interpreter;
    public final Scope parent;
    public final Map<String, n_2> values = new HashMap<>();
    public final Map<String, Boolean> constants = new HashMap<>();

    public Scope(ProxyController interpreter, Scope parent) {
        this.interpreter = interpreter;
        this.parent = parent;
    }

    public n_2 evaluate(n_2 expression) {
        return interpreter.evaluateExpression(this, expression);
    }

    // Runs the statements in order; a control value ends the block and is returned.
    public n_2 evaluateBlock(e_2 block) {
        n_2 result = n_2.h;
        for (int i = 0; i < block.t(); i++) {
            result = evaluate(block.r(i));
            if (result instanceof h_2) {
                return result;
            }
        }
        return result;
    }

    public Scope createChild() {
        return new Scope(interpreter, this);
    }

    public boolean has(String name) {
        return values.containsKey(name) || (parent != null && parent.has(name));
    }

    public n_2 get(String name) {
        if (values.containsKey(name)) {
            return values.get(name);
        }
        return parent != null ? parent.get(name) : n_2.h;
    }

    // Assigns where the name is declared, else declares it here.
    public void set(String name, n_2 value) {
        if (!values.containsKey(name) && parent != null && parent.has(name)) {
            parent.set(name, value);
        } else {
            values.put(name, value);
        }
    }

    public void declare(String name, n_2 value) {
        values.put(name, value);
    }
}
