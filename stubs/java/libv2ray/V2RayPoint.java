// Stand-in for the V2Ray core library (libv2ray): a core instance. It runs nothing and counts no
// traffic; it checks the config it is given and makes the host callbacks a core makes.
package libv2ray;

import org.json.JSONObject;

public final class V2RayPoint {
    private final V2RayVPNServiceSupportsSet callbacks;
    private boolean running;

    public V2RayPoint(V2RayVPNServiceSupportsSet callbacks) {
        this.callbacks = callbacks;
    }

    public boolean isRunning() {
        return running;
    }

    public void runLoop(String config) throws Exception {
        new JSONObject(config).getJSONArray("outbounds");
        if (callbacks.setup(config) != 0) {
            throw new Exception("setup failed");
        }
        running = true;
        callbacks.onEmitStatus(0, "running");
    }

    public void stopLoop() {
        if (running) {
            running = false;
            callbacks.shutdown();
        }
    }

    public long queryStats(String tag, String direction) {
        return 0L;
    }
}
