package tasks;

import dialogs.MessageDialog;
import com.syrobex.safetyseedvpn.LaunchBox;

/**
 * Shows the status message the server set for this launch (kind 28); the launch stops there and
 * the button closes the app.
 */
public final class StatusTask implements Runnable {
    public final LaunchBox box;
    public final MessageDialog helper;
    public final String message;
    public final int kind;

    public StatusTask(LaunchBox box, MessageDialog helper, String message, int kind) {
        this.box = box;
        this.helper = helper;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (!box.isFinishing() && !box.isDestroyed()) {
            helper.show(box, box.getString(com.syrobex.safetyseedvpn.R.string.app_name), message);
            MessageDialog.button.setOnClickListener(v -> {
                MessageDialog.close();
                box.finishAffinity();
            });
        }
    }
}
