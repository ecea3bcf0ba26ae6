package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.syrobex.safetyseedvpn.R;

import fonts.FontHelper;

/**
 * The app's message dialog: a title, a text and one button. The button closes the dialog unless
 * the caller gives it another listener through {@link #button}.
 */
public class MessageDialog {
    /** The open dialog's button. */
    public static Button button;

    private static Dialog dialog;

    public final int kind;

    public MessageDialog(int kind) {
        this.kind = kind;
    }

    /** Closes the open message dialog, if any. */
    public static void close() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    /** Shows the message dialog on the activity, replacing one still open. */
    public final void show(Activity activity, String title, String text) {
        close();
        dialog = create(activity, false);

        TextView titleView = dialog.findViewById(R.id.message_pop_title);
        titleView.setTypeface(FontHelper.getBoldFont(activity));
        titleView.setText(title);
        TextView textView = dialog.findViewById(R.id.message_pop_desc);
        textView.setTypeface(FontHelper.getRegularFont(activity));
        textView.setText(text);

        button = dialog.findViewById(R.id.message_pop_btn);
        button.setTypeface(FontHelper.getMediumFont(activity));
        button.setOnClickListener(v -> close());
        dialog.show();
    }

    /** A message_pop dialog, six sevenths of the screen wide, not yet shown. */
    public static Dialog create(Context context, boolean cancellable) {
        Dialog created = new Dialog(context);
        created.requestWindowFeature(Window.FEATURE_NO_TITLE);
        created.setCancelable(cancellable);
        created.setCanceledOnTouchOutside(cancellable);
        created.setContentView(R.layout.message_pop);
        created.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int width = context.getResources().getDisplayMetrics().widthPixels;
        created.getWindow().setLayout(6 * width / 7, ViewGroup.LayoutParams.WRAP_CONTENT);
        return created;
    }
}
