// Stand-in for the UMP consent SDK's store of the consent status ("consent_status" in its own preferences).
package v4;

import android.content.Context;
import android.content.SharedPreferences;

public class ConsentStore {
    public final SharedPreferences preferences;
    /** The same preferences under the name ConsentAction reads. */
    public final SharedPreferences b;

    public ConsentStore(Context context) {
        preferences = context.getSharedPreferences("consent_sdk", Context.MODE_PRIVATE);
        b = preferences;
    }
}
