// Stand-in for Play services measurement's flag-class initializer (s9): a call that only loads the flags.
package com.google.android.gms.internal.measurement;

public final class s9 {
    public static void a() {
    }
}
