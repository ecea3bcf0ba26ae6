// Stand-in for the Play-services measurement flag registry (library internal).
package app.tasks;

public final class MeasurementFlags {
    public static final FlagDefinition triggerRetry = new FlagDefinition(Boolean.FALSE);
    public static final FlagDefinition triggerUriMaxAge = new FlagDefinition(0L);
    public static final FlagDefinition resumeSessionCheck = new FlagDefinition(Boolean.FALSE);
}
