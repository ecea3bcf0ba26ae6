package app.files;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;

/**
 * The entry screen's VPN service object: it holds the tunnel interface it establishes until
 * DeferredTask 20 closes it.
 */
public class FileHolder extends VpnService {
    public ParcelFileDescriptor descriptor;
}
