// Stand-in for the V2Ray library's tun2socks runner threads: 0 relays the process output, 1 its errors,
// 2 waits for it to exit; each line goes to the VPN service's log.
package workers;

import app.tunnel.ProxyController;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import vpn.ServiceLogger;

public final class DatabaseTask implements Runnable {
    public final ProxyController runner;
    public final int kind;

    public DatabaseTask(ProxyController runner, int kind) {
        this.runner = runner;
        this.kind = kind;
    }

    @Override
    public void run() {
        ServiceLogger logger = (ServiceLogger) runner.primary;
        Process process = (Process) runner.secondary;
        if (process == null) {
            return;
        }
        try {
            if (kind == 2) {
                logger.e("Tun2socks exited with " + process.waitFor());
                return;
            }
            InputStream stream = kind == 0 ? process.getInputStream() : process.getErrorStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
            String line;
            while ((line = reader.readLine()) != null) {
                logger.e(line);
            }
        } catch (Exception e) {
            logger.e("Tun2socks thread error => " + e);
        }
    }
}
