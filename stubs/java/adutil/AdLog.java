// Stand-in for the Google Mobile Ads SDK's logger.
package adutil;

import android.util.Log;

public final class AdLog {
    public static void error(String message) {
        Log.e("Ads", message);
    }
}
