package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Holds SeedConnection's disconnect dialog (also app.dialogs.DialogHelper) with its buttons and
 * countdown text, and draws the buttons' rounded backgrounds. LaunchBox also hands one, built
 * around itself, to the consent SDK as its failure listener.
 */
public class DialogHelper {
    public static Dialog dialog;
    public static Button okButton;
    public static Button cancelButton;
    public static TextView countdownText;

    public Integer secondsLeft;
    public final Object target;

    public DialogHelper() {
        this(null);
    }

    public DialogHelper(Object target) {
        this.target = target;
    }

    /**
     * A filled rectangle in the given colour resource with corners of the given radius in pixels.
     */
    public Drawable createBackground(int colorRes, int radius, Context context) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(ContextCompat.getColor(context, colorRes));
        background.setCornerRadius(radius);
        return background;
    }
}
