// Stand-in for the UMP consent SDK's consent form: the stand-in never loads one.
package v4;

import android.app.Activity;

public interface VpnEvent {
    /** show, reporting the dismissal to the listener. */
    void dispatch(Activity activity, a6.a_2 onDismissed);
}
