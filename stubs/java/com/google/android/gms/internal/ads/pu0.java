// Stand-in for ExoPlayer's NetworkTypeObserver telephony callback (library internal).
package com.google.android.gms.internal.ads;

import android.telephony.TelephonyCallback;

public class pu0 extends TelephonyCallback {
    public final uv0 observer;

    public pu0(uv0 observer) {
        this.observer = observer;
    }
}
