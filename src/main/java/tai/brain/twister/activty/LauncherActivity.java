/*
 * Runs start-up behind the splash screen. It picks a remote config request, turns the answer into
 * static ad settings on AdConfig, waits one second, then starts analytics and the ad SDK, shows a
 * full-screen splash ad and finally opens MainActivity. Control runs initData → fetchConfig or
 * fetchDefaultConfig → scheduleAdInit → initAdSdk → loadSplashAd → launchMain, and error, timeout,
 * skip or disabled-ads branches jump straight to launchMain. Both fetch methods share retryCount,
 * and every setting they decide lives in AdConfig's static fields rather than being passed along.
 */
package tai.brain.twister.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

import io.reactivex.rxjava3.observers.DisposableObserver;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import tai.brain.twister.MainActivity;
import tai.brain.twister.R;
import tai.brain.twister.ad.AdConfig;
import tai.brain.twister.ad.AdSdkHelper;
import tai.brain.twister.ad.ScreenAdUtil;
import tai.brain.twister.base.BaseActivity;
import tai.brain.twister.entity.AdConfigModel;
import tai.brain.twister.entity.ApiConfig;

public class LauncherActivity extends BaseActivity {

    /**
     * Filled in by LauncherActivity_ViewBinding; the splash ad's view is placed inside it, and
     * onDestroy empties it again.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    /**
     * Created anew on each loadSplashAd call from the SDK's ad manager and bound to this activity.
     */
    private TTAdNative adNative;
    /**
     * Shared attempt counter for both config requests. Starting at 1, onError retries at 1→2 and
     * 2→3, and on the third failure (count 3) it stops retrying and continues through
     * scheduleAdInit.
     */
    private int retryCount = 1;
    /**
     * When true, loadSplashAd asks for a splash of four fifths of the screen height; nothing in
     * this class sets it.
     */
    private boolean shrinkSplash = false;


    /**
     * Single way out to the main screen. finish() drops the launcher from the back stack, and the
     * overridden finish turns off the closing animation.
     */
    private void launchMain() {
        startActivity(new Intent(hostContext, MainActivity.class));
        finish();
    }

    /**
     * Posts the stored app id as "key" and applies the answer. RxLife.toMain delivers the
     * callbacks on the main thread and ties the subscription to this activity's lifecycle.
     */
    private void fetchConfig() {
        RxHttpFormParam request = RxHttp.postForm(ApiConfig.queryConfigByKey);
        request.add("key",AdConfig.getAppId());
        request.asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new DisposableObserver<AdConfigModel>() {
            @Override
            public void onNext(AdConfigModel resp) {
                // Only a success code with a non-null map is read in detail. Any other answer
                // disables ads exactly when closeAd is 1.
                if (resp.getCode() == AdConfigModel.SUCCESSCODE) {
                    Map<String, String> m = resp.getObj();
                    if (m != null) {
                        String status = m.get("status");
                        // Status "0" together with the value "1.4" under this build's channel key
                        // disables ads outright. Otherwise closeAd -1 falls back to the same "1.4"
                        // test, the two named channels use closeAd == 1, and every other channel
                        // uses the "1.4" test again.
                        if("0".equals(status) && "1.4".equalsIgnoreCase(m.get(getString(R.string.channel)))) {
                            AdConfig.adsDisabled = true;
                        } else {
                            String channel = getString(R.string.channel);
                            if (resp.getCloseAd() == -1) {
                                AdConfig.adsDisabled = "1.4".equalsIgnoreCase(m.get(getString(R.string.channel)));
                            } else if ("huawei".equals(channel) || "vivo".equals(channel)) {
                                AdConfig.adsDisabled = resp.getCloseAd() == 1;
                            } else {
                                AdConfig.adsDisabled = "1.4".equalsIgnoreCase(m.get(getString(R.string.channel)));
                            }
                        }

                        // downloadType starts from the vacation value. Status "0" forces type 0
                        // with lengths 10 and 8; otherwise the switch maps type 1 to 3/3, 2 to 1/1
                        // and 0 to 10/8, and any other type leaves both lengths as they were.
                        AdConfig.downloadType = resp.getVacation();
                        if("0".equals(status)) {
                            AdConfig.downloadType = 0;
                            AdConfig.adCycleLength = 10;
                            AdConfig.rewardCycleLength = 8;
                        } else {
                            switch (AdConfig.downloadType) {
                                case 1:
                                    AdConfig.adCycleLength = 3;
                                    AdConfig.rewardCycleLength = 3;
                                    break;
                                case 2:
                                    AdConfig.adCycleLength = 1;
                                    AdConfig.rewardCycleLength = 1;
                                    break;
                                case 0:
                                    AdConfig.adCycleLength = 10;
                                    AdConfig.rewardCycleLength = 8;
                                    break;
                            }
                        }
                        // A numeric string under this key overrides adCycleLength. A missing or
                        // empty value skips it, and an unparsable one is logged and keeps the
                        // earlier value. Example: type 2 then "5" here gives adCycleLength 5 and
                        // rewardCycleLength 1.
                        String meizu = m.get("meizu");
                        if(!TextUtils.isEmpty(meizu)) {
                            try{
                                AdConfig.adCycleLength = Integer.parseInt(meizu);
                            }catch (NumberFormatException e){
                                e.printStackTrace();
                            }
                        }
                        // The same override pattern applies to rewardCycleLength.
                        String baidu = m.get("baidu");
                        if(!TextUtils.isEmpty(baidu)){
                            try{
                                AdConfig.rewardCycleLength = Integer.parseInt(baidu);
                            }catch (NumberFormatException e){
                                e.printStackTrace();
                            }
                        }

                        // Applied last, so "1" or "2" here beats both numeric overrides and the
                        // vacation-based type, resetting the type and both lengths together. Any
                        // other value changes nothing.
                        String wandoujia = m.get("wandoujia");
                        if("1".equals(wandoujia)){
                            AdConfig.downloadType = 1;
                            AdConfig.adCycleLength = 3;
                            AdConfig.rewardCycleLength = 3;
                        } else if("2".equals(wandoujia)){
                            AdConfig.downloadType = 2;
                            AdConfig.adCycleLength = 1;
                            AdConfig.rewardCycleLength = 1;
                        }

                    } else {
                        if (resp.getCloseAd() == 1) {
                            AdConfig.adsDisabled = true;
                        } else {
                            AdConfig.adsDisabled = false;
                        }
                    }
                } else {
                    if (resp.getCloseAd() == 1) {
                        AdConfig.adsDisabled = true;
                    } else {
                        AdConfig.adsDisabled = false;
                    }
                }
                // Reached for every response that arrives, whichever branch set the flags, so
                // start-up always moves on after an answer.
                scheduleAdInit();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                // Once the third attempt fails, start-up continues with whatever AdConfig already
                // holds.
                if (retryCount > 2) {
                    scheduleAdInit();
                } else {
                    retryCount++;
                    fetchConfig();
                }
            }
        });
    }

    /**
     * Without a splash slot id no splash can be requested, so ads are turned off. The one-second
     * delayed post then hands off to initAdSdk on the calling thread's looper.
     */
    private void scheduleAdInit() {
        if (TextUtils.isEmpty(AdConfig.getSplashSlotId())) {
            AdConfig.adsDisabled = true;
        }
        new Handler().postDelayed(() -> initAdSdk(), 1000L);
    }

    /**
     * Starts analytics with the stored app key and this build's channel string, then sets page
     * tracking to automatic collection.
     */
    private void initUmeng() {
        UMConfigure.init(this, AdConfig.appKey,getString(R.string.channel)
                , UMConfigure.DEVICE_TYPE_PHONE,
                "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }
    /**
     * Analytics and the ad SDK start only when ads are enabled. An SDK already initialized in this
     * process goes straight to loading, and an init failure disables ads before leaving for the
     * main screen.
     */
    private void initAdSdk() {
        if (!AdConfig.adsDisabled) {
            initUmeng();
            Log.i("广告TAG","开始初始化");

            if (TTAdSdk.isInitSuccess()){
                Log.i("广告TAG","初始化成功1");
                loadSplashAd();
            }else {
                AdSdkHelper.init(new TTAdSdk.InitCallback() {
                    @Override
                    public void fail(int code, String msg) {
                        Log.i("广告TAG","初始化失败");
                        AdConfig.adsDisabled = true;
                        launchMain();
                    }

                    @Override
                    public void success() {
                        Log.i("广告TAG","初始化成功");
                        loadSplashAd();
                    }
                });
            }
        } else {
            launchMain();
        }
    }

    private void loadSplashAd() {

        // The express size is in dp (screen width, plus screen height converted from px), while
        // the image size stays in px. With shrinkSplash both heights drop to four fifths, e.g.
        // 2000 px becomes 1600 px.
        float splashExpandWidth = ScreenAdUtil.getScreenWidthDp(LauncherActivity.this);
        int imgAcceptedWidth = ScreenAdUtil.getScreenWidthPx(LauncherActivity.this);
        int imgAcceptedHeight = ScreenAdUtil.getScreenHeightPx(LauncherActivity.this);
        float splashExpandHeight = ScreenAdUtil.pxToDp(LauncherActivity.this, imgAcceptedHeight);
        if (shrinkSplash) {
            splashExpandHeight = splashExpandHeight * 4 / 5;
            imgAcceptedHeight = (int) (imgAcceptedHeight * 4 / 5.0F);
        }

        adNative = AdSdkHelper.getAdManager().createAdNative(this);

        // setDownloadType receives 1 when AdConfig.downloadType is 0, and 0 for any other value.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashSlotId()) //广告位id
                .setExpressViewAcceptedSize(splashExpandWidth, splashExpandHeight)
                .setImageAcceptedSize(imgAcceptedWidth, imgAcceptedHeight)
                .setDownloadType(AdConfig.downloadType == 0 ? 1 : 0)
                .build();
        // Load errors and timeouts go straight to the main screen, so a failed load never keeps
        // the launcher open.
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG",String.valueOf(message));
                launchMain();
            }

            @Override
            public void onTimeout() {
                launchMain();
            }


            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("广告TAG","开屏广告请求成功");
                if (ad == null) {
                    return;
                }

                View view = ad.getSplashView();
                // The view is attached only while the container is bound and the activity is not
                // finishing; otherwise the app moves on. Clearing the container first keeps a
                // single splash view in it.
                if (view != null && mSplashContainer!=null && !LauncherActivity.this.isFinishing()) {
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                    mSplashContainer.setVisibility(View.VISIBLE);

                    // If ads are off by the time the ad arrives, both the container and the ad
                    // view are made non-clickable and disabled, so taps do nothing.
                    if (AdConfig.adsDisabled) {
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        view.setClickable(false);
                        view.setEnabled(false);
                    }
                } else {
                    launchMain();
                }
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("广告TAG","onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("广告TAG","onAdShow");
                    }

                    // Skipping and the countdown ending are the two ways out of a shown splash,
                    // and both open the main screen; clicks and impressions are only logged.
                    @Override
                    public void onAdSkip() {
                        Log.d("广告TAG","onAdSkip");
                        launchMain();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("广告TAG","onAdTimeOver");
                        launchMain();
                    }
                });
                // A download listener is attached only for interaction type 4, and apart from the
                // flag below its callbacks do nothing.
                if(ad.getInteractionType() == 4){
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean downloadStarted = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes,
                                                     long currBytes, String fileName, String appName) {
                            // The listener only records the first progress callback in downloadStarted.
                            if(!downloadStarted){
                                downloadStarted=true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes,
                                                     long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes,
                                                     String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes,
                                                       String fileName, String appName) {

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }
                    });
                }
            }
        },3000);
    }

    /**
     * Works like fetchConfig but is keyed by the fixed package name. Before deciding on ads it
     * also stores the app id, the four slot ids and the app key from the answer.
     */
    private void fetchDefaultConfig() {
        RxHttpFormParam request = RxHttp.postForm(ApiConfig.queryConfigByKey);
        request.add("key", "tai.brain.twister");
        request.asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new DisposableObserver<AdConfigModel>() {
            @Override
            public void onNext(AdConfigModel resp) {
                if (resp.getCode() == AdConfigModel.SUCCESSCODE) {
                    Map<String, String> m = resp.getObj();
                    if (m != null) {
                        // Each id comes from a fixed map key. If the splash id is missing or
                        // empty, scheduleAdInit later disables ads.
                        AdConfig.setAppId(m.get("appName"));
                        AdConfig.setSplashSlotId(m.get("huawei"));
                        AdConfig.setInterstitialSlotId(m.get("vivo"));
                        AdConfig.setRewardSlotId(m.get("xiaomi"));
                        AdConfig.setBannerSlotId(m.get("oppo"));
                        AdConfig.setAppKey(m.get("three"));

                        String channel = getString(R.string.channel);
                        // Unlike fetchConfig there is no status-plus-"1.4" shortcut; closeAd alone
                        // chooses between the channel-key test and closeAd == 1.
                        if (resp.getCloseAd() == -1) {
                            AdConfig.adsDisabled = "1.4".equalsIgnoreCase(m.get(getString(R.string.channel)));
                        }else if ("huawei".equals(channel) || "vivo".equals(channel)) {
                            AdConfig.adsDisabled = resp.getCloseAd() == 1;
                        } else {
                            AdConfig.adsDisabled = "1.4".equalsIgnoreCase(m.get(getString(R.string.channel)));
                        }

                        AdConfig.downloadType = resp.getVacation();
                        if("0".equals(m.get("status"))) {
                            AdConfig.downloadType = 0;
                            AdConfig.adCycleLength = 10;
                            AdConfig.rewardCycleLength = 8;
                        } else {
                            // Here type 1 maps to lengths 4 and 3, type 2 to 1/1 and type 0 to
                            // 10/8.
                            switch (AdConfig.downloadType) {
                                case 1:
                                    AdConfig.adCycleLength = 4;
                                    AdConfig.rewardCycleLength = 3;
                                    break;
                                case 2:
                                    AdConfig.adCycleLength = 1;
                                    AdConfig.rewardCycleLength = 1;
                                    break;
                                case 0:
                                    AdConfig.adCycleLength = 10;
                                    AdConfig.rewardCycleLength = 8;
                                    break;
                            }
                        }
                        // The numeric overrides and the final type key that follow behave exactly
                        // as in fetchConfig.
                        String meizu = m.get("meizu");
                        if(!TextUtils.isEmpty(meizu)) {
                            try{
                                AdConfig.adCycleLength = Integer.parseInt(meizu);
                            }catch (NumberFormatException e){
                                e.printStackTrace();
                            }
                        }
                        String baidu = m.get("baidu");
                        if(!TextUtils.isEmpty(baidu)){
                            try{
                                AdConfig.rewardCycleLength = Integer.parseInt(baidu);
                            }catch (NumberFormatException e){
                                e.printStackTrace();
                            }
                        }

                        String wandoujia = m.get("wandoujia");
                        if("1".equals(wandoujia)){
                            AdConfig.downloadType = 1;
                            AdConfig.adCycleLength = 3;
                            AdConfig.rewardCycleLength = 3;
                        } else if("2".equals(wandoujia)){
                            AdConfig.downloadType = 2;
                            AdConfig.adCycleLength = 1;
                            AdConfig.rewardCycleLength = 1;
                        }

                    } else {
                        if (resp.getCloseAd() == 1) {
                            AdConfig.adsDisabled = true;
                        } else {
                            AdConfig.adsDisabled = false;
                        }
                    }
                } else {
                    if (resp.getCloseAd() == 1) {
                        AdConfig.adsDisabled = true;
                    } else {
                        AdConfig.adsDisabled = false;
                    }
                }
                scheduleAdInit();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                // Failures here count against the same retryCount as fetchConfig.
                if (retryCount > 2) {
                    scheduleAdInit();
                } else {
                    retryCount++;
                    fetchDefaultConfig();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }


    @Override
    protected void initData() {
        // When the system brings this activity to the front of an existing task, it closes at once
        // instead of running start-up again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // The ad counters restart at zero each time start-up runs.
        AdConfig.adCount = 0;
        AdConfig.rewardCount = 0;
        // With an app id of "1" or an empty splash slot id, the fixed-key request is used, which
        // also fills in the ids. Otherwise the stored app id is sent as the key.
        if ("1".equals(AdConfig.getAppId()) || TextUtils.isEmpty(AdConfig.getSplashSlotId())) {
            fetchDefaultConfig();
        } else {
            fetchConfig();
        }
    }

    /**
     * Every exit, including launchMain and the brought-to-front path, closes without a transition
     * animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so removing the title and
        // setting full screen both come before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The container may still hold the SDK's splash view; removing it detaches that view as
        // the activity is destroyed.
        if(mSplashContainer!=null) {
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();
    }
}
