// Stand-in for Play services measurement's flag group (n7_2): each flag answers its default value.
package com.google.android.gms.internal.measurement;

public final class n7_2 implements o7 {
    public static final Flag a = new Flag(0L);
    public static final Flag T = new Flag(0L);
    public static final Flag n = new Flag(0L);
    public static final Flag j = new Flag("");
    public static final Flag Y = new Flag(0L);

    // One phenotype flag with its default value.
    public static final class Flag {
        public final Object defaultValue;

        public Flag(Object defaultValue) {
            this.defaultValue = defaultValue;
        }

        public Object a() {
            return defaultValue;
        }
    }
}
