// Stand-in for the Google Mobile Ads SDK's ad overlay listener.
package overlay;

public interface OverlayCallbacks {
    void onOverlayPaused();

    void onOverlayResumed();

    void onOverlayHidden();

    void onOverlayShown();

    void onOverlayClosed();
}
