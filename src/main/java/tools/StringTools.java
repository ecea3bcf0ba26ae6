package tools;

/** Text clean-up for the values the native library hands over. */
public final class StringTools {
    private StringTools() {}

    /** The text without surrounding white space. */
    public static String transform(String text) {
        return text.trim();
    }
}
