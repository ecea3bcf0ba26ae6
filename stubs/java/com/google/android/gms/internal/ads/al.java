// Stand-in for a Google Mobile Ads SDK remote creator proxy (al) over a binder.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class al implements cl {
    public final IBinder binder;

    public al(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
