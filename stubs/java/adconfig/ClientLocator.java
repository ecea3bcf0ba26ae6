// Stand-in for the Google Mobile Ads SDK's client singleton that holds its utilities.
package adconfig;

import adsupport.AdClientUtils;

public final class ClientLocator {
    public static final ClientLocator instance = new ClientLocator();
    public final AdClientUtils utils = new AdClientUtils();
}
