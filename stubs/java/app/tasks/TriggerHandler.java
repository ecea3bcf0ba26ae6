// Stand-in for a Play-services measurement upload component (library internal).
package app.tasks;

public class TriggerHandler {
    public final EventProcessor processor;

    public TriggerHandler(EventProcessor processor) {
        this.processor = processor;
    }

    public void create() {
    }
}
