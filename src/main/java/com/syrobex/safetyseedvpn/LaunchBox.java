/*
 * Runs the app's launch screen. onCreate styles the views, calls showFirstPopup, starts an ad
 * loader with a consent callback and listens for a local status broadcast. That broadcast feeds
 * handleStatusBroadcast, which can call startProgressAnimation; this sends a device-info request
 * and runs a 10-second progress animation. routeStartup picks a path from the static launchMode:
 * tryProceed, a message dialog, or a rate prompt gated by a stored counter. tryProceed either
 * starts V2ray through handleResponse with stored server info or waits for an ad in
 * waitForPermission, and finishLaunch ends the screen at most once, guarded by isExiting.
 */
package com.syrobex.safetyseedvpn;

import app.callbacks.LaunchAnimationListener;
import app.vpn.model.ProfileState;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import com.google.android.gms.internal.ads.be1;
import dialogs.MessageDialog;
import com.syrobex.safetyseedvpn.helpers.APICenter;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import state.AppState;

import sdk.AdLoader;
import sdk.AdLoaderProvider;
import sdk.AdSdk;
import sdk.FlagDefinition;

import app.callbacks.BaseActivity;
import app.callbacks.LaunchTask;
import app.callbacks.LaunchReceiver;
import app.callbacks.RatePromptTask;
import app.callbacks.ConsentCallback;

import app.ads.AdController;

import popup.DialogHolder;

import status.ConnectionStatus;

import app.vpn.util.V2rayLauncher;

import utils.NetworkUtils;
import utils.ServerConfig;

import fonts.FontHelper;

import dialogs.DialogHelper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import tasks.StatusTask;

import progress.ProgressUpdateListener;

import listeners.InsetsListener;

public class LaunchBox extends BaseActivity {
    /**
     * Static and assigned in onCreate; finishLaunch writes to it, so it must not run before
     * onCreate.
     */
    public static TextView belowText;
    /**
     * Read by routeStartup and tryProceed, which compare it against fixed constants to choose the
     * launch path.
     */
    public static String launchMode = be1.u(-3856521881396092244L);
    public AdLoader adLoader;
    public ValueAnimator progressAnimator;

    /**
     * While true, tryProceed returns at once; onConsentReady clears it.
     */
    public Boolean isBusy = Boolean.FALSE;
    public Boolean isForeground = Boolean.FALSE;
    /**
     * tryProceed clears this on entry, so it acts once per reopening. startProgressAnimation sets
     * it back to true, and the dialog branches of routeStartup and onStop close it.
     */
    public Boolean canProceed = Boolean.TRUE;

    public final String appId = be1.u(-3856518286508465492L);

    /** Set while the launch waits for the consent form; ConsentAction 0 clears it. */
    public boolean awaitingConsent = true;

    /**
     * Set by the second status value in handleStatusBroadcast; once true, neither status branch
     * does anything more.
     */
    public Boolean isDialogHandled = Boolean.FALSE;
    /**
     * Keeps the rate-prompt branch of routeStartup, and its counter update, to one run per
     * activity instance.
     */
    public Boolean isPrefsChecked = Boolean.FALSE;
    public Boolean isExiting = Boolean.FALSE;

    /**
     * The three receivers are registered on different local broadcast actions: this one in
     * onCreate, adResultReceiver in loadAdConfig and networkReceiver in sendDeviceInfo. onDestroy
     * unregisters all three.
     */
    public final LaunchReceiver launchReceiver = new LaunchReceiver(this, 2);
    public final LaunchReceiver networkReceiver = new LaunchReceiver(this, 0);
    /**
     * Set by routeStartup on its first run; onConsentReady only calls tryProceed once it is true.
     */
    public Boolean isStarted = Boolean.FALSE;
    public final LaunchReceiver adResultReceiver = new LaunchReceiver(this, 1);
    /**
     * waitForPermission posts on this handler, so finishLaunch's removeCallbacksAndMessages can
     * cancel a pending wait. Tasks posted on fresh Handlers elsewhere are not cancelled that way.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Reacts to a status string, which must be non-null because equals is called on it. The first
     * value reloads the ad config and schedules LaunchTask 5 after 8000 ms. The second marks the
     * dialog handled, dismisses the shared popup and starts the progress flow. Both do nothing
     * once isDialogHandled is true.
     */
    public static void handleStatusBroadcast(LaunchBox box, String status){
        if (status.equals(be1.u(-3856518432537353556L))){
            if (!box.isDialogHandled){
                try {
                    box.loadAdConfig();
                } catch (JSONException e) {
                    // The exception is only printed, so the delayed task below is still scheduled.
                    e.printStackTrace();
                }

                new Handler(Looper.getMainLooper()).postDelayed(new LaunchTask(box, 5), 8 * 1000);
            }
        }else if (status.equals(be1.u(-3856518466897091924L))) {
            if (!box.isDialogHandled) {
                // Set before the dismissal so that a repeated broadcast cannot start a second
                // animation.
                box.isDialogHandled = Boolean.TRUE;

                if (DialogHolder.dialog != null) {
                    DialogHolder.dialog.dismiss();
                }
                box.startProgressAnimation();
            }
        }
    }

    /**
     * Runs its routing only once per activity, guarded by isStarted.
     */
    public static void routeStartup(LaunchBox ctx){
        if (!ctx.isStarted){
            ctx.isStarted = Boolean.TRUE;

            if (launchMode.equals(be1.u(-3856519897121201492L))){
                ctx.tryProceed();
            }else if (launchMode.equals(be1.u(-3856519918596037972L))){
                // Closing canProceed stops tryProceed from going on while this dialog is shown;
                // runOnUiThread lets this method be called off the main thread.
                ctx.canProceed = Boolean.FALSE;
                String message = be1.u(-3856519974430612820L);

                MessageDialog dialog = new MessageDialog(0);
                ctx.runOnUiThread(new StatusTask(ctx, dialog, message, 28));
            }else if (launchMode.equals(be1.u(-3856520253603487060L))){
                ctx.canProceed = Boolean.FALSE;
                String message = be1.u(-3856520309438061908L);

                MessageDialog dialog = new MessageDialog(0);
                ctx.runOnUiThread(new StatusTask(ctx, dialog, message, 28));

            }else {
                be1.u(-3856520554251197780L);
                if (ctx.isPrefsChecked) return;
                ctx.isPrefsChecked = Boolean.TRUE;

                // Unless the stored string equals the given constant, the launch proceeds directly
                // while the stored count is below 10. For example, a count of 9 is written back as
                // 10 and the launch proceeds; on the next run 10 is not below 10, so the code
                // falls through to the rate prompt.
                if (!PreferenceManager.getDefaultSharedPreferences(ctx).getString(be1.u(-3856521331640278356L), be1.u(-3856521370294984020L)).equals(be1.u(-3856521374589951316L))){
                    int connectCount = PreferenceManager.getDefaultSharedPreferences(ctx).getInt(be1.u(-3856521378884918612L), 0);
                    if (connectCount < 10){
                        connectCount += 1;
                        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putInt(be1.u(-3856521430424526164L), connectCount).apply();
                        ctx.tryProceed();
                        return;
                    }
                }
                // Three preferences are written, each with its own apply, before the rate prompt
                // is shown.
                PreferenceManager.getDefaultSharedPreferences(ctx).edit().putString(be1.u(-3856521481964133716L), be1.u(-3856521520618839380L)).apply();
                PreferenceManager.getDefaultSharedPreferences(ctx).edit().putString(be1.u(-3856521524913806676L), be1.u(-3856521572158446932L)).apply();
                PreferenceManager.getDefaultSharedPreferences(ctx).edit().putString(be1.u(-3856521576453414228L), be1.u(-3856521602223218004L)).apply();
                be1.u(-3856521610813152596L);

                // Blocks tryProceed while the rate prompt is on screen.
                ctx.canProceed = Boolean.FALSE;

                MessageDialog dialog = new MessageDialog(0);
                ctx.runOnUiThread(new RatePromptTask(ctx, dialog, 0));
            }
        }
    }

    /**
     * Runs at most once. It resets the ad controller, drops every pending task on handler, updates
     * the status text and stops the animator, then runs LaunchTask 3 after 1500 ms.
     */
    public final void finishLaunch() {
        if (isExiting) return;
        isExiting = Boolean.TRUE;
        AdController.resetState();
        // A null token removes all callbacks and messages queued on this handler.
        handler.removeCallbacksAndMessages(null);
        belowText.setText(be1.u(-3856521855626288468L));
        // progressAnimator is still null if startProgressAnimation never ran.
        if (progressAnimator != null) progressAnimator.cancel();
        new Handler(Looper.getMainLooper()).postDelayed(new LaunchTask(this, 3), 1500);
    }

    /**
     * Back presses are ignored, so the launch screen cannot be left that way.
     */
    @Override public final void onBackPressed() {}

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_launch_box);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new InsetsListener(14));
        getWindow().setNavigationBarColor(getResources().getColor(R.color.white));

        TextView launchBoxTitle = findViewById(R.id.launchBox_title);
        launchBoxTitle.setTextSize(30);
        launchBoxTitle.setTypeface(FontHelper.getBoldFont(this));

        TextView launchBoxDesc = findViewById(R.id.launchBox_desc);
        launchBoxDesc.setTypeface(FontHelper.getRegularFont(this));
        launchBoxDesc.setTextSize(16);

        TextView launchBoxVersion = findViewById(R.id.launchBox_appversion);
        launchBoxVersion.setTypeface(FontHelper.getMediumFont(this));

        // belowText is assigned before showFirstPopup, which may start the flow that later writes
        // to it.
        belowText = findViewById(R.id.launchBox_belowtxt);
        belowText.setTypeface(FontHelper.getMediumFont(this));
        belowText.setTextSize(20);

        showFirstPopup();

        ProfileState base = new ProfileState();
        ProfileState request = new ProfileState(base);
        adLoader = (AdLoader) ((AdLoaderProvider) AdSdk.getInstance(this).provider).create();
        // The loader gets ConsentCallback for the consent outcome and DialogHelper for its UI.
        adLoader.load(this, request, new ConsentCallback(this), new DialogHelper(this));

        // Unregistering first means a repeated registration never adds the receiver twice;
        // unregistering a receiver that was not registered has no effect.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(launchReceiver);
        LocalBroadcastManager.getInstance(this).registerReceiver(launchReceiver, new IntentFilter(be1.u(-3856518295098400084L)));
    }

    /**
     * Builds four request parameters, including appId, registers adResultReceiver for the reply
     * action, then hands the parameters, a path and a broadcast name to
     * APICenter.putRequestParams.
     */
    public final void loadAdConfig() throws JSONException {
        HashMap<String, String> reqParams = new HashMap<>();
        reqParams.put(be1.u(-3856520610085772628L), be1.u(-3856520640150543700L));
        reqParams.put(be1.u(-3856520751819693396L), appId);
        reqParams.put(be1.u(-3856520820539170132L), be1.u(-3856520863488843092L));
        reqParams.put(be1.u(-3856520872078777684L), be1.u(-3856520915028450644L));

        LocalBroadcastManager.getInstance(this).unregisterReceiver(adResultReceiver);
        LocalBroadcastManager.getInstance(this).registerReceiver(adResultReceiver, new IntentFilter(be1.u(-3856520923618385236L)));

        String file = be1.u(-3856521056762371412L);
        String filePath = be1.u(-3856521168431521108L);
        String broadcast = be1.u(-3856521301575507284L);

        APICenter.putRequestParams(reqParams, this, filePath, broadcast);
    }

    /**
     * Collects a stored value, a flag for whether AppState is CONNECTED, and whether a package
     * named in preferences is installed. It then registers two receivers, sends the request, and
     * posts LaunchTask 0 as a 10-second follow-up, matching the animation length.
     */
    public final void sendDeviceInfo() throws JSONException{
        String readyHex = PreferenceManager.getDefaultSharedPreferences(this).getString(be1.u(-3856518625810881876L), be1.u(-3856518716005195092L));

        HashMap<String, String> reqParams = new HashMap<>();
        reqParams.put(be1.u(-3856518724595129684L), be1.u(-3856518754659900756L));
        reqParams.put(be1.u(-3856518935048527188L), PreferenceManager.getDefaultSharedPreferences(this).getString(be1.u(-3856518866329050452L), be1.u(-3856518930753559892L)));
        reqParams.put(be1.u(-3856519003768003924L), be1.u(-3856519046717676884L));
        reqParams.put(be1.u(-3856519055307611476L), readyHex);

        if (AppState.connectionStatus == ConnectionStatus.CONNECTED) {
            reqParams.put(be1.u(-3856519145501924692L), be1.u(-3856519197041532244L));
        } else {
            reqParams.put(be1.u(-3856519205631466836L), be1.u(-3856519257171074388L));
        }

        String packageName = PreferenceManager.getDefaultSharedPreferences(this).getString(be1.u(-3856519265761008980L), be1.u(-3856519291530812756L));
        // When the stored package name equals the default constant, no package lookup happens and
        // a third value is sent instead.
        if (!packageName.equals(be1.u(-3856519295825780052L))){
            PackageManager packageManager = getPackageManager();
            boolean installed = false;
            try {
                // getPackageInfo throws NameNotFoundException for a package that is not installed,
                // which leaves installed false.
                packageManager.getPackageInfo(packageName, 0);
                installed = true;
            } catch (PackageManager.NameNotFoundException e) {
                // package is not installed
            }
            if (installed){
                reqParams.put(be1.u(-3856519300120747348L), be1.u(-3856519343070420308L));
            }else {
                reqParams.put(be1.u(-3856519351660354900L), be1.u(-3856519394610027860L));
            }
        }else{
            reqParams.put(be1.u(-3856519403199962452L), be1.u(-3856519446149635412L));
        }

        LocalBroadcastManager.getInstance(this).unregisterReceiver(networkReceiver);
        LocalBroadcastManager.getInstance(this).registerReceiver(networkReceiver, new IntentFilter(be1.u(-3856519454739570004L)));

        // ServerConfig.statusReceiver is static, so it is re-registered against this activity's
        // LocalBroadcastManager each time.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(ServerConfig.statusReceiver);
        LocalBroadcastManager.getInstance(this).registerReceiver(ServerConfig.statusReceiver, new IntentFilter(be1.u(-3856519532048981332L)));

        String file = be1.u(-3856519643718131028L);
        String path = be1.u(-3856519755387280724L);
        String broadcast = be1.u(-3856519867056430420L);
        APICenter.putRequestParams(reqParams, this, path, broadcast);

        new Handler(Looper.getMainLooper()).postDelayed(new LaunchTask(this, 0), 10000);
    }

    /**
     * Reads one field from the reply, decodes it with DeviceUtils.decodeValue and parses it as the
     * V2ray config. It then builds an exclusion list from a stored JSON array of strings, starts
     * V2ray and runs LaunchTask 1 after 2000 ms. A missing field or malformed JSON throws
     * JSONException.
     */
    public final void handleResponse(JSONObject resposeJson) {
        try {
            String v2rayResult = resposeJson.getString(be1.u(-3856521726777269588L));
            v2rayResult = common.DeviceUtils.decodeValue(v2rayResult);

            // A decoded value equal to this constant is replaced by a fixed config before parsing.
            if (v2rayResult.equals(be1.u(-3856521743957138772L))) {
                v2rayResult = be1.u(-3856500801696603476L);
            }

            JSONObject v2rayJo = new JSONObject(v2rayResult);

            String recentUsed = PreferenceManager.getDefaultSharedPreferences(this).getString(be1.u(-3856511169747656020L), be1.u(-3856511238467132756L));

            if (recentUsed.equals(be1.u(-3856511242762100052L))){
                recentUsed = be1.u(-3856511247057067348L);
            }

            ArrayList<String> blackList = new ArrayList<>();
            // When the stored list equals this constant, nothing is parsed and blackList stays
            // empty.
            if (!recentUsed.equals(be1.u(-3856521761137007956L))){
                JSONArray recentArray = new JSONArray(recentUsed);

                for (int i = 0; i < recentArray.length(); i++){
                    blackList.add(recentArray.getString(i));
                }
            }

            V2rayLauncher.startV2ray(this, be1.u(-3856521765431975252L), v2rayJo.toString(), blackList);

            new Handler(Looper.getMainLooper()).postDelayed(new LaunchTask(this,1), 2000);

        } catch (JSONException e) {
            // An unreadable reply or exclusion list ends the launch through its normal exit.
            e.printStackTrace();
            finishLaunch();
        }
    }

    /**
     * Acts once per reopening of canProceed and never while isBusy is set. Other launch modes
     * finish at once.
     */
    public final void tryProceed(){
        if (!canProceed || isBusy) return;
        canProceed = Boolean.FALSE;

        if (launchMode.equals(be1.u(-3856521619403087188L))){
            if (AppState.connectionStatus != ConnectionStatus.CONNECTED){
                String v2rayResult = ServerConfig.serverInfo.toString();
                String blackListStr = PreferenceManager.getDefaultSharedPreferences(this).getString(be1.u(-3856521640877923668L), be1.u(-3856521709597400404L));

                // Reuses the stored server info only when it differs from the constant, the stored
                // list equals its constant and a network is up. Otherwise the launch falls through
                // to waitForPermission.
                if (!v2rayResult.equals(be1.u(-3856521713892367700L)) && blackListStr.equals(be1.u(-3856521718187334996L))) {
                    if (NetworkUtils.isNetworkConnected(this)){
                        try {
                            handleResponse(new JSONObject(v2rayResult));
                        } catch (JSONException e) {
                            // Unlike handleResponse's own catch, a parse failure here becomes an
                            // unchecked exception.
                            throw new RuntimeException(e);
                        }

                        return;
                    }
                }
            }

            waitForPermission();
        }else {
            finishLaunch();
        }
    }

    /**
     * Ends the launch at once if an ad was shown. Otherwise it schedules LaunchTask 2 after a
     * delay stored as a string; a non-numeric value makes Integer.valueOf throw
     * NumberFormatException.
     */
    public final void waitForPermission() {
        boolean shown = false;
        if (AdController.shouldShowAds(this)) {
            shown = AdController.showAds(this,be1.u(-3856518509846764884L),be1.u(-3856518518436699476L),be1.u(-3856518574271274324L));
        }

        if (shown) {
            finishLaunch();
        } else {
            String delayStr = PreferenceManager.getDefaultSharedPreferences(this).getString(be1.u(-3856521769726942548L), be1.u(-3856521829856484692L));
            Integer delay = Integer.valueOf(delayStr);
            // Posted on handler, not a fresh Handler, so finishLaunch can cancel it.
            handler.postDelayed(new LaunchTask(this, 2), delay);
        }
    }

    @Override public final void onResume() {
        super.onResume();
        // Set on resume; nothing in this class clears it.
        isForeground = Boolean.TRUE;
    }

    /**
     * Reopens canProceed, sends the device info, then animates 0 to 100 over 10000 ms. A JSON
     * error in sending is only printed, so the animation still starts.
     */
    public final void startProgressAnimation() {
        canProceed = Boolean.TRUE;

        try {
            sendDeviceInfo();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        progressAnimator = ValueAnimator.ofInt(0, 100);
        progressAnimator.setDuration(10 * 1000);
        progressAnimator.addUpdateListener(new ProgressUpdateListener(2, this));
        progressAnimator.addListener(new LaunchAnimationListener(9, this));
        progressAnimator.start();
    }

    /**
     * The consent was obtained while the launch waited for it: the launch is no longer busy, and
     * goes on if its routing already ran.
     */
    public final void onConsentReady() {
        isBusy = Boolean.FALSE;
        if (isStarted) tryProceed();
    }

    /**
     * Without a network, shows a prompt through RatePromptTask mode 1. With a network, the flag
     * value decides: one value loads the ad config and shows a blocking popup, and any other value
     * goes straight to startProgressAnimation.
     */
    public final void showFirstPopup(){
        if (be1.isNetworkConnected(this)){
            String flagValue = FlagDefinition.getFlagValue(this);

            if (flagValue.equals(be1.u(-3856518505551797588L))) {
                try {
                    loadAdConfig();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // A dialog is not shown on an activity that is already finishing.
                if (!isFinishing()) {
                    int width = getResources().getDisplayMetrics().widthPixels;
                    DialogHolder.dialog = new Dialog(this);
                    DialogHolder.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // The popup cannot be cancelled by the user, so only handleStatusBroadcast or
                    // onDestroy dismiss it.
                    DialogHolder.dialog.setCancelable(false);
                    DialogHolder.dialog.setCanceledOnTouchOutside(false);
                    DialogHolder.dialog.setContentView(R.layout.first_pop);
                    DialogHolder.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    TextView launchBoxDesc = DialogHolder.dialog.findViewById(R.id.token_title);
                    launchBoxDesc.setTypeface(FontHelper.getBoldFont(this));

                    // Integer arithmetic gives six sevenths of the screen width; for example, 1080
                    // px gives 6480 / 7 = 925 px.
                    DialogHolder.dialog.getWindow().setLayout(6 * width / 7, ViewGroup.LayoutParams.WRAP_CONTENT);
                    DialogHolder.dialog.show();

                    // LaunchTask 4 runs 10 seconds after the popup appears, whatever happens to
                    // the popup.
                    new Handler(Looper.getMainLooper()).postDelayed(new LaunchTask(this, 4), 10000);
                }
            } else {
                startProgressAnimation();
            }
        }else{
            MessageDialog dialog = new MessageDialog(0);
            runOnUiThread(new RatePromptTask(this, dialog, 1));
        }
    }
    /**
     * Leaving the foreground closes the launch screen and blocks any later tryProceed.
     */
    @Override public final void onStop() {
        super.onStop();
        canProceed = Boolean.FALSE;
        if (!isFinishing()) finish();
    }
    @Override public final void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(launchReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(networkReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(adResultReceiver);
        // The static holder is cleared so it keeps no dialog bound to this destroyed activity.
        if (DialogHolder.dialog != null) {
            DialogHolder.dialog.dismiss();
            DialogHolder.dialog = null;
        }
    }
}
