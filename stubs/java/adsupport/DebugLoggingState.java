// Stand-in for the Google Mobile Ads SDK's cached "debug logging enabled" decision.
package adsupport;

public final class DebugLoggingState {
    public static final Object lock = new Object();
    public static boolean checked;
    public static boolean enabled;
}
