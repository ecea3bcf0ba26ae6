// Stand-in for a Firebase component factory that returns a fixed instance.
package app.components;

public final class InstanceFactory {
    public final int kind;
    public final Object instance;

    public InstanceFactory(int kind, Object instance) {
        this.kind = kind;
        this.instance = instance;
    }
}
