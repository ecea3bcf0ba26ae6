// Stand-in for GoogleApiAvailabilityLight: Google Play services is missing (1 = SERVICE_MISSING).
package playservices;

import android.content.Context;

public final class AvailabilityChecker {
    public static final AvailabilityChecker instance = new AvailabilityChecker();

    public int check(Context context, int minVersion) {
        return 1;
    }
}
