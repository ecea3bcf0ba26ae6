// Stand-in for the Firebase Messaging background sync task (library internal).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class cx {
    public Object A;
    public Context context;

    public Context a() {
        return context;
    }

    public boolean b() {
        return false;
    }
}
