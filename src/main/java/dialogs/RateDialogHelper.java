package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.Button;

import androidx.core.content.ContextCompat;

/**
 * Holds the rate dialog that SeedConnected shows and its two buttons, and draws the buttons'
 * rounded backgrounds.
 */
public class RateDialogHelper {
    public static Dialog dialog;
    public static Button okButton;
    public static Button cancelButton;

    public int kind;

    public RateDialogHelper(int kind) {
        this.kind = kind;
    }

    // The HTTP stack that AdAssetNetwork's ad request queue hands to its network.
    public RateDialogHelper() {
    }

    /**
     * A filled rectangle in the given colour resource with corners of the given radius in pixels.
     */
    public static Drawable roundedBackground(int colorRes, int radius, Context context) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(ContextCompat.getColor(context, colorRes));
        background.setCornerRadius(radius);
        return background;
    }
}
