// Stand-in for a Google Mobile Ads SDK banner container (dq0): the ad view and its loader.
package com.google.android.gms.internal.ads;

import android.view.View;

public class dq0 {
    public View C;
    public Loader E;
    public RequestSource G;

    public interface Loader {
        void p1(Object request);
    }

    public interface RequestSource {
        Object a();
    }
}
