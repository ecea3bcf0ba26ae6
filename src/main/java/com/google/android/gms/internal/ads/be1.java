package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.util.Base64;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.syrobex.safetyseedvpn.R;

import dialogs.MessageDialog;

import java.nio.charset.StandardCharsets;

import async.Task2;
import fonts.FontHelper;
import utils.NetworkUtils;

/** The app's own helpers: hidden strings, network check, dialogs and toasts. */
public class be1 {

    /** The background timer started by DispatchTask 1; the first resume cancels it. */
    public static CountDownTimer backgroundTimer;

    /** The last toast shown by showToast, so a later action can cancel it. */
    public static Toast lastToast;

    /**
     * The app's string decoder. Its table is not part of the project, so this returns the entry's
     * place in that table (the id's upper half) as text: stable per id, never the hidden text.
     */
    public static String u(long id) {
        return String.valueOf(id >> 32);
    }

    /** True when the device has a connected network. */
    public static boolean isNetworkConnected(Context context) {
        return NetworkUtils.isNetworkConnected(context);
    }

    /** Offers the app to other apps through the system share sheet. */
    public static void shareApp(Activity activity) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name) + " " + activity.getPackageName());
        activity.startActivity(Intent.createChooser(share, null));
    }

    /**
     * The background timeout and the ad cooldown, in milliseconds, as text (callers parse it).
     * Its value is not in the project; one minute stands for it.
     */
    public static String backgroundTimeout() {
        return "60000";
    }

    /** Shows a long toast, cancelling the previous one. */
    public static void showToast(Context context, String text) {
        if (lastToast != null) {
            lastToast.cancel();
        }
        lastToast = Toast.makeText(context, text, Toast.LENGTH_LONG);
        lastToast.show();
    }

    /**
     * The update dialog: the description, and a button that opens the update address. A dialog
     * that is not cancellable stays until the app is updated.
     */
    public static void showUpdateDialog(String desc, String url, String btn, Boolean cancellable, Context context) {
        Dialog dialog = MessageDialog.create(context, cancellable);
        TextView text = dialog.findViewById(R.id.message_pop_desc);
        text.setTypeface(FontHelper.getRegularFont(context));
        text.setText(desc);
        Button button = dialog.findViewById(R.id.message_pop_btn);
        button.setTypeface(FontHelper.getMediumFont(context));
        button.setText(btn);
        button.setOnClickListener(v -> {
            if (cancellable) {
                dialog.dismiss();
            }
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        });
        dialog.show();
    }

    /** Decodes the Base64 text the native secret is stored as. */
    public static String w(String encoded) {
        return new String(Base64.decode(encoded, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    /** An already completed task holding the given result. */
    public static Task2 completedTask(Boolean result) {
        return new Task2(result);
    }
}
