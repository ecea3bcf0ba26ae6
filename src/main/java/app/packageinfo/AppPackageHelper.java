/*
 * Wraps a Context to answer package queries through PackageManager, to decide whether the calling
 * process is an instant app, and to log service rebind and unbind calls. The logging goes through
 * the logger of the MeasurementService singleton. It also handles a JSON message by storing it in
 * the default shared preferences. Each PackageManager lookup is fetched fresh from the context on
 * every call.
 */
package app.packageinfo;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.preference.PreferenceManager;

import com.google.android.gms.internal.ads.be1;

import app.tunnel.FutureHelper;

import consent.ConsentSettings;

import org.json.JSONException;
import org.json.JSONObject;

import utils.NetworkUtils;

import app.tasks.MeasurementService;
import app.tasks.ServiceLogger;

import logging.ErrorLogger;

public final class AppPackageHelper implements ConsentSettings {
    public final Context context;

    /**
     * Rejects a null context through checkNotNull; the second constructor skips this check.
     */
    public AppPackageHelper(Context context) {
        ErrorLogger.checkNotNull(context);
        this.context = context;
    }

    /**
     * Takes flags before the package name, the reverse of PackageManager's order; an unknown
     * package throws NameNotFoundException to the caller.
     */
    public final ApplicationInfo getApplicationInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    /**
     * Looks up the ApplicationInfo with flags 0 only to get its label.
     */
    public final CharSequence getApplicationLabel(String packageName) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = this.context.getPackageManager();
        return packageManager.getApplicationLabel(this.context.getPackageManager().getApplicationInfo(packageName, 0));
    }

    public final PackageInfo getPackageInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    @Override
    public final void handleJsonMessage(Object string) {
        try {
            // Parsing checks that the string is valid JSON; the stored value is the re-serialised
            // object, not the raw input.
            JSONObject jSONObject = new JSONObject((String) string);

            PreferenceManager.getDefaultSharedPreferences(this.context)
                    .edit()
                    .putString(be1.u(-3856510022991387988L), jSONObject.toString())
                    .apply();

            System.currentTimeMillis();
            Long.valueOf(NetworkUtils.timestampValue).longValue();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same-process calls take their answer from TrafficCounters.lastTxBytes. Other callers get
     * false on platforms without instant-app support, and also false when their uid maps to no
     * package name.
     */
    public final boolean isCallerInstantApp() {
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return TrafficCounters.lastTxBytes(this.context);
        }
        if (!FutureHelper.supportsInstantApps()) {
            return false;
        }
        String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
        return nameForUid != null && this.context.getPackageManager().isInstantApp(nameForUid);
    }

    /**
     * A null intent is logged as an error; otherwise its action, which may itself be null, is
     * logged at verbose level.
     */
    public final void onRebind(Intent intent) {
        if (intent == null) {
            getLogger().error.log("onRebind called with null intent");
        } else {
            getLogger().verbose.logValue(intent.getAction(), "onRebind called. action");
        }
    }

    /**
     * Obtains the shared service with null extra arguments and passes its logger through
     * checkInitialized before returning it.
     */
    public final ServiceLogger getLogger() {
        MeasurementService service = MeasurementService.getInstance(this.context, null, null);
        MeasurementService.checkInitialized(service.logger);
        return service.logger;
    }

    public final void onUnbind(Intent intent) {
        if (intent == null) {
            getLogger().error.log("onUnbind called with null intent");
        } else {
            getLogger().verbose.logValue(intent.getAction(), "onUnbind called for intent. action");
        }
    }

    /**
     * Stores the context without a null check; the provider uses this form.
     */
    public AppPackageHelper(Context context, int i) {
        this.context = context;
    }
}
