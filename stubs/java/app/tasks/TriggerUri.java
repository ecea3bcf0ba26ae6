// Stand-in for a Play-services measurement trigger URI entry (library internal).
package app.tasks;

public class TriggerUri {
    public int key;
    public Object value;
    public String uri;
}
