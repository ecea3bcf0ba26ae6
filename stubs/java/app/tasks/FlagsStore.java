// Stand-in for a Play-services measurement upload component (library internal).
package app.tasks;

public class FlagsStore {
    public final EventProcessor processor;

    public FlagsStore(EventProcessor processor) {
        this.processor = processor;
    }

    public void create() {
    }
}
