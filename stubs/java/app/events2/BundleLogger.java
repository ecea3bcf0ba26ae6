// Stand-in for Crashlytics' analytics event logger interface.
package app.events2;

import android.os.Bundle;

public interface BundleLogger {
    void logEvent(Bundle params);
}
