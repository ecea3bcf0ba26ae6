// Stand-in for the Google Mobile Ads SDK's in-process overlay launcher: no ad overlay is ever opened.
package app.core;

import android.content.Context;

import overlay.OverlayInfo;
import overlay.OverlayListener;

public class OverlayLauncher {
    public void open(Context context, OverlayInfo overlay, Object extra, OverlayListener listener) {
    }
}
