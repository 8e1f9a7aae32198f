/*
 * Fragment counterpart of AdActivity's interstitial handling. It shares the static
 * AdActivity.interstitialOwner, so fragments and activities use the same owner slot, and it passes
 * its host activity to the shared AdLoader. When the loader posts AdCloseEvent, only the
 * subscriber whose class name matches the owner clears it and runs onAdDismissed.
 */
package tai.brain.twister.ad;

import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tai.brain.twister.base.BaseFragment;

public abstract class AdFragment extends BaseFragment {
    private boolean adPending = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment stays registered from onCreate to onDestroy, not just while visible, so the
        // close event can reach it while it is off screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        String className = this.getClass().getName();
        if (className.equals(AdActivity.interstitialOwner)) {
            AdActivity.interstitialOwner = null;
            onAdDismissed();
        }
    }

    protected void onAdDismissed() {
    }

    protected void showAd() {
        showInterstitialAd();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (adPending) {
            adPending = false;
        }
    }

    protected void showInterstitialAd() {
        if (AdConfig.adsDisabled) {
            onAdDismissed();
        } else {
            AdActivity.interstitialOwner = this.getClass().getName();
            if (AdConfig.downloadType != 0) {
                AdLoader adLoader = AdLoader.getInstance();
                adLoader.withActivity(this.getActivity());
                adLoader.showAdDirectly();
            } else {
                AdLoader adLoader = AdLoader.getInstance();
                adLoader.withActivity(this.getActivity());
                adLoader.showAdWithPrompt();
            }
        }
    }
}
