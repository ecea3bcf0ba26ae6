// Stand-in for the Google Mobile Ads SDK's runtime singleton and its helpers.
package adruntime;

import app.core.OverlayLauncher;
import app.receivers.ScreenState;

public final class AdRuntime {
    public static final AdRuntime INSTANCE = new AdRuntime();
    public final ScreenState screenState = new ScreenState();
    public final OverlayLauncher overlayLauncher = new OverlayLauncher();
}
