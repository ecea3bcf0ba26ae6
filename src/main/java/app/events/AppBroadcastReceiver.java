/*
 * Routes each received broadcast to one of several unrelated behaviours picked by the immutable
 * kind field, with target holding the object that behaviour reads or updates. Kinds 0 through 11
 * each have their own branch in onReceive, and every other kind falls through to the default
 * branch. Each branch casts target to its own type, so the pair of kind and target given to a
 * constructor must match. Kind 9 is the only one with a required call order:
 * registerConnectivityReceiver registers the instance, and the first usable broadcast unregisters
 * it and clears target. Most branches hand the work to the target or post it elsewhere instead of
 * doing it inline.
 */
package app.events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import app.tasks.PostedJob;

import com.google.android.gms.internal.ads.be;
import com.google.android.gms.internal.ads.be1;
import com.google.android.gms.internal.ads.cx;
import dialogs.MessageDialog;
import com.google.android.gms.internal.ads.ik0;
import com.google.android.gms.internal.ads.oo1;
import com.google.android.gms.internal.ads.pu0;
import com.google.android.gms.internal.ads.qc;
import com.google.android.gms.internal.ads.so1;
import com.google.android.gms.internal.ads.uv0;
import com.google.android.gms.internal.ads.vl1;
import com.google.android.gms.internal.measurement.s9;
import com.google.firebase.messaging.FirebaseMessaging;
import com.syrobex.safetyseedvpn.SeedConnection;
import com.syrobex.safetyseedvpn.SeedRegions;

import dev.dev7.lib.v2ray.services.SEEDVPNService;
import dev.dev7.lib.v2ray.services.V2rayProxyService;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.callbacks.DispatchTask;
import command.ServiceCommand;
import app.handlers.IntentHandler;
import app.receivers.ReceiverRegistry;
import app.receivers.ScreenState;
import app.data.SeedServer;
import app.tasks.DeferredTask;
import app.tasks.Flags;
import app.tasks.MeasurementService;
import app.tasks.ServiceLogger;
import app.tasks.TaskQueue;

public final class AppBroadcastReceiver extends BroadcastReceiver {
    // Selects which receiver behaviour this instance implements.
    public final int kind;
    /**
     * Object the chosen branch acts on. Its runtime type must match the cast in that kind's
     * branch, or onReceive throws ClassCastException. It is not final because kind 9 sets it to
     * null after its single use.
     */
    public Object target;

    /**
     * Stores kind and target unchanged. The other two constructors only change the argument order.
     */
    public AppBroadcastReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Meant for kind 9 with a cx target. It registers this instance on the object returned by the
     * target's a(), and kind 9 later unregisters from that same object. It must run before any
     * connectivity change can be handled.
     */
    public final void registerConnectivityReceiver() {
        boolean isLoggable = Log.isLoggable("FirebaseMessaging", 3);
        if (isLoggable || (Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseMessaging", 3))) {
            Log.d("FirebaseMessaging", "Connectivity change received registered");
        }
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        cx syncHost = (cx) this.target;
        syncHost.a().registerReceiver(this, intentFilter);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // index drives the kind 2 dispatch loop. networkType starts at 8, and kind 6 keeps that
        // value when the active connection's type matches none of the checked types, for example
        // type 7.
        int index = 0;
        int networkType = 8;
        switch (this.kind) {
            case 0:
                ((Refresher) this.target).refresh();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                ((IntentHandler) this.target).handle(intent);
                return;
            case 2:
                // Locking the registry keeps its map steady while this branch runs. Matching
                // receivers are gathered into a list first, so the map iteration is already over
                // if a receiver's onReceive changes the map through the reentrant monitor.
                ReceiverRegistry receiverRegistry = (ReceiverRegistry) this.target;
                synchronized (receiverRegistry) {
                    ArrayList arrayList = new ArrayList();
                    for (Map.Entry entry : (Set<Map.Entry>) ((Map) receiverRegistry.filtersByReceiver).entrySet()) {
                        // A receiver is picked only when its registered IntentFilter lists this
                        // broadcast's action. Extras and categories are not compared.
                        if (((IntentFilter) entry.getValue()).hasAction(intent.getAction())) {
                            arrayList.add((BroadcastReceiver) entry.getKey());
                        }
                    }
                    int size = arrayList.size();
                    while (index < size) {
                        Object obj = arrayList.get(index);
                        index++;
                        ((BroadcastReceiver) obj).onReceive(context, intent);
                    }
                }
                return;
            case 3:
                // userPresent turns true on unlock and false on screen off. Any other action
                // leaves the flag as it was.
                if ("android.intent.action.USER_PRESENT".equals(intent.getAction())) {
                    ((ScreenState) this.target).userPresent = true;
                    return;
                } else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
                    ((ScreenState) this.target).userPresent = false;
                    return;
                } else {
                    return;
                }
            case 4:
                qc host = (qc) this.target;
                Handler handler = qc.J;
                host.d();
                return;
            case 5:
                int mode = be.M;
                ((be) ((be) this.target)).c(3);
                return;
            case 6:
                // Map the active connection to a network type code.
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                // No ConnectivityManager yields code 0 and skips the rest of the lookup.
                if (connectivityManager == null) {
                    networkType = 0;
                } else {
                    try {
                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        // No active network, or one that is not connected, yields code 1.
                        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                            networkType = 1;
                        } else {
                            int type = activeNetworkInfo.getType();
                            // Types 0, 4 and 5 are the mobile connection types in
                            // ConnectivityManager, so the subtype refines the code. For example,
                            // subtype 2 gives 3, subtype 8 gives 4, and subtype 13 gives 5.
                            if (type == 0 || type == 4 || type == 5) {
                                switch (activeNetworkInfo.getSubtype()) {
                                    case 1:
                                    case 2:
                                        networkType = 3;
                                        break;
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 11:
                                    case 12:
                                    case 14:
                                    case 15:
                                    case 17:
                                        networkType = 4;
                                        break;
                                    case 13:
                                        networkType = 5;
                                        break;
                                    case 18:
                                        networkType = 2;
                                        break;
                                    case 20:
                                        // Subtype 20 reports 9 only from SDK 29 on, and 0
                                        // otherwise.
                                        if (Build.VERSION.SDK_INT >= 29) {
                                            networkType = 9;
                                        } else {
                                            networkType = 0;
                                        }
                                        break;
                                    default:
                                        networkType = 6;
                                        break;
                                }
                            } else if (type == 1) {
                                networkType = 2;
                            } else if (type == 6) {
                                networkType = 5;
                            } else if (type == 9) {
                                networkType = 7;
                            }
                        }
                    } catch (SecurityException e) {
                        networkType = 0;
                    }
                }
                // Only code 5 from SDK 31 on goes through the telephony probe. Every other code is
                // reported immediately.
                if (networkType != 5 || Build.VERSION.SDK_INT < 31) {
                    uv0.f((uv0) this.target, networkType);
                    return;
                }
                // Probe a telephony callback; report the type directly if that fails.
                uv0 observer = (uv0) this.target;
                TelephonyManager telephonyManager;
                try {
                    // A RuntimeException from the service lookup falls back to reporting code 5
                    // directly.
                    telephonyManager = (TelephonyManager) context.getSystemService("phone");
                } catch (RuntimeException e) {
                    uv0.f(observer, 5);
                    return;
                }
                // This check sits outside the try, so a null TelephonyManager throws
                // NullPointerException out of onReceive instead of reporting 5.
                Objects.requireNonNull(telephonyManager);
                try {
                    pu0 callback = new pu0(observer);
                    // The callback is registered and at once unregistered. On success this branch
                    // makes no uv0.f call itself, and only a thrown RuntimeException leads to the
                    // direct report of 5.
                    telephonyManager.registerTelephonyCallback(context.getMainExecutor(), callback);
                    telephonyManager.unregisterTelephonyCallback(callback);
                } catch (RuntimeException e) {
                    uv0.f(observer, 5);
                }
                return;
            case 7:
                // A sticky broadcast replayed at registration time is ignored, so only broadcasts
                // sent after registration are forwarded.
                if (!isInitialStickyBroadcast()) {
                    ik0 receiverHost = (ik0) this.target;
                    receiverHost.b(oo1.c(context, intent, (vl1) receiverHost.F, (so1) receiverHost.E));
                    return;
                }
                return;
            case 8:
                // Each failure path makes sure the logger is initialized before writing an error
                // line, then returns without other work.
                if (intent == null) {
                    MeasurementService measurementService = (MeasurementService) this.target;
                    ServiceLogger serviceLogger = measurementService.logger;
                    MeasurementService.ensureInitialized(serviceLogger);
                    serviceLogger.error.log("App receiver called with null intent");
                    return;
                }
                String action = intent.getAction();
                if (action == null) {
                    MeasurementService measurementService = (MeasurementService) this.target;
                    ServiceLogger serviceLogger = measurementService.logger;
                    MeasurementService.ensureInitialized(serviceLogger);
                    serviceLogger.error.log("App receiver called with null action");
                    return;
                } else if (action.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
                    MeasurementService measurementService = (MeasurementService) this.target;
                    s9.a();
                    // Trigger notices are acted on only while the TRIGGER_NOTIFICATIONS flag is
                    // enabled. When it is off, the broadcast is dropped without logging.
                    boolean enabled = measurementService.config.isEnabled((String) null, Flags.TRIGGER_NOTIFICATIONS);
                    if (enabled) {
                        ServiceLogger serviceLogger = measurementService.logger;
                        MeasurementService.ensureInitialized(serviceLogger);
                        serviceLogger.debug.log("App receiver notified triggers are available");
                        TaskQueue taskQueue = measurementService.taskQueue;
                        MeasurementService.ensureInitialized(taskQueue);
                        // The work is posted as PostedJob kind 21 to the task queue, so it runs
                        // later and not inside onReceive.
                        taskQueue.post(new PostedJob(21, measurementService));
                        return;
                    }
                    return;
                } else {
                    MeasurementService measurementService = (MeasurementService) this.target;
                    ServiceLogger serviceLogger = measurementService.logger;
                    MeasurementService.ensureInitialized(serviceLogger);
                    serviceLogger.error.log("App receiver called with unknown action");
                    return;
                }
            case 9:
                cx syncHost = (cx) this.target;
                // The null check matters after the first run: once target has been cleared, later
                // connectivity broadcasts return here.
                if (syncHost == null || !syncHost.b()) {
                    return;
                }
                if (Log.isLoggable("FirebaseMessaging", 3) || (Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseMessaging", 3))) {
                    Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
                }
                cx currentHost = (cx) this.target;
                Objects.requireNonNull((FirebaseMessaging) currentHost.A);
                // The FirebaseMessaging sync is started with a 0L argument on the current host.
                FirebaseMessaging.b(currentHost, 0L);
                ((cx) this.target).a().unregisterReceiver(this);
                this.target = null;
                return;
            case 10:
                ((SeedRegions) this.target).progressDialog.hide();
                LocalBroadcastManager.getInstance(context).unregisterReceiver(((SeedRegions) this.target).connectionReceiver);
                intent.getStringExtra(be1.u(-3856534036153539924L));
                String status = intent.getStringExtra(be1.u(-3856534079103212884L));
                // A missing status is replaced with a fixed default string so the equals checks
                // below never see null.
                if (status == null) {
                    status = be1.u(-3856534109167983956L);
                }
                if (status.equals(be1.u(-3856534143527722324L))) {
                    String payload = intent.getStringExtra(be1.u(-3856534152117656916L));
                    if (PreferenceManager.getDefaultSharedPreferences((SeedRegions) this.target).getString(be1.u(-3856534190772362580L), be1.u(-3856534238017002836L)).equals(be1.u(-3856534242311970132L))) {
                        Settings.Secure.getString(((SeedRegions) this.target).getContentResolver(), be1.u(-3856534246606937428L));
                    }
                    try {
                        // Only element 0 of the array is used. An empty array or a payload that is
                        // not JSON throws JSONException, which is printed, and then the method
                        // returns without broadcasting.
                        JSONObject firstEntry = new JSONObject(payload).getJSONArray(be1.u(-3856534293851577684L)).getJSONObject(0);
                        SeedServer seedServer = new SeedServer();
                        // JSONObject.getString throws when its key is absent, so each call here,
                        // even where the value is dropped, must succeed before the server is
                        // selected.
                        seedServer.alpha = firstEntry.getString(be1.u(-3856534323916348756L));
                        seedServer.delta = firstEntry.getString(be1.u(-3856534358276087124L));
                        seedServer.beta = firstEntry.getString(be1.u(-3856534375455956308L));
                        firstEntry.getString(be1.u(-3856534388340858196L));
                        firstEntry.getString(be1.u(-3856534439880465748L));
                        seedServer.epsilon = firstEntry.getString(be1.u(-3856534469945236820L));
                        seedServer.gamma = firstEntry.getString(be1.u(-3856534508599942484L));
                        firstEntry.getString(be1.u(-3856534560139550036L));
                        Intent serverIntent = new Intent(be1.u(-3856534598794255700L));
                        serverIntent.putExtra(be1.u(-3856534663218765140L), be1.u(-3856534714758372692L));
                        serverIntent.putExtra(be1.u(-3856534727643274580L), firstEntry.getString(be1.u(-3856534766297980244L)));
                        serverIntent.putExtra(be1.u(-3856534779182882132L), seedServer);
                        // The static selectedServer is set before the local broadcast goes out, so
                        // receivers of that broadcast can read it.
                        SeedConnection.selectedServer = seedServer;
                        LocalBroadcastManager.getInstance((SeedRegions) this.target).sendBroadcast(serverIntent);
                        // The delayed update on SeedRegions runs only after a successful parse.
                        SeedRegions.postDelayedUpdate((SeedRegions) this.target);
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                // Two specific status values take the DispatchTask path. Any other status gets a
                // fresh MessageDialog state on the UI thread.
                if (!status.equals(be1.u(-3856534847902358868L)) && !status.equals(be1.u(-3856534865082228052L))) {
                    MessageDialog uiState = new MessageDialog(0);
                    ((SeedRegions) this.target).runOnUiThread(new DeferredTask((Object) this, (Object) uiState, 22));
                    return;
                }
                ((SeedRegions) this.target).runOnUiThread(new DispatchTask(8, this));
                return;
            case 11:
                try {
                    // An extra of some other type makes the cast throw ClassCastException, and the
                    // catch below swallows it. Any such failure leaves the service untouched.
                    ServiceCommand serviceCommand = (ServiceCommand) intent.getSerializableExtra("V2RAY_SERVICE_COMMAND_EXTRA");
                    if (serviceCommand != null) {
                        int ordinal = serviceCommand.ordinal();
                        // Ordinal 1 stops the core with true and ordinal 2 refreshes it. Other
                        // ordinals, a missing extra or a null core do nothing.
                        if (ordinal == 1) {
                            if (((SEEDVPNService) this.target).core != null) {
                                ((SEEDVPNService) this.target).core.stop(true);
                                return;
                            }
                            return;
                        } else if (ordinal == 2 && ((SEEDVPNService) this.target).core != null) {
                            ((SEEDVPNService) this.target).core.refresh();
                            return;
                        } else {
                            return;
                        }
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
            // Handles every kind other than 0 through 11 with the same command rules as kind 11,
            // but against a V2rayProxyService target.
            default:
                try {
                    ServiceCommand proxyCommand = (ServiceCommand) intent.getSerializableExtra("V2RAY_SERVICE_COMMAND_EXTRA");
                    if (proxyCommand != null) {
                        int proxyOrdinal = proxyCommand.ordinal();
                        if (proxyOrdinal == 1) {
                            if (((V2rayProxyService) this.target).core != null) {
                                ((V2rayProxyService) this.target).core.stop(true);
                                return;
                            }
                            return;
                        } else if (proxyOrdinal == 2 && ((V2rayProxyService) this.target).core != null) {
                            ((V2rayProxyService) this.target).core.refresh();
                            return;
                        } else {
                            return;
                        }
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
        }
    }

    /**
     * Same as the first constructor with the arguments swapped.
     */
    public AppBroadcastReceiver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The third argument is not stored, so this behaves exactly like the two-argument
     * constructors.
     */
    public AppBroadcastReceiver(Object target, int kind, int ignored) {
        this.kind = kind;
        this.target = target;
    }
}
