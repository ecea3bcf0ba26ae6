/*
 * Performs one small UI step on a SeedRegions screen, chosen by code. Code 0 shows
 * remainingSeconds in the close counter. Code 1 shows a progress dialog with a fixed message that
 * cannot be cancelled. Any other code posts DispatchTask 9 to the UI thread.
 */
package app.callbacks;

import com.google.android.gms.internal.ads.be1;
import com.syrobex.safetyseedvpn.SeedRegions;

public final class RegionsTask implements Runnable {
    public final int code;
    public final SeedRegions regions;

    public RegionsTask(SeedRegions seedRegions, int code) {
        this.code = code;
        this.regions = seedRegions;
    }

    @Override
    public final void run() {
        int code = this.code;
        SeedRegions regions = this.regions;
        switch (code) {
            case 0:
                // String.valueOf turns the count into its decimal text, so 5 is shown as "5".
                regions.closeCounterText.setText(String.valueOf(regions.remainingSeconds));
                return;
            case 1:
                regions.progressDialog.setMessage(be1.u(-3856535032585952596L));
                regions.progressDialog.setCancelable(false);
                regions.progressDialog.show();
                return;
            default:
                // This task is handed to DispatchTask code 9 on the UI thread.
                regions.runOnUiThread(new DispatchTask(9, this));
                return;
        }
    }
}
