package app.ads;

import android.app.Activity;

/** Full-screen content callback of the ad shown from a slot (same numbering as AdLoadCallback). */
public final class AdShowCallback {
    public final Activity activity;
    public final int slot;

    public AdShowCallback(Activity activity, int slot) {
        this.activity = activity;
        this.slot = slot;
    }
}
