// Stand-in for a Play-services measurement upload component (library internal).
package app.tasks;

public class UploadScheduler {
    public final EventProcessor processor;

    public UploadScheduler(EventProcessor processor) {
        this.processor = processor;
    }
}
