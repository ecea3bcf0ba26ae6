package app.session;

/**
 * Set when the app has gone to the background (DispatchTask 1), cleared on the first resume.
 */
public final class BackgroundFlags {
    public static boolean inBackground;
}
