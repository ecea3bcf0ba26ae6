/*
 * Shows the FAQ screen full screen and edge to edge, padding the root view by the system bar
 * insets so its content stays clear of the bars. The close button is a ClickListener of kind 20,
 * which finishes this activity. The title and text get the app's fonts, and the text scrolls
 * inside its own view.
 */
package com.syrobex.safetyseedvpn;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.callbacks.BaseActivity;
import app.events.ClickListener;

import fonts.FontHelper;

/**
 * The FAQ screen, laid out like SeedTerms: a title, a scrollable text and a close button.
 */
public class FAQ extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_faq);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // With edge-to-edge drawing the layout runs under the bars; without this padding the title
        // and close button would sit beneath the status bar.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        ((ImageView) findViewById(R.id.faq_close_btn)).setOnClickListener(new ClickListener(20, this));

        TextView title = findViewById(R.id.faq_title);
        title.setTypeface(FontHelper.titleTypeface(this));

        TextView faqText = findViewById(R.id.faq_text);
        faqText.setTypeface(FontHelper.textTypeface(this));
        faqText.setMovementMethod(new ScrollingMovementMethod());
    }
}
