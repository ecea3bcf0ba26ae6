/*
 * Click handler for the dialog held in the static field RateDialogHelper.dialog, which both kinds
 * read. Kind 0 dismisses it and opens a URI built from a fixed prefix plus this app's package
 * name. It then writes a fixed preference value. Any other kind only dismisses the dialog. The
 * helper constructor argument is not stored.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;

import com.google.android.gms.internal.ads.be1;
import com.syrobex.safetyseedvpn.SeedConnected;

import dialogs.RateDialogHelper;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final SeedConnected connected;

    public DialogClickListener(SeedConnected connected, RateDialogHelper helper, int kind) {
        this.kind = kind;
        this.connected = connected;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                final Dialog vPrompt = RateDialogHelper.dialog;
                // The static field can be null, so the dismiss is guarded. The rest of kind 0 runs
                // either way.
                if (vPrompt != null) {
                    vPrompt.dismiss();
                }

                try {
                    connected.activityInstance.startActivity(
                            new Intent(be1.u(-3856523539253468500L),
                                    Uri.parse(be1.u(-3856523449059155284L)
                                            + connected.activityInstance.getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    // If no activity handles the first intent, a second intent is tried with
                    // another prefix and the same package name. An ActivityNotFoundException from
                    // this second launch is not caught and leaves onClick.
                    connected.activityInstance.startActivity(
                            new Intent(be1.u(-3856523857081048404L),
                                    Uri.parse(be1.u(-3856523655217585492L)
                                            + connected.activityInstance.getPackageName())));
                }

                // The preference is written once either launch has returned. apply() saves it
                // asynchronously.
                SharedPreferences pPrefs = PreferenceManager
                        .getDefaultSharedPreferences(connected.activityInstance);
                pPrefs.edit().putString(be1.u(-3856523973045165396L), be1.u(-3856524024584772948L))
                        .apply();
                break;
            default:
                final Dialog eDLog = RateDialogHelper.dialog;
                if (eDLog != null)
                    eDLog.dismiss();
                break;
        }
    }
}
