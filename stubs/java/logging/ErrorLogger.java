// Stand-in for library statics: basement Preconditions.checkNotNull and the ads SDK's HDMI audio state.
package logging;

public final class ErrorLogger {
    public static int hdmiAudioState;

    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
