// Stand-in for DynamiteModule's version lookups: no dynamite module is installed here, so both are 0.
package versioning;

import android.content.Context;

public final class ModuleVersions {
    public static int getLocalVersion(Context context, String name) {
        return 0;
    }

    public static int getRemoteVersion(Context context, String name, boolean refresh) {
        return 0;
    }
}
