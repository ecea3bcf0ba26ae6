/*
 * Full-screen terms screen that pads its root view by the system-bar insets, sets title, subtitle
 * and body fonts, fills the body with a fixed text it can scroll by itself, and closes through a
 * ClickListener with code 20.
 */
package com.syrobex.safetyseedvpn;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.internal.ads.be1;

import app.events.ClickListener;

import app.callbacks.BaseActivity;

import fonts.FontHelper;

public class SeedTerms extends BaseActivity {
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_terms);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // EdgeToEdge lets content draw behind the system bars, so the root view is padded by their
        // insets to keep text out from under them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        //terms close
        ((ImageView) findViewById(R.id.policy_close_btn)).setOnClickListener(new ClickListener(20, this));

        TextView selectText = findViewById(R.id.privacy_title);
        TextView desc_text = findViewById(R.id.privacy_desc);
        Typeface titleFont = FontHelper.titleTypeface(this);
        Typeface descFont = FontHelper.subtitleTypeface(this);

        selectText.setTypeface(titleFont);
        desc_text.setTypeface(descFont);

        //terms text
        TextView policyText = findViewById(R.id.policy_text);
        policyText.setTypeface(FontHelper.textTypeface(this));
        policyText.setText(be1.u(-3856535921644182868L));
        // ScrollingMovementMethod lets the TextView scroll long text on its own, without being
        // wrapped in a ScrollView.
        policyText.setMovementMethod(new ScrollingMovementMethod());

    }
}
