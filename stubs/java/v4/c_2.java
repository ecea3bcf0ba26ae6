// Stand-in for the UMP consent SDK's per-process component, holding the form-loader provider.
package v4;

import android.content.Context;

public class c_2 {
    private static c_2 instance;
    public final v0_2 f = new v0_2();

    public static synchronized c_2 c(Context context) {
        if (instance == null) {
            instance = new c_2();
        }
        return instance;
    }
}
