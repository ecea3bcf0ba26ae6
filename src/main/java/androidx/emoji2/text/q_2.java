package androidx.emoji2.text;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * SeedConnection's speed-test dialog (shown while connecting, ConnectionTask 7): the dialog, its
 * title and close button live in statics; b() dismisses it.
 */
public class q_2 {
    public static Dialog b;
    public static TextView c;
    public static ImageView d;

    public Activity a;

    /** Dismisses the speed-test dialog if it is showing. */
    public static void b() {
        if (b != null && b.isShowing()) {
            b.dismiss();
        }
    }
}
