package app.callbacks;

import android.view.View;

import com.syrobex.safetyseedvpn.SeedConnection;

import dialogs.DialogHelper;

/**
 * Cancel button of SeedConnection's disconnect dialog (kind 2): closes the dialog and gives the
 * main button back, leaving the connection as it is.
 */
public final class DisconnectCancelListener implements View.OnClickListener {
    public final SeedConnection connection;
    public final DialogHelper helper;
    public final int kind;

    public DisconnectCancelListener(SeedConnection connection, DialogHelper helper, int kind) {
        this.connection = connection;
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (DialogHelper.dialog != null) {
            DialogHelper.dialog.dismiss();
        }
        connection.mainButton.setEnabled(true);
    }
}
