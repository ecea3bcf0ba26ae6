// Stand-in for the UMP consent SDK's entry point: one per process, handing out the consent-information provider.
package sdk;

import android.content.Context;

public class AdSdk {
    private static AdSdk instance;
    public final AdLoaderProvider provider;

    private AdSdk(Context context) {
        provider = new AdLoaderProvider(context.getApplicationContext());
    }

    public static synchronized AdSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AdSdk(context);
        }
        return instance;
    }
}
