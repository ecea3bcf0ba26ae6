// Stand-in for the Play-services measurement flag reader (library internal).
package app.tasks;

public class MeasurementConfig {
    public boolean isEnabled(String appId, FlagDefinition flag) {
        return Boolean.TRUE.equals(flag.get(null));
    }

    public boolean isTracking() {
        return false;
    }
}
