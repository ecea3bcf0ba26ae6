// Stand-in for a Google Mobile Ads SDK remote creator proxy (kr) over a binder.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class kr implements mr {
    public final IBinder binder;

    public kr(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
