/*
 * Adapts one untyped target object to many callback interfaces: traffic counters, a VPN permission
 * result, a JSON status message, a consent event, a task continuation, analytics logging and
 * tunnel lifecycle calls from the proxy core. Each method casts target to the type its own
 * callback expects, so one instance works only through the interfaces whose casts match what was
 * passed to the constructor. For example, the stats methods need a V2rayProxyService, while
 * protect, setup and shutdown need a CoreInstance. Any other call on such an instance throws
 * ClassCastException.
 */
package app.events;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import async.Continuation;
import async.Task2;

import com.google.android.gms.internal.ads.be1;
import com.syrobex.safetyseedvpn.LaunchBox;
import com.syrobex.safetyseedvpn.OptimizeOpen;
import com.syrobex.safetyseedvpn.SeedConnection;

import dev.dev7.lib.v2ray.services.V2rayProxyService;

import status.ConnectionStatus;
import vpnstate.ServiceState;

import analytics.AnalyticsHost;
import analytics.AnalyticsLogger;

import permissions.PermissionHelper;

import libv2ray.V2RayPoint;
import libv2ray.V2RayVPNServiceSupportsSet;

import consent.ConsentSettings;

import org.json.JSONException;
import org.json.JSONObject;

import v4.ConsentManager;
import v4.VpnEvent;

import v6.CoreInstance;

import vpnservice.ServiceCallbacks;
import vpnservice.TunnelController;

import app.vpn.model.EventListener;
import app.callbacks.ConsentAction;

public final class VpnServiceBridge
        implements BundleLogger, Continuation, EventListener,
        ActivityResultCallback,
        ConsentSettings,
        V2RayVPNServiceSupportsSet,
        ServiceCallbacks
{

    /**
     * Set once by a constructor and cast differently in each callback; it is not final, but
     * nothing in this class reassigns it after construction.
     */
    public Object target;
    public static Button button;
    public static Dialog dialog;

    /**
     * Only n == 7 stores a value, the boxed Integer 5; any other n, such as 3, leaves target null,
     * so every cast-and-dereference method would then fail.
     */
    public VpnServiceBridge(int n) {
        if (n != 7) {
            this.target = null;
            return;
        }
        this.target = 5;
    }

    public VpnServiceBridge(Object object) {
        this.target = object;
    }

    /**
     * Adds the "block" and "proxy" downlink counters, for example 100 + 2400 = 2500; -1 signals
     * that no core exists, unlike 0, which means a running core with no traffic.
     */
    @Override
    public final long getDownlinkTotal() {
        V2rayProxyService v2rayService = (V2rayProxyService) this.target;
        CoreInstance coreInstance = v2rayService.core;
        if (coreInstance == null) return -1L;
        long downlink = ((V2RayPoint) coreInstance.point).queryStats("block", "downlink");
        return ((V2RayPoint) coreInstance.point).queryStats("proxy", "downlink") + downlink;
    }

    /**
     * Same sum as getDownlinkTotal but over the uplink counters, with the same -1 result when the
     * service has no core.
     */
    @Override
    public final long getUplinkTotal() {
        V2rayProxyService v2rayService = (V2rayProxyService) this.target;
        CoreInstance coreInstance = v2rayService.core;
        if (coreInstance == null) return -1L;
        long uplink = ((V2RayPoint) coreInstance.point).queryStats("block", "uplink");
        return ((V2RayPoint) coreInstance.point).queryStats("proxy", "uplink") + uplink;
    }

    /**
     * Target must be an OptimizeOpen here, and the result object must be an ActivityResult.
     */
    @Override
    public final void onActivityResult(Object object) {
        // Any other result than RESULT_OK asks for VPN permission again.
        if (((ActivityResult) object).getResultCode() == Activity.RESULT_OK) {
            PermissionHelper.beforeStart();
            ((OptimizeOpen) this.target).startVpnService();
        } else {
            ((OptimizeOpen) this.target).checkVpnPermission();
        }
    }

    /**
     * Both string fields of the parsed message must match; the second is compared with the
     * connection's cachedStatus. getString throws if a key is missing, and that error, like
     * malformed JSON, leaves as a RuntimeException.
     */
    @Override
    public final void handleJsonMessage(Object object) {
        try {
            JSONObject jsonObject = new JSONObject((String) object);
            if (jsonObject.getString(be1.u(-3856526575795346772L)).equals(be1.u(-3856526605860117844L))
                && jsonObject.getString(be1.u(-3856526618745019732L)).equals(((SeedConnection) this.target).cachedStatus)) {
                SeedConnection seedConnection = (SeedConnection) this.target;
                seedConnection.reconnectFlag = Boolean.TRUE;
                // The reconnect flag is always set once both fields match, but the selected server
                // is saved only while a connect is pending.
                if (seedConnection.pendingConnect) {
                    SeedConnection.saveSelectedServer(seedConnection);
                }
            }
        } catch (JSONException jsonException) {
            throw new RuntimeException(jsonException);
        }
    }

    @Override
    public final ConnectionStatus getStatsRecorder() {
        return ((V2rayProxyService) this.target).A;
    }

    /**
     * Reads the ready flag under the consent manager's lock, then treats a not-ready manager as
     * status 0. Only a stored status of 2 marks the LaunchBox busy and dispatches a ConsentAction
     * wrapping this bridge.
     */
    @Override
    public final void onEvent(VpnEvent vpnEvent) {
        ConsentManager consentManager = ((LaunchBox) this.target).adLoader;
        boolean ready;
        synchronized (consentManager.lock) {
            ready = consentManager.ready;
        }
        if ((!ready ? 0 : consentManager.storage.preferences.getInt("consent_status", 0)) == 2) {
            LaunchBox launchBox = (LaunchBox) this.target;
            launchBox.isBusy = Boolean.TRUE;
            vpnEvent.dispatch(launchBox, new ConsentAction(0, this));
        }
    }

    /**
     * Ignores its Void input and returns a task that is already complete with TRUE.
     */
    @Override
    public final Task2 then(Object object) {
        Void unused = (Void) object;
        return be1.completedTask(Boolean.TRUE);
    }

    /**
     * Target must be both AnalyticsHost and AnalyticsLogger; the bundle is forwarded under the two
     * fixed strings shown.
     */
    @Override
    public final void logEvent(Bundle bundle) {
        ((AnalyticsLogger) (AnalyticsHost) this.target).logEvent("clx", "_ae", bundle);
    }

    /**
     * A service with no core reports IDLE instead of asking the core.
     */
    @Override
    public final ServiceState getServiceState() {
        return ((V2rayProxyService) this.target).core == null ? ServiceState.IDLE :
                ((V2rayProxyService) this.target).core.getState();
    }

    /**
     * Returns 0 and ignores both arguments.
     */
    @Override
    public final long onEmitStatus(long l, String string) {
        return 0L;
    }

    /**
     * Returns 0 without doing any work.
     */
    @Override
    public final long prepare() {
        return 0L;
    }

    /**
     * Target must be a CoreInstance. The long argument is narrowed to int before reaching the
     * tunnel, and with no tunnel the call reports true.
     */
    @Override
    public final boolean protect(long l) {
        Object object = this.target;
        if ((TunnelController) ((CoreInstance) object).tunnel != null) {
            return ((TunnelController) ((CoreInstance) object).tunnel).protect((int) l);
        }
        return true;
    }

    /**
     * The state becomes RUNNING only after start() returns, so a failed start leaves the state
     * unchanged and yields -1. With no tunnel the result is 0 and nothing changes. The string
     * argument is not used.
     */
    @Override
    public final long setup(String string) {
        Object object = this.target;
        if ((TunnelController) ((CoreInstance) object).tunnel != null) {
            try {
                ((TunnelController) ((CoreInstance) object).tunnel).start();
                ((CoreInstance) object).state = ServiceState.RUNNING;
            } catch (Exception exception) {
                Log.d(CoreInstance.class.getSimpleName(), "setupFailed => ", exception);
                return -1L;
            }
        }
        return 0L;
    }

    /**
     * Returns -1 when no tunnel exists or stop() throws. The tunnel reference is cleared only
     * after a successful stop, so a failed stop keeps it for a later attempt.
     */
    @Override
    public final long shutdown() {
        Object object;
        try {
            object = this.target;
            if ((TunnelController) ((CoreInstance) object).tunnel == null) {
                Log.d(CoreInstance.class.getSimpleName(), "shutdown => can`t find initialed service.");
                return -1L;
            }
            ((TunnelController) ((CoreInstance) object).tunnel).stop();
            ((CoreInstance) this.target).tunnel = null;
        }
        catch (Exception exception) {
            Log.d(CoreInstance.class.getSimpleName(), "shutdown =>", exception);
            return -1L;
        }
        return 0L;
    }
}
