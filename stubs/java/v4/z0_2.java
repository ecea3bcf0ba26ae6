// Stand-in for the UMP consent SDK's consent information under the names ConsentAction reads:
// d is the lock, e the fetched flag, a the store (the same objects as ConsentManager's).
package v4;

import android.content.Context;

public class z0_2 extends ConsentManager {
    public final Object d = lock;
    public boolean e;
    public final ConsentStore a = storage;

    public z0_2(Context context) {
        super(context);
    }
}
