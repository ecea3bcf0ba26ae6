package com.syrobex.safetyseedvpn;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.method.ScrollingMovementMethod;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.google.android.gms.internal.ads.be1;

import app.callbacks.BaseActivity;

import fonts.FontHelper;

import listeners.InsetsListener;

/**
 * The terms to accept on the first run (opened by LaunchTask 3). Accepting stores the value
 * LaunchTask 3 looks for, then goes on as LaunchTask 3 does once the terms are accepted.
 */
public class AcceptTerms extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_accept_terms);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new InsetsListener(0));

        // The same terms text the terms screen (SeedTerms) shows.
        TextView termsText = findViewById(R.id.accept_terms_text);
        termsText.setTypeface(FontHelper.textTypeface(this));
        termsText.setText(be1.u(-3856535921644182868L));
        termsText.setMovementMethod(new ScrollingMovementMethod());

        Button accept = findViewById(R.id.accept_terms_btn);
        accept.setTypeface(FontHelper.buttonFont(this));
        accept.setOnClickListener(v -> accept());
    }

    /** Stores the acceptance under LaunchTask 3's key and opens the next screen. */
    public final void accept() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs.edit().putString(be1.u(-3856517384565333332L), be1.u(-3856517423220038996L)).apply();

        boolean notGranted = false;
        if (Build.VERSION.SDK_INT > 32) {
            notGranted = ContextCompat.checkSelfPermission(this, be1.u(-3856517440399908180L))
                    != PackageManager.PERMISSION_GRANTED;
        }
        Class<?> next = notGranted && prefs.getInt(be1.u(-3856517603608665428L), 0) < 2
                ? NotificationAllow.class : SeedConnection.class;
        startActivity(new Intent(this, next));
        finish();
    }
}
