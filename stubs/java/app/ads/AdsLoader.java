// Stand-in for an unidentified ads-SDK loader internal (library internal).
package app.ads;

import app.core.AdRequest;

public class AdsLoader {
    public static void process(AdsLoader loader, AdRequest request) {
    }
}
