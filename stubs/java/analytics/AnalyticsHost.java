// Stand-in for Firebase analytics' connector, as VpnServiceBridge's logger role casts it.
package analytics;

public interface AnalyticsHost {
}
