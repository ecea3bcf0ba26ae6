// Stand-in for the Google Mobile Ads SDK's ad overlay info parcel (read by ComponentDispatcher.startOverlay):
// fields only; no overlay is ever opened, so nothing is written to the parcel.
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import adclient.AdClickListener;
import com.google.android.gms.internal.ads.w70;
import overlay.OverlayInfo;

public class AdOverlayInfoParcel implements Parcelable {
    public int H;
    public Object z;
    public AdClickListener y;
    public w70 R;
    public ActivitySource A;
    public OverlayInfo x;
    public Object F;
    public ClientInfo J;

    /** Where the overlay's activity comes from. */
    public interface ActivitySource {
        Activity f();
    }

    /** The ad client's info: A tells whether it uses the client jar. */
    public static class ClientInfo {
        public boolean A;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
