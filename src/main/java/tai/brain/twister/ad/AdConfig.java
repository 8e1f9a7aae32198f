/*
 * Holds process-wide ad settings as static fields: the app id, key and slot ids read by
 * AdSdkHelper and AdLoader, the switches that turn ads off, and the counters AdLoader uses to
 * space interstitial and reward ads. The counters keep their values for the life of the process.
 */
package tai.brain.twister.ad;

public class AdConfig {
    //ToDo 请替换为环境对应的AppKey
    public static String appKey = "YOUR_APP_KEY";
    //ToDo 请替换为环境对应的appId
    private static String appId = "YOUR_APP_ID";
    private static String splashSlotId = "YOUR_SPLASH_SLOT_ID";
    private static String interstitialSlotId = "YOUR_INTERSTITIAL_SLOT_ID";
    private static String rewardSlotId = "YOUR_REWARD_SLOT_ID";
    private static String bannerSlotId = "YOUR_BANNER_SLOT_ID";


    /**
     * AdLoader shows ads only when adsEnabled is true and adsDisabled is false; the activity and
     * fragment bases check adsDisabled alone.
     */
    public static boolean adsEnabled = true;
    public static boolean adsDisabled = false;

    //插屏广告展示间隔
    public static int adCycleLength = 8;
    /**
     * AdLoader advances this on each interstitial request and resets it after it passes
     * adCycleLength; an ad is tried only when it is 0.
     */
    public static int adCount = 0;

    public static int rewardCycleLength = 6;
    public static int rewardCount = 0;

    //参数：应用下载弹窗样式（0：需要，1：不需要）
    public static int downloadType = 0;

    public static String getAppId() {
        return appId;
    }

    public static String getBannerSlotId() {
        return bannerSlotId;
    }

    public static String getRewardSlotId() {
        return rewardSlotId;
    }

    public static String getSplashSlotId() {
        return splashSlotId;
    }

    public static String getInterstitialSlotId() {
        return interstitialSlotId;
    }

    public static void setAppId(String appId) {
        AdConfig.appId = appId;
    }

    public static void setAppKey(String appKey) {
        AdConfig.appKey = appKey;
    }

    public static void setBannerSlotId(String bannerSlotId) {
        AdConfig.bannerSlotId = bannerSlotId;
    }

    public static void setRewardSlotId(String rewardSlotId) {
        AdConfig.rewardSlotId = rewardSlotId;
    }

    public static void setSplashSlotId(String splashSlotId) {
        AdConfig.splashSlotId = splashSlotId;
    }

    public static void setInterstitialSlotId(String interstitialSlotId) {
        AdConfig.interstitialSlotId = interstitialSlotId;
    }
}
