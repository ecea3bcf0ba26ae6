package sdk;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.android.gms.internal.ads.be1;

/** The launch flag: the token the launch handshake stored (LaunchReceiver 1), if any. */
public final class FlagDefinition {
    private FlagDefinition() {}

    public static String getFlagValue(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(be1.u(-3856512084575690068L), "");
    }
}
