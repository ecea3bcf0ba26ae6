// Stand-in for a Firebase datatransport provided value (ComponentDispatcher.get default).
package events;

public final class EventConfig {
    public final int kind;

    public EventConfig(int kind) {
        this.kind = kind;
    }
}
