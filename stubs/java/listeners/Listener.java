// Stand-in for the Google Mobile Ads SDK's bundled Volley error listener.
package listeners;

import com.google.android.gms.internal.ads.e9_2;

public interface Listener {
    void onLoadError(e9_2 error);
}
