// Stand-in for a Google Mobile Ads SDK ad source (a20).
package com.google.android.gms.internal.ads;

public class a20 {
    public Object value;

    public Object f() {
        return value;
    }
}
