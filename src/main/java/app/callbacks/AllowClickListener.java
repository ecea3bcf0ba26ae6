/*
 * Click handler for the notification-permission screen, with mode choosing the action. Mode 0 asks
 * for POST_NOTIFICATIONS, and the answer comes back to the NotificationAllow activity's permission
 * callback under NOTIFICATION_PERMISSION_CODE. Any other mode moves on to SeedConnection and
 * closes this screen.
 */
package app.callbacks;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.syrobex.safetyseedvpn.NotificationAllow;
import com.syrobex.safetyseedvpn.SeedConnection;

public final class AllowClickListener implements View.OnClickListener {
    public final int mode;
    public final NotificationAllow allow;

    public AllowClickListener(NotificationAllow allow, int mode) {
        this.mode = mode;
        this.allow = allow;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // Below API 33 there is no runtime notification permission, so mode 0 does nothing
                // there. It also does nothing while shouldShowRequestPermissionRationale is true.
                if (Build.VERSION.SDK_INT > 32
                        && !androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(allow, Manifest.permission.POST_NOTIFICATIONS)
                        && Build.VERSION.SDK_INT > 32) {
                    try {
                        // Any exception from the request is swallowed.
                        androidx.core.app.ActivityCompat.requestPermissions(allow,
                                new String[] { Manifest.permission.POST_NOTIFICATIONS }, NotificationAllow.NOTIFICATION_PERMISSION_CODE);
                    } catch (Exception e) {}
                }
                break;

            default:
                Intent intent = new Intent(allow, SeedConnection.class);
                // NEW_TASK with CLEAR_TASK empties the back stack, so pressing back from
                // SeedConnection cannot return to this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                allow.startActivity(intent);
                allow.finish();
                break;
        }
    }
}
