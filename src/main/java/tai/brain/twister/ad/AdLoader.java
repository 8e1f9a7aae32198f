/*
 * Singleton that loads and shows the ad SDK's full-screen video and banner ads for whichever
 * activity was last passed to withActivity. Interstitial requests go through showAdDirectly or
 * showAdWithPrompt, which use AdConfig.adCount to act on only one request per cycle and post
 * AdCloseEvent for the other outcomes. A full-screen ad is shown from a cached instance if one was
 * preloaded; otherwise it is loaded and shown immediately, and each close preloads the next one.
 * loadRewardVideoAd throttles the same way with rewardCount and posts AdDialogCloseEvent when it
 * skips. Results reach AdActivity and AdFragment only through the event bus.
 */
package tai.brain.twister.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import tai.brain.twister.App;
import tai.brain.twister.R;

public class AdLoader {
    private static AdLoader instance;
    private TTAdNative adNative;
    /**
     * Preloaded ad waiting to be shown; it is set only by a load with show false and cleared when
     * that ad closes.
     */
    private TTFullScreenVideoAd ttFullScreenVideoAd;
    /**
     * Set by withActivity and used by every show call and dialog, so callers must call
     * withActivity first; because the loader is shared, the latest caller's activity is the one
     * used.
     */
    private Activity activity;

    private AdLoader() {
        // AdSdkHelper.getAdManager throws unless AdSdkHelper.init has run, so the first
        // getInstance call must come after SDK initialization.
        adNative = AdSdkHelper.getAdManager().createAdNative(App.getContext());
    }

    private void postAdCloseEvent() {
        EventBus.getDefault().post(new AdCloseEvent());
    }

    private void postAdDialogCloseEvent() {
        EventBus.getDefault().post(new AdDialogCloseEvent());
    }

    public static AdLoader getInstance() {
        if (instance == null) {
            instance = new AdLoader();
        }
        // Tries again to create the native loader if an earlier attempt left it null.
        if (instance.adNative == null) {
            instance.adNative = AdSdkHelper.getAdManager().createAdNative(App.getContext());
        }
        return instance;
    }

    private void showCachedFullScreenAd() {
        // Without a cached ad, this loads one with show true so it plays as soon as it arrives; if
        // that load fails, AdCloseEvent is posted so the waiting owner still gets onAdDismissed.
        if (ttFullScreenVideoAd == null) {
            loadFullScreenVideoAd(true);
        } else {
            ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdShow() {
                    Log.d("广告TAG","Callback --> FullVideoAd show");
                }

                @Override
                public void onAdVideoBarClick() {
                    Log.d("广告TAG","Callback --> FullVideoAd bar click");
                }

                @Override
                public void onAdClose() {
                    Log.d("广告TAG","Callback --> FullVideoAd close");
                    // The reference is dropped before preloading so the same ad is not shown
                    // again; the reload below refills the cache for the next request.
                    ttFullScreenVideoAd = null;
                    postAdCloseEvent();
                    loadFullScreenVideoAd(false);
                }

                @Override
                public void onVideoComplete() {
                    Log.d("广告TAG","Callback --> FullVideoAd complete");
                }

                @Override
                public void onSkippedVideo() {
                    Log.d("广告TAG","Callback --> FullVideoAd skipped");
                }
            });
            ttFullScreenVideoAd.showFullScreenVideoAd(activity);
        }
    }

    public void loadRewardVideoAd() {
        if (adNative != null && AdConfig.adsEnabled && !AdConfig.adsDisabled) {
            // Reward throttling follows the interstitial cycle. With rewardCycleLength 6, a call
            // at count 0 loads an ad and sets the count to 1; the next six calls advance it from 1
            // to 7, and 7 resets to 0, so one call in seven loads an ad.
            if (AdConfig.rewardCount == 0) {
                ++AdConfig.rewardCount;
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(AdConfig.getRewardSlotId())
                        .setDownloadType(AdConfig.downloadType==0?1:0)
                        .setExpressViewAcceptedSize(500, 500)
                        .setSupportDeepLink(true)
                        .setOrientation(1) //期望视频的播放方向
                        .build();
                // Unlike the interstitial path, this ad is shown on load with no interaction
                // listener, so closing it posts no event; load errors are only logged.
                adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        Log.i("广告TAG", "插屏广告，" + code + " : " + message);
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                        ttFullScreenVideoAd.showFullScreenVideoAd(activity);
                    }

                    @Override
                    public void onFullScreenVideoCached() {

                    }

                    @Override
                    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                    }
                });
            } else {
                ++AdConfig.rewardCount;
                if (AdConfig.rewardCount == AdConfig.rewardCycleLength + 1) {
                    AdConfig.rewardCount = 0;
                }
                // Skipped requests post AdDialogCloseEvent so subscribers clear their adPending
                // flag.
                postAdDialogCloseEvent();
            }
        } else {
            postAdDialogCloseEvent();
        }
    }

    /**
     * With show false, the loaded ad is only cached for showCachedFullScreenAd; with show true, it
     * is shown immediately and, when closed, posts AdCloseEvent and preloads a replacement.
     */
    public void loadFullScreenVideoAd(final boolean show) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getInterstitialSlotId())
                .setDownloadType(AdConfig.downloadType==0?1:0)
                .build();
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("广告TAG", "全屏视频广告，" + code + " : " + message);
                // A failed preload stays silent, but a failed show still reports a close so the
                // owner's onAdDismissed runs.
                if (show) {
                    postAdCloseEvent();
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                if (!show) {
                    AdLoader.this.ttFullScreenVideoAd = ttFullScreenVideoAd;
                } else {
                    ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            Log.d("广告TAG", "Callback --> FullVideoAd show");
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            Log.d("广告TAG", "Callback --> FullVideoAd bar click");
                        }

                        @Override
                        public void onAdClose() {
                            Log.d("广告TAG", "Callback --> FullVideoAd close");
                            postAdCloseEvent();
                            loadFullScreenVideoAd(false);
                        }

                        @Override
                        public void onVideoComplete() {
                            Log.d("广告TAG", "Callback --> FullVideoAd complete");
                        }

                        @Override
                        public void onSkippedVideo() {
                            Log.d("广告TAG", "Callback --> FullVideoAd skipped");
                        }
                    });
                    ttFullScreenVideoAd.showFullScreenVideoAd(activity);
                }
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }
        });
    }

    public AdLoader withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * Requests up to three banner ads sized 600 by 90 but renders only the first; the rendered
     * view replaces whatever the container held.
     */
    public void showBannerAd(final ViewGroup container) {
        if (!AdConfig.adsEnabled || AdConfig.adsDisabled) {
            return;
        }

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getBannerSlotId())
                .setSupportDeepLink(true)
                .setDownloadType(AdConfig.downloadType==0?1:0)
                .setAdCount(3) //请求广告数量
                .setExpressViewAcceptedSize(600,90) //期望模板广告view的size
                .build();

        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", "showBannerBottom code==" + code + ", message = " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.get(0) == null) {
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                // 15 * 1000 ms, so the banner rotates every 15 seconds.
                ad.setSlideIntervalTime(15 * 1000); //设置轮播间隔 ms
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdShow(View view, int type) {

                    }

                    @Override
                    public void onAdClicked(View view, int type) {

                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {

                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Rendering finishes asynchronously, so the container is filled only here,
                        // once the view exists.
                        if (container != null) {
                            container.removeAllViews();
                            container.addView(view);
                        }
                    }
                });
                //dislike设置
                bindDislike(ad, container);
                //banner渲染
                ad.render();
            }
        });
    }

    private void bindDislike(TTNativeExpressAd ad, final ViewGroup container) {

        DislikeInfo dislikeInfo = ad.getDislikeInfo();
        // Ads with no filter words get no custom dislike dialog.
        if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
            return;
        }
        DislikeDialog dislikeDialog = new DislikeDialog(activity, dislikeInfo);
        dislikeDialog.setFilterListener(new DislikeDialog.FilterListener() {
            @Override
            public void onFilterSelected(FilterWord filterWord) {
                // Choosing any reason removes the banner from the container.
                container.removeAllViews();
            }
        });
        dislikeDialog.setPersonalizationListener(new DislikeDialog.PersonalizationListener() {

        });
        ad.setDislikeDialog(dislikeDialog);

    }

    public void showAdDirectly() {
        if (adNative != null && AdConfig.adsEnabled && !AdConfig.adsDisabled) {
            // With adCycleLength 8, a call at count 0 shows an ad and sets the count to 1; the
            // next eight calls advance it from 1 to 9, and 9 resets to 0. So one call in nine
            // shows an ad, and the rest post AdCloseEvent at once.
            if (AdConfig.adCount == 0) {
                ++AdConfig.adCount;
                showCachedFullScreenAd();
                return;
            } else {
                ++AdConfig.adCount;
                if (AdConfig.adCount == AdConfig.adCycleLength + 1) {
                    AdConfig.adCount = 0;
                }
            }
        }
        // Reached when ads are off or the request falls inside the cycle, so the owner's
        // onAdDismissed runs without an ad.
        postAdCloseEvent();
    }

    public void showAdWithPrompt() {
        if (adNative != null && AdConfig.adsEnabled && !AdConfig.adsDisabled) {
            if (AdConfig.adCount == 0) {
                // The count advances only when the user accepts; cancelling only closes the dialog
                // and leaves adCount at 0, so the next call prompts again.
                new AlertDialog.Builder(activity)
                        .setTitle("提示")
                        .setMessage("观看广告可以解锁所有功能哦！")
                        .setIcon(R.mipmap.ic_launcher)
                        .setCancelable(false)
                        .setPositiveButton("观看广告", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                ++AdConfig.adCount;
                                showCachedFullScreenAd();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.cancel();
                            }
                        }).create().show();
                return;
            } else {
                ++AdConfig.adCount;
                if (AdConfig.adCount == AdConfig.adCycleLength + 1) {
                    AdConfig.adCount = 0;
                }
            }
        }
        postAdCloseEvent();
    }
}
