/*
 * Runnable bound to a SeedConnected screen. Phase 0, posted by PollTask, copies closeCountdown
 * into the counter text. The one-argument constructor gives phase 1, which loops while
 * speedThread's name equals a fixed string, calling updateSpeed and waiting one second on each
 * pass.
 */
package app.callbacks;

import com.google.android.gms.internal.ads.be1;
import com.syrobex.safetyseedvpn.SeedConnected;

public final class RepeatTask implements Runnable {
    public int phase;
    public final SeedConnected connected;

    public RepeatTask(SeedConnected connected) {
        this(connected, 1);
    }

    public RepeatTask(SeedConnected connected, int phase) {
        this.phase = phase;
        this.connected = connected;
    }

    @Override
    public final void run() {
        switch (phase) {
            case 0:
                connected.closeCounterText.setText(String.valueOf(connected.closeCountdown));
                break;

            default:
                synchronized (this) {
                    // The loop ends only when the thread's name changes. wait(1000) needs the
                    // monitor taken by synchronized(this), and a notify on this task wakes it
                    // early. An interrupt is printed and the loop carries on.
                    while (connected.speedThread.getName().equals(be1.u(-3856524136253922644L))) {
                        connected.updateSpeed();
                        try {
                            wait(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }
    }
}
