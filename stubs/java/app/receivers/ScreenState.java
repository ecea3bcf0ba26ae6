// Stand-in for the ads-SDK screen-state and activity-launch helper (library internal).
package app.receivers;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.view.View;

public class ScreenState {
    public boolean userPresent;

    public boolean isViewVisible(View view, PowerManager powerManager, KeyguardManager keyguardManager) {
        // This stub ignores both managers; the ads SDK also checks screen-on and keyguard.
        return view.isShown();
    }

    public void launch(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
