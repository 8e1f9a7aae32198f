/*
 * Starts the ad SDK once per process with settings built from AdConfig and hands out its ad
 * manager. init must run before getAdManager, which throws otherwise, and so before
 * AdLoader.getInstance.
 */
package tai.brain.twister.ad;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import tai.brain.twister.App;

public class AdSdkHelper {
    private static boolean initialized = false;

    private static TTAdConfig buildConfig() {
        return new TTAdConfig.Builder()
                .appId(AdConfig.getAppId())

                //允许直接下载的网络类型
                .directDownloadNetworkType(4, 1)
                .useTextureView(true)//使用TextureView控件播放视频
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .debug(false) //是否打开debug
                .supportMultiProcess(false) //是否支持多进程
                .needClearTaskReset()
                .build();
    }


    private static void initSdk(TTAdSdk.InitCallback initCallback) {

        // The flag is set as soon as init is called, before the callback reports the outcome, so
        // later calls, whatever callback they pass, are ignored.
        if(!initialized) {
            TTAdSdk.init(App.getContext(), buildConfig(),initCallback);
            initialized = true;
        }

    }

    public static TTAdManager getAdManager() {
        if (initialized)
            return TTAdSdk.getAdManager();
        else
            throw new RuntimeException("TTAdSdk is not init, please check.");
    }

    public static void init(TTAdSdk.InitCallback initCallback) {
        initSdk(initCallback);
    }
}
