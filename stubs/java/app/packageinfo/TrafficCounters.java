// Stand-in for library statics: InstantApps.isInstantApp (this app is never an instant app) and the ads
// SDK's debug-settings refresh, which has nothing to refresh here.
package app.packageinfo;

import android.content.Context;

public final class TrafficCounters {
    public static boolean lastTxBytes(Context context) {
        return false;
    }

    public static void refresh(Context context) {
    }
}
