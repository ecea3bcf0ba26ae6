// Stand-in for the Play-services measurement DMA consent value (library internal).
package app.tasks;

public class ConsentSettings {
    public int source;
    public String value;

    public boolean isGranted() {
        return false;
    }
}
