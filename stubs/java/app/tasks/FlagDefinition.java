// Stand-in for a Play-services measurement flag with its default value (library internal).
package app.tasks;

public class FlagDefinition {
    public final Object defaultValue;

    public FlagDefinition(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object get(Object override) {
        return defaultValue;
    }
}
