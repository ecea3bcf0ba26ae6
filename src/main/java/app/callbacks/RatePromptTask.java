/*
 * Runnable that shows a MessageDialog with a fixed title and text over a LaunchBox. It does
 * nothing when the activity is finishing or destroyed. Mode 0 also relabels the dialog button and
 * attaches ClickListener 8. Any other mode keeps the label and attaches ClickListener 10. The
 * button is read from the static MessageDialog.button right after show.
 */
package app.callbacks;

import com.google.android.gms.internal.ads.be1;
import dialogs.MessageDialog;
import com.syrobex.safetyseedvpn.LaunchBox;

import app.events.ClickListener;

public final class RatePromptTask implements Runnable {
    public final int mode;
    public final LaunchBox activity;
    public final MessageDialog helper;

    public RatePromptTask(LaunchBox activity, MessageDialog helper, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.helper = helper;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Showing a dialog over a finishing or destroyed activity fails, so each mode
                // checks the activity first.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    helper.show(activity, be1.u(-3856516903528996180L),
                            be1.u(-3856517002313243988L));
                    MessageDialog.button.setText(be1.u(-3856517277191150932L));
                    MessageDialog.button.setOnClickListener(new ClickListener(8, this));
                    break;
                }
                break;

            default:
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    helper.show(activity, be1.u(-3856518050285264212L),
                            be1.u(-3856518080350035284L));
                    MessageDialog.button.setOnClickListener(new ClickListener(10, this));
                    break;
                }
                break;
        }
    }
}
