package stats;

/**
 * The device-wide byte totals (TrafficStats) at the last speed sample; 0 means no sample yet.
 */
public final class TrafficCounter {
    public static long lastRxBytes;
    public static long lastTxBytes;

    private TrafficCounter() {
    }
}
