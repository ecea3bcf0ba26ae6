// Stand-in for a Play-services measurement log argument (library internal).
package app.tasks;

public class LogValue {
    public final Object value;

    public LogValue(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
