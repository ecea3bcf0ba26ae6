// Stand-in for DynamiteModule.VersionPolicy.
package versioning;

import android.content.Context;

public interface VersionPolicy {
    VersionStatus resolveStatus(Context context, String name, VersionSource versions);
}
