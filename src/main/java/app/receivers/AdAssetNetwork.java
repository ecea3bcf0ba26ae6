/*
 * Supplies a network layer for a request dispatcher that can answer some requests through Google
 * Play services before using the inherited network code. newRequestQueue builds one instance
 * around a disk cache and returns a started dispatcher. c tries AssetFetcher only when the request
 * passes the flag pattern and availability checks. Every other case, including a null fetch
 * result, goes to super.c.
 */
package app.receivers;

import android.content.Context;

import com.google.android.gms.internal.ads.as0;
import com.google.android.gms.internal.ads.b9_2;
import com.google.android.gms.internal.ads.c9_2;
import com.google.android.gms.internal.ads.ji;
import com.google.android.gms.internal.ads.m9;
import com.google.android.gms.internal.ads.oi;
import com.google.android.gms.internal.ads.tw0;

import java.io.File;
import java.util.regex.Pattern;

import adconfig.ClientLocator;
import adconfig.FlagStore;
import adsupport.AdClientUtils;
import dialogs.RateDialogHelper;
import network.RequestDispatcher;
import playservices.AssetFetcher;
import playservices.AvailabilityChecker;

public final class AdAssetNetwork extends as0 {
    public final Context context;

    public AdAssetNetwork(Context context, RateDialogHelper rateDialogHelper) {
        super(rateDialogHelper);
        this.context = context;
    }

    /**
     * Creates the network and a cache directory named admob_volley inside the app cache directory,
     * then starts the dispatcher before returning it, so callers receive a queue that is already
     * running.
     */
    public static RequestDispatcher newRequestQueue(Context context) {
        RateDialogHelper rateDialogHelper = new RateDialogHelper();
        AdAssetNetwork network = new AdAssetNetwork(context, rateDialogHelper);
        File cacheDir = context.getCacheDir();
        int i = tw0.a;
        String path = new File(cacheDir, "admob_volley").getPath();
        File file = new File(path);
        m9 cache = new m9(file);
        RequestDispatcher queue = new RequestDispatcher(cache, network);
        queue.start();
        return queue;
    }

    @Override
    public final b9_2 c(c9_2 request) {
        // Only requests whose y field is 0 and whose z string matches the pattern stored in
        // FlagStore under oi.W3 are tried here; Pattern.matches needs the whole string to match,
        // not just part of it.
        if (request.y == 0) {
            ji key = oi.W3;
            if (Pattern.matches((String) FlagStore.instance.flags.get(key), request.z)) {
                AdClientUtils adClientUtils = ClientLocator.instance.utils;
                AvailabilityChecker availability = AvailabilityChecker.instance;;
                Context context = this.context;
                // Serve matching assets through Google Play services when it is available.
                if (availability.check(context, 13400000) == 0) {
                    b9_2 gmsAssets = new AssetFetcher(context, 2).fetch(request);
                    // A null result is logged and then falls through to the parent network below,
                    // so the request is still answered by the usual path.
                    if (gmsAssets != null) {
                        LogValue.debug("Got gmscore asset response: ".concat(String.valueOf(request.z)));
                        return gmsAssets;
                    }
                    LogValue.debug("Failed to get gmscore asset response: ".concat(String.valueOf(request.z)));
                }
            }
        }
        b9_2 webAssets = super.c(request);
        return webAssets;
    }
}
