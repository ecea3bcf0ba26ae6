/*
 * Maps the many font-getter names the screens call onto three private factories: bold, regular and
 * medium. Each getter builds its face by calling Typeface.create with a platform family name and a
 * style. The class keeps no state, and its private constructor keeps it from being instantiated.
 * Changing one factory changes every alias that routes to it.
 */
package fonts;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The app's three faces (bold for titles, regular for text, medium for buttons and values) under
 * the names the screens use. They are the platform's sans-serif faces, so no font file is needed.
 */
public final class FontHelper {
    private FontHelper() {}

    /**
     * Bold style of the generic sans-serif family, returned by all six title aliases below.
     */
    private static Typeface bold() {
        return Typeface.create("sans-serif", Typeface.BOLD);
    }

    private static Typeface regular() {
        return Typeface.create("sans-serif", Typeface.NORMAL);
    }

    /**
     * Medium weight comes from the separate "sans-serif-medium" family name with NORMAL style,
     * because Typeface styles only offer normal, bold, italic and bold-italic.
     */
    private static Typeface medium() {
        return Typeface.create("sans-serif-medium", Typeface.NORMAL);
    }

    public static Typeface getBoldFont(Context context) { return bold(); }
    public static Typeface getBoldTypeface(Context context) { return bold(); }
    public static Typeface getTitleTypeface(Context context) { return bold(); }
    public static Typeface titleTypeface(Context context) { return bold(); }
    public static Typeface titleFont(Context context) { return bold(); }
    public static Typeface boldFont(Context context) { return bold(); }

    /**
     * Seven body-text aliases, including the generic getTypeface, all route to the regular face.
     */
    public static Typeface getRegularFont(Context context) { return regular(); }
    public static Typeface getRegularTypeface(Context context) { return regular(); }
    public static Typeface getTextTypeface(Context context) { return regular(); }
    public static Typeface textTypeface(Context context) { return regular(); }
    public static Typeface bodyFont(Context context) { return regular(); }
    public static Typeface regularFont(Context context) { return regular(); }
    public static Typeface getTypeface(Context context) { return regular(); }

    /**
     * Five aliases for buttons and values share the medium face.
     */
    public static Typeface getMediumFont(Context context) { return medium(); }
    public static Typeface getValueTypeface(Context context) { return medium(); }
    public static Typeface subtitleTypeface(Context context) { return medium(); }
    public static Typeface buttonFont(Context context) { return medium(); }
    public static Typeface mediumFont(Context context) { return medium(); }
}
