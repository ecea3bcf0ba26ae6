package progress;

import android.animation.ValueAnimator;

import com.syrobex.safetyseedvpn.LaunchBox;

/** Shows the launch animation's progress, in percent, below the launch screen's text. */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final LaunchBox box;

    public ProgressUpdateListener(int kind, LaunchBox box) {
        this.kind = kind;
        this.box = box;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        LaunchBox.belowText.setText(animation.getAnimatedValue() + "%");
    }
}
