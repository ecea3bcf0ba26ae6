package app.files;

import android.content.Context;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;

/**
 * The entry screen's VPN service object: it holds the tunnel interface it establishes until
 * DeferredTask 20 closes it.
 */
public class FileHolder extends VpnService {
    public ParcelFileDescriptor descriptor;

    public FileHolder() {
    }

    /**
     * Made by the entry screen itself rather than by the system, so it runs on that screen's
     * context.
     */
    public FileHolder(Context base) {
        attachBaseContext(base);
    }
}
