/*
 * Runs a start screen that seeds several default preference values on creation, styles its text
 * and then picks one of two paths. If the device has a network and either a VPN transport or a
 * tunnel-like interface name is seen while AppState reports CONNECTED, it sends an uncached GET
 * string request with a millisecond timestamp appended and posts a 9-second follow-up task.
 * Otherwise it takes the VPN-service path: it checks consent, showing a blocking dialog when the
 * system still needs it, and otherwise prepares or establishes a local interface before posting a
 * deferred task. The dialog and its button live in static fields on VpnServiceBridge, which
 * onDestroy dismisses and clears.
 */
package com.syrobex.safetyseedvpn;

import app.callbacks.ApiRequest;
import app.callbacks.BaseActivity;
import app.callbacks.DispatchTask;
import app.callbacks.OptimizeCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import app.events.VpnServiceBridge;
import app.events.ClickListener;
import app.receivers.ServiceEventReceiver;
import app.tasks.DeferredTask;
import app.vpn.util.V2rayLauncher;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import com.google.android.gms.internal.ads.be1;
import dialogs.MessageDialog;
import com.syrobex.safetyseedvpn.helpers.MPower;

import status.ConnectionStatus;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

import com.android.volley.RequestQueue;

import com.android.volley.Cache;
import com.android.volley.toolbox.StringRequest;

import listeners.SuccessListener;

import state.AppState;

import fonts.FontHelper;

import app.files.FileHolder;

public class OptimizeOpen extends BaseActivity {
    public final VpnServiceBridge dialogHelper;
    public static final int defaultFlag = 0;

    public Boolean permissionChecked, pendingLaunch, launchedMain;

    public final ActivityResultLauncher<Intent> permissionLauncher;

    /**
     * Starts from a stored constant and is replaced by the current time in milliseconds just
     * before each request is built.
     */
    public String requestTimestamp;
    /**
     * isVisible is cleared in onStop; requestSent turns true just before the follow-up task and
     * the request are queued.
     */
    public Boolean isVisible, requestSent;

    public native void initJni();

    /**
     * The result launcher is registered here, during construction, because the activity result
     * registry rejects registrations once the lifecycle has reached STARTED.
     */
    public OptimizeOpen() {
        be1.u(-3856522465511644500L);

        permissionChecked = false;
        requestTimestamp = be1.u(-3856522469806611796L);
        isVisible = true;
        requestSent = false;

        dialogHelper = new VpnServiceBridge(7);

        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        VpnServiceBridge callback = new VpnServiceBridge(this);

        // The key takes a fresh number from the shared counter, so two registrations never share a
        // key.
        String stringKey = "activity_rq#" + nextLocalRequestCode.getAndIncrement();

        permissionLauncher = getActivityResultRegistry().register(stringKey, this, contract, callback);

        pendingLaunch = false;
        launchedMain = false;
    }

    /**
     * Left empty so the back button cannot leave this screen while the connection check runs.
     */
    @Override
    public final void onBackPressed() {}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_optimize);

        // The native method needs its library loaded first; the application's onCreate loads one,
        // and it runs before any activity is created.
        initJni();

        // Unless the string under the first key already matches the expected value, each of the
        // two keys below is overwritten only where it differs, and a final value is then written;
        // getString returns the given default when a key is absent.
        if (!PreferenceManager.getDefaultSharedPreferences(OptimizeOpen.this)
                .getString(be1.u(-3856505934182522196L), be1.u(-3856505985722129748L))
                .equals(be1.u(-3856505990017097044L))) {

            if (!PreferenceManager.getDefaultSharedPreferences(OptimizeOpen.this)
                    .getString(be1.u(-3856505998607031636L), be1.u(-3856506028671802708L))
                    .equals(be1.u(-3856506032966770004L))) {
                PreferenceManager.getDefaultSharedPreferences(OptimizeOpen.this)
                        .edit().putString(be1.u(-3856506037261737300L), be1.u(-3856506067326508372L)).apply();
            }

            if (!PreferenceManager.getDefaultSharedPreferences(OptimizeOpen.this)
                    .getString(be1.u(-3856506071621475668L), be1.u(-3856506101686246740L))
                    .equals(be1.u(-3856506105981214036L))) {

                PreferenceManager.getDefaultSharedPreferences(OptimizeOpen.this)
                        .edit().putString(be1.u(-3856506110276181332L), be1.u(-3856506140340952404L)).apply();
            }

            PreferenceManager.getDefaultSharedPreferences(OptimizeOpen.this)
                    .edit().putString(be1.u(-3856506144635919700L), be1.u(-3856506196175527252L)).apply();
        }

        // When the stored value matches, a constant is Base64-encoded without line breaks and
        // encrypted; if encryption throws, a fixed fallback string is stored instead, so the
        // preference is written either way.
        if (PreferenceManager.getDefaultSharedPreferences(OptimizeOpen.this)
                .getString(be1.u(-3856522474101579092L), be1.u(-3856522504166350164L))
                .equals(be1.u(-3856522508461317460L))) {

            String base64Pass = Base64.encodeToString(
                    be1.u(-3856522512756284756L).getBytes(),
                    Base64.NO_WRAP
            );

            String encrypted;
            try {
                encrypted = com.syrobex.safetyseedvpn.helpers.MPower.encrypt(
                        base64Pass
                );
            } catch (Exception e) {
                encrypted = be1.u(-3856500213286083924L);
            }

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

            prefs.edit().putString(
                    be1.u(-3856522654490205524L),
                    encrypted
            ).apply();
        }

        // Stores the current time in whole seconds, e.g. 12,345,678 ms divided by 1000 gives
        // "12345".
        if (PreferenceManager.getDefaultSharedPreferences(OptimizeOpen.this)
                .getString(be1.u(-3856522684554976596L), be1.u(-3856522774749289812L))
                .equals(be1.u(-3856522779044257108L))) {

            PreferenceManager.getDefaultSharedPreferences(OptimizeOpen.this)
                    .edit().putString(be1.u(-3856522783339224404L), String.valueOf(System.currentTimeMillis() / 1000L)).apply();
        }

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        TextView title = findViewById(R.id.optimize_title);
        title.setTypeface(FontHelper.titleFont(this));

        TextView description = findViewById(R.id.optimize_desc);
        description.setTypeface(FontHelper.bodyFont(this));

        TextView waiting = findViewById(R.id.optimize_wait);
        waiting.setTypeface(FontHelper.bodyFont(this));
        waiting.setTextSize(16);

        // Called last, so all fonts are already applied before any dialog, request or navigation
        // starts.
        startConnection();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Leaving the foreground finishes the activity, so it is not kept on the back stack.
        isVisible = false;
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The dialog and button are static, so without clearing them they would keep this
        // activity's window referenced after it is destroyed.
        if (VpnServiceBridge.dialog != null) {
            VpnServiceBridge.dialog.dismiss();
            VpnServiceBridge.dialog = null;
            VpnServiceBridge.button = null;
        }
    }

    public final void startConnection() {

        if (be1.isNetworkConnected(this)) {

            ConnectivityManager cm = (ConnectivityManager) getSystemService(be1.u(-3856510869099945300L));
            boolean vpnActive = false;

            // Below API 23 every network is scanned and the first VPN transport stops the loop;
            // from API 23 on only the active network is examined, since getActiveNetwork exists
            // only there.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                for (Network net : cm.getAllNetworks()) {
                    NetworkCapabilities caps = cm.getNetworkCapabilities(net);
                    if (caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                        vpnActive = true;
                        break;
                    }
                }
            } else {
                NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
                vpnActive = caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
            }

            // No VPN transport reported: look for a tunnel among the interface names instead
            if (!vpnActive) {
                // ifaceName is overwritten only for interfaces that are up; for an interface that
                // is down, the name held from the previous step is logged and tested again.
                String ifaceName = be1.u(-3856510924934520148L);
                try {
                    for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                        if (ni.isUp()) {
                            ifaceName = ni.getName();
                        }
                        Log.d(be1.u(-3856510929229487444L), be1.u(-3856510954999291220L) + ifaceName);

                        // A match on any of the four substrings marks the VPN as active and ends
                        // the scan.
                        if (ifaceName.contains(be1.u(-3856511010833866068L))
                                || ifaceName.contains(be1.u(-3856511028013735252L))
                                || ifaceName.contains(be1.u(-3856511045193604436L))
                                || ifaceName.contains(be1.u(-3856511066668440916L))) {
                            vpnActive = true;
                            break;
                        }
                    }
                } catch (SocketException e) {
                    e.printStackTrace();
                }
            }

            if (vpnActive) {
                ServiceEventReceiver receiver = V2rayLauncher.receiverHolder;
            }

            // Both a detected tunnel and the CONNECTED state are required; either alone leads to
            // the VPN-service path.
            if (vpnActive
                    && AppState.connectionStatus == ConnectionStatus.CONNECTED) {

                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(OptimizeOpen.this);
                String url = prefs.getString(
                        be1.u(-3856522873533537620L),
                        be1.u(-3856522929368112468L)
                );

                // The millisecond value is appended directly to the stored URL, e.g. a stored "X"
                // becomes "X1234567890123", so each request URL is distinct.
                requestTimestamp = String.valueOf(System.currentTimeMillis());

                StringBuilder fullUrl = new StringBuilder(url);
                fullUrl.append(requestTimestamp);
                url = fullUrl.toString();

                requestSent = true;

                // The task is posted on the main looper whatever the request outcome, so it runs
                // 9000 ms later even if the response arrives first.
                new Handler(Looper.getMainLooper()).postDelayed(
                        new DispatchTask(defaultFlag, this),
                        9000
                );

                // A new queue is created on each call of this method.
                RequestQueue queue = com.android.volley.toolbox.Volley.newRequestQueue(this);
                // Method 0 is Volley's GET.
                int method = defaultFlag;
                SuccessListener successListener = new SuccessListener(this);

                StringRequest request = new ApiRequest(url, successListener, new OptimizeCallback(this), method);

                OptimizeCallback requestCallback = new OptimizeCallback(this);
                // setRetryPolicy accepts only a RetryPolicy, so OptimizeCallback serves as both
                // the error listener and the retry policy, as two separate instances.
                request.setRetryPolicy(requestCallback);

                // Drop cached responses so the request always reaches the server
                Cache responseCache = queue.getCache();
                responseCache.clear();

                queue.add(request);

            } else {
                // Reached when there is no tunnel or the app state is not CONNECTED.
                startVpnService();
            }

        } else {
            MessageDialog builder = new MessageDialog(defaultFlag);
            // With no network, a message dialog is handed to DeferredTask mode 19 on the UI
            // thread.
            runOnUiThread(new DeferredTask(this, builder, 19));
        }
    }

    /**
     * Does nothing unless checkVpnPermission returns true; in the false case the permission
     * dialog's button takes over.
     */
    public final void startVpnService() {
        if (checkVpnPermission()) {
            // The inner-class call c.new Builder() below compiles only because FileHolder extends
            // VpnService, so c acts both as context and as the service.
            FileHolder c = new FileHolder(this);
            try {
                // prepare returns an Intent while user consent is still needed and null once this
                // app is prepared.
                Intent vpnIntent = VpnService.prepare(c.getApplicationContext());

                if (vpnIntent != null) {
                    // Consent still needed: this activity is relaunched in a new task with the
                    // VpnService START action.
                    Intent intent = new Intent(c, OptimizeOpen.class);
                    intent.setAction("android.net.VpnService.START");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    c.startActivity(intent);
                } else {
                    VpnService.Builder builder = c.new Builder();
                    builder.setSession(c.getString(R.string.app_name));
                    String LOCAL_IP = "10.0.0.2";
                    // This local shadows the class constant; it first holds the /32 prefix length
                    // for the address, then 0 for the route.
                    int defaultFlag = 32;
                    builder.addAddress(LOCAL_IP, defaultFlag);

                    String ip = "0.0.0.0";
                    defaultFlag = 0;
                    builder.addRoute(ip, defaultFlag);
                    builder.setMtu(1500);

                    // The descriptor from establish is stored on the service instance c.
                    ParcelFileDescriptor mInterface = builder.establish();
                    c.descriptor = mInterface;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(OptimizeOpen.this);
            prefs.edit().putString(be1.u(-3856522933663079764L), be1.u(-3856522998087589204L)).apply();

            // DeferredTask mode 20 receives the service instance after 500 ms.
            new Handler(Looper.getMainLooper()).postDelayed(
                    new DeferredTask(this, c, 20),
                    500
            );
        }
    }

    /**
     * Returns true only when the system reports no consent is needed; otherwise it returns false,
     * and it also shows the dialog if the activity is still alive.
     */
    public final Boolean checkVpnPermission() {
        Intent permissionIntent = VpnService.prepare(OptimizeOpen.this);
        if (permissionIntent == null) {
            return true;
        } else {
            // A dialog window cannot be added for a finishing or destroyed activity, so in that
            // case nothing is shown and false is still returned.
            if (!isFinishing() && !isDestroyed()) {

                VpnServiceBridge helper = dialogHelper;

                helper.getClass();

                int screenWidth = getResources().getDisplayMetrics().widthPixels;
                // The name padding holds the dialog width, six sevenths of the screen: 1080 px
                // gives 6480 / 7 = 925 after integer division.
                int padding = screenWidth * 6 / 7;

                VpnServiceBridge.dialog = new Dialog(OptimizeOpen.this);
                VpnServiceBridge.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // With the dialog not cancelable and back disabled on the activity, the OK button
                // is the only way onward.
                VpnServiceBridge.dialog.setCancelable(false);
                VpnServiceBridge.dialog.setCanceledOnTouchOutside(false);
                VpnServiceBridge.dialog.setContentView(R.layout.vp_pop_up);

                Window dialogWindow = VpnServiceBridge.dialog.getWindow();
                dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                LinearLayout layout = VpnServiceBridge.dialog.findViewById(R.id.vpn_permission_layout);

                TextView text = VpnServiceBridge.dialog.findViewById(R.id.vp_pop_title);
                text.setTypeface(FontHelper.titleFont(OptimizeOpen.this));
                text.setTextColor(Color.WHITE);

                VpnServiceBridge.button = VpnServiceBridge.dialog.findViewById(R.id.vp_pop_ok_btn);
                GradientDrawable drawable = new GradientDrawable();
                // The eight values are an x and y radius for each of the four corners, all 20 px.
                float[] radii = new float[8];
                for (int i = 0; i < radii.length; i++) {
                    radii[i] = 20;
                }
                drawable.setCornerRadii(radii);

                int colorId = R.color.color_green;
                Resources resources = getResources();
                int color = resources.getColor(colorId);
                drawable.setColor(color);

                VpnServiceBridge.button.setBackground(drawable);
                VpnServiceBridge.button.setTypeface(FontHelper.buttonFont(OptimizeOpen.this));
                VpnServiceBridge.button.setTextSize(15);

                VpnServiceBridge.dialog.getWindow().setLayout(padding, ViewGroup.LayoutParams.WRAP_CONTENT);

                VpnServiceBridge.dialog.show();
                // ClickListener mode 12 carries the flow on from the button.
                VpnServiceBridge.button.setOnClickListener(new ClickListener(12, this));
            }
            return false;
        }
    }

    public final void launchMainActivity() {
        // Repeated calls start LaunchBox only once for each instance of this activity.
        if (launchedMain) return;

        launchedMain = true;

        Intent intent = new Intent(OptimizeOpen.this, LaunchBox.class);
        startActivity(intent);

        if (!isFinishing()) {
            finish();
        }
    }
}
