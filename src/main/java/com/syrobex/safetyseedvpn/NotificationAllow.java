/*
 * Shows a notification-permission screen with accept and skip controls, both wired to
 * AllowClickListener in modes 0 and 1. The permission result for request code 112 is handled here.
 * A grant stores 10 under "allownotif" and opens SeedConnection in a fresh task; a denial or empty
 * result adds one to that stored count.
 */
package com.syrobex.safetyseedvpn;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import androidx.core.view.ViewCompat;

import app.callbacks.BaseActivity;
import app.callbacks.AllowClickListener;

import listeners.InsetsListener;

import fonts.FontHelper;

public class NotificationAllow extends BaseActivity {
    /**
     * Only permission results carrying this request code are handled below.
     */
    public static final int NOTIFICATION_PERMISSION_CODE = 112;
    public static final int NONE = 0;
    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_notification_allow);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new InsetsListener(15));

        TextView notificationTitle = findViewById(R.id.notificationallow_title);
        notificationTitle.setTypeface(FontHelper.getBoldFont(this));
        notificationTitle.setTextSize(30);

        TextView notificationDesc = findViewById(R.id.notificationallow_desc);
        notificationDesc.setTypeface(FontHelper.getMediumFont(this));

        TextView notificationText = findViewById(R.id.notificationallow_accept_text);
        notificationText.setTypeface(FontHelper.getRegularFont(this));
        notificationText.setOnClickListener(new AllowClickListener(this, 0));

        TextView skipText = findViewById(R.id.skip_btn);
        skipText.setOnClickListener(new AllowClickListener(this, 1));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == NOTIFICATION_PERMISSION_CODE) {
            // An empty grantResults array, as when the request is interrupted, is counted as a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // A grant stores 10, while each denial raises the count by one, starting from
                // NONE: for example, 0 becomes 1 on the first denial.
                PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("allownotif", 10).apply();
                Intent intent = new Intent(this, SeedConnection.class);
                // NEW_TASK with CLEAR_TASK empties the back stack, so back from SeedConnection
                // does not return to this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else {
                int allowCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("allownotif", NONE);
                allowCount += 1;
                PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("allownotif", allowCount).apply();
            }
        }
    }
}
