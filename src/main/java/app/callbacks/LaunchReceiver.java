/*
 * Broadcast receiver tied to a LaunchBox, with mode picking the job. Modes 0 and 1 first
 * unregister the receiver stored in the box from LocalBroadcastManager. Mode 0 then reroutes
 * startup. Mode 1 reads an action extra and either saves a token from a JSON result or writes
 * fixed preferences and shows a message dialog. Any other mode finishes the launch when a named
 * extra matches.
 */
package app.callbacks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.google.android.gms.internal.ads.be1;
import dialogs.MessageDialog;
import com.syrobex.safetyseedvpn.LaunchBox;

import org.json.JSONException;
import org.json.JSONObject;

import app.tasks.DeferredTask;

public final class LaunchReceiver extends BroadcastReceiver {
    public final int mode;
    public final LaunchBox box;

    public LaunchReceiver(LaunchBox box, int mode) {
        this.mode = mode;
        this.box = box;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (mode) {
            case 0:
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).unregisterReceiver(box.networkReceiver);
                LaunchBox.routeStartup(box);
                break;

            case 1:
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).unregisterReceiver(box.adResultReceiver);
                // The broadcast must carry this extra. A missing extra gives null, and the equals
                // call below then throws.
                String action = intent.getStringExtra(be1.u(-3856516486917168468L));
                if (action.equals(be1.u(-3856516529866841428L))) {
                    String result = intent.getStringExtra(be1.u(-3856516547046710612L));
                    Settings.Secure.getString(box
                                    .getContentResolver(),
                            be1.u(-3856516585701416276L));
                    try {
                        // One string field of the JSON result is saved to the default preferences
                        // before the box gets a status broadcast. Malformed JSON or a missing
                        // field throws JSONException, which is printed, and nothing is saved.
                        JSONObject json = new JSONObject(result);
                        String token = json.getString(be1.u(-3856516632946056532L));
                        SharedPreferences settings = PreferenceManager
                                .getDefaultSharedPreferences(box);
                        settings.edit().putString(be1.u(-3856512084575690068L), token).apply();
                        LaunchBox.handleStatusBroadcast(box, be1.u(-3856516671600762196L));
                        break;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        break;
                    }
                } else if (action.equals(be1.u(-3856516710255467860L))) {
                    // isDialogHandled is set first so that LaunchTask's default mode, which checks
                    // the flag, does not show its own dialog as well.
                    box.isDialogHandled = true;
                    SharedPreferences settings = PreferenceManager
                            .getDefaultSharedPreferences(box);
                    settings.edit().putString(be1.u(-3856516766090042708L), be1.u(-3856516804744748372L))
                            .apply();
                    settings = PreferenceManager.getDefaultSharedPreferences(box);
                    settings.edit().putString(be1.u(-3856516809039715668L), be1.u(-3856516856284355924L))
                            .apply();
                    settings = PreferenceManager.getDefaultSharedPreferences(box);
                    settings.edit().putString(be1.u(-3856516860579323220L), be1.u(-3856516886349126996L))
                            .apply();
                    be1.u(-3856516894939061588L);
                    // canProceed is cleared before DeferredTask 17 shows the new MessageDialog on
                    // the UI thread.
                    box.canProceed = false;
                    MessageDialog dialog = new MessageDialog(0);
                    box.runOnUiThread(new DeferredTask(this, dialog, 17));
                }
                break;

            default:
                String name = intent.getStringExtra(be1.u(-3856515881326779732L));
                // A missing extra gives null here, and the equals call then throws.
                if (name.equals(be1.u(-3856515928571419988L))) {
                    box.finishLaunch();
                }
                break;
        }
    }
}
