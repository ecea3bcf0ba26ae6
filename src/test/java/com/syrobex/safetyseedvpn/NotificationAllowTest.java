/*
 * Checks the three ways out of NotificationAllow: the skip button, a granted POST_NOTIFICATIONS
 * request and a denied one. answerRequest taps the accept text, verifies request code 112 and the
 * permission name, drops the system permission screen's intent, and feeds the answer to
 * onRequestPermissionsResult. assertOpensMainScreen then expects SeedConnection to start in a new,
 * cleared task and the screen to finish. The allownotif preference records the outcome: a grant
 * writes 10 and a denial adds one.
 */
package com.syrobex.safetyseedvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The notification screen's skip, and the answers to its permission request. */
@RunWith(RobolectricTestRunner.class)
public class NotificationAllowTest {
    @Test
    public void skipOpensMainScreenInClearedTask() {
        NotificationAllow screen = Robolectric.buildActivity(NotificationAllow.class).setup().get();
        screen.findViewById(R.id.skip_btn).performClick();

        assertOpensMainScreen(screen);
    }

    @Test
    public void grantStoresTenAndOpensMainScreen() {
        NotificationAllow screen = Robolectric.buildActivity(NotificationAllow.class).setup().get();
        answerRequest(screen, PackageManager.PERMISSION_GRANTED);

        // Robolectric starts each test with empty preferences, so reading 10 here means the grant
        // wrote 10 outright rather than counting up from 0.
        assertEquals(10, PreferenceManager.getDefaultSharedPreferences(screen).getInt("allownotif", 0));
        assertOpensMainScreen(screen);
    }

    @Test
    public void denialAddsOneAndStays() {
        NotificationAllow screen = Robolectric.buildActivity(NotificationAllow.class).setup().get();
        // apply() updates the in-memory values at once, so the count the screen reads back is 1.
        PreferenceManager.getDefaultSharedPreferences(screen).edit().putInt("allownotif", 1).apply();
        answerRequest(screen, PackageManager.PERMISSION_DENIED);

        // The stored 1 plus one for this denial gives 2.
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(screen).getInt("allownotif", 0));
        // A denial starts nothing and keeps the screen open for another attempt.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    /** Taps accept, checks the request it makes, and answers it. */
    private static void answerRequest(NotificationAllow screen, int result) {
        screen.findViewById(R.id.notificationallow_accept_text).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(112, request.requestCode);
        assertEquals("android.permission.POST_NOTIFICATIONS", request.requestedPermissions[0]);
        // This intent is removed from the queue so that assertOpensMainScreen sees only the
        // screen's own next start.
        shadowOf(screen).getNextStartedActivity(); // the system's permission screen
        // Robolectric does not answer the request by itself, so the result is delivered by hand
        // with the same code and permission.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {result});
    }

    private static void assertOpensMainScreen(NotificationAllow screen) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SeedConnection.class.getName(), next.getComponent().getClassName());
        // The flags must equal exactly this pair. NEW_TASK with CLEAR_TASK empties the back stack
        // so back from the main screen cannot return here, and any extra flag fails the equality.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(screen.isFinishing());
    }
}
