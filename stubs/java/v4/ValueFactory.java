// Stand-in for a library value factory (ComponentDispatcher.create).
package v4;

public interface ValueFactory {
    Object create();
}
