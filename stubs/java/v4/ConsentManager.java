// Stand-in for the UMP consent SDK's consent information: whether it has been fetched, and its store.
package v4;

import android.content.Context;

public class ConsentManager {
    public final Object lock = new Object();
    public boolean ready;
    public final ConsentStore storage;

    public ConsentManager(Context context) {
        storage = new ConsentStore(context);
    }
}
