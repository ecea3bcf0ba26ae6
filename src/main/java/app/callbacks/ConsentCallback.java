/*
 * Listener pair for a LaunchBox. a() registers a new VpnServiceBridge and ConsentCallback through
 * v4.c_2 whenever the adLoader's reference is set. j() ignores the item it is handed.
 */
package app.callbacks;

import com.syrobex.safetyseedvpn.LaunchBox;

import app.events.VpnServiceBridge;

import v4.v0_2;

public final class ConsentCallback implements a6.c_2, a6.g_2 {
    public final LaunchBox box;

    public ConsentCallback(LaunchBox box) {
        this.box = box;
    }

    @Override
    public final void a() {
        // With a null reference nothing is registered, so the chain of re-registrations stops
        // here.
        boolean fReady = box.adLoader.c.b.get() != null;
        if (fReady) {
            VpnServiceBridge bridge = new VpnServiceBridge(box);
            ConsentCallback callback = new ConsentCallback(box);
            ((v4.n_2) ((v0_2) v4.c_2.c(box).f)
                    .a())
                    .a(bridge, callback);
        }
    }

    @Override
    public final void j(a6.f_2 item) {
        // failures are ignored
    }
}
