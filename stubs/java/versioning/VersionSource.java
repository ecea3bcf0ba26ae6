// Stand-in for DynamiteModule.VersionPolicy.IVersions.
package versioning;

import android.content.Context;

public interface VersionSource {
    int getLocalVersion(Context context, String name);

    int getRemoteVersion(Context context, String name, boolean refresh);
}
