// Stand-in for the library value type that ConfigListener and UpdateListener pass on; nothing in
// the app creates one.
package app.vpn.model;

public final class ConfigNode {
}
