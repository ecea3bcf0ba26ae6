package common;

import android.content.Context;
import android.os.Build;

import com.syrobex.safetyseedvpn.helpers.MPower;

/** Device facts the server requests carry, and the app's non-throwing decryption. */
public final class DeviceUtils {
    private DeviceUtils() {}

    /** The device model the requests report. */
    public static String clientInfo() {
        return Build.MODEL;
    }

    /** The system version that device tokens are built from. */
    public static String deviceState(Context context) {
        return Build.VERSION.RELEASE;
    }

    /** The key the native encoder signs tokens with. */
    public static String encoderKey() {
        return MPower.secretKey;
    }

    /** MPower.decrypt, giving an empty string when the text cannot be decrypted. */
    public static String decodeValue(String encrypted) {
        try {
            return MPower.decrypt(encrypted);
        } catch (Exception e) {
            return "";
        }
    }
}
