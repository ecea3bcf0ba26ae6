// Stand-in for the Google Mobile Ads SDK's overlay launch info.
package overlay;

public class OverlayInfo {
    public boolean useActivityContext;
    public OverlayListener listener;
}
