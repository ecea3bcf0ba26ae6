// Stand-in for a Play-services stored long preference (library internal).
package com.google.android.gms.internal.ads;

public class in1 {
    public long value;

    public long a() {
        return value;
    }

    public void c(long value) {
        this.value = value;
    }
}
