package app.tunnel;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.internal.ads.be1;

/**
 * Holds a target and a service for one role chosen by kind. Kind 19 is the Volley error listener
 * of an API request: target is the caller's Intent, service its Context.
 */
public final class CallbackHolder implements Response.ErrorListener {
    public final int kind;
    public final Object target;
    public final Object service;

    public CallbackHolder(Object target, int kind, Object service) {
        this.kind = kind;
        this.target = target;
        this.service = service;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Same error extra as ProxyController's failed-parse path, broadcast on the caller's action.
        ((Intent) target).putExtra(be1.u(-3856492349200964948L), be1.u(-3856492392150637908L));
        LocalBroadcastManager.getInstance((Context) service).sendBroadcast((Intent) target);
    }
}
