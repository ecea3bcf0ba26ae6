/*
 * Handles clicks on the main connection screen, with the behaviour chosen by the code given to the
 * constructor. Codes 1 to 3 open the terms screen, open the FAQ screen or share the app. Code 4
 * opens the region list unless the state is 2. Code 0 is the OK action of the disconnect dialog:
 * it tries an ad and then disconnects, at once or after a delay. Any other code is the main
 * button. In state 1 it builds that disconnect dialog, and in state 2 it does nothing. In other
 * states it checks the network, VPN consent and the stored permission, then may try one ad before
 * restartConnection.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.VpnService;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.internal.ads.be1;
import com.syrobex.safetyseedvpn.FAQ;
import com.syrobex.safetyseedvpn.R;
import com.syrobex.safetyseedvpn.SeedConnection;
import com.syrobex.safetyseedvpn.SeedRegions;
import com.syrobex.safetyseedvpn.SeedTerms;

import dialogs.DialogHelper;

import fonts.FontHelper;

import app.ads.AdController;


import permissions.PermissionHelper;

import app.events.ClickListener;


public final class ConnectClickListener implements View.OnClickListener {
    public final int code;
    public final SeedConnection connection;

    public ConnectClickListener(SeedConnection activity, int code) {
        this.code = code;
        this.connection = activity;
    }

    @Override
    public final void onClick(View view) {
        int code = this.code;
        SeedConnection connection = this.connection;
        switch (code) {
            case 0:
                connection.getClass();
                // DialogHelper.dialog is the static dialog built by the default branch, so
                // dismissing it here closes the disconnect prompt whose OK button led here.
                Dialog dialog = DialogHelper.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                connection.waitingLayout.setVisibility(View.VISIBLE);
                // If an ad is shown, ConnectionTask code 14 runs after 1800 ms, and that code only
                // hides the waiting layout and re-enables the button.
                Boolean adsShown = AdController.showAds(connection, be1.u(-3856530346776632660L), be1.u(-3856530355366567252L), be1.u(-3856530424086043988L));
                if (adsShown.booleanValue()) {
                    new Handler(Looper.getMainLooper()).postDelayed(new ConnectionTask(connection, 14), 1800L);
                    return;
                }
                Boolean shouldShowAds = AdController.shouldShowAds(connection);
                // With no ad shown and none due, the layout is cleared and the connection dropped
                // at once.
                if (!shouldShowAds.booleanValue()) {
                    connection.waitingLayout.setVisibility(View.INVISIBLE);
                    connection.mainButton.setEnabled(true);
                    connection.disconnect();
                    return;
                }
                AdController.showAds(connection, be1.u(-3856530428381011284L), be1.u(-3856530436970945876L), be1.u(-3856530497100488020L));
                // The delay is stored as a string preference, so Integer.valueOf throws
                // NumberFormatException if it is not a whole number. ConnectionTask code 11 then
                // resets ad state and disconnects.
                Integer delay = Integer.valueOf(PreferenceManager.getDefaultSharedPreferences(connection).getString(be1.u(-3856530226517548372L), be1.u(-3856530321006828884L)));
                connection.uiHandler.postDelayed(new ConnectionTask(connection, 11), delay.intValue());
                return;
            case 1:
                connection.startActivity(new Intent(connection, SeedTerms.class));
                return;
            case 2:
                connection.startActivity(new Intent(connection, FAQ.class));
                return;
            case 3:
                // Any toast still on screen is cancelled before the share action starts.
                Toast toast = be1.lastToast;
                if (toast != null) {
                    toast.cancel();
                }
                connection.getClass();
                be1.shareApp(connection);
                return;
            case 4:
                // The region list opens in every state except 2. The server list goes inside a
                // Bundle extra, and lastAction is sent as its own extra.
                if (connection.connectionState.intValue() != 2) {
                    Intent intent = new Intent(connection, SeedRegions.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(be1.u(-3856527516393184596L), connection.serverList);
                    intent.putExtra(be1.u(-3856527559342857556L), bundle);
                    intent.putExtra(be1.u(-3856527589407628628L), be1.u(-3856527615177432404L));
                    intent.putExtra(be1.u(-3856527619472399700L), connection.lastAction);
                    connection.startActivity(intent);
                    return;
                }
                // In state 2 only a long toast is shown, and no screen opens.
                Toast.makeText(connection, be1.u(-3856527675306974548L), Toast.LENGTH_LONG).show();
                return;
            default:
                Toast toast2 = be1.lastToast;
                if (toast2 != null) {
                    toast2.cancel();
                }
                connection.getClass();
                // State 1 leads to a confirm dialog and state 2 returns without action. Any other
                // state goes on to start a connection.
                if (connection.connectionState.intValue() == 1 || connection.connectionState.intValue() == 2) {
                    if (connection.connectionState.intValue() == 1) {
                        // The main button stays disabled while the dialog is up, and only a later
                        // step re-enables it.
                        connection.mainButton.setEnabled(false);
                        DialogHelper helper = new DialogHelper();
                        int width = connection.getResources().getDisplayMetrics().widthPixels;
                        // The dialog and both buttons are kept in static DialogHelper fields, so
                        // building a new dialog replaces the earlier one, and case 0 reads the
                        // field to dismiss it.
                        DialogHelper.dialog = new Dialog(connection);
                        DialogHelper.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        DialogHelper.dialog.setCancelable(false);
                        DialogHelper.dialog.setCanceledOnTouchOutside(false);
                        DialogHelper.dialog.setContentView(R.layout.disconnect_pop);
                        DialogHelper.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        LinearLayout layout = DialogHelper.dialog.findViewById(R.id.disconnect_layout);
                        ((TextView) DialogHelper.dialog.findViewById(R.id.disconnect_pop_title)).setTypeface(FontHelper.boldFont(connection));
                        ((TextView) DialogHelper.dialog.findViewById(R.id.disconnect_pop_desc)).setTypeface(FontHelper.regularFont(connection));
                        DialogHelper.okButton = DialogHelper.dialog.findViewById(R.id.disconnect_pop_ok_btn);
                        // This grey background is replaced further down with the disconnect colour
                        // and radius 20.
                        DialogHelper.okButton.setBackground(helper.createBackground(R.color.newdesign_graylight_color, 10, connection));
                        DialogHelper.okButton.setTypeface(FontHelper.mediumFont(connection));
                        DialogHelper.cancelButton = DialogHelper.dialog.findViewById(R.id.disconnect_pop_cancel);
                        DialogHelper.cancelButton.setBackground(helper.createBackground(R.color.newdesign_graylight_color, 20, connection));
                        DialogHelper.cancelButton.setTypeface(FontHelper.mediumFont(connection));
                        DialogHelper.cancelButton.setTextColor(Color.BLACK);
                        // This cancel listener is replaced by DisconnectCancelListener once the
                        // dialog is shown.
                        DialogHelper.cancelButton.setOnClickListener(new ClickListener(22, helper));
                        DialogHelper.okButton.setBackground(helper.createBackground(R.color.disconnect_btn, 20, connection));
                        DialogHelper.okButton.setTextColor(Color.WHITE);
                        DialogHelper.okButton.setEnabled(true);
                        // The dialog is six sevenths of the screen width using integer division.
                        // For example, 1080 px gives 6480 / 7 = 925 px.
                        DialogHelper.dialog.getWindow().setLayout((width * 6) / 7, ViewGroup.LayoutParams.WRAP_CONTENT);
                        DialogHelper.dialog.show();
                        // OK re-enters this class with code 0, which dismisses this dialog and
                        // runs the disconnect path.
                        DialogHelper.okButton.setOnClickListener(new ConnectClickListener(connection, 0));
                        DialogHelper.cancelButton.setOnClickListener(new DisconnectCancelListener(connection, helper, 2));
                        return;
                    }
                    return;
                }
                // Without a network only a toast is shown, and no consent or permission checks
                // run.
                if (!be1.isNetworkConnected(connection)) {
                    be1.showToast(connection, be1.u(-3856529719711407444L));
                    return;
                }
                // VpnService.prepare returns an Intent while the user has not yet granted VPN
                // consent, and null once consent exists. Request code 100 marks the reply in
                // onActivityResult.
                Intent intentPrepare = VpnService.prepare(connection);
                if (intentPrepare != null) {
                    connection.startActivityForResult(intentPrepare, 100);
                    return;
                }
                // Without stored preferences the permission counts as not granted
                SharedPreferences sharedPreferences = PermissionHelper.permissionPrefs;
                Boolean permissionGranted = Boolean.valueOf(false);
                if (sharedPreferences != null) {
                    permissionGranted = Boolean.valueOf(sharedPreferences.getBoolean(PermissionHelper.KEY_IS_PERMISSION_GRANTED, false));
                }
                if (!permissionGranted.booleanValue()) {
                    be1.showToast(connection, be1.u(-3856529852855393620L));
                    // The click ends after beforeStart, so the user must press the button again
                    // once permission is stored.
                    PermissionHelper.beforeStart();
                    return;
                }
                // The flag is set before the ad attempt, so an ad that fails is not tried again
                // and later clicks go straight to restartConnection.
                if (!connection.connectAdTried) {
                    connection.connectAdTried = Boolean.TRUE;
                    Boolean firstAdShown = AdController.showAds(connection, be1.u(-3856530054718856532L), be1.u(-3856530063308791124L), be1.u(-3856530132028267860L));
                    if (firstAdShown.booleanValue()) {
                        connection.waitingLayout.setVisibility(View.VISIBLE);
                        // When the ad shows, restartConnection is not called from this click.
                        // ConnectionTask code 10 only hides the waiting layout after 1800 ms.
                        new Handler(Looper.getMainLooper()).postDelayed(new ConnectionTask(connection, 10), 1800L);
                        return;
                    }
                }
                connection.restartConnection();
                return;
        }
    }
}
