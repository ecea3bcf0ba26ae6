// Stand-in for a Play-services measurement screen-view record (library internal).
package app.tasks;

public class ScreenEvent {
    public long screenId;
    public String screenName;
    public String screenClass;
}
