package app.tasks;

import com.syrobex.safetyseedvpn.OptimizeOpen;

/**
 * Runs one posted job chosen by kind. Kind 29 follows DeferredTask 20 (the VPN descriptor is
 * closed) and opens the main screen from the OptimizeOpen that started that task. Kind 21 is the
 * measurement "triggers available" job of a library receiver and does nothing here.
 */
public final class PostedJob implements Runnable {
    public final int kind;
    public final Object target;

    public PostedJob(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 29:
                ((OptimizeOpen) ((DeferredTask) target).argument).launchMainActivity();
                return;
            default:
        }
    }
}
