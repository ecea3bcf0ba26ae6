/*
 * Robolectric tests that build the terms screen and the FAQ screen, check that each shows its text
 * with a scrolling movement method, and use one shared helper to check that clicking the screen's
 * close button finishes it.
 */
package com.syrobex.safetyseedvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import com.google.android.gms.internal.ads.be1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The terms and FAQ screens show their text and their close buttons finish them. */
@RunWith(RobolectricTestRunner.class)
public class SeedTermsTest {
    @Test
    public void termsShowPolicyAndCloseFinishes() {
        SeedTerms terms = Robolectric.buildActivity(SeedTerms.class).setup().get();
        TextView policy = terms.findViewById(R.id.policy_text);
        // The terms text is compared with the string from be1.u, while the FAQ text is compared
        // with a string resource.
        assertEquals(be1.u(-3856535921644182868L), policy.getText().toString());
        // ScrollingMovementMethod lets the TextView scroll its own long text without a surrounding
        // ScrollView.
        assertTrue(policy.getMovementMethod() instanceof ScrollingMovementMethod);

        assertClosesOnClick(terms, R.id.policy_close_btn);
    }

    @Test
    public void faqShowsTextAndCloseFinishes() {
        FAQ faq = Robolectric.buildActivity(FAQ.class).setup().get();
        TextView text = faq.findViewById(R.id.faq_text);
        assertEquals(faq.getString(R.string.faq_body_text), text.getText().toString());
        assertTrue(text.getMovementMethod() instanceof ScrollingMovementMethod);

        assertClosesOnClick(faq, R.id.faq_close_btn);
    }

    /**
     * Asserting isFinishing() is false first proves that the click, and not the setup, is what
     * finished the screen.
     */
    private static void assertClosesOnClick(Activity screen, int closeId) {
        assertFalse(screen.isFinishing());
        screen.findViewById(closeId).performClick();
        assertTrue(screen.isFinishing());
    }
}
