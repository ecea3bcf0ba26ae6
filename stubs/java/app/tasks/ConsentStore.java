// Stand-in for the Play-services measurement consent/preferences store (library internal).
package app.tasks;

import android.content.SharedPreferences;
import android.util.SparseArray;

import com.google.android.gms.internal.ads.in1;

public class ConsentStore {
    public in1 sessionIdStore;

    public void checkThread() {
    }

    public SharedPreferences prefs() {
        return null;
    }

    public ConsentSettings currentConsent() {
        return new ConsentSettings();
    }

    public ConsentSettings storageConsent() {
        return new ConsentSettings();
    }

    public boolean isExpired(long now) {
        return true;
    }

    public SparseArray triggerUris() {
        return new SparseArray();
    }

    public void setTriggerUris(SparseArray triggerUris) {
    }
}
