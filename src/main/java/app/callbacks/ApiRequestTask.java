/*
 * Sends an API request or updates two speed labels, depending on the code given to the
 * constructor. With code 0 it fills a string map with fixed entries plus first and second. If
 * second matches one value and the connection's extraKey does not match another, it posts a Volley
 * request to extraKey. Otherwise the map goes to APICenter.putRequestParams. Any other code writes
 * first and second, each after a prefix, into the owner's download and upload text views.
 */
package app.callbacks;

import android.content.Intent;

import com.google.android.gms.internal.ads.be1;
import com.google.android.gms.internal.measurement.w4_2;
import com.syrobex.safetyseedvpn.SeedConnected;
import com.syrobex.safetyseedvpn.SeedConnection;
import com.syrobex.safetyseedvpn.helpers.APICenter;

import java.util.HashMap;
import java.util.Locale;

import common.DeviceUtils;

import app.tunnel.ActivityTimer;

import com.android.volley.RequestQueue;

import com.android.volley.toolbox.StringRequest;

import com.android.volley.toolbox.Volley;

import app.tasks.RequestPolicy;

public final class ApiRequestTask implements Runnable {
    /**
     * Selects the branch in run: 0 builds and sends request parameters, and any other value
     * updates the speed labels.
     */
    public final int code;
    public final BaseActivity owner;
    public final String first;
    public final String second;

    public ApiRequestTask(BaseActivity owner, String first, String second, int code) {
        this.code = code;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int code = this.code;
        BaseActivity owner = this.owner;
        String second = this.second;
        String first = this.first;
        switch (code) {
            case 0:
                HashMap<String, String> params = new HashMap<>();
                params.put(be1.u(-3856527890055339348L), be1.u(-3856527920120110420L));
                params.put(be1.u(-3856528006019456340L), first);
                params.put(be1.u(-3856528044674162004L), second);
                // Only this path reaches the direct Volley call. When second differs, or extraKey
                // equals the compared value, control falls through to APICenter.putRequestParams
                // below. Calling equals here throws NullPointerException if second is null.
                if (second.equals(be1.u(-3856528074738933076L))) {
                    // With code 0 the owner must be a SeedConnection, or this cast throws
                    // ClassCastException.
                    SeedConnection connection = (SeedConnection) owner;
                    if (!connection.extraKey.equals(be1.u(-3856528083328867668L))) {
                        String extraKey = connection.extraKey;
                        String apiVersion = be1.u(-3856528087623834964L);
                        String sessionExtra = be1.u(-3856528173523180884L);
                        String sessionKey = be1.u(-3856528259422526804L);
                        String packageName = APICenter.value;
                        params.put(be1.u(-3856494213216771412L), DeviceUtils.clientInfo());
                        params.put(be1.u(-3856494264756378964L), Locale.getDefault().getLanguage());
                        // sessionKey is both the map key and the string being compared, so one
                        // value decides the token: a session token when it matches, a device token
                        // otherwise.
                        params.put(sessionKey, sessionKey.equals(be1.u(-3856494312001019220L)) ? APICenter.buildSessionToken(connection) : APICenter.buildDeviceToken(connection));
                        Intent intent = new Intent(sessionExtra);
                        // A new request queue is created on every run rather than shared between
                        // runs.
                        RequestQueue queue = Volley.newRequestQueue(connection);
                        // Both callback objects get the same Intent and connection, and the
                        // request is given the parameter map and the extra argument 1.
                        StringRequest request = new ApiRequest(extraKey, new ActivityTimer(intent, 19, connection), new w4_2(intent, connection, 0), params, 1);
                        // The request is added to the queue only after this retry policy is
                        // attached, so the first attempt already uses it.
                        request.setRetryPolicy(new RequestPolicy(29));
                        queue.add(request);
                        return;
                    }
                }
                SeedConnection connection2 = (SeedConnection) owner;
                be1.u(-3856528302372199764L);
                APICenter.putRequestParams(params, connection2, be1.u(-3856528388271545684L), be1.u(-3856528474170891604L));
                return;
            default:
                // Any code other than 0 lands here, and the owner must then be a SeedConnected, or
                // the cast throws ClassCastException.
                SeedConnected connected = (SeedConnected) owner;
                connected.downloadText.setText(be1.u(-3856524041764642132L) + first);
                connected.uploadText.setText(be1.u(-3856524093304249684L) + second);
                return;
        }
    }
}
