// Stand-in for the Google Mobile Ads SDK's bundled Volley RequestQueue (cache, network); it dispatches nothing.
package network;

import com.google.android.gms.internal.ads.as0;
import com.google.android.gms.internal.ads.m9;

public final class RequestDispatcher {
    public RequestDispatcher(m9 cache, as0 network) {
    }

    public void start() {
    }
}
