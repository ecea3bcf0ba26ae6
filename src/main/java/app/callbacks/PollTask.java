/*
 * Timer task that counts down a seconds field on its target activity once per run. At zero it
 * cancels itself and shows a close button. Kind 0 uses SeedConnected's closeCountdown, with
 * RepeatTask 0 redrawing the text and DispatchTask 2 at the end. Any other kind uses SeedRegions'
 * remainingSeconds with RegionsTask 0 and DispatchTask 7. The view work is posted through
 * runOnUiThread because TimerTask runs on the Timer's own thread.
 */
package app.callbacks;

import com.syrobex.safetyseedvpn.SeedConnected;
import com.syrobex.safetyseedvpn.SeedRegions;

import java.util.TimerTask;

public final class PollTask extends TimerTask {
    public final int kind;
    public final BaseActivity target;

    public PollTask(BaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                SeedConnected instance = (SeedConnected) target;
                // Counts closeCountdown down once per run; starting at 3 the text shows 2, 1 and
                // 0, then the fourth run cancels the task and shows the close button.
                if (instance.closeCountdown > 0) {
                    --instance.closeCountdown;
                    instance.runOnUiThread(new RepeatTask(instance, 0));
                } else {
                    this.cancel();
                    instance.runOnUiThread(new DispatchTask(2, this));
                }
                break;
            default:
                SeedRegions pActi = (SeedRegions) target;
                // Same countdown as kind 0: starting at N, the field drops on N runs, and run N+1
                // cancels the task.
                if (pActi.remainingSeconds > 0) {
                    --pActi.remainingSeconds;
                    pActi.runOnUiThread(new RegionsTask(pActi, 0));
                } else {
                    this.cancel();
                    pActi.runOnUiThread(new DispatchTask(7, this));
                }
                break;
        }
    }
}
