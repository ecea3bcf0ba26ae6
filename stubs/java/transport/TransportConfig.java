// Stand-in for Firebase datatransport's EventStoreConfig.
package transport;

public final class TransportConfig {
    public static final TransportConfig DEFAULT = new TransportConfig();
}
