/*
 * Drives the main connection screen. onCreate loads the server list from cached JSON in default
 * preferences, or asks APICenter for a fresh one, and registers local broadcast receivers.
 * connectionState is 0 for offline, 1 for connected and 2 for connecting, and setConnectionState
 * maps each value onto the power button, status image and text. A connection runs as connect,
 * which registers connectionReceiver and posts a timeout, then scheduleConnect, which runs once
 * per pendingConnect and posts the next step, and disconnect, which stops V2ray and resets stored
 * state. The static selectedServer is shared by every instance, and all handlers post to the main
 * looper so delayed steps can touch views.
 */
package com.syrobex.safetyseedvpn;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import dialogs.SpeedTestDialog;

import com.google.android.gms.internal.ads.be1;
import dialogs.MessageDialog;
import com.syrobex.safetyseedvpn.helpers.APICenter;

import state.AppState;

import androidx.core.view.ViewCompat;

import compat.ReceiverCompat;

import listeners.InsetsListener;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.receivers.ServiceEventReceiver;

import app.callbacks.BaseActivity;
import app.callbacks.ConnectionReceiver;
import app.callbacks.DialogTask;
import app.callbacks.ConnectClickListener;
import app.callbacks.ApiRequestTask;
import app.callbacks.ConnectionTask;

import app.ads.AdController;

import app.vpn.util.V2rayLauncher;

import dialogs.DialogHelper;

import permissions.PermissionHelper;

import fonts.FontHelper;

import app.data.SeedServer;
import model.PrefsConfig;
import utils.ServerConfig;

public class SeedConnection extends BaseActivity {

    public String cachedStatus = be1.u(-3856528822063242580L);
    public Boolean connecting;

    /**
     * Only checked for null in scheduleConnect; the dialog's static members, such as closeButton,
     * are what the code actually uses.
     */
    public SpeedTestDialog helper;

    public Boolean reconnectFlag;
    /**
     * Delay in milliseconds before the connect timeout task runs. It defaults to 12000 and
     * onCreate can replace it with a stored numeric string.
     */
    public Integer retryDelay;
    /**
     * Set to TRUE by connect just before the timeout task is posted.
     */
    public Boolean active;
    /**
     * TRUE between onStop and the next onStart. scheduleConnect reads it to choose between posting
     * the connect step and pressing the dialog's close button.
     */
    public Boolean stopped;

    /**
     * The static block gives this a fresh SeedServer, so the reference is non-null before any
     * choice is made, though its fields may still be unset.
     */
    public static SeedServer selectedServer;
    /**
     * Final, so never null. parseServers appends the parsed list to it on each call.
     */
    public final ArrayList<SeedServer> serverList;
    /**
     * Replaced as a whole by each parseServers call, then copied into serverList.
     */
    public ArrayList<SeedServer> parsedServers;
    /**
     * Overlay shown while the server list is fetched or an ad may be pending, and hidden again in
     * onStart or handleLaunchBox.
     */
    public LinearLayout waitingLayout;

    public ImageView statusImg;
    public ImageView locationLogo;
    public ImageView mainButton;
    public TextView locationName;
    public TextView statusDesc;
    public ImageView powerImg;

    /**
     * The constructor calls the native methods M574 and Z420, so the library that defines them
     * must already be loaded, or construction throws UnsatisfiedLinkError.
     */
    public final String nativeToken;
    public final String nativeSecret;

    /**
     * 0 means offline, 1 connected and 2 connecting, matching the drawables chosen in
     * setConnectionState.
     */
    public Integer connectionState;
    /**
     * Carries ConnectionTask 5, posted by scheduleConnect when no ad is shown.
     */
    public final Handler delayHandler;
    /**
     * Carries ConnectionTask 6, posted by scheduleConnect 1500 ms after an ad is started.
     */
    public final Handler permissionHandler;
    /**
     * Carries ConnectionTask 0, fifteen seconds after requestServerList. onStop never clears it.
     */
    public final Handler timeoutHandler;

    public String lastAction;
    public final String extraKey;
    /**
     * Set by connect and consumed once by scheduleConnect. setConnectionState(0) also clears it,
     * so a disconnect cancels a connect that has not yet been scheduled.
     */
    public Boolean pendingConnect;
    /**
     * Set by restartConnection. toggleConnection opens the connected screen only while this is
     * TRUE, then clears it.
     */
    public Boolean resetRequested;
    public Boolean connectAdTried;
    /**
     * Registered through LocalBroadcastManager in onCreate, not with the activity context.
     */
    public final ConnectionReceiver disconnectReceiver;
    public final Handler uiHandler;
    /**
     * Set only by handleLaunchBox, when LaunchBox.launchMode matches its expected value.
     */
    public Boolean launchBoxMatched;
    /**
     * Made in onCreate but registered with the activity context only in connect.
     * connectionReceiverRegistered tracks that registration.
     */
    public ConnectionReceiver connectionReceiver;
    /** Whether connectionReceiver is registered with this activity now. */
    public boolean connectionReceiverRegistered;
    /**
     * Static and starting at 0, so the first back press always shows the toast instead of exiting.
     */
    public static long lastBackPressTime;
    /**
     * Registered for the server-list reply in requestServerList.
     */
    public final ConnectionReceiver statusReceiver;
    /**
     * Registered for its own action in onCreate.
     */
    public final ConnectionReceiver serviceReceiver;
    /**
     * Holds the connect timeout posted by connect. toggleConnection and onStop clear it.
     */
    public Handler hideHandler;

    static {
        new ArrayList<>();
        selectedServer = new SeedServer();
    }

    /**
     * Initializes state flags and handlers.
     */
    public SeedConnection() {
        this.connecting = Boolean.FALSE;
        this.helper = new SpeedTestDialog();
        this.reconnectFlag = Boolean.FALSE;
        // 12000 ms, so with no stored override the connect timeout runs twelve seconds after
        // connect.
        this.retryDelay = 12000;
        this.active = Boolean.FALSE;
        this.stopped = Boolean.FALSE;
        this.serverList = new ArrayList<>();
        this.parsedServers = new ArrayList<>();
        be1.u(-3856528826358209876L);
        // Runs before any view exists, so the native calls cannot depend on the layout.
        this.nativeToken = M574();
        this.nativeSecret = Z420();
        this.connectionState = 0;
        // Every handler uses the main looper, so the posted ConnectionTask and ApiRequestTask
        // runnables run on the UI thread and may change views.
        this.delayHandler = new Handler(Looper.getMainLooper());
        this.permissionHandler = new Handler(Looper.getMainLooper());
        this.timeoutHandler = new Handler(Looper.getMainLooper());
        this.lastAction = be1.u(-3856528830653177172L);
        this.extraKey = be1.u(-3856528873602850132L);
        this.pendingConnect = Boolean.FALSE;
        this.resetRequested = Boolean.FALSE;
        this.connectAdTried = Boolean.FALSE;
        // One ConnectionReceiver class serves several roles picked by an int code: 3 here, 0 for
        // statusReceiver, 1 for serviceReceiver and 2 for the receiver made in onCreate.
        this.disconnectReceiver = new ConnectionReceiver(this, 3);
        this.uiHandler = new Handler(Looper.getMainLooper());
        this.launchBoxMatched = Boolean.FALSE;
        this.statusReceiver = new ConnectionReceiver(this, 0);
        this.serviceReceiver = new ConnectionReceiver(this, 1);
        this.hideHandler = new Handler(Looper.getMainLooper());
    }

    public native String M574();

    public native String Z420();

    /**
     * Persists the chosen server, then starts the connection. serverIp and serverId are each
     * written under two keys, followed by the image and location name, each with its own editor
     * and apply. A time stamp goes to a separate named preference file. An API request for the
     * server is posted one second later, and scheduleConnect acts only if connect has already set
     * pendingConnect.
     */
    public static void saveSelectedServer(SeedConnection connection) {
        PreferenceManager.getDefaultSharedPreferences(connection).edit()
                .putString(be1.u(-3856532378296163668L), selectedServer.serverIp).apply();
        PreferenceManager.getDefaultSharedPreferences(connection).edit()
                .putString(be1.u(-3856532459900542292L), selectedServer.serverIp).apply();
        PreferenceManager.getDefaultSharedPreferences(connection).edit()
                .putString(be1.u(-3856532498555247956L), selectedServer.serverId).apply();
        PreferenceManager.getDefaultSharedPreferences(connection).edit()
                .putString(be1.u(-3856532545799888212L), selectedServer.serverId).apply();
        PreferenceManager.getDefaultSharedPreferences(connection).edit()
                .putString(be1.u(-3856532593044528468L), selectedServer.imageName).apply();
        PreferenceManager.getDefaultSharedPreferences(connection).edit()
                .putString(be1.u(-3856532661764005204L), selectedServer.locationName).apply();
        long currentTimeMillis = System.currentTimeMillis();
        int prefsVersion = PrefsConfig.version;
        SharedPreferences.Editor editor = connection.getSharedPreferences(be1.u(-3856513888461954388L), MODE_PRIVATE).edit();
        editor.putLong(be1.u(-3856513909936790868L), currentTimeMillis);
        editor.apply();
        String action = be1.u(-3856532747663351124L);
        String serverId = selectedServer.serverId;
        new Handler(Looper.getMainLooper()).postDelayed(
                new ApiRequestTask(connection, serverId, action, 0), 1000L);
        try {
            // scheduleConnect declares RemoteException, and this static helper rethrows it
            // unchecked, so a failure there crashes the caller.
            connection.scheduleConnect();
        } catch (RemoteException e1) {
            throw new RuntimeException(e1);
        }
    }

    /**
     * When AppState.disconnected is false, the screen is marked connected. Only after a restart,
     * when resetRequested is set, it cancels the pending connect timeout, shows the server's flag
     * and name, and opens SeedConnected with the id, name and image. Otherwise it runs disconnect.
     */
    public static void toggleConnection(SeedConnection connection) {
        AdController.resetState();
        boolean disconnected = AppState.disconnected;
        SpeedTestDialog.dismiss();
        if (!disconnected) {
            connection.setConnectionState(1);
            if (connection.resetRequested) {
                connection.resetRequested = Boolean.FALSE;
                Handler handler = connection.hideHandler;
                if (handler != null) {
                    // Removing every callback drops the connect timeout, so it cannot undo a
                    // connection that has already succeeded.
                    handler.removeCallbacksAndMessages(null);
                }
                int identifier;
                try {
                    // getIdentifier returns 0 instead of throwing for an unknown name, so the
                    // fallback mostly runs when imageName is null and replace throws.
                    identifier = connection.getResources().getIdentifier(
                            selectedServer.imageName.replace(be1.u(-3856533198634917204L), be1.u(-3856533207224851796L)),
                            be1.u(-3856533211519819092L), connection.getPackageName());
                } catch (Exception e1) {
                    // Fall back to a default flag image
                    identifier = connection.getResources().getIdentifier(be1.u(-3856533250174524756L),
                            be1.u(-3856533293124197716L), connection.getPackageName());
                }
                connection.locationLogo.setImageResource(identifier);
                connection.locationName.setText(selectedServer.locationName);
                Intent intent = new Intent(connection, SeedConnected.class);
                intent.putExtra(be1.u(-3856533331778903380L), selectedServer.serverId);
                intent.putExtra(be1.u(-3856533344663805268L), selectedServer.locationName);
                intent.putExtra(be1.u(-3856533391908445524L), selectedServer.imageName);
                connection.startActivity(intent);
            }
        } else {
            connection.disconnect();
        }
    }

    /**
     * A match with the expected launch mode just records the flag and hides the overlay. Any other
     * mode also hides it, then shows a MessageDialog through DialogTask mode 0 on the UI thread.
     */
    public static void handleLaunchBox(SeedConnection connection) {
        if (LaunchBox.launchMode.equals(be1.u(-3856531343209045332L))) {
            connection.launchBoxMatched = Boolean.TRUE;
            connection.waitingLayout.setVisibility(View.GONE);
        } else {
            connection.waitingLayout.setVisibility(View.GONE);
            MessageDialog dialog = new MessageDialog(0);
            connection.runOnUiThread(new DialogTask(connection, dialog, 0));
        }
    }

    /**
     * Needs the views bound in onCreate, so it must not run before onCreate. Values other than 0,
     * 1 and 2 are stored but leave the UI unchanged.
     */
    public final void setConnectionState(Integer newState) {
        this.connectionState = newState;
        // The offline state also clears pendingConnect and cancels every notification of the app,
        // and the system service it fetches must be the notification manager for the cast to
        // succeed.
        if (newState.intValue() == 0) {
            this.pendingConnect = Boolean.FALSE;
            this.mainButton.clearAnimation();
            this.mainButton.setImageDrawable(getResources().getDrawable(R.drawable.connect_btn_offline));
            this.powerImg.setImageDrawable(getResources().getDrawable(R.drawable.power_offline));
            this.statusDesc.setText(be1.u(-3856532159252831572L));
            this.statusImg.setImageDrawable(getResources().getDrawable(R.drawable.status_offline));
            ((NotificationManager) getApplicationContext().getSystemService(be1.u(-3856532219382373716L)))
                    .cancelAll();
            return;
        }
        if (newState.intValue() == 1) {
            this.mainButton.setImageDrawable(getResources().getDrawable(R.drawable.connect_btn_online));
            this.powerImg.setImageDrawable(getResources().getDrawable(R.drawable.power_connected));
            this.mainButton.clearAnimation();
            this.statusImg.setImageDrawable(getResources().getDrawable(R.drawable.status_connected));
            this.statusDesc.setText(be1.u(-3856532275216948564L));
            return;
        }
        if (newState.intValue() == 2) {
            this.mainButton.setImageDrawable(getResources().getDrawable(R.drawable.connecti_btn_connecting));
            this.powerImg.setImageDrawable(getResources().getDrawable(R.drawable.power_connecting));
            this.statusDesc.setText(be1.u(-3856532318166621524L));
            this.statusImg.setImageDrawable(getResources().getDrawable(R.drawable.status_connecting));
            // Only the connecting state starts extra work, namely ConnectionTask 2 on the UI
            // thread.
            runOnUiThread(new ConnectionTask(this, 2));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        androidx.activity.EdgeToEdge.enable(this);
        setContentView(R.layout.activity_connection);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View main = findViewById(R.id.main);
        InsetsListener edgeToEdgeMain = new InsetsListener(17);
        // Window insets for the root view go to InsetsListener mode 17, since EdgeToEdge lets the
        // layout draw under the system bars.
        ViewCompat.setOnApplyWindowInsetsListener(main, edgeToEdgeMain);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.bgColor_layout1));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String key = prefs.getString(be1.u(-3856528963797163348L), be1.u(-3856528998156901716L));
        String gen = prefs.getString(be1.u(-3856529002451869012L), be1.u(-3856529071171345748L));
        // The stored value is parsed with Integer.valueOf, so anything other than the default
        // marker must be a numeric string, or onCreate throws NumberFormatException.
        String storedRetryDelay = prefs.getString(be1.u(-3856529075466313044L), be1.u(-3856529161365658964L));
        if (!storedRetryDelay.equals(be1.u(-3856529165660626260L))) {
            this.retryDelay = Integer.valueOf(storedRetryDelay);
        }
        String str = prefs.getString(be1.u(-3856529169955593556L), be1.u(-3856529238675070292L));
        this.waitingLayout = findViewById(R.id.waiting_main);
        TextView optWait = findViewById(R.id.optimize_wait);
        Typeface ob = FontHelper.getBoldTypeface(this);
        optWait.setTypeface(ob);
        LinearLayout privacyButton = findViewById(R.id.privacy_layout);
        // Each bottom button gets a ConnectClickListener with its own code: 1 for privacy, 2 for
        // FAQ, 3 for share, 4 for location and 5 for the main button.
        ConnectClickListener privacyListener = new ConnectClickListener(this, 1);
        privacyButton.setOnClickListener(privacyListener);
        LinearLayout faqButton = findViewById(R.id.faq_layout);
        ConnectClickListener faqListener = new ConnectClickListener(this, 2);
        faqButton.setOnClickListener(faqListener);
        LinearLayout shareButton = findViewById(R.id.share_layout);
        ConnectClickListener shareListener = new ConnectClickListener(this, 3);
        shareButton.setOnClickListener(shareListener);
        TextView privacyText = findViewById(R.id.connection_privacy_text);
        Typeface roboto = FontHelper.getRegularTypeface(this);
        privacyText.setTypeface(roboto);
        // The single-argument setTextSize is in scaled pixels, so this is 12sp.
        privacyText.setTextSize(12);
        TextView faqText = findViewById(R.id.connection_faq_title);
        Typeface roboto2 = FontHelper.getRegularTypeface(this);
        faqText.setTypeface(roboto2);
        faqText.setTextSize(12);
        TextView shareText = findViewById(R.id.connection_share_txt);
        Typeface shareTypeface = FontHelper.getRegularTypeface(this);
        shareText.setTypeface(shareTypeface);
        shareText.setTextSize(12);
        TextView statusTitle = findViewById(R.id.connection_status_title);
        Typeface statusTypeface = FontHelper.getRegularTypeface(this);
        statusTitle.setTypeface(statusTypeface);
        statusTitle.setText(be1.u(-3856533426268183892L));
        this.statusImg = findViewById(R.id.status_img);
        this.statusDesc = findViewById(R.id.connection_status_desc);
        this.statusDesc.setTypeface(FontHelper.getBoldTypeface(this));
        this.locationLogo = findViewById(R.id.location_logo);
        this.locationName = findViewById(R.id.location_name);
        this.locationName.setTypeface(FontHelper.getBoldTypeface(this));
        TextView locTitle = findViewById(R.id.location_title);
        locTitle.setTypeface(FontHelper.getRegularTypeface(this));
        LinearLayout locationLayout = findViewById(R.id.location_layout);
        ConnectClickListener locListener = new ConnectClickListener(this, 4);
        locationLayout.setOnClickListener(locListener);
        this.powerImg = findViewById(R.id.connect_power_img);
        this.mainButton = findViewById(R.id.main_btn_layer);
        ConnectClickListener mainBtnListener = new ConnectClickListener(this, 5);
        mainButton.setOnClickListener(mainBtnListener);
        // If cached server JSON exists, it is parsed in place and no request is made. Broken JSON
        // is only logged and leaves the lists empty. Without a cache the list is fetched, which
        // also shows the waiting overlay.
        String serverJson = prefs.getString(be1.u(-3856529242970037588L), be1.u(-3856529281624743252L));
        if (!serverJson.equals(be1.u(-3856529285919710548L))) {
            try {
                be1.u(-3856529290214677844L);
                parseServers(serverJson);
            } catch (JSONException jSONException) {
                jSONException.printStackTrace();
            }
        } else {
            requestServerList();
        }
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        // Unregistering first keeps a recreated activity from holding two registrations.
        // LocalBroadcastManager ignores a receiver that was never registered.
        broadcastManager.unregisterReceiver(this.serviceReceiver);
        LocalBroadcastManager broadcastManager2 = LocalBroadcastManager.getInstance(this);
        broadcastManager2.registerReceiver(this.serviceReceiver, new IntentFilter(be1.u(-3856529298804612436L)));
        // Created now so that connect and onDestroy always have an instance to register or
        // unregister.
        this.connectionReceiver = new ConnectionReceiver(this, 2);
        LocalBroadcastManager broadcastManager3 = LocalBroadcastManager.getInstance(this);
        broadcastManager3.unregisterReceiver(this.disconnectReceiver);
        LocalBroadcastManager broadcastManager4 = LocalBroadcastManager.getInstance(this);
        broadcastManager4.registerReceiver(this.disconnectReceiver, new IntentFilter(be1.u(-3856529363229121876L)));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The overlay is shown first and hidden right away unless an ad starts. After an ad,
        // ConnectionTask 8 runs 1800 ms later.
        this.waitingLayout.setVisibility(View.VISIBLE);
        // Cleared here so that scheduleConnect posts its delayed step again once the activity is
        // visible.
        this.stopped = Boolean.FALSE;
        // The waiting overlay stays only while an ad is being shown
        if (AdController.adInProgress
                || !AdController.showAds(this, be1.u(-3856529565092584788L), be1.u(-3856529573682519380L),
                        be1.u(-3856529577977486676L))) {
            this.waitingLayout.setVisibility(View.INVISIBLE);
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(new ConnectionTask(this, 8), 1800);
        }
        long lastDisconnect = PreferenceManager
                .getDefaultSharedPreferences(this)
                .getLong(be1.u(-3856529582272453972L), 0L);
        // A one-shot flag. It is cleared at once, and the main button stays disabled until
        // ConnectionTask 9 runs 700 ms later.
        if (SeedCenter.isActive) {
            SeedCenter.isActive = false;
            this.mainButton.setEnabled(false);
            new Handler(Looper.getMainLooper()).postDelayed(new ConnectionTask(this, 9), 700);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 connects only on RESULT_OK, and a cancel is ignored without a message.
        // Request 200 shows a toast on anything but RESULT_OK. Other codes do nothing.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                PermissionHelper.beforeStart();
                connect();
                return;
            }
            return;
        }
        if (requestCode == 200 && resultCode != Activity.RESULT_OK) {
            Toast.makeText(this, be1.u(-3856529633812061524L), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onBackPressed() {
        // A second press within 2000 ms closes every activity in the task. For example, presses at
        // 10000 and 11500 exit, because 12000 is greater than 11500. A second press at 12500 only
        // shows the toast again and resets the time.
        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            finishAffinity();
        } else {
            be1.showToast(this, be1.u(-3856528877897817428L));
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.stopped = Boolean.TRUE;
        // Only an attempt still in progress is torn down. A connected or offline state survives
        // the activity going to the background. timeoutHandler is not cleared.
        if (this.connectionState == 2) {
            this.permissionHandler.removeCallbacksAndMessages(null);
            this.delayHandler.removeCallbacksAndMessages(null);
            this.hideHandler.removeCallbacksAndMessages(null);
            SpeedTestDialog.dismiss();
            disconnect();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that the context never registered throws
        // IllegalArgumentException, hence the flag.
        if (this.connectionReceiverRegistered) {
            unregisterReceiver(this.connectionReceiver);
        }
    }

    /**
     * Before connecting, it checks the age of the cached server list in seconds. For example, with
     * an expiry of 3600, a last update of 1000 and now 5000, 3600 < 4000, so it fetches a new list
     * and returns without connecting. The stored expiry must be a numeric string.
     */
    public final void connect() {
        Context ctx = SeedCenter.appContext;
        long nowMillis = System.currentTimeMillis();
        long timestamp = nowMillis / 1000L;
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(ctx);
        long cached = prefs.getLong(be1.u(-3856506836125654356L), 0L);
        // Turning the long into a String and back yields the same value.
        long lastServerUpdate = Long.valueOf(String.valueOf(cached)).longValue();
        String expiryStr = prefs.getString(be1.u(-3856506715866570068L), be1.u(-3856506814650817876L));
        long expiry = Long.valueOf(expiryStr).longValue();
        // The cached server list has expired, fetch a new one
        if (expiry < timestamp - lastServerUpdate) {
            requestServerList();
            return;
        }
        if (isFinishing()) {
            return;
        }
        // The button stays disabled until one of the posted tasks re-enables it, which prevents a
        // second connect while this one runs.
        this.mainButton.setEnabled(false);
        this.pendingConnect = Boolean.TRUE;
        SeedCenter.appVisible = this.pendingConnect;
        // A registration left by an earlier attempt is removed first, so the receiver is never
        // registered twice.
        if (this.connectionReceiverRegistered) {
            ConnectionReceiver receiver = this.connectionReceiver;
            unregisterReceiver(receiver);
        }
        if (Build.VERSION.SDK_INT >= 33) {
            // From API 33, registration goes through ReceiverCompat, and older versions use the
            // plain context call.
            ReceiverCompat.registerReceiver(this, this.connectionReceiver,
                    new IntentFilter(be1.u(-3856531364683881812L)));
        } else {
            IntentFilter filter = new IntentFilter(be1.u(-3856531489237933396L));
            registerReceiver(this.connectionReceiver, filter);
        }
        this.connectionReceiverRegistered = true;
        // Connect timeout: ConnectionTask 4 gives up (or tries the next server) if still connecting.
        this.active = Boolean.TRUE;
        this.hideHandler.postDelayed(new ConnectionTask(this, 4), this.retryDelay);
        // ConnectionTask 1 runs after the timeout is posted, so the timeout is pending whatever
        // that task does.
        runOnUiThread(new ConnectionTask(this, 1));
    }

    public final void disconnect() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(be1.u(-3856531613791984980L), be1.u(-3856531678216494420L)).apply();
        // The connected check must come before setConnectionState(0), which overwrites
        // connectionState. The API request for the server is sent only when a live connection
        // ends.
        if (this.connectionState == 1) {
            String serverId = selectedServer.serverId;
            new Handler(Looper.getMainLooper()).postDelayed(
                    new ApiRequestTask(this, serverId, be1.u(-3856531691101396308L), 0), 1000);
        }
        setConnectionState(0);
        V2rayLauncher.stopV2ray(this);
        int prefsVersion = PrefsConfig.version;
        Context self = this;
        SharedPreferences state = self.getSharedPreferences(be1.u(-3856512960749018452L), MODE_PRIVATE);
        SharedPreferences.Editor stateEdit = state.edit();
        // Zeroing this stored long runs after V2ray is asked to stop.
        stateEdit.putLong(be1.u(-3856512982223854932L), 0L);
        stateEdit.apply();
        // DialogHelper.dialog is shared and may be null when no dialog is open.
        Dialog dialog = DialogHelper.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Cancels the SeedCenter timer, tears down any connection, marks a restart for
     * toggleConnection and clears the attempt flags before connecting again.
     */
    public final void restartConnection() {
        AdController.resetState();
        CountDownTimer appState = SeedCenter.appState;
        if (appState != null) {
            appState.cancel();
        }
        disconnect();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(be1.u(-3856530136323235156L), be1.u(-3856530213632646484L)).apply();
        // toggleConnection reads this flag to open the connected screen once the new connection
        // reports success.
        this.resetRequested = Boolean.TRUE;
        this.connecting = Boolean.FALSE;
        this.reconnectFlag = Boolean.FALSE;
        if (this.serverList != null && this.connectionState == 0) {
            connect();
            return;
        }
        MessageDialog dialog = new MessageDialog(0);
        runOnUiThread(new DialogTask(this, dialog, 2));
    }

    /**
     * The root must hold an update object and a server array. A server entry missing any of the
     * seven keys read, including the two whose values are not kept, is skipped on its own and the
     * rest still parse.
     */
    public final void parseServers(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        JSONObject updateInfo = root.getJSONObject(be1.u(-3856532756253285716L));
        JSONArray serverArray = root.getJSONArray(be1.u(-3856532777728122196L));
        ArrayList<SeedServer> parsed = new ArrayList<>();
        for (int i = 0; i < serverArray.length(); i++) {
            SeedServer server = new SeedServer();
            try {
                server.imageName = serverArray.getJSONObject(i)
                        .getString(be1.u(-3856506363679251796L));
                server.locationName = serverArray.getJSONObject(i)
                        .getString(be1.u(-3856506398038990164L));
                String validTime = serverArray.getJSONObject(i)
                        .getString(be1.u(-3856506449578597716L));
                server.serverId = serverArray.getJSONObject(i)
                        .getString(be1.u(-3856506488233303380L));
                String diffAddr = serverArray.getJSONObject(i)
                        .getString(be1.u(-3856506501118205268L));
                server.serverHost = serverArray.getJSONObject(i)
                        .getString(be1.u(-3856506531182976340L));
                server.serverIp = serverArray.getJSONObject(i)
                        .getString(be1.u(-3856506548362845524L));
                parsed.add(server);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        this.parsedServers = parsed;
        PackageInfo pkg = null;
        PackageManager pm = getPackageManager();
        String versionName = null;
        int currentVersion = 0;
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e2) {
            e2.printStackTrace();
        }
        // After the replace, both the app version name and the server value must parse as int. A
        // NumberFormatException is not a JSONException, so it passes through the caller's catch.
        String rawVersion = packageInfo.versionName;
        versionName = rawVersion
                .replace(be1.u(-3856509812537990484L), be1.u(-3856509821127925076L));
        String serverVersion = updateInfo.getString(be1.u(-3856509825422892372L))
                .replace(be1.u(-3856509885552434516L), be1.u(-3856509894142369108L));
        currentVersion = Integer.parseInt(versionName);
        int newVersion = Integer.parseInt(serverVersion);
        // Only a newer server version shows the dialog, here as cancellable.
        if (currentVersion < newVersion) {
            String desc = updateInfo.getString(be1.u(-3856509898437336404L));
            String url = updateInfo.getString(be1.u(-3856509924207140180L));
            String btn = updateInfo.getString(be1.u(-3856509975746747732L));
            Context ctx = this;
            Boolean cancellable = Boolean.TRUE;
            be1.showUpdateDialog(desc, url, btn, cancellable, ctx);
        }
        versionName = null;
        currentVersion = 0;
        pm = getPackageManager();
        try {
            pkg = pm.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e3) {
            e3.printStackTrace();
        }
        String packageName = pkg.versionName;
        versionName = packageName
                .replace(be1.u(-3856509550544985428L), be1.u(-3856509559134920020L));
        String apiVersion = updateInfo.getString(be1.u(-3856509563429887316L))
                .replace(be1.u(-3856509597789625684L), be1.u(-3856509606379560276L));
        currentVersion = Integer.parseInt(versionName);
        newVersion = Integer.parseInt(apiVersion);
        // The second check uses a different server version and shows a dialog that cannot be
        // cancelled, only when the force flag equals the expected value. Both dialogs can appear
        // for one parse.
        if (currentVersion < newVersion) {
            String forceFlag = updateInfo.getString(be1.u(-3856509610674527572L));
            if (forceFlag.equals(be1.u(-3856509679394004308L))) {
                String desc = updateInfo.getString(be1.u(-3856509687983938900L));
                String url = updateInfo.getString(be1.u(-3856509713753742676L));
                String btn = updateInfo.getString(be1.u(-3856509765293350228L));
                Context ctx = this;
                Boolean cancellable = Boolean.FALSE;
                be1.showUpdateDialog(desc, url, btn, cancellable, ctx);
            }
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        int shuffle = prefs.getInt(be1.u(-3856532816382827860L), 0);
        // A positive stored counter turns on shuffling. With four servers or fewer, the whole list
        // is shuffled.
        if (shuffle > 0 && this.parsedServers.size() > 0) {
            ArrayList<SeedServer> shuffledList = this.parsedServers;
            if (shuffledList.size() > 4) {
                // Only the first four servers are shuffled among themselves
                ArrayList<SeedServer> subList = new ArrayList<>();
                subList.add(shuffledList.get(0));
                subList.add(shuffledList.get(1));
                subList.add(shuffledList.get(2));
                subList.add(shuffledList.get(3));
                Collections.shuffle(subList);
                int j = 0;
                while (j < subList.size()) {
                    // shuffledList is the same object as parsedServers, so these edits change it
                    // in place. Removing index 0 four times drops the old first four.
                    shuffledList.remove(0);
                    j++;
                }
                int k = 0;
                while (k < subList.size()) {
                    SeedServer item = subList.get(k);
                    // Each insert at index 0 reverses the shuffled order. For example, a shuffled
                    // [C,A,D,B] is inserted into [E,F] to give [B,D,A,C,E,F], and servers from the
                    // fifth on keep their order.
                    shuffledList.add(0, item);
                    k++;
                }
            } else {
                Collections.shuffle(shuffledList);
            }
            this.parsedServers = shuffledList;
        }
        // Added after shuffling, so serverList receives the final order.
        this.serverList.addAll(this.parsedServers);
    }

    /**
     * Runs at most once per connect, because pendingConnect is cleared first. The stored delay is
     * read in milliseconds and must be numeric.
     */
    public final void scheduleConnect() throws RemoteException {
        ConnectionTask task;
        if (!this.pendingConnect) {
            return;
        }
        this.pendingConnect = Boolean.FALSE;
        // When the activity is stopped, nothing is scheduled, and the click on
        // SpeedTestDialog.closeButton is triggered instead.
        if (!this.stopped) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            int delay = Integer.valueOf(prefs.getString(be1.u(-3856532936641912148L), be1.u(-3856533039721127252L)));
            // If an ad starts, ConnectionTask 6 follows 1500 ms later. Otherwise ConnectionTask 5
            // waits for the stored delay.
            if (!AdController.showAds(this, be1.u(-3856533065490931028L), be1.u(-3856533074080865620L),
                    be1.u(-3856533155685244244L))) {
                task = new ConnectionTask(this, 5);
                this.delayHandler.postDelayed(task, delay);
            } else {
                task = new ConnectionTask(this, 6);
                this.permissionHandler.postDelayed(task, 1500L);
            }
        } else {
            // Exceptions from clicking the close button are swallowed, so a missing dialog does
            // not stop this path.
            try {
                if (this.helper != null) {
                    SpeedTestDialog.closeButton.callOnClick();
                }
            } catch (Exception ignored) {
            }
        }
        // This runs outside the try in both branches, so SpeedTestDialog.closeButton must be set
        // before scheduleConnect is called.
        SpeedTestDialog.closeButton.setEnabled(false);
    }

    /**
     * Shows the overlay, posts a 15-second fallback task and disconnects before sending the
     * request. Asking for a list mid-connection therefore ends that connection.
     */
    public final void requestServerList() {
        this.waitingLayout.setVisibility(View.VISIBLE);
        this.timeoutHandler.postDelayed(new ConnectionTask(this, 0), 15000);
        disconnect();
        HashMap<String, String> params = new HashMap<>();
        params.put(be1.u(-3856530509985389908L), be1.u(-3856530540050160980L));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The stored device id is sent along with the fixed parameters.
        String deviceId = prefs.getString(be1.u(-3856530651719310676L), be1.u(-3856530716143820116L));
        params.put(be1.u(-3856530720438787412L), deviceId);
        params.put(be1.u(-3856530789158264148L), be1.u(-3856530832107937108L));
        params.put(be1.u(-3856530840697871700L), be1.u(-3856530892237479252L));
        LocalBroadcastManager broadcast = LocalBroadcastManager.getInstance(this);
        // Both receivers are unregistered and registered again before the request goes out. This
        // avoids duplicates, and a reply that arrives quickly still finds a listener.
        broadcast.unregisterReceiver(this.statusReceiver);
        LocalBroadcastManager broadcast2 = LocalBroadcastManager.getInstance(this);
        broadcast2.registerReceiver(this.statusReceiver, new IntentFilter(be1.u(-3856530900827413844L)));
        LocalBroadcastManager broadcast3 = LocalBroadcastManager.getInstance(this);
        ServiceEventReceiver receiver = ServerConfig.statusReceiver;
        broadcast3.unregisterReceiver(receiver);
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter(be1.u(-3856530978136825172L)));
        be1.u(-3856531089805974868L);
        // The request is sent last, after the receivers that handle its result are in place.
        APICenter.putRequestParams(params, this, be1.u(-3856531201475124564L), be1.u(-3856531313144274260L));
    }

}
