package app.events;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.VpnService;
import android.view.View;

import dialogs.MessageDialog;
import dialogs.SpeedTestDialog;
import com.syrobex.safetyseedvpn.LaunchBox;
import com.syrobex.safetyseedvpn.OptimizeOpen;

import app.callbacks.LaunchReceiver;
import app.callbacks.LaunchTask;
import app.callbacks.RatePromptTask;
import app.tasks.DeferredTask;

/**
 * The app's dialog buttons: kind picks the action and fixes what target must be; a target of
 * another type throws ClassCastException.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 7: {
                // The server blocked this device: the app closes.
                LaunchBox box = ((LaunchReceiver) ((DeferredTask) target).argument).box;
                MessageDialog.close();
                box.finishAffinity();
                break;
            }
            case 8: {
                // Rate prompt: opens the store page of the app, then the launch goes on.
                LaunchBox box = ((RatePromptTask) target).activity;
                MessageDialog.close();
                try {
                    box.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + box.getPackageName())));
                } catch (ActivityNotFoundException ignored) {
                }
                box.canProceed = Boolean.TRUE;
                box.tryProceed();
                break;
            }
            case 9: {
                // The handshake timed out: it starts again with its dialog.
                LaunchBox box = ((LaunchTask) ((DeferredTask) target).argument).box;
                MessageDialog.close();
                box.showFirstPopup();
                break;
            }
            case 10: {
                // No network at launch: the launch checks again.
                LaunchBox box = ((RatePromptTask) target).activity;
                MessageDialog.close();
                box.showFirstPopup();
                break;
            }
            case 11: {
                // No network on the entry screen: the connection check runs again.
                OptimizeOpen open = (OptimizeOpen) ((DeferredTask) target).argument;
                MessageDialog.close();
                open.startConnection();
                break;
            }
            case 12: {
                // The VPN consent dialog's button: asks the system for the consent.
                OptimizeOpen open = (OptimizeOpen) target;
                VpnServiceBridge.dialog.dismiss();
                Intent consent = VpnService.prepare(open);
                if (consent != null) {
                    open.permissionLauncher.launch(consent);
                } else {
                    open.startVpnService();
                }
                break;
            }
            case 13: {
                // The server list could not be loaded: it is requested again.
                com.syrobex.safetyseedvpn.SeedConnection connection = ((app.callbacks.DialogTask) target).activity;
                MessageDialog.close();
                connection.requestServerList();
                break;
            }
            case 14:
            case 16:
                // The connection or its restart failed: the dialog closes, the screen stays offline.
                MessageDialog.close();
                break;
            case 15: {
                // The speed-test dialog's close button: the connection in progress is given up.
                com.syrobex.safetyseedvpn.SeedConnection connection = ((app.callbacks.ConnectionTask) target).connection;
                connection.permissionHandler.removeCallbacksAndMessages(null);
                connection.delayHandler.removeCallbacksAndMessages(null);
                connection.hideHandler.removeCallbacksAndMessages(null);
                SpeedTestDialog.dismiss();
                connection.disconnect();
                break;
            }
            case 17:
            case 18:
                // A region request failed: the dialog closes and the list stays for another choice.
                MessageDialog.close();
                break;
            case 19:
                // The region list's close button acts like back: it closes only after the countdown.
                ((com.syrobex.safetyseedvpn.SeedRegions) target).onBackPressed();
                break;
            case 20:
                // The terms (or FAQ) screen's close button.
                ((android.app.Activity) target).finish();
                break;
            case 22:
                // The disconnect dialog's cancel button.
                dialogs.DialogHelper.dialog.dismiss();
                break;
            case 23:
                // The rate dialog's cancel button.
                dialogs.RateDialogHelper.dialog.dismiss();
                break;
            case 24:
                // The speed-test dialog's close button before the connect takes it over.
                SpeedTestDialog.dismiss();
                break;
            default:
                break;
        }
    }
}
