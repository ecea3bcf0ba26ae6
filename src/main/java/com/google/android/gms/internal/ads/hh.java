package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.syrobex.safetyseedvpn.R;

import fonts.FontHelper;

/**
 * The app's message dialog: a title, a text and one button. The button closes the dialog unless
 * the caller gives it another listener through {@link #z}.
 */
public class hh {
    /** The open dialog's button. */
    public static Button z;

    private static Dialog dialog;

    public final int kind;

    public hh(int kind) {
        this.kind = kind;
    }

    /** Closes the open message dialog, if any. */
    public static void i() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    /** Shows the message dialog on the activity, replacing one still open. */
    public final void j(Activity activity, String title, String text) {
        i();
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.message_pop);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        TextView titleView = dialog.findViewById(R.id.message_pop_title);
        titleView.setTypeface(FontHelper.getBoldFont(activity));
        titleView.setText(title);
        TextView textView = dialog.findViewById(R.id.message_pop_desc);
        textView.setTypeface(FontHelper.getRegularFont(activity));
        textView.setText(text);

        z = dialog.findViewById(R.id.message_pop_btn);
        z.setTypeface(FontHelper.getMediumFont(activity));
        z.setOnClickListener(v -> i());

        int width = activity.getResources().getDisplayMetrics().widthPixels;
        dialog.getWindow().setLayout(6 * width / 7, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }
}
