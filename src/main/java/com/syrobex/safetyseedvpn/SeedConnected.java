/*
 * Shows the screen that follows a successful connection and keeps it updated while it is open.
 * onCreate styles the views, shows the server IP from SeedConnection.selectedServer and the region
 * name and flag from the launching Intent, and starts a one-second countdown Timer plus a
 * background thread running RepeatTask. It also counts how often the screen opens and builds the
 * rate dialog on selected counts. Back presses pass only once closeCountdown is 0. updateSpeed
 * takes TrafficStats byte totals, keeps the previous totals in TrafficCounter's static fields,
 * turns the differences into display strings and hands them to ApiRequestTask on the UI thread.
 */
package com.syrobex.safetyseedvpn;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.TrafficStats;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import com.google.android.gms.internal.ads.be1;

import dialogs.RateDialogHelper;

import androidx.core.view.ViewCompat;

import colors.ThemeColors;

import app.util.AppUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;

import app.callbacks.BaseActivity;
import app.callbacks.ClickHandler;
import app.callbacks.PollTask;
import app.callbacks.DialogClickListener;
import app.callbacks.RepeatTask;
import app.callbacks.ApiRequestTask;

import app.ads.AdController;

import listeners.InsetsListener;

import app.events.ClickListener;

import stats.TrafficCounter;

import fonts.FontHelper;

public class SeedConnected extends BaseActivity  {

    /**
     * Read and cleared in onResume; when true, the next resume closes the screen instead of
     * showing it again.
     */
    public Boolean finishOnResume = Boolean.FALSE;

    /**
     * Set to the thread running RepeatTask, which onCreate starts.
     */
    public Thread speedThread;
    public SeedConnected activityInstance;
    public LinearLayout closeButton;
    public LinearLayout notCloseButton;
    public TextView closeCounterText;
    public TextView ipText;
    public TextView regionNameText;
    public TextView uploadText;
    public TextView downloadText;

    public static final int DEFAULT_INT = 0;
    /**
     * Starts at 6 and is public; this class never changes it, but onBackPressed lets a back press
     * through only when it is exactly 0.
     */
    public  Integer closeCountdown = 6;
    /** Runs the countdown; cancelled when the screen is destroyed. */
    public final Timer countdownTimer = new Timer();

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A cancelled java.util.Timer cannot be scheduled again, but each instance owns its own
        // final Timer, so a recreated screen gets a fresh one.
        countdownTimer.cancel();
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (finishOnResume) {
            // The flag is reset before finish() so that one request closes the screen once, not on
            // every later resume.
            finishOnResume = Boolean.FALSE;
            finish();
        }
    }

    @Override

    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        activityInstance = this;

        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_connected);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ViewCompat.setOnApplyWindowInsetsListener(

                findViewById(R.id.main), new InsetsListener(16));

        AdController.showAds(this, be1.u(-3856524179203595604L), be1.u(-3856524187793530196L), be1.u(-3856524192088497492L));

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs.edit().putString(be1.u(-3856524196383464788L), be1.u(-3856524260807974228L)).apply();

        SeedCenter.appVisible = Boolean.FALSE;

        closeButton = findViewById(R.id.lin_connected_close_btn);
        closeButton.setOnClickListener(new ClickHandler(this,0));
        notCloseButton = findViewById(R.id.lin_connected_not_close_btn);
        closeCounterText = findViewById(R.id.connected_close_counter);

        // Runs PollTask every second until it cancels itself or the screen is destroyed.
        countdownTimer.scheduleAtFixedRate(new PollTask(this, 0), 0, 1000);

        TextView connectedTitle = findViewById(R.id.connected_title);
        connectedTitle.setTypeface(FontHelper.getTitleTypeface(this));
        TextView connectedDesc = findViewById(R.id.connected_desc);
        connectedDesc.setTypeface(FontHelper.getTextTypeface(this));

        ImageView connectedRegionLogo = findViewById(R.id.connected_region_logo);
        TextView connectedRegionTitle = findViewById(R.id.connected_region_title);
        connectedRegionTitle.setTypeface(FontHelper.getTextTypeface(this));
        regionNameText = findViewById(R.id.connected_region_name);
        regionNameText.setTypeface(FontHelper.getValueTypeface(this));

        TextView connectedIPTitle = findViewById(R.id.connected_IP_title);
        connectedIPTitle.setTypeface(FontHelper.getTextTypeface(this));
        ipText = findViewById(R.id.connected_IP_name);
        ipText.setTypeface(FontHelper.getValueTypeface(this));

        TextView connectedShareTxt = findViewById(R.id.connected_share_txt);
        connectedShareTxt.setTypeface(FontHelper.getValueTypeface(this));

        TextView connectedShareBtnTitle = findViewById(R.id.connected_share_btn_title);
        connectedShareBtnTitle.setTypeface(FontHelper.getTextTypeface(this));
        connectedShareBtnTitle.setOnClickListener(new ClickHandler(this,1));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final Window window = getWindow();
            window.setNavigationBarColor(ThemeColors.getNavigationBarColor(this));
        }

        // SeedConnection.selectedServer is static shared state and must already hold the chosen
        // server when this screen opens, since its ip is read directly.
        ipText.setText(SeedConnection.selectedServer.ip);

        Intent intent = getIntent();
        // The launching Intent must carry this extra, because the next step calls replace on it
        // without a check.
        String flagName = intent.getStringExtra(be1.u(-3856524277987843412L));

        // After a substring substitution the value is lowercased, because it is used as a resource
        // entry name and Android resource names are lowercase.
        flagName = flagName.replace(be1.u(-3856524312347581780L), be1.u(-3856524320937516372L)).toLowerCase();

        String regionName = intent.getStringExtra(be1.u(-3856524325232483668L));

        regionNameText.setText(regionName);
        ImageView flagView = findViewById(R.id.connected_region_logo);
        // getIdentifier looks the name up in this package under the type given as its second
        // argument; the cast below needs the found resource to be a bitmap drawable.
        Drawable drawable = getResources().getDrawable(getResources().getIdentifier(flagName, be1.u(-3856524372477123924L), getPackageName()));
        flagView.setImageBitmap(((BitmapDrawable)drawable).getBitmap());

        TextView connectedDataTransferTitle = findViewById(R.id.connected_data_transfer_title);
        connectedDataTransferTitle.setTypeface(FontHelper.getTitleTypeface(this));

        downloadText = findViewById(R.id.transfer_download_txt);
        downloadText.setTypeface(FontHelper.getValueTypeface(this));

        uploadText = findViewById(R.id.transfer_upload_txt);
        uploadText.setTypeface(FontHelper.getValueTypeface(this));

        // RepeatTask receives this activity, so it can reach the public views and methods such as
        // updateSpeed.
        speedThread = new Thread(new RepeatTask(this));
        speedThread.setName(be1.u(-3856524411131829588L));
        speedThread.start();

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The stored open count plus one, written straight back, so the first open reads 0 and
        // records 1.
        int openCount = preferences.getInt(be1.u(-3856524454081502548L), 0) + 1;

        PreferenceManager.getDefaultSharedPreferences(this).edit().putInt(be1.u(-3856524539980848468L), openCount).apply();

        // The rate dialog is offered only when the new count is one of these values, e.g. on the
        // 4th and 8th opens but not the 5th; after the 256th open it is never offered again.
        Integer[] numbers = {2, 4, 8, 16, 24, 32, 64, 86, 128, 168, 228, 256};

        List<Integer> integerList = new ArrayList<>(Arrays.asList(numbers));

        // A stored string flag, read with a default for when it has never been set; the dialog is
        // offered only when it matches the expected value.
        String canShowPopup = preferences.getString(be1.u(-3856524625880194388L), be1.u(-3856524677419801940L));

        if (canShowPopup.equals(be1.u(-3856524681714769236L))) {
            if (integerList.contains(openCount)) {

                RateDialogHelper rateDialog = new RateDialogHelper(1);
                int screenWidth = getResources().getDisplayMetrics().widthPixels;

                // The dialog and its buttons live in RateDialogHelper's static fields, so the
                // listeners attached below reach the same instances through that class.
                RateDialogHelper.dialog = new Dialog(this);
                RateDialogHelper.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Neither back nor an outside touch closes the dialog, so it can only be closed
                // through the listeners set on its two buttons.
                RateDialogHelper.dialog.setCancelable(false);
                RateDialogHelper.dialog.setCanceledOnTouchOutside(false);
                RateDialogHelper.dialog.setContentView(R.layout.rate_pop);
                RateDialogHelper.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                LinearLayout rateLayout = RateDialogHelper.dialog.findViewById(R.id.rate_pop_layout);

                TextView rateTitle = RateDialogHelper.dialog.findViewById(R.id.rate_pop_title);
                rateTitle.setTypeface(FontHelper.getTitleTypeface(this));
                TextView rateDesc = RateDialogHelper.dialog.findViewById(R.id.rate_pop_desc);
                rateDesc.setTypeface(FontHelper.getTextTypeface(this));

                RateDialogHelper.okButton = RateDialogHelper.dialog.findViewById(R.id.rate_pop_ok_btn);
                RateDialogHelper.okButton.setBackground(RateDialogHelper.roundedBackground(R.color.newdesign_graylight_color, 10, this));
                RateDialogHelper.okButton.setTypeface(FontHelper.getTextTypeface(this));

                RateDialogHelper.cancelButton = RateDialogHelper.dialog.findViewById(R.id.rate_pop_cancel);
                RateDialogHelper.cancelButton.setBackground(RateDialogHelper.roundedBackground(R.color.bgColor5, 20, this));
                RateDialogHelper.cancelButton.setTypeface(FontHelper.getTextTypeface(this));
                RateDialogHelper.cancelButton.setTextColor(Color.WHITE);
                RateDialogHelper.cancelButton.setOnClickListener(new ClickListener(23, rateDialog));

                RateDialogHelper.okButton.setBackground(RateDialogHelper.roundedBackground(R.color.rate_btn, 20, this));
                RateDialogHelper.okButton.setTextColor(Color.WHITE);
                RateDialogHelper.okButton.setEnabled(true);

                // The dialog takes six sevenths of the screen width with integer division, e.g.
                // 1080 px gives 6480 / 7 = 925 px; the height wraps its content.
                RateDialogHelper.dialog.getWindow().setLayout(screenWidth * 6 / 7, ViewGroup.LayoutParams.WRAP_CONTENT);
                RateDialogHelper.dialog.show();

                RateDialogHelper.okButton.setOnClickListener(new DialogClickListener(this, rateDialog, 0));
                RateDialogHelper.cancelButton.setOnClickListener(new DialogClickListener(this, rateDialog, 1));

            }
        }
    }

    @Override
    public final void onBackPressed() {

        // Blocks the back press while the countdown is above 0.
        if (closeCountdown == 0) {
            super.onBackPressed();
        }
    }

    public final void updateSpeed() {

        // The network state is read once here and used to choose whether to format the byte counts
        // at all.
        String networkStatus = AppUtils.getNetworkState(getApplicationContext());
        Log.d(be1.u(-3856524686009736532L), networkStatus);

        long rxBytes;
        long txBytes;
        ArrayList<Long> arrayList = new ArrayList<>();

        // A stored value of 0 means no earlier reading, so the current total is stored first and
        // the first difference comes out as 0 instead of the whole total since boot.
        if (TrafficCounter.lastRxBytes == 0) {
            TrafficCounter.lastRxBytes = TrafficStats.getTotalRxBytes();
        }

        if (TrafficCounter.lastTxBytes == 0) {
            TrafficCounter.lastTxBytes = TrafficStats.getTotalTxBytes();
        }

        long totalRx = TrafficStats.getTotalRxBytes();
        // Bytes received since the previous call, e.g. a stored 10000 and a current 12048 give
        // 2048.
        long byteSpeed = totalRx - TrafficCounter.lastRxBytes;

        long totalTx = TrafficStats.getTotalTxBytes();
        long byteSpeed2 = totalTx - TrafficCounter.lastTxBytes;

        // The current totals replace the stored ones, so the next call measures only the traffic
        // after this one; the fields are static, so every instance shares them.
        TrafficCounter.lastRxBytes = totalRx;
        TrafficCounter.lastTxBytes = totalTx;

        arrayList.add(Long.valueOf(byteSpeed));
        arrayList.add(Long.valueOf(byteSpeed2));

        Long downloadBytes = arrayList.get(0);
        Long uploadBytes = arrayList.get(1);

        String downloadSpeed;

        if (networkStatus == be1.u(-3856524711779540308L)) {
             Log.d(be1.u(-3856524771909082452L), be1.u(-3856524797678886228L));

        } else {
            rxBytes = downloadBytes;
            txBytes = uploadBytes;

            final Context context = getApplicationContext();

            final ArrayList<String> arrayList2 = new ArrayList<>();

            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            connectivityManager.getActiveNetworkInfo();
            String networkStatus2 = AppUtils.getNetworkState(context);

            String networkName;

            // On Wi-Fi the list holds the state tag, then the SSID, then the signal percentage
            // added after the branches.
            if (networkStatus2 == "wifi_enabled") {
                arrayList2.add("wifi_enabled");

                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();

                int numberOfLevels = 10;
                // calculateSignalLevel maps the RSSI onto levels 0 to 9, and dividing by 9 turns
                // that into a percentage, e.g. level 6 gives 6 / 9 * 100 = 66.6, truncated to "66
                // %", and level 9 gives "100 %".
                int signalLevel = WifiManager.calculateSignalLevel(wifiInfo.getRssi(), numberOfLevels);

                double levelValue = signalLevel;
                double levelRatio = levelValue / (numberOfLevels - 1);
                double percent = levelRatio * 100;
                int signal = (int) percent;
                String signal2 = Integer.toString(signal) + " %";

                String ssId = wifiInfo.getSSID();
                arrayList2.add(ssId);

                networkName = signal2;
            } else {
                // On mobile data the list holds the state tag, then the carrier name; in any other
                // state the list holds only "no_connection".
                if (networkStatus2.equals("mobile_enabled")) {
                    arrayList2.add("mobile_enabled");

                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    String carrierName = telephonyManager.getNetworkOperatorName();

                    networkName = carrierName;

                } else {
                    networkName = "no_connection";
                }
            }

            // The last entry is the signal percentage, the carrier name or "no_connection",
            // depending on the branch taken above.
            arrayList2.add(networkName);

            String networkType;

            // The first branch reads index 2, which only the Wi-Fi path fills; the second reads
            // index 1; any other first entry gives a fixed label.
            if (arrayList2.get(0).equals(be1.u(-3856524844923526484L))) {
                networkType = be1.u(-3856524900758101332L) + arrayList2.get(2);
            } else if (arrayList2.get(0).equals(be1.u(-3856524965182610772L))) {
                networkType = arrayList2.get(1);
            } else {
                networkType = be1.u(-3856525029607120212L);
            }

            String patern = be1.u(-3856525033902087508L);
            DecimalFormat decimalFormat = new DecimalFormat(patern);

            String txBytes2;

            // Three size bands: below 128 the raw byte count is shown; below 1048576 the count is
            // divided by 1024 with integer division, e.g. 5000 gives 4, and 128 to 1023 give 0;
            // from 1048576 up the count is divided by 1048576 as a double and passed through
            // decimalFormat, e.g. 3145728 gives 3.0 before formatting.
            if (txBytes < 128) {
                StringBuilder sb = new StringBuilder();
                int value = (int) txBytes;
                sb.append(value);
                sb.append(be1.u(-3856525055376923988L));
                txBytes2 = sb.toString();
            } else if (txBytes < 1024 * 1024) {
                StringBuilder sb2 = new StringBuilder();
                int value2 = (int) txBytes;
                int value3 = value2 / 1024;
                sb2.append(value3);
                sb2.append(be1.u(-3856525076851760468L));
                txBytes2 = sb2.toString();
            } else {
                StringBuilder sb3 = new StringBuilder();
                double value4 = txBytes;
                double value5 = value4 / 1048576;
                String value6 = decimalFormat.format(value5);
                sb3.append(value6);
                sb3.append(be1.u(-3856525102621564244L));
                txBytes2 = sb3.toString();
            }

            String downloadBytes2;

            // Same three bands and divisors as the sent count above, applied to the received
            // count.
            if (rxBytes < 128) {
                StringBuilder sb4 = new StringBuilder();
                int value7 = (int) rxBytes;
                sb4.append(value7);
                sb4.append(be1.u(-3856525128391368020L));
                downloadBytes2 = sb4.toString();
            } else if (rxBytes < 1024 * 1024) {
                StringBuilder sb5 = new StringBuilder();
                int value8 = (int) rxBytes;
                int value9 = value8 / 1024;
                sb5.append(value9);
                sb5.append(be1.u(-3856525149866204500L));
                downloadBytes2 = sb5.toString();
            } else {
                StringBuilder sb6 = new StringBuilder();
                double value10 = rxBytes;
                double value11 = value10 / 1048576;
                String value12 = decimalFormat.format(value11);
                sb6.append(value12);
                sb6.append(be1.u(-3856525175636008276L));
                downloadBytes2 = sb6.toString();
            }

            String message = be1.u(-3856525201405812052L);
            String message2 = be1.u(-3856525227175615828L);
            downloadSpeed = downloadBytes2;
            // networkType goes only into this log message; the screen receives just the two
            // formatted byte strings.
            String message3 = String.format(message2, downloadBytes2, txBytes2, networkType);

            Log.d(message, message3);

            // runOnUiThread runs the task at once when already on the main thread and otherwise
            // posts it there, which Android requires before views such as downloadText and
            // uploadText can be changed.
            runOnUiThread(new ApiRequestTask(this, downloadSpeed, txBytes2, 1));
        }
    }
}
