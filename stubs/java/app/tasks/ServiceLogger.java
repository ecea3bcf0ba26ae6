// Stand-in for Play services measurement's logger: one channel per level, written to android.util.Log.
package app.tasks;

import android.util.Log;

import java.util.Arrays;

public class ServiceLogger {
    public final Channel error = new Channel(Log.ERROR);
    public final Channel warning = new Channel(Log.WARN);
    public final Channel warningUnmonitored = new Channel(Log.WARN);
    public final Channel notice = new Channel(Log.INFO);
    public final Channel info = new Channel(Log.INFO);
    public final Channel debug = new Channel(Log.DEBUG);
    public final Channel verbose = new Channel(Log.VERBOSE);

    // Wraps a value that is logged as data.
    public static LogValue data(String value) {
        return new LogValue(value);
    }

    public static final class Channel {
        public final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public void log(Object... parts) {
            Log.println(priority, "FA", Arrays.toString(parts));
        }

        public void logValue(Object value, String message) {
            log(value, message);
        }
    }
}
