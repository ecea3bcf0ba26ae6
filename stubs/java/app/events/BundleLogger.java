// Stand-in for Crashlytics' analytics event logger interface.
package app.events;

import android.os.Bundle;

public interface BundleLogger {
    void logEvent(Bundle params);
}
