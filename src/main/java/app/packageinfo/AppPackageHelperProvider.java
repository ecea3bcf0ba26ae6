package app.packageinfo;

import android.content.Context;

/**
 * Lazily creates one shared AppPackageHelper, guarded by locking the SHARED instance. Only the
 * first call's context is used; it is replaced by its application context when that is non-null,
 * so a short-lived context is not held. Later calls ignore their argument.
 */
public final class AppPackageHelperProvider {
    public static final AppPackageHelperProvider SHARED = new AppPackageHelperProvider();
    public AppPackageHelper helper = null;

    public static AppPackageHelper getInstance(Context context) {
        AppPackageHelperProvider appPackageHelperProvider = SHARED;
        synchronized (appPackageHelperProvider) {
            if (appPackageHelperProvider.helper == null) {
                Context applicationContext = context.getApplicationContext();
                if (applicationContext != null) {
                    context = applicationContext;
                }
                appPackageHelperProvider.helper = new AppPackageHelper(context, 0);
            }
            return appPackageHelperProvider.helper;
        }
    }
}
