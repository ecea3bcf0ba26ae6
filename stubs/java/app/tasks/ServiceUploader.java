// Stand-in for a Play-services measurement upload component (library internal).
package app.tasks;

public class ServiceUploader {
    public final EventProcessor processor;

    public ServiceUploader(EventProcessor processor) {
        this.processor = processor;
    }
}
