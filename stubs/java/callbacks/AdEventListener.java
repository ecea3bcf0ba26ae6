// Stand-in for a Google Mobile Ads SDK ad event listener.
package callbacks;

public interface AdEventListener {
    void onAdEvent();
}
