// Stand-in for a Google Mobile Ads SDK remote creator proxy (yu) over a binder.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class yu implements av {
    public final IBinder binder;

    public yu(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
