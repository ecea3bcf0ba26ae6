package app.callbacks;

import android.app.Activity;

import com.google.android.gms.internal.ads.be1;
import com.google.android.gms.internal.ads.hh;
import com.syrobex.safetyseedvpn.SeedConnection;

import app.events.ClickListener;

/**
 * Shows one of three dialogs through the helper. Each code has its own texts and a click listener
 * code for the button.
 */
public final class DialogTask implements Runnable {
    public final int code;
    public final SeedConnection activity;
    public final hh dialogHelper;

    public DialogTask(SeedConnection seedConnection, hh helper, int code) {
        this.code = code;
        this.activity = seedConnection;
        this.dialogHelper = helper;
    }

    @Override
    public final void run() {
        int code = this.code;
        hh helper = this.dialogHelper;
        Activity activity = this.activity;
        switch (code) {
            case 0:
                // Nothing is shown once the activity is finishing or destroyed, because a dialog
                // cannot be attached to a window that is going away.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                helper.j(activity, be1.u(-3856525368909536596L), be1.u(-3856525416154176852L));
                // The button text and listener are applied after j in every branch.
                hh.z.setText(be1.u(-3856525600837770580L));
                hh.z.setOnClickListener(new ClickListener(13, this));
                return;
            case 1:
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                helper.j(activity, be1.u(-3856525613722672468L), be1.u(-3856525660967312724L));
                hh.z.setText(be1.u(-3856526146298617172L));
                hh.z.setOnClickListener(new ClickListener(14, this));
                return;
            default:
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                helper.j(activity, be1.u(-3856527280169983316L), be1.u(-3856527331709590868L));
                hh.z.setText(be1.u(-3856527469148544340L));
                hh.z.setOnClickListener(new ClickListener(16, this));
                return;
        }
    }
}
