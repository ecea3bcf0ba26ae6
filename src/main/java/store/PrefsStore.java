/*
 * Wraps the private "prefs" SharedPreferences file; each edit() hands out a new editor whose
 * changes land only when applied or committed.
 */
package store;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's shared "prefs" store. */
public final class PrefsStore {
    public final SharedPreferences preferences;

    public PrefsStore(Context context) {
        preferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    public SharedPreferences.Editor edit() {
        return preferences.edit();
    }
}
