/*
 * Coordinates four static ad slots (AppOpenAdSlot, InterstitialAdSlot, RewardedAdSlot,
 * BannerAdSlot) through shared static state. showAds checks isAdAllowed, counts the slots whose
 * priority is above zero, and picks the lowest one as adSource. It then loads through
 * loadAdsForProviders, shows through showAdByType, or does both. Load and show requests pass a
 * slot index from 0 to 3 to their callbacks, in the same order as the slots here. notifyAdClosed
 * and notifyAdDismissed later use currentActivity and adPlacement, both set by showAds, to send a
 * local broadcast, and then clear them.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.be1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.receivers.ServiceEventReceiver;

import app.vpn.util.V2rayLauncher;

import app.util.AppUtils;

import state.AppState;

import status.ConnectionStatus;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import g3.e_2;
import g3.f_2;

import s3.a_2;

import utils.NetworkUtils;

public abstract class AdController {
    /**
     * Starts at class-load time, so isWithinCooldown measures the first cooldown from when this
     * class was loaded; showAdByType moves it forward on each show.
     */
    public static long lastAdTime = System.currentTimeMillis();
    public static String adSource = be1.u(-3856490669868752212L);
    /**
     * Recomputed on every showAds call as the number of slots whose getPriority is above zero.
     */
    public static int adCount = 0;
    /**
     * showAds only reads and resets this value; once it reaches 2, the next showAds call clears it
     * and returns false without loading or showing.
     */
    public static int failCount = 0;
    public static Boolean adsInitialized = false;
    public static Activity currentActivity = null;
    public static String adPlacement = be1.u(-3856490674163719508L);
    public static boolean adInProgress = false;
    /**
     * Together with adListIndex, this counts how many notifyAdClosed calls must arrive before the
     * placement broadcast fires.
     */
    public static int adListSize = 0;
    public static int adListIndex = 0;
    /**
     * The mode selects load only, show only, or show and reload. The providers list gets split,
     * and the placement is later matched by the close and dismiss broadcasts.
     */
    public static boolean showAds(Activity activity, String mode, String placement, String providers) {

        // Runs before any state is touched, so a refused call leaves currentActivity and
        // adPlacement from the previous call unchanged.
        if(!isAdAllowed(activity))
            return false;

        currentActivity = activity;
        adPlacement = placement;
        // SDK initialisation runs only on the first allowed call; the flag is never reset here.
        if(!adsInitialized) {
            adsInitialized = true;
            MobileAds.a(activity);
        }

        if(failCount > 1)
        {
            failCount = 0;
            return false;
        }

        adCount = 0;
        // Ceiling for selection: only priorities from 1 to 999 can become adSource. A slot at 1000
        // or more still counts in adCount but leaves adSource at its previous value.
        long minTime = 1000;

        // Count the slots that hold an ad and pick the one with the lowest value
        long openad = AppOpenAdSlot.getPriority();
        if(openad > 0) {
            adCount++;
            // getPriority is called a second time, and that second value is compared. For example,
            // open at 5 and interstitial at 3 end with minTime 3 and the interstitial source
            // chosen.
            long openadPriority = AppOpenAdSlot.getPriority();
            if(openadPriority < minTime)
            {
                adSource = be1.u(-3856490506659994964L);
                minTime = openadPriority;
            }
        }

        long intad = InterstitialAdSlot.getPriority();
        if(intad > 0) {
            adCount++;
            long intadPriority = InterstitialAdSlot.getPriority();
            if(intadPriority < minTime)
            {
                adSource = be1.u(-3856490519544896852L);
                minTime = intadPriority;
            }
        }

        long rewad = RewardedAdSlot.getPriority();
        if(rewad > 0) {
            adCount++;
            long rewadPriority = RewardedAdSlot.getPriority();
            if(rewadPriority < minTime)
            {
                adSource = be1.u(-3856490532429798740L);
                minTime = rewadPriority;
            }
        }

        long banad = BannerAdSlot.getPriority();
        if(banad > 0) {
            adCount++;
            // minTime is not updated here; banner is checked last, so only adSource matters.
            if(BannerAdSlot.getPriority() < minTime)
            {
                adSource = be1.u(-3856490545314700628L);
            }
        }

        // In the first mode, when something is already ready, it returns true without loading.
        // Otherwise it loads and falls through to return false, because nothing was shown.
        if(mode.equals(be1.u(-3856490442235485524L)))
        {
            if(adCount > 0)
                return true;

            // Splitting here only sizes the close counter; loadAdsForProviders splits the same
            // string again on its own.
            List<String> adsList = Collections.unmodifiableList(new ArrayList<String>(Arrays.asList(providers.split(be1.u(-3856490450825420116L)))));
            adListSize = adsList.size();
            adListIndex = 0;
            loadAdsForProviders(activity, providers);
        }
        else if(mode.equals(be1.u(-3856490459415354708L))) {
            if(adCount > 0)
            {
                showAdByType(activity, adSource);
                return true;
            }
        }
        else if(mode.equals(be1.u(-3856490468005289300L))) {
            // With nothing ready, the third mode behaves like the first mode: it loads every
            // provider and returns false.
            if(adCount == 0)
            {
                List<String> adsList = Collections.unmodifiableList(new ArrayList<String>(Arrays.asList(providers.split(be1.u(-3856490476595223892L)))));
                adListSize = adsList.size();
                adListIndex = 0;
                loadAdsForProviders(activity, providers);
            }
            else if(adCount == 1) {
                showAdByType(activity, adSource);
                Integer idx = 0;
                List<String> adsList = Collections.unmodifiableList(new ArrayList<String>(Arrays.asList(providers.split(be1.u(-3856490485185158484L)))));
                adListSize = adsList.size();
                adListIndex = 0;
                String newAdListStr = be1.u(-3856490493775093076L);
                if(adsList.contains(adSource)) {
                    // Reload every provider except the one just shown
                    for (String adstr : adsList) {
                        // idx is the 1-based position in the full list, so a separator is added
                        // after every kept item except the last.
                        idx++;
                        if(!adstr.equals(adSource)) {
                            // For items X, Y, Z with Y shown, the result is X, separator, Z. If Z
                            // is shown instead, the string ends in a separator, which Java's split
                            // discards as a trailing empty string.
                            if(idx == adsList.size())
                                newAdListStr += adstr;
                            else
                                newAdListStr += adstr+ be1.u(-3856490498070060372L);
                        }
                    }
                }
                else {
                    // When the shown source is not among the given providers, every provider is
                    // reloaded.
                    newAdListStr = providers;
                }
                loadAdsForProviders(activity, newAdListStr);
                return true;
            }
            else {
                showAdByType(activity, adSource);
                return true;
            }
        }

        return false;
    }

    public static boolean shouldShowAds(Activity activity) {

        SharedPreferences prfs = PreferenceManager.getDefaultSharedPreferences(activity);
        // A missing preference falls back to the default value and is then matched like a stored
        // one.
        String ad_mode = prfs.getString(be1.u(-3856489054961048916L), be1.u(-3856489080730852692L));
        if(ad_mode.equals(be1.u(-3856489085025819988L))) {
            return false;
        }
        else if(ad_mode.equals(be1.u(-3856489093615754580L))) {
            // Under the second preference value, a VPN status other than CONNECTED blocks ads only
            // while a network is reported; with no network the method returns true.
            if(NetworkUtils.isNetworkConnected(activity)) {
                ServiceEventReceiver receiver = V2rayLauncher.receiverHolder;
                if(AppState.connectionStatus != ConnectionStatus.CONNECTED)
                    return false;
            }
        }
        else if(ad_mode.equals(be1.u(-3856489102205689172L))) {
        }

        // The third preference value and any unmatched value both allow ads.
        return true;
    }

    public static void notifyAdClosed(Boolean shouldCleanup) {
        // With ads disabled, the placement is cleared without any broadcast and without counting
        // this close.
        if(AppState.adsDisabled)
        {
            adPlacement = be1.u(-3856490394990845268L);
            currentActivity = null;
            adListIndex = 0;
            return;
        }

        // A normal close counts one provider as finished. A cleanup close skips counting and goes
        // straight to broadcasting.
        if(!shouldCleanup)
        {
            adListIndex++;
        }

        // For example, with three providers, the third non-cleanup close makes adListIndex equal
        // adListSize and triggers the broadcast.
        if(shouldCleanup || (adListIndex == adListSize)) {
            // Each of the three placement values has its own broadcast action; the extra carries
            // the placement back to the receiver. currentActivity supplies the
            // LocalBroadcastManager context, so no broadcast is sent once it is null.
            if(currentActivity != null && adPlacement.equals(be1.u(-3856489630486666580L))) {
                Intent BroadcastIntent = new Intent(be1.u(-3856489686321241428L));
                BroadcastIntent.putExtra(be1.u(-3856489823760194900L), adPlacement);
                LocalBroadcastManager.getInstance(currentActivity).sendBroadcast(BroadcastIntent);
            }

            if(currentActivity != null && adPlacement.equals(be1.u(-3856489871004835156L))) {
                Intent BroadcastIntent = new Intent(be1.u(-3856489931134377300L));
                BroadcastIntent.putExtra(be1.u(-3856490072868298068L), adPlacement);
                LocalBroadcastManager.getInstance(currentActivity).sendBroadcast(BroadcastIntent);
            }

            if(currentActivity != null && adPlacement.equals(be1.u(-3856490120112938324L))) {
                Intent BroadcastIntent = new Intent(be1.u(-3856490201717316948L));
                BroadcastIntent.putExtra(be1.u(-3856490343451237716L), adPlacement);
                LocalBroadcastManager.getInstance(currentActivity).sendBroadcast(BroadcastIntent);
            }
            // The state reset matches resetState, so the next showAds call starts from index 0
            // with no activity held.
            adPlacement = be1.u(-3856490390695877972L);
            currentActivity = null;
            adListIndex = 0;
        }
    }

    public static void notifyAdDismissed() {

        // Unlike notifyAdClosed, there is no counting here: a dismissal broadcasts at once for two
        // placement values and always clears state.
        if(currentActivity != null && adPlacement.equals(be1.u(-3856489110795623764L))) {
            Intent BroadcastIntent = new Intent(be1.u(-3856489179515100500L));
            BroadcastIntent.putExtra(be1.u(-3856489321249021268L), adPlacement);
            LocalBroadcastManager.getInstance(currentActivity).sendBroadcast(BroadcastIntent);
        }

        if(currentActivity != null && adPlacement.equals(be1.u(-3856489368493661524L))) {
            Intent BroadcastIntent = new Intent(be1.u(-3856489437213138260L));
            BroadcastIntent.putExtra(be1.u(-3856489578947059028L), adPlacement);
            LocalBroadcastManager.getInstance(currentActivity).sendBroadcast(BroadcastIntent);
        }

        adPlacement = be1.u(-3856489626191699284L);
        currentActivity = null;
        adListIndex = 0;
    }

    public static void resetState() {
        // The same clearing as the ads-disabled path in notifyAdClosed.
        adPlacement = be1.u(-3856490394990845268L);
        currentActivity = null;
        adListIndex = 0;
    }

    public static boolean isAdAllowed(Context context) {

        SharedPreferences prfs = PreferenceManager.getDefaultSharedPreferences(context);
        String premium = prfs.getString(be1.u(-3856490399285812564L), be1.u(-3856490425055616340L));
        // Ads are refused if either stored premium value matches or if AppState.adsDisabled is
        // set.
        if(premium.equals(be1.u(-3856490429350583636L)) || premium.equals(be1.u(-3856490433645550932L)) || AppState.adsDisabled) {
            return false;
        }

        return true;
    }

    public static boolean isWithinCooldown() {
        // Clearing adInProgress is a side effect of every cooldown check, whatever the result.
        adInProgress = false;
        long currentTimeMillis = System.currentTimeMillis();
        long timeSinceLastAd = currentTimeMillis - lastAdTime;
        // Long.parseLong throws NumberFormatException if the timeout string is not a decimal long.
        long cooldownTime = Long.parseLong(be1.backgroundTimeout());
        return timeSinceLastAd < cooldownTime;
    }

    public static void loadAdsForProviders(Activity activity, String providers) {

        List<String> adsList = Collections.unmodifiableList(new ArrayList<String>(Arrays.asList(providers.split(be1.u(-3856490609739210068L)))));
        // Each slot is loaded only if its name appears in the split provider list, so names must
        // match exactly, including case and spacing.
        if(adsList.contains(be1.u(-3856490618329144660L))) {
            // The slot's activity is assigned even when null. The config and request steps below
            // only run with a non-null activity.
            AppOpenAdSlot.activity = activity;
            if(activity != null) {
                AppOpenAdSlot.primaryConfig = AppUtils.getAppOpenPrimaryConfig(activity);
                AppOpenAdSlot.secondaryConfig = AppUtils.getAppOpenSecondaryConfig(activity);
                AppOpenAdSlot.prepareAdUnit(be1.u(-3856490837372476756L));
                // prepareAdUnit fills adUnitId from the configs just read; a unit id equal to the
                // checked value means no request is made.
                if (!AppOpenAdSlot.adUnitId.equals(be1.u(-3856490858847313236L))) {
                    // Skipping a slot that is already loading or loaded keeps repeated showAds
                    // calls from issuing duplicate requests.
                    if (!AppOpenAdSlot.isLoading && !AppOpenAdSlot.isLoaded) {
                        // Set before the request, so a call that arrives before AdLoadCallback
                        // runs sees the slot as busy.
                        AppOpenAdSlot.isLoading = true;
                        MobileAds.a(activity);
                        e_2 adRequestBuilder = new e_2();
                        f_2 adRequest = new f_2(adRequestBuilder);
                        // The index passed to AdLoadCallback, 0 here, identifies the slot,
                        // matching the index given to AdShowCallback in showAdByType.
                        a_2.a(activity, AppOpenAdSlot.adUnitId, adRequest, new AdLoadCallback(0));
                    }
                }
            }
        }

        if(adsList.contains(be1.u(-3856490631214046548L))) {
            InterstitialAdSlot.activity = activity;
            if(activity != null) {
                InterstitialAdSlot.primaryConfig = AppUtils.getInterstitialPrimaryConfig(activity);
                InterstitialAdSlot.secondaryConfig = AppUtils.getInterstitialSecondaryConfig(activity);
                InterstitialAdSlot.prepareAdUnit(be1.u(-3856491172379925844L));
                if (!InterstitialAdSlot.adUnitId.equals(be1.u(-3856491193854762324L))) {
                    if (!InterstitialAdSlot.isLoading && !InterstitialAdSlot.isLoaded) {
                        InterstitialAdSlot.isLoading = true;
                        MobileAds.a(activity);
                        e_2 adRequestBuilder = new e_2();
                        f_2 adRequest = new f_2(adRequestBuilder);
                        a_2.a(activity, InterstitialAdSlot.adUnitId, adRequest, new AdLoadCallback(1));
                    }
                }
            }
        }

        if(adsList.contains(be1.u(-3856490644098948436L))) {
            RewardedAdSlot.activity = activity;
            if(activity != null) {
                RewardedAdSlot.primaryConfig = AppUtils.getRewardedPrimaryConfig(activity);
                RewardedAdSlot.secondaryConfig = AppUtils.getRewardedSecondaryConfig(activity);
                RewardedAdSlot.prepareAdUnit(be1.u(-3856491464437701972L));
                if (!RewardedAdSlot.adUnitId.equals(be1.u(-3856491485912538452L))) {
                    if (!RewardedAdSlot.isLoading && !RewardedAdSlot.isLoaded) {
                        RewardedAdSlot.isLoading = true;
                        MobileAds.a(activity);
                        e_2 adRequestBuilder = new e_2();
                        f_2 adRequest = new f_2(adRequestBuilder);
                        a_2.a(activity, RewardedAdSlot.adUnitId, adRequest, new AdLoadCallback(2));
                    }
                }
            }
        }

        if(adsList.contains(be1.u(-3856490656983850324L))) {
            BannerAdSlot.activity = activity;
            if(activity != null) {
                BannerAdSlot.primaryConfig = AppUtils.getBannerPrimaryConfig(activity);
                BannerAdSlot.secondaryConfig = AppUtils.getBannerSecondaryConfig(activity);
                BannerAdSlot.prepareAdUnit(be1.u(-3856491756495478100L));
                if (!BannerAdSlot.adUnitId.equals(be1.u(-3856491777970314580L))) {
                    if (!BannerAdSlot.isLoading && !BannerAdSlot.isLoaded) {
                        BannerAdSlot.isLoading = true;
                        MobileAds.a(activity);
                        e_2 adRequestBuilder = new e_2();
                        f_2 adRequest = new f_2(adRequestBuilder);
                        a_2.a(activity, BannerAdSlot.adUnitId, adRequest, new AdLoadCallback(3));
                    }
                }
            }
        }
    }
    /**
     * An adSource matching no branch does nothing. Each branch shows only a slot that is loaded
     * while ads are enabled, so calling it for an empty slot is harmless.
     */
    public static void showAdByType(Activity activity, String adSource) {
        if(adSource.equals(be1.u(-3856490558199602516L))) {
            AppOpenAdSlot.activity = activity;
            if(activity != null) {
                if (AppOpenAdSlot.isLoaded && !AppState.adsDisabled) {
                    adInProgress = true;
                    // Marks the show time that isWithinCooldown measures against.
                    lastAdTime = System.currentTimeMillis();
                    // The activity is handed over with c, then AdShowCallback is attached with b
                    // using the same slot index as the load.
                    AppOpenAdSlot.loadedAd.c(AppOpenAdSlot.activity);
                    AppOpenAdSlot.loadedAd.b(new AdShowCallback(activity, 0));
                    // Clearing both flags and the reference right after the show lets the next
                    // loadAdsForProviders call request a fresh ad for this slot.
                    AppOpenAdSlot.isLoading = AppOpenAdSlot.isLoaded = false;
                    AppOpenAdSlot.loadedAd = null;
                }
            }
        }
        else if(adSource.equals(be1.u(-3856490571084504404L))) {
            InterstitialAdSlot.activity = activity;
            if(activity != null) {
                if (InterstitialAdSlot.isLoaded && !AppState.adsDisabled) {
                    adInProgress = true;
                    lastAdTime = System.currentTimeMillis();
                    InterstitialAdSlot.loadedAd.c(InterstitialAdSlot.activity);
                    InterstitialAdSlot.loadedAd.b(new AdShowCallback(activity, 1));
                    InterstitialAdSlot.isLoading = InterstitialAdSlot.isLoaded = false;
                    InterstitialAdSlot.loadedAd = null;
                }
            }
        }
        else if(adSource.equals(be1.u(-3856490583969406292L))) {
            RewardedAdSlot.activity = activity;
            if(activity != null) {
                if (RewardedAdSlot.isLoaded && !AppState.adsDisabled) {
                    adInProgress = true;
                    lastAdTime = System.currentTimeMillis();
                    RewardedAdSlot.loadedAd.c(RewardedAdSlot.activity);
                    RewardedAdSlot.loadedAd.b(new AdShowCallback(activity, 2));
                    RewardedAdSlot.isLoading = RewardedAdSlot.isLoaded = false;
                    RewardedAdSlot.loadedAd = null;
                }
            }
        }
        else if(adSource.equals(be1.u(-3856490596854308180L))) {
            BannerAdSlot.activity = activity;
            if(activity != null) {
                if (BannerAdSlot.isLoaded && !AppState.adsDisabled) {
                    adInProgress = true;
                    lastAdTime = System.currentTimeMillis();
                    BannerAdSlot.loadedAd.c(BannerAdSlot.activity);
                    BannerAdSlot.loadedAd.b(new AdShowCallback(activity, 3));
                    BannerAdSlot.isLoading = BannerAdSlot.isLoaded = false;
                    BannerAdSlot.loadedAd = null;
                }
            }
        }
    }
}
