// Stand-in for the Play-services measurement flags read by the app receiver (library internal).
package app.tasks;

public final class Flags {
    public static final FlagDefinition TRIGGER_NOTIFICATIONS = new FlagDefinition(Boolean.FALSE);
}
