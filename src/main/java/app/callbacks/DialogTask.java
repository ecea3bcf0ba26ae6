/*
 * Shows one of three MessageDialog variants on the given SeedConnection, chosen by code, unless
 * that activity is finishing or destroyed. Each variant passes its own title and message to show.
 * It then sets the text and click listener of the static MessageDialog.button, tagging the
 * listener with ClickListener code 13, 14 or 16 and this task.
 */
package app.callbacks;

import android.app.Activity;

import com.google.android.gms.internal.ads.be1;
import dialogs.MessageDialog;
import com.syrobex.safetyseedvpn.SeedConnection;

import app.events.ClickListener;

public final class DialogTask implements Runnable {
    public final int code;
    public final SeedConnection activity;
    public final MessageDialog dialogHelper;

    public DialogTask(SeedConnection seedConnection, MessageDialog helper, int code) {
        this.code = code;
        this.activity = seedConnection;
        this.dialogHelper = helper;
    }

    @Override
    public final void run() {
        int code = this.code;
        MessageDialog helper = this.dialogHelper;
        Activity activity = this.activity;
        switch (code) {
            case 0:
                // Showing a dialog on a finishing or destroyed activity can throw
                // WindowManager.BadTokenException, so each case checks first and quietly returns.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                helper.show(activity, be1.u(-3856525368909536596L), be1.u(-3856525416154176852L));
                // The button is a static field, so its text and listener must be set after show
                // for this dialog's button.
                MessageDialog.button.setText(be1.u(-3856525600837770580L));
                MessageDialog.button.setOnClickListener(new ClickListener(13, this));
                return;
            case 1:
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                helper.show(activity, be1.u(-3856525613722672468L), be1.u(-3856525660967312724L));
                MessageDialog.button.setText(be1.u(-3856526146298617172L));
                MessageDialog.button.setOnClickListener(new ClickListener(14, this));
                return;
            default:
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                helper.show(activity, be1.u(-3856527280169983316L), be1.u(-3856527331709590868L));
                MessageDialog.button.setText(be1.u(-3856527469148544340L));
                MessageDialog.button.setOnClickListener(new ClickListener(16, this));
                return;
        }
    }
}
