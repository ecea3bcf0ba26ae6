/*
 * Sets up process-wide state when the app starts: it registers itself for activity lifecycle
 * callbacks, loads a native library, copies two geo data assets into storage, re-registers the
 * service statistics receiver, applies a fixed locale and creates the shared "prefs" store once.
 * The lifecycle callbacks track the resumed activity in a weak reference and in CoreLog. On a
 * resume while isFirstResume is true, they mark the app active and cancel a pending background
 * timer. Each pause clears the reference and posts DispatchTask mode 1 after 750 ms. applyLocale
 * runs at startup and on every configuration change, so the chosen locale replaces the system one
 * each time.
 */
package com.syrobex.safetyseedvpn;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.lifecycle.LifecycleObserver;

import app.callbacks.DispatchTask;
import app.callbacks.TimeoutTimer;
import app.ads.AdController;
import app.ads.CoreLog;
import app.receivers.ServiceEventReceiver;
import app.vpn.util.AndroidCompat;
import app.vpn.util.V2rayLauncher;

import com.google.android.gms.internal.ads.be1;

import app.session.BackgroundFlags;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import permissions.PermissionHelper;

import store.PrefsRegistry;
import store.PrefsStore;

import state.AppState;

import locks.LockHolder;

import delegates.PropertyDelegate;

public class SeedCenter extends Application implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Held weakly so the application does not keep a paused activity alive; it is cleared on
     * pause.
     */
    public static WeakReference<Activity> currentActivity;
    public static final AtomicBoolean isFirstResume = new AtomicBoolean(true);
    /**
     * Set in onCreate and filled again on resume if null; applyLocale depends on it.
     */
    public static Context appContext;
    public static Boolean appVisible = false;
    public static boolean isActive = true;
    public static TimeoutTimer appState;

    /**
     * Requires appContext to be set, which onCreate does before calling this; Locale.setDefault
     * also changes the default for the whole process.
     */
    public final void applyLocale() {
        String SYS_LANG = be1.u(-3856523075397000532L);
        Locale locale = new Locale(SYS_LANG);
        Resources systemResources = appContext.getResources();
        Configuration config = new Configuration(systemResources.getConfiguration());
        Locale.setDefault(locale);
        config.setLocale(locale);
        Context baseContext = getBaseContext();
        Resources resources = baseContext.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        resources.updateConfiguration(config, metrics);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        currentActivity = null;
        // The no-argument Handler uses the calling thread's looper, which for lifecycle callbacks
        // is the main one; during a quick switch the next activity's resume sets currentActivity
        // again before the task runs.
        new Handler().postDelayed(
                new DispatchTask(1, this),
                750
        );
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
        CoreLog.currentActivity = activity;
        // Only a resume while the flag is true runs this block, and the flag is then cleared.
        if (isFirstResume.get()) {
            if (appContext == null) {
                appContext = getApplicationContext();
            }
            isActive = true;
            BackgroundFlags.inBackground = false;

            // A background countdown, if one was started, is cancelled because the app is in the
            // foreground again.
            CountDownTimer timer = be1.backgroundTimer;
            if (timer != null) {
                timer.cancel();
            }

            isFirstResume.set(false);
        }
    }

    @Override public final void onActivityCreated(Activity activity, Bundle bundle) {}

    @Override public final void onActivityDestroyed(Activity activity) {}

    @Override public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override public final void onActivityStarted(Activity activity) {}

    @Override public final void onActivityStopped(Activity activity) {}

    @Override public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change brings back the system locale, so the fixed one is applied again.
        applyLocale();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Registered first so the first activity's callbacks are already delivered here.
        registerActivityLifecycleCallbacks(this);

        String libName = be1.u(-3856523088281902420L);
        // Must load before any activity calls a native method such as initJni.
        System.loadLibrary(libName);

        AdController.adsInitialized = false;

        Context context = getApplicationContext();
        appContext = context;

        getString(R.string.app_name);
        ServiceEventReceiver receiver = V2rayLauncher.receiverHolder;

        String storagePath = CoreLog.storageDir(context);

        // Copy the geo data files from the assets into the storage directory
        try {
            String[] assetFiles = context.getAssets().list("");
            Objects.requireNonNull(assetFiles);
            for (String file : assetFiles) {
                // This is a substring test on the joined text, so geosite.dat and geoip.dat match,
                // as does any name contained in that text.
                if ("geosite.dat,geoip.dat".contains(file)) {
                    InputStream in = context.getAssets().open(file);
                    File outFile = new File(storagePath, file);
                    CoreLog.copyToFile(outFile, in);
                }
            }
        } catch (Exception e) {
            String tag = CoreLog.class.getSimpleName();
            String message = "copyAssets failed=>";
            Log.e(tag, message, e);
        }

        AppState.notificationConfig.iconRes = R.drawable.notif_connecting;

        receiver = V2rayLauncher.receiverHolder;
        try {
            // Unregistering first prevents a double registration; the exception thrown for a
            // receiver that was never registered is swallowed.
            context.unregisterReceiver(receiver);
        } catch (Exception ignored) {
        }

        // API 33 and up go through the compat helper; older releases use the plain two-argument
        // registration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            AndroidCompat.registerReceiverCompat(context, receiver, new IntentFilter("V2RAY_SERVICE_STATICS_INTENT"));
        } else {
            context.registerReceiver(receiver, new IntentFilter("V2RAY_SERVICE_STATICS_INTENT"));
        }

        // Runs after appContext is assigned, which applyLocale requires.
        applyLocale();

        PermissionHelper.permissionPrefs = getSharedPreferences(
                "PermissionHelper", MODE_PRIVATE
        );

        PreferenceManager.getDefaultSharedPreferences(this)
                .getString("admod", "");

        Context prefsContext = appContext;
        PropertyDelegate delegate = PrefsRegistry.delegate;
        HashMap instances = PrefsRegistry.instances;
        PrefsStore prefsStore = (PrefsStore) instances.get("prefs");
        // Create the shared "prefs" store once, guarded by the common lock
        if (prefsStore == null) {
            synchronized (LockHolder.lock) {
                // The second lookup inside the lock covers another thread inserting the store
                // between the first check and taking the lock.
                Object existing = instances.get("prefs");
                if (existing == null) {
                    Context appCtx = prefsContext.getApplicationContext();
                    existing = new PrefsStore(appCtx);
                    instances.put("prefs", existing);
                }
                prefsStore = (PrefsStore) existing;
            }
        }

        prefsStore.edit();
    }
}
