// Stand-in for Play services measurement's w4_2 (loop binder, Gservices holder), merged with the app's Volley
// error listener of ApiRequestTask's direct request (kind 0: broadcasts the error on the caller's Intent).
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.internal.ads.be1;

import interpreter.Scope;

public final class w4_2 implements c0_2, Response.ErrorListener {
    public final int kind;
    public final Object x;
    public final Object y;

    public w4_2(Scope scope, String name) {
        kind = 1;
        x = scope;
        y = name;
    }

    public w4_2(Intent intent, Context context, int kind) {
        this.kind = kind;
        x = context;
        y = intent;
    }

    @Override
    public Scope a(n_2 value) {
        ((Scope) x).set((String) y, value);
        return (Scope) x;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The same error extra as ProxyController kind 17's failed parse, broadcast on the caller's action.
        Intent intent = (Intent) y;
        intent.putExtra(be1.u(-3856492349200964948L), be1.u(-3856492392150637908L));
        LocalBroadcastManager.getInstance((Context) x).sendBroadcast(intent);
    }
}
