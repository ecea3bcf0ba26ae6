/*
 * Runs one step of the connection screen's flow, chosen by the code given to the constructor,
 * usually as a delayed Handler post. Steps cover the launch-box hand-off, the button spin and
 * starting V2Ray. They also handle moving to the next server after a failure, building the static
 * speed-test dialog, and working out the connection state from two preferences and AppState.
 * Several steps hide the waiting layout, re-enable the main button or disconnect, and others pass
 * work on to DispatchTask or DialogTask. Codes 5, 6 and 13 do the same thing.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.VpnService;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import dialogs.SpeedTestDialog;

import com.google.android.gms.internal.ads.be1;
import dialogs.MessageDialog;
import com.syrobex.safetyseedvpn.LaunchBox;
import com.syrobex.safetyseedvpn.R;
import com.syrobex.safetyseedvpn.SeedConnection;

import java.util.ArrayList;

import app.receivers.ServiceEventReceiver;

import app.service.ReceiverHolder;

import common.DeviceUtils;

import app.vpn.util.V2rayLauncher;

import app.events.ClickListener;

import status.ConnectionStatus;
import state.AppState;

import fonts.FontHelper;

import app.ads.AdController;

import app.data.SeedServer;

import app.ui.TextViewTask;

public final class ConnectionTask implements Runnable {
    public final int code;
    public final SeedConnection connection;

    public ConnectionTask(SeedConnection activity, int code) {
        this.code = code;
        this.connection = activity;
    }

    @Override
    public final void run() {
        int code = this.code;
        SeedConnection connection = this.connection;
        switch (code) {
            case 0:
                // Pending timeout work is cancelled first. If the launch box is not matched yet,
                // launchMode is set before handleLaunchBox reads it.
                connection.timeoutHandler.removeCallbacksAndMessages(null);
                if (!connection.launchBoxMatched) {
                    LaunchBox.launchMode = be1.u(-3856525364614569300L);
                    SeedConnection.handleLaunchBox(connection);
                    return;
                }
                return;
            case 1:
                // DispatchTask code 4 receives this task and runs 800 ms later.
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(4, this), 800L);
                return;
            case 2:
                // 0.5f on both axes spins the button around its own centre.
                RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(1000L);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                rotateAnimation.setRepeatMode(-1);
                // The spin runs until the button's animation is cleared or replaced.
                rotateAnimation.setRepeatCount(Animation.INFINITE);
                connection.mainButton.startAnimation(rotateAnimation);
                return;
            case 3:
                // The stored config is decoded, and if it equals one given string a replacement
                // config is used instead.
                String string = DeviceUtils.decodeValue(SeedConnection.selectedServer.config);
                if (string.equals(be1.u(-3856526159183519060L))) {
                    string = be1.u(-3856500801696603476L);
                }
                connection.getClass();
                // Without VPN consent the system prompt is started with request code 0 and V2Ray
                // does not start in this call. Otherwise startV2ray runs with the config string.
                Intent intentPrepare = VpnService.prepare(connection);
                if (intentPrepare != null) {
                    connection.startActivityForResult(intentPrepare, 0);
                    return;
                }
                V2rayLauncher.startV2ray(connection, be1.u(-3856533194339949908L), string, null);
                return;
            case 4:
                // active is always cleared. The rest runs only when no reconnect is flagged and
                // the state is 2.
                connection.active = false;
                if (!connection.reconnectFlag && connection.connectionState.intValue() == 2) {
                    SpeedTestDialog.dismiss();
                    connection.connecting = false;
                    if (connection.helper != null) {
                        TextView textView = SpeedTestDialog.title;
                        // The check is on connection.helper, but the text goes into the static
                        // SpeedTestDialog.title set up by code 7.
                        textView.setText(be1.u(-3856531699691330900L));
                    }
                    connection.disconnect();
                    // When lastAction equals the compared value, the next server in parsedServers
                    // is tried. Otherwise a message dialog is shown through DialogTask code 1.
                    if (connection.lastAction.equals(be1.u(-3856531824245382484L))) {
                        connection.cachedStatus = be1.u(-3856531867195055444L);
                        ArrayList<SeedServer> arrayList = connection.parsedServers;
                        Boolean found = Boolean.FALSE;
                        Integer index = 0;
                        // Look up the position of the current server in the list
                        while (index.intValue() < arrayList.size()) {
                            if (SeedConnection.selectedServer.id.equals(arrayList.get(index.intValue()).id)) {
                                found = Boolean.TRUE;
                                break;
                            }
                            index = Integer.valueOf(index.intValue() + 1);
                        }
                        if (found.booleanValue()) {
                            Integer nextIndex = Integer.valueOf(index.intValue() + 1);
                            // Continuing that example, the next index 2 is used. From index 2, the
                            // next index 3 equals the size, so the list is used up: a toast
                            // appears and selectedServer becomes an empty SeedServer.
                            if (nextIndex.intValue() == arrayList.size()) {
                                be1.showToast(connection, be1.u(-3856531875784990036L));
                                connection.disconnect();
                                SeedConnection.selectedServer = new SeedServer();
                                if (connection.connecting) {
                                    SpeedTestDialog.dismiss();
                                    return;
                                }
                                return;
                            }
                            SeedConnection.selectedServer = arrayList.get(nextIndex.intValue());
                            connection.connect();
                            return;
                        }
                        // If the current server is not in the list, only a toast is shown and no
                        // reconnect is tried.
                        be1.showToast(connection, be1.u(-3856532081943420244L));
                        return;
                    }
                    connection.runOnUiThread(new DialogTask(connection, new MessageDialog(0), 1));
                    return;
                }
                return;
            case 5:
                // Codes 5, 6 and 13 all toggle the connection in the same way.
                SeedConnection.toggleConnection(connection);
                return;
            case 6:
                SeedConnection.toggleConnection(connection);
                return;
            case 7:
                // One SpeedTestDialog per activity is created on first use, and it is pointed at
                // this activity on every run.
                if (connection.helper == null) {
                    connection.helper = new SpeedTestDialog();
                }
                SpeedTestDialog helper = connection.helper;
                helper.activity = connection;
                int width = connection.getResources().getDisplayMetrics().widthPixels;
                // The dialog and its views live in static fields on SpeedTestDialog, so each run
                // replaces what earlier runs stored there.
                SpeedTestDialog.dialog = new Dialog(connection);
                SpeedTestDialog.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                SpeedTestDialog.dialog.setCancelable(false);
                SpeedTestDialog.dialog.setCanceledOnTouchOutside(false);
                SpeedTestDialog.dialog.setContentView(R.layout.speedtest);
                Window window = SpeedTestDialog.dialog.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                // This 200 by 250 size is overridden by the later setLayout, which makes the window
                // full width and as tall as its content.
                attributes.height = 200;
                attributes.width = 250;
                attributes.gravity = Gravity.CENTER;
                window.setAttributes(attributes);
                // Only the layout's own background shows.
                SpeedTestDialog.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                LinearLayout layout = SpeedTestDialog.dialog.findViewById(R.id.speedtest_layout);
                SpeedTestDialog.closeButton = SpeedTestDialog.dialog.findViewById(R.id.speedtest_close_btn);
                // This close listener (code 24 with the helper) is replaced at the end of this
                // case by ClickListener code 15 with this task.
                SpeedTestDialog.closeButton.setOnClickListener(new ClickListener(24, helper));
                SpeedTestDialog.title = SpeedTestDialog.dialog.findViewById(R.id.speedtest_pop_title);
                SpeedTestDialog.title.setTypeface(FontHelper.mediumFont(connection));
                TextView descriptionView1 = SpeedTestDialog.dialog.findViewById(R.id.speedtest_pop_desc1);
                descriptionView1.setTypeface(FontHelper.regularFont(connection));
                // Each description view is filled by TextViewTask with its own code from 0 to 2.
                // runOnUiThread runs it at once on the UI thread and queues it otherwise.
                connection.runOnUiThread(new TextViewTask(descriptionView1, 0));
                TextView descriptionView2 = SpeedTestDialog.dialog.findViewById(R.id.speedtest_pop_desc2);
                descriptionView2.setTypeface(FontHelper.regularFont(connection));
                connection.runOnUiThread(new TextViewTask(descriptionView2, 1));
                TextView descriptionView3 = SpeedTestDialog.dialog.findViewById(R.id.speedtest_pop_desc3);
                descriptionView3.setTypeface(FontHelper.regularFont(connection));
                connection.runOnUiThread(new TextViewTask(descriptionView3, 2));
                SpeedTestDialog.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                SpeedTestDialog.dialog.show();
                // helper was assigned above when null, so this check always passes here.
                if (connection.helper != null) {
                    TextView titleView = SpeedTestDialog.title;
                    titleView.setText(be1.u(-3856527194270637396L));
                }
                SpeedTestDialog.closeButton.setEnabled(true);
                SpeedTestDialog.closeButton.setOnClickListener(new ClickListener(15, this));
                return;
            case 8:
                // Hides the layout but keeps its space.
                connection.waitingLayout.setVisibility(View.INVISIBLE);
                return;
            case 9:
                connection.mainButton.setEnabled(true);
                PreferenceManager.getDefaultSharedPreferences(connection).getString(be1.u(-3856528517120564564L), be1.u(-3856528555775270228L));
                String firstSetting = PreferenceManager.getDefaultSharedPreferences(connection).getString(be1.u(-3856528560070237524L), be1.u(-3856528624494746964L));
                String secondSetting = PreferenceManager.getDefaultSharedPreferences(connection).getString(be1.u(-3856528628789714260L), be1.u(-3856528706099125588L));
                Integer state = 0;
                // The state becomes 1 only when both settings equal their expected values and
                // AppState reports CONNECTED. Otherwise 0 is passed to setConnectionState.
                if (firstSetting.equals(be1.u(-3856528710394092884L)) && secondSetting.equals(be1.u(-3856528727573962068L))) {
                    ReceiverHolder holder = V2rayLauncher.receiverHolder;
                    if (AppState.connectionStatus == ConnectionStatus.CONNECTED) {
                        state = 1;
                    }
                }
                connection.setConnectionState(state);
                return;
            case 10:
                connection.waitingLayout.setVisibility(View.INVISIBLE);
                return;
            case 11:
                // This runs after the preference-based delay from the disconnect button, and ad
                // state is reset before the layout is hidden and the connection dropped.
                AdController.resetState();
                connection.waitingLayout.setVisibility(View.INVISIBLE);
                connection.mainButton.setEnabled(true);
                connection.disconnect();
                return;
            case 12:
                // If an ad shows, DispatchTask code 6 takes over after 1.8 s. Otherwise the
                // waiting layout is cleared and the connection is dropped at once.
                Boolean adsShown = AdController.showAds(connection, be1.u(-3856528740458863956L), be1.u(-3856528749048798548L), be1.u(-3856528817768275284L));
                if (adsShown.booleanValue()) {
                    new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(6, this), 1800L);
                    return;
                } else {
                    connection.waitingLayout.setVisibility(View.INVISIBLE);
                    connection.mainButton.setEnabled(true);
                    connection.disconnect();
                    return;
                }
            case 13:
                SeedConnection.toggleConnection(connection);
                return;
            default:
                // Code 14 and any other unhandled code end here, clearing the waiting layout and
                // re-enabling the button without disconnecting.
                connection.waitingLayout.setVisibility(View.INVISIBLE);
                connection.mainButton.setEnabled(true);
                return;
        }
    }
}
