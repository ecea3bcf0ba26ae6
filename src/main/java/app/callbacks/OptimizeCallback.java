/*
 * Acts as both the Volley retry policy and the error listener for an OptimizeOpen request. It sets
 * a 50-second timeout and reports one retry. On any error it clears permissionChecked, so
 * DispatchTask kind 0 then starts the VPN service.
 */
package app.callbacks;

import com.syrobex.safetyseedvpn.OptimizeOpen;

import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

public final class OptimizeCallback implements RetryPolicy, Response.ErrorListener {
    public final OptimizeOpen optimizeOpen;

    public OptimizeCallback(OptimizeOpen optimizeOpen) {
        this.optimizeOpen = optimizeOpen;
    }

    @Override
    public final void retry(VolleyError item) {
        // nothing to do
    }

    @Override
    public final int getCurrentTimeout() {
        return 50000;
    }

    @Override
    public final int getCurrentRetryCount() {
        return 1;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        optimizeOpen.permissionChecked = false;
    }
}
