package app.callbacks;

import com.syrobex.safetyseedvpn.OptimizeOpen;

import n2.l_2;
import n2.o_2;
import n2.p;

public final class OptimizeCallback implements o_2, l_2 {
    public final OptimizeOpen optimizeOpen;

    public OptimizeCallback(OptimizeOpen optimizeOpen) {
        this.optimizeOpen = optimizeOpen;
    }

    @Override
    public final void j(p item) {
        // nothing to do
    }

    @Override
    public final int f() {
        return 50000;
    }

    @Override
    public final int g() {
        return 1;
    }

    /**
     * Clearing permissionChecked makes DispatchTask kind 0 call startVpnService instead of
     * launchMainActivity.
     */
    @Override
    public final void b() {
        optimizeOpen.permissionChecked = false;
    }
}
