// Stand-in for an unidentified library value that a Dagger-style provider creates (ComponentDispatcher kind 19).
package v4;

public final class DefaultValue {
}
