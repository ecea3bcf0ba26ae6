package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * SeedConnection's speed-test dialog (shown while connecting, ConnectionTask 7): the dialog, its
 * title and close button live in statics; dismiss() closes it.
 */
public class SpeedTestDialog {
    public static Dialog dialog;
    public static TextView title;
    public static ImageView closeButton;

    public Activity activity;

    /** Dismisses the speed-test dialog if it is showing. */
    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
