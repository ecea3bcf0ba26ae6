package app.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.syrobex.safetyseedvpn.LaunchBox;

/**
 * The app's end of the launch animation (kind 9): the launch goes on to its routing, as the
 * 10 s fallback task would.
 */
public final class LaunchAnimationListener extends AnimatorListenerAdapter {
    public final int kind;
    public final LaunchBox box;

    public LaunchAnimationListener(int kind, LaunchBox box) {
        this.kind = kind;
        this.box = box;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        LaunchBox.routeStartup(box);
    }
}
