// Stand-in for Firebase Messaging's sync scheduler (library internal).
package com.google.firebase.messaging;

import com.google.android.gms.internal.ads.cx;

public class FirebaseMessaging {
    public static void b(cx task, long delaySeconds) {
    }
}
