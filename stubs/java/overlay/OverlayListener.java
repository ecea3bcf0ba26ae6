// Stand-in for the Google Mobile Ads SDK's overlay launch listener.
package overlay;

public interface OverlayListener {
}
