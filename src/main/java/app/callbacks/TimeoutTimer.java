package app.callbacks;

import android.os.CountDownTimer;

import com.syrobex.safetyseedvpn.SeedCenter;

import app.ads.CoreLog;

import app.session.BackgroundFlags;

import app.vpn.util.V2rayLauncher;

/**
 * Countdown that either stops the VPN or, once the app is in the background,
 * closes the remaining activity task.
 */
public final class TimeoutTimer extends CountDownTimer {
    public final int kind;

    public TimeoutTimer(int kind, long millisInFuture) {
        // Ticks every 1000 ms, but onTick does nothing; only onFinish acts.
        super(millisInFuture, 1000);
        this.kind = kind;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // no action required per second
    }

    @Override
    public final void onFinish() {
        switch (kind) {
            case 0:
                // Kind 0 stops the VPN when the time runs out.
                V2rayLauncher.stopV2ray(SeedCenter.appContext);
                break;
            default:
                // Close the remaining task if the app went to the background
                if (BackgroundFlags.inBackground) {
                    if (CoreLog.currentActivity != null) {
                        CoreLog.currentActivity.finishAffinity();
                    }
                }
                break;
        }
    }
}
