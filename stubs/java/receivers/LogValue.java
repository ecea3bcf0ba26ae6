// Stand-in for the Google Mobile Ads SDK's error logger.
package receivers;

import android.util.Log;

public final class LogValue {
    public static void logError(String message) {
        Log.e("Ads", message);
    }
}
