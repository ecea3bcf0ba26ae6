// Stand-in for Play services measurement's engagement-time tracker.
package app.engagement;

public class EngagementTracker {
    public Object owner;

    public void record(boolean foreground, long time) {
    }
}
