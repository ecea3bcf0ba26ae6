// Stand-in for the Google Mobile Ads SDK's gmscore asset fetcher: it never has the asset.
package playservices;

import android.content.Context;

import com.google.android.gms.internal.ads.b9_2;
import com.google.android.gms.internal.ads.c9_2;

public final class AssetFetcher {
    public AssetFetcher(Context context, int kind) {
    }

    public b9_2 fetch(c9_2 request) {
        return null;
    }
}
