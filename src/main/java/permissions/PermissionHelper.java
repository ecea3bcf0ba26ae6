package permissions;

import android.content.SharedPreferences;

/**
 * The "PermissionHelper" preferences: whether the VPN consent was given. SeedCenter opens them;
 * the consent results record it and the connect button reads it.
 */
public class PermissionHelper {
    public static final String KEY_IS_PERMISSION_GRANTED = "KEY_IS_PERMISSION_GRANTED";

    public static SharedPreferences permissionPrefs;

    /** Records the VPN consent before the service is started. */
    public static void beforeStart() {
        if (permissionPrefs != null) {
            permissionPrefs.edit().putBoolean(KEY_IS_PERMISSION_GRANTED, true).apply();
        }
    }
}
