// Stand-in for a Play-services measurement upload component (library internal).
package app.tasks;

public class EventLogger {
    public final EventProcessor processor;

    public EventLogger(EventProcessor processor) {
        this.processor = processor;
    }

    public void create() {
    }
}
