/*
 * Receives broadcasts for the main connection screen and acts according to the code given to the
 * constructor. Code 0 unregisters the activity's statusReceiver from LocalBroadcastManager and
 * runs handleLaunchBox. Code 1 sets the location label and flag icon, then disconnects. Code 2
 * passes the intent to ServiceUploader on the UI thread. Other codes read an action extra and may
 * restart, disconnect, or schedule ConnectionTask 12 or 13 after clearing pending handler work.
 */
package app.callbacks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.be1;
import com.syrobex.safetyseedvpn.SeedConnection;

import app.events.ServiceUploader;


public final class ConnectionReceiver extends BroadcastReceiver {
    public static final int DEFAULT_CODE = 0;
    public final int code;
    public final SeedConnection connection;

    public ConnectionReceiver(SeedConnection activity, int code) {
        this.code = code;
        this.connection = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int code = this.code;
        SeedConnection connection = this.connection;
        switch (code) {
            case 0:
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).unregisterReceiver(connection.statusReceiver);
                SeedConnection.handleLaunchBox(connection);
                return;
            case 1:
                // getStringExtra returns null when the extra is missing, and the equals call below
                // then throws NullPointerException.
                String stringExtra = intent.getStringExtra(be1.u(-3856526176363388244L));
                String country = be1.u(-3856526227902995796L);
                String flag = be1.u(-3856526232197963092L);
                if (stringExtra.equals(be1.u(-3856526236492930388L))) {
                    // When the extra matches, fixed country and flag values are used instead of
                    // the selected server's.
                    country = be1.u(-3856526253672799572L);
                    flag = be1.u(-3856526343867112788L);
                    connection.lastAction = be1.u(-3856526386816785748L);
                } else {
                    // Otherwise the static selectedServer supplies the country and flag. Its
                    // country becomes lastAction, which the region list later receives as an
                    // extra.
                    country = SeedConnection.selectedServer.country;
                    flag = SeedConnection.selectedServer.flag;
                    connection.lastAction = country;
                }
                int identifier;
                try {
                    String searchText = be1.u(-3856526429766458708L);
                    Resources resources = connection.getResources();
                    // getIdentifier returns 0 instead of throwing when no resource matches, so 0
                    // is sent to the catch too, which then looks up the fallback name.
                    String flagName = flag.replace(searchText, be1.u(-3856526438356393300L));
                    String resourceType = be1.u(-3856526442651360596L);
                    SeedConnection seedConnection = connection;
                    identifier = resources.getIdentifier(flagName, resourceType, seedConnection.getPackageName());
                    if (identifier == 0) {
                        throw new Resources.NotFoundException(flagName);
                    }
                } catch (Exception e) {
                    // Fall back to a default flag when the server's flag cannot be resolved
                    String fallbackFlag = be1.u(-3856526481306066260L);
                    Resources resources2 = connection.getResources();
                    String fallbackName = fallbackFlag.replace(be1.u(-3856526524255739220L), be1.u(-3856526532845673812L));
                    String fallbackType = be1.u(-3856526537140641108L);
                    SeedConnection seedConnection2 = connection;
                    // This fallback lookup is not checked, so if it finds nothing too, identifier
                    // stays 0 before setImageResource.
                    identifier = resources2.getIdentifier(fallbackName, fallbackType, seedConnection2.getPackageName());
                }
                connection.locationLogo.setImageResource(identifier);
                connection.locationName.setText(country);
                connection.disconnect();
                return;
            case 2:
                // Code 2 hands both this receiver and the intent to ServiceUploader code 19 on the
                // UI thread.
                connection.runOnUiThread(new ServiceUploader(this, 19, intent));
                return;
            default:
                // The action checks are separate ifs rather than else-ifs, so a value that matches
                // none does nothing. A missing extra throws NullPointerException at the first
                // equals.
                String action = intent.getStringExtra(be1.u(-3856526657399725396L));
                if (action.equals(be1.u(-3856526704644365652L))) {
                    connection.restartConnection();
                }
                if (action.equals(be1.u(-3856526773363842388L))) {
                    connection.disconnect();
                }
                if (action.equals(be1.u(-3856526842083319124L))) {
                    // Pending uiHandler work is dropped, including a delayed ConnectionTask 11
                    // posted by the connect button, before ConnectionTask 12 runs 1.5 s later.
                    connection.uiHandler.removeCallbacksAndMessages(null);
                    new Handler(Looper.getMainLooper()).postDelayed(new ConnectionTask(connection, 12), 1500L);
                }
                if (action.equals(be1.u(-3856526902212861268L))) {
                    // Clears both delayHandler and permissionHandler, then toggles the connection
                    // through ConnectionTask 13 after 1.5 s.
                    connection.delayHandler.removeCallbacksAndMessages(null);
                    connection.permissionHandler.removeCallbacksAndMessages(null);
                    new Handler(Looper.getMainLooper()).postDelayed(new ConnectionTask(connection, 13), 1500L);
                    return;
                }
                return;
        }
    }
}
