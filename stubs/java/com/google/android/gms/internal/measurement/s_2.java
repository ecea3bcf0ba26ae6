// Stand-in for Play services measurement's interpreter handler group (s_2): the operations one group evaluates,
// plus the loop, function and comparison helpers the groups share.
package com.google.android.gms.internal.measurement;

import interpreter.Scope;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class s_2 extends u_2 {
    private static final String[] GROUPS = {
            "BITWISE_AND BITWISE_LEFT_SHIFT BITWISE_NOT BITWISE_OR BITWISE_RIGHT_SHIFT BITWISE_UNSIGNED_RIGHT_SHIFT BITWISE_XOR",
            "EQUALS GREATER_THAN GREATER_THAN_EQUALS IDENTITY_EQUALS IDENTITY_NOT_EQUALS LESS_THAN LESS_THAN_EQUALS NOT_EQUALS",
            "APPLY BLOCK BREAK CASE CONTINUE DEFAULT DEFINE_FUNCTION FN IF QUOTE RETURN SWITCH TERNARY",
            "AND NOT OR",
            "FOR_IN FOR_IN_CONST FOR_IN_LET FOR_LET FOR_OF FOR_OF_CONST FOR_OF_LET WHILE",
            "ADD DIVIDE MODULUS MULTIPLY NEGATE POST_DECREMENT POST_INCREMENT PRE_DECREMENT PRE_INCREMENT SUBTRACT",
            "",
            "ASSIGN CONST CREATE_ARRAY CREATE_OBJECT EXPRESSION_LIST GET GET_INDEX GET_PROPERTY NULL SET_PROPERTY TYPEOF UNDEFINED VAR"};

    public final ArrayList<f0_2> a = new ArrayList<>();
    public final int b;

    public s_2(int group) {
        b = group;
        for (String name : GROUPS[group].split(" ")) {
            if (!name.isEmpty()) {
                a.add(f0_2.valueOf(name));
            }
        }
    }

    // Called for a name the group does not handle.
    public void a(String name) {
        throw new IllegalArgumentException("Command not supported: " + name);
    }

    // Runs the body once per value, in the scope the binder returns; break ends the loop, return escapes it.
    public static n_2 b(c0_2 binder, Iterator values, n_2 body) {
        while (values.hasNext()) {
            n_2 result = binder.a((n_2) values.next()).evaluateBlock((e_2) body);
            if (result instanceof h_2) {
                if ("break".equals(((h_2) result).y)) {
                    return n_2.h;
                }
                if ("return".equals(((h_2) result).y)) {
                    return result;
                }
            }
        }
        return n_2.h;
    }

    // A function value named by its first argument.
    public static o_2 c(Scope scope, List arguments) {
        return new o_2(arguments.isEmpty() ? null : scope.evaluate((n_2) arguments.get(0)).g());
    }

    public static boolean d(n_2 first, n_2 second) {
        return first.g().equals(second.g());
    }

    public static boolean e(n_2 first, n_2 second) {
        return first.b() < second.b();
    }

    public static boolean f(n_2 first, n_2 second) {
        return first.b() <= second.b();
    }
}
