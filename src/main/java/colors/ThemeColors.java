package colors;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.syrobex.safetyseedvpn.R;

/**
 * The app's system bar colours.
 */
public final class ThemeColors {
    private ThemeColors() {
    }

    /** The navigation bar takes the screens' background colour. */
    public static int getNavigationBarColor(Context context) {
        return ContextCompat.getColor(context, R.color.bgColor_layout1);
    }
}
