// Stand-in for the Google Mobile Ads SDK's full-screen ad (load, show, content callback): no ad ever fills,
// so every load ends in the load callback's failure and nothing is ever shown.
package s3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import g3.f_2;

public class a_2 {
    public Object contentCallback;

    /** load: answers on the main thread, as the SDK does, with a no-fill failure. */
    public static void a(Context context, String adUnitId, f_2 request, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad("no fill"));
    }

    /** show: there is no ad to show. */
    public void c(Activity activity) {
    }

    /** setFullScreenContentCallback. */
    public void b(Object callback) {
        contentCallback = callback;
    }
}
