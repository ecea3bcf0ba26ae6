package session;

import android.content.Context;
import android.preference.PreferenceManager;

import org.json.JSONArray;

/**
 * Keeps a JSON array in the default preferences as its JSON text, the form its readers parse.
 */
public final class ArrayStore {
    public static void save(Context context, JSONArray array, String key) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, array.toString()).apply();
    }
}
