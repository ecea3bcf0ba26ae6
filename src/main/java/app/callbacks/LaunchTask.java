/*
 * Runnable that steps a LaunchBox through startup, with mode picking the step. Mode 1 arms a V2ray
 * stop timer and waits for permission when already connected; otherwise it finishes the launch.
 * Mode 3 picks the next screen: AcceptTerms until the terms preference is set, then
 * NotificationAllow while notifications are denied and a stored count is below 2, else
 * SeedConnection. The default mode shows a message dialog unless LaunchReceiver has already set
 * isDialogHandled.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;

import com.google.android.gms.internal.ads.be1;
import dialogs.MessageDialog;
import com.syrobex.safetyseedvpn.AcceptTerms;
import com.syrobex.safetyseedvpn.LaunchBox;
import com.syrobex.safetyseedvpn.NotificationAllow;
import com.syrobex.safetyseedvpn.SeedCenter;
import com.syrobex.safetyseedvpn.SeedConnection;

import popup.DialogHolder;

import state.AppState;

import status.ConnectionStatus;

import app.tasks.DeferredTask;

public final class LaunchTask implements Runnable {
    public final int mode;
    public final LaunchBox box;

    public LaunchTask(LaunchBox box, int mode) {
        this.mode = mode;
        this.box = box;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                LaunchBox.routeStartup(box);
                break;

            case 1:
                if(AppState.connectionStatus == ConnectionStatus.CONNECTED) {
                    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(box);
                    settings.edit().putString(be1.u(-3856517290076052820L), be1.u(-3856517367385464148L)).apply();
                    // Any earlier timer in SeedCenter.appState is cancelled before a new one
                    // replaces it, so two timers from this field never run together.
                    if (SeedCenter.appState != null)
                        SeedCenter.appState.cancel();
                    SharedPreferences prefCheck = PreferenceManager.getDefaultSharedPreferences(SeedCenter.appContext);
                    String prefTimer = prefCheck.getString(be1.u(-3856523135526542676L), be1.u(-3856523208540986708L));
                    // The stored value is a duration in milliseconds for TimeoutTimer kind 0,
                    // which stops V2ray when it ends; for example, "600000" gives ten minutes. No
                    // timer starts when the value equals the fixed string. A non-numeric value
                    // throws NumberFormatException out of run().
                    if (!prefTimer.equals(be1.u(-3856523212835954004L))) {
                        int intValue = Integer.valueOf(prefTimer);
                        SeedCenter.appState = new TimeoutTimer(0, intValue);
                        SeedCenter.appState.start();
                    }
                    box.waitForPermission();
                } else {
                    box.finishLaunch();
                }
                break;

            case 2:
                box.finishLaunch();
                break;

            case 3:
                Intent startIntent;
                SharedPreferences acceptedCheck = PreferenceManager
                        .getDefaultSharedPreferences(box);
                String prefAccepted = acceptedCheck.getString(be1.u(-3856517384565333332L),
                        be1.u(-3856517418925071700L));
                if (!prefAccepted.equals(be1.u(-3856517423220038996L))) {
                    startIntent = new Intent(box, AcceptTerms.class);
                } else {
                    boolean notGranted = false;
                    // The notification permission is checked only above API 32. On older versions
                    // notGranted stays false, so NotificationAllow is never chosen.
                    if (Build.VERSION.SDK_INT > 32) {
                        notGranted = androidx.core.content.ContextCompat.checkSelfPermission(box, be1.u(-3856517440399908180L))
                                != PackageManager.PERMISSION_GRANTED;
                    }
                    SharedPreferences notifyCheck = PreferenceManager
                            .getDefaultSharedPreferences(box);
                    // Example: with permission denied and a stored count of 1, the next screen is
                    // NotificationAllow. With a count of 2 it is SeedConnection, even though the
                    // permission is still denied.
                    if (notGranted && notifyCheck.getInt(be1.u(-3856517603608665428L), 0) < 2) {
                        Intent notifyIntent = new Intent(box, NotificationAllow.class);
                        startIntent = notifyIntent;
                    } else {
                        Intent serverIntent = new Intent(box, SeedConnection.class);
                        startIntent = serverIntent;
                    }
                }
                // The chosen activity starts without flags, and LaunchBox is not finished here.
                box.startActivity(startIntent);
                break;

            case 4:
                LaunchBox.handleStatusBroadcast(box, be1.u(-3856517650853305684L));
                break;

            default:
                // Nothing happens when LaunchReceiver mode 1 has already handled the dialog.
                // Otherwise the loading dialog in DialogHolder is dismissed, and DeferredTask 18
                // shows a new MessageDialog.
                if (!box.isDialogHandled) {
                    Dialog loadDialog = DialogHolder.dialog;
                    if (loadDialog != null) {
                        loadDialog.dismiss();
                    }
                    box.canProceed = false;
                    final MessageDialog dialog = new MessageDialog(0);
                    box.runOnUiThread(new DeferredTask(this, dialog, 18));
                }
                break;
        }
    }
}
