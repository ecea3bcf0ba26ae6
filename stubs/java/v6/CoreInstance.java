// Part of the V2Ray service stand-in: runs the libv2ray stand-in for one service.
package v6;

import android.util.Log;

import app.events.VpnServiceBridge;

import config.V2rayConfig;

import libv2ray.V2RayPoint;

import vpnservice.TunnelController;
import vpnstate.ServiceState;

public final class CoreInstance {
    public final V2RayPoint point;
    public TunnelController tunnel;
    public ServiceState state = ServiceState.IDLE;

    public CoreInstance(TunnelController tunnel) {
        this.tunnel = tunnel;
        // The bridge's core role starts the tunnel on setup and stops it on shutdown.
        this.point = new V2RayPoint(new VpnServiceBridge(this));
    }

    public void start(V2rayConfig config) {
        try {
            point.runLoop(config.fullJsonConfig);
        } catch (Exception e) {
            Log.e(CoreInstance.class.getSimpleName(), "startCore failed => ", e);
            stop(true);
        }
    }

    public ServiceState getState() {
        return state;
    }

    /** With stopService, a tunnel the core did not shut down is stopped too. */
    public void stop(boolean stopService) {
        point.stopLoop();
        state = ServiceState.STOPPED;
        if (stopService && tunnel != null) {
            tunnel.stop();
            tunnel = null;
        }
    }

    /** Delay measuring needs a running core; the stand-in has none. */
    public void refresh() {
        Log.d(CoreInstance.class.getSimpleName(), "measure delay => not available");
    }
}
