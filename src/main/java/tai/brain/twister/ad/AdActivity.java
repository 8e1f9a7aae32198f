/*
 * Base activity that sends ad requests through the shared AdLoader and learns through the event
 * bus when an interstitial it asked for has closed. showInterstitialAd stores this class's name in
 * the static interstitialOwner before asking the loader to show an ad, and the loader later posts
 * AdCloseEvent. Every registered activity or fragment receives that event, but only the one whose
 * class name matches clears the owner and runs onAdDismissed. When adsDisabled is set,
 * onAdDismissed runs at once, so subclasses can put their follow-up work there in both cases.
 */
package tai.brain.twister.ad;

import android.os.Bundle;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tai.brain.twister.base.BaseActivity;

public abstract class AdActivity extends BaseActivity {
    protected boolean adPending = false;
    /**
     * Class name of the screen that is waiting for an interstitial to close; AdFragment reads and
     * writes this same field.
     */
    public static String interstitialOwner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps the subscriber methods below live
        // only while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        String className = this.getClass().getName();
        if (className.equals(interstitialOwner)) {
            interstitialOwner = null;
            onAdDismissed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (adPending) {
            adPending = false;
        }
    }

    protected void onAdDismissed() {
    }

    protected void requestVideoAd() {
        if (!AdConfig.adsDisabled && AdConfig.downloadType != 0) {
            adPending = true;
            AdLoader adLoader = AdLoader.getInstance();
            adLoader.withActivity(this);
            adLoader.loadRewardVideoAd();
        }
    }

    protected void showAds(ViewGroup container) {
        requestVideoAd();
        showBannerAd(container);
    }

    protected void showAd() {
        showInterstitialAd();
    }

    protected void showBannerAd(ViewGroup container) {
        if (AdConfig.adsDisabled) {
            return;
        }

        AdLoader adLoader = AdLoader.getInstance();
        adLoader.withActivity(this);
        adLoader.showBannerAd(container);
    }

    protected void showInterstitialAd() {
        if (AdConfig.adsDisabled) {
            onAdDismissed();
        } else {
            interstitialOwner = this.getClass().getName();
            if (AdConfig.downloadType != 0) {
                AdLoader adLoader = AdLoader.getInstance();
                adLoader.withActivity(this);
                adLoader.showAdDirectly();
            } else {
                AdLoader adLoader = AdLoader.getInstance();
                adLoader.withActivity(this);
                adLoader.showAdWithPrompt();
            }
        }
    }
}
