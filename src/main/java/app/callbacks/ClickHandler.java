package app.callbacks;

import android.view.View;

import com.google.android.gms.internal.ads.be1;
import com.syrobex.safetyseedvpn.SeedConnected;

/**
 * Kind 0 acts like the back key; any other kind hands the activity to be1.shareApp.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final SeedConnected connected;

    public ClickHandler(SeedConnected connected, int kind) {
        this.kind = kind;
        this.connected = connected;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                connected.onBackPressed();
                break;
            default:
                be1.shareApp(connected);
                break;
        }
    }
}
