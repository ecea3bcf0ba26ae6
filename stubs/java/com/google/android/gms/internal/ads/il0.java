// Stand-in for a Google Mobile Ads SDK banner ad manager (il0).
package com.google.android.gms.internal.ads;

import android.content.Context;

import adclient.TriggerHandler;

public class il0 implements e60 {
    public Context x;
    public dq0 y;
    public State C = new State();
    public a20 F;
    public TriggerHandler handler;

    // The banner's request state.
    public static class State {
        public Object a;
        public TriggerHandler b;
        public boolean p;
        public boolean q;
    }

    public void X3(TriggerHandler handler) {
        this.handler = handler;
    }

    public void Y3(Object request) {
    }
}
