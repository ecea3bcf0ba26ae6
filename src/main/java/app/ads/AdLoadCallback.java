package app.ads;

import s3.LoadCallback;

/**
 * Load result of one slot (0 app-open, 1 interstitial, 2 rewarded, 3 banner): a failed load frees
 * the slot for the next request, counts a failure for showAds and reports the provider back.
 */
public final class AdLoadCallback extends LoadCallback {
    public final int slot;

    public AdLoadCallback(int slot) {
        this.slot = slot;
    }

    @Override
    public void onAdFailedToLoad(String message) {
        switch (slot) {
            case 0:
                AppOpenAdSlot.isLoading = false;
                break;
            case 1:
                InterstitialAdSlot.isLoading = false;
                break;
            case 2:
                RewardedAdSlot.isLoading = false;
                break;
            default:
                BannerAdSlot.isLoading = false;
                break;
        }
        AdController.failCount++;
        AdController.notifyAdClosed(false);
    }
}
