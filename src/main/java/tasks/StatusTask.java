package tasks;

import com.google.android.gms.internal.ads.hh;
import com.syrobex.safetyseedvpn.LaunchBox;

/**
 * Shows the status message the server set for this launch (kind 28); the launch stops there and
 * the button closes the app.
 */
public final class StatusTask implements Runnable {
    public final LaunchBox box;
    public final hh helper;
    public final String message;
    public final int kind;

    public StatusTask(LaunchBox box, hh helper, String message, int kind) {
        this.box = box;
        this.helper = helper;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (!box.isFinishing() && !box.isDestroyed()) {
            helper.j(box, box.getString(com.syrobex.safetyseedvpn.R.string.app_name), message);
            hh.z.setOnClickListener(v -> {
                hh.i();
                box.finishAffinity();
            });
        }
    }
}
