package listeners;

import com.android.volley.Response;
import com.syrobex.safetyseedvpn.OptimizeOpen;

/**
 * The entry screen's check of an existing tunnel: a reply means the tunnel works, so the
 * fallback (DispatchTask 0) opens the main screen instead of starting the VPN service.
 */
public final class SuccessListener implements Response.Listener<String> {
    public final OptimizeOpen optimizeOpen;

    public SuccessListener(OptimizeOpen optimizeOpen) {
        this.optimizeOpen = optimizeOpen;
    }

    @Override
    public final void onResponse(String response) {
        optimizeOpen.permissionChecked = true;
    }
}
