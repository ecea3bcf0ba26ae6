package app.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.android.gms.internal.ads.be1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void storedValueRoundTripEndsInTheFallbacksWhenTheCipherFails() {
        // The native key stand-in and the hidden cipher name make MPower fail: the setter stores its
        // fallback and the getter's decryption gives an empty value instead of throwing.
        String key = be1.u(-3856488900342226260L);
        AppUtils.putEncodedPreference(context, key, "ca-app-pub-1");
        assertEquals(be1.u(-3856500213286083924L),
                PreferenceManager.getDefaultSharedPreferences(context).getString(key, null));
        assertEquals("", AppUtils.getAppOpenPrimaryConfig(context));
    }

    @Test
    public void sentinelValueIsReturnedAsTheGettersFallback() {
        String key = be1.u(-3856488900342226260L);
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(key, be1.u(-3856488930406997332L)).commit();
        assertEquals(be1.u(-3856488934701964628L), AppUtils.getAppOpenPrimaryConfig(context));
    }
}
