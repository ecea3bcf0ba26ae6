/*
 * Boots the application under Robolectric and follows a chain of at most four activity starts,
 * then reports and draws whatever screen it ended on. start picks the first intent, and for each
 * hop it builds and sets up the activity, idles the main looper for three simulated seconds, and
 * takes the next started activity. An exception ends the chain, but the last activity is still
 * reported. print and paint walk the same visible view tree, and color extracts a flat fill from
 * the only two drawable kinds it recognizes.
 */
package com.syrobex.safetyseedvpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app in Robolectric the way Android does: the Application, then the manifest's launcher
 * activity (or the activity named by -Dactivity=Name), following the activities it starts; idles the
 * main looper, prints what the screen shows and writes target/app-start.png. Robolectric's native
 * graphics do not start here (its system fonts fail to load), so the picture is painted from the view
 * tree: backgrounds, image boxes and texts at their laid-out places.
 * Run: mvn -q -Dtest=AppStart test [-Dactivity=LaunchBox]
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // An empty property means the manifest's launcher. A name without a dot is taken as
        // relative to the application package, so LaunchBox becomes the package name plus
        // ".LaunchBox".
        String name = System.getProperty("activity", "");
        Intent intent = name.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name.contains(".") ? name : app.getPackageName() + "." + name);
        Activity activity = null;
        // The loop ends when an activity starts nothing, because getNextStartedActivity then
        // returns null, or after four hops, so screens that keep starting each other cannot loop
        // forever.
        for (int hop = 0; intent != null && hop < 4; hop++) {
            System.out.println("start: " + intent.getComponent().getClassName());
            // asSubclass throws ClassCastException when the named class is not an Activity, so the
            // test fails before anything is built.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            // The activity is taken before setup so the variable still refers to this screen if
            // setup throws.
            activity = controller.get();
            try {
                controller.setup();
                // Three seconds of main-looper time let delayed posts, such as a screen's timed
                // route to the next one, run before the next intent is read.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            } catch (Throwable t) {
                System.out.println("ended in: " + t);
                t.printStackTrace(System.out);
                // Following stops on the first failure; the partly created activity is still
                // printed and drawn below.
                break;
            }
            intent = shadowOf(activity).getNextStartedActivity();
        }
        System.out.println("screen: " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finishing)" : ""));
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() == 0) { // a start that ended in an exception was never laid out
            // The decor view is laid out at full display size with exact specs so that getWidth
            // and getHeight are non-zero for the picture.
            android.util.DisplayMetrics size = activity.getResources().getDisplayMetrics();
            root.measure(View.MeasureSpec.makeMeasureSpec(size.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(size.heightPixels, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, size.widthPixels, size.heightPixels);
        }
        print(root);
        // getLatestDialog returns the most recently created dialog. It is printed and drawn over
        // the activity only while it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog:");
            print(dialog.getWindow().getDecorView());
        }
        // Math.max(1, ...) keeps BufferedImage from rejecting a zero width or height. The white
        // fill is the base, so areas nothing paints stay blank.
        BufferedImage image = new BufferedImage(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        paint(g, root);
        if (dialog != null && dialog.isShowing()) paint(g, dialog.getWindow().getDecorView());
        javax.imageio.ImageIO.write(image, "png", new File("target/app-start.png"));
        System.out.println("picture: target/app-start.png");
    }

    /**
     * Painting is depth-first, with a parent filled before its children, so children and later
     * siblings cover what came earlier. A view that is not VISIBLE is skipped together with its
     * whole subtree.
     */
    private static void paint(Graphics2D g, View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        int[] at = new int[2];
        // Window coordinates are used so that nested views land at their absolute positions in the
        // picture.
        view.getLocationInWindow(at);
        Integer color = color(view.getBackground());
        // An ImageView whose drawable has no flat color, for example a bitmap, is drawn as an
        // opaque gray box (0xFF9E9E9E). One whose drawable is a ColorDrawable or a solid
        // GradientDrawable is filled with that color instead, and either choice replaces the
        // background color.
        if (view instanceof ImageView && color(((ImageView) view).getDrawable()) == null && ((ImageView) view).getDrawable() != null) color = 0xFF9E9E9E;
        if (view instanceof ImageView && color(((ImageView) view).getDrawable()) != null) color = color(((ImageView) view).getDrawable());
        if (color != null) {
            g.setColor(new Color(color, true));
            g.fillRect(at[0], at[1], view.getWidth(), view.getHeight());
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            g.setColor(new Color(((TextView) view).getCurrentTextColor(), true));
            // The baseline sits 14 pixels below the top, or at the view's height when that is
            // smaller, so a one-line text lands inside its box. Text is neither wrapped nor
            // clipped.
            g.drawString(((TextView) view).getText().toString(), at[0] + 2, at[1] + Math.min(view.getHeight(), 14));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) paint(g, ((ViewGroup) view).getChildAt(i));
        }
    }

    /**
     * Returns null for any other drawable type and for a GradientDrawable without a solid color,
     * such as a multi-color gradient. Callers treat null as nothing to fill.
     */
    private static Integer color(Drawable drawable) {
        if (drawable instanceof ColorDrawable) return ((ColorDrawable) drawable).getColor();
        if (drawable instanceof GradientDrawable && ((GradientDrawable) drawable).getColor() != null) {
            // getDefaultColor takes the ColorStateList's default-state color and ignores pressed
            // or selected variants.
            return ((GradientDrawable) drawable).getColor().getDefaultColor();
        }
        return null;
    }

    /**
     * Uses the same visibility rule and traversal order as paint, so the printed texts match the
     * drawn ones in order.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
