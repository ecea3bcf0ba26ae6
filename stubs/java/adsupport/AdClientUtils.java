// Stand-in for the Google Mobile Ads SDK's client utilities.
package adsupport;

public final class AdClientUtils {
}
