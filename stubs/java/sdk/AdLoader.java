// Stand-in for the UMP consent SDK's consent information (the type LaunchBox.adLoader is declared as;
// v4.z0_2 and v4.ConsentManager are the names other readers use for it). Consent is never required:
// an update stores status 1 (not required), marks the information fetched and reports success, and no
// consent form is ever available.
package sdk;

import android.app.Activity;
import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

import app.vpn.model.ProfileState;

public class AdLoader extends v4.z0_2 {
    public final FormSource c = new FormSource();

    public AdLoader(Context context) {
        super(context);
    }

    /** requestConsentInfoUpdate; the failure listener is never called. */
    public void load(Activity activity, ProfileState request, a6.c_2 onUpdated, Object onFailed) {
        storage.preferences.edit().putInt("consent_status", 1).apply();
        synchronized (lock) {
            ready = true;
            e = true;
        }
        onUpdated.a();
    }

    /** The consent form on offer: b stays empty, so no form is available. */
    public static final class FormSource {
        public final AtomicReference<Object> b = new AtomicReference<>();
    }
}
