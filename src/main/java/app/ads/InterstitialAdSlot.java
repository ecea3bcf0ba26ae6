package app.ads;

import android.app.Activity;

import s3.a_2;

/** The interstitial ad slot AdController loads and shows: its ad unit, load state and loaded ad. */
public final class InterstitialAdSlot {
    public static Activity activity;
    public static String primaryConfig = "";
    public static String secondaryConfig = "";
    public static String adUnitId = "";
    public static boolean isLoading = false;
    public static boolean isLoaded = false;
    public static a_2 loadedAd;

    /** 0 while no ad is loaded, else the slot's rank (lower is shown first). */
    public static long getPriority() {
        return isLoaded ? 2 : 0;
    }

    /** The ad unit is the stored primary one, else the stored secondary one, else the given default. */
    public static void prepareAdUnit(String defaultUnit) {
        adUnitId = !primaryConfig.isEmpty() ? primaryConfig : !secondaryConfig.isEmpty() ? secondaryConfig : defaultUnit;
    }
}
