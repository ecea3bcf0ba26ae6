// Stand-in for an unidentified library wrapper of a shared value (ComponentDispatcher kind 21).
package v4;

public final class ValueWrapper {
    public final SharedValue value;

    public ValueWrapper(SharedValue value) {
        this.value = value;
    }
}
