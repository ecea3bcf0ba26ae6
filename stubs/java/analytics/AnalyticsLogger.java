// Stand-in for Firebase analytics' connector: logs an event with its origin.
package analytics;

import android.os.Bundle;

public interface AnalyticsLogger {
    void logEvent(String origin, String name, Bundle params);
}
