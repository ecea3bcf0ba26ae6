// Stand-in for the Google Mobile Ads SDK's ad click listener.
package adclient;

public interface AdClickListener {
    void onAdClicked();
}
