/*
 * Volley string request that carries a kind value and, for POSTs, a map of form fields. The kind
 * picks the body content type.
 */
package app.callbacks;

import com.google.android.gms.internal.ads.be1;

import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import java.util.HashMap;

public final class ApiRequest extends StringRequest {
    public final int kind;
    public HashMap<String, String> params;

    /**
     * A GET request (Volley method 0). The params field stays null here, so getParams returns
     * null.
     */
    public ApiRequest(String url, Response.Listener<String> listener, Response.ErrorListener l, int kind) {
        super(0, url, listener, l);
        this.kind = kind;
    }

    /** A POST of the given form fields; getParams hands them to Volley. */
    public ApiRequest(String url, Response.Listener<String> listener, Response.ErrorListener l, HashMap<String, String> params, int kind) {
        super(1, url, listener, l);
        this.kind = kind;
        this.params = params;
    }

    @Override
    public final String getBodyContentType() {
        // Only kind 0 gets the first content type. Every other kind gets the second, including
        // requests built with the GET constructor.
        if (kind == 0)
            return be1.u(-3856522255058246996L);
        return be1.u(-3856526983817239892L);
    }

    @Override
    public final Map getParams() {
        return params;
    }
}
