/*
 * Tests the app's start. It covers the privacy prompt StartActivity shows until it is accepted,
 * and the launcher's setup of analytics, the ad SDK and the splash before MainActivity. It also
 * covers how the config server's answer for each app key sets AdConfig's switches and cycle
 * lengths. The key is set through AdConfig.setAppId before a launch, and the answers come from the
 * configs.json that Host serves.
 */
package tai.brain.twister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import tai.brain.twister.activty.LauncherActivity;
import tai.brain.twister.activty.PrivacyActivity;
import tai.brain.twister.activty.StartActivity;
import tai.brain.twister.ad.AdConfig;

public class LauncherTest extends Host {

    @Test
    public void privacyPromptUntilAcceptedOnce() {
        StartActivity start = open(StartActivity.class, null);
        // The prompt's message TextView carries the two link spans in order, agreement first, then
        // policy.
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        TextView message = (TextView) shadowOf(prompt).getView();
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        // Calling a span directly opens PrivacyActivity: type 1 for the agreement, 0 for the
        // policy.
        links[0].onClick(message);
        assertEquals(1, next(PrivacyActivity.class).getIntent().getIntExtra("type", -1));
        links[1].onClick(message);
        assertEquals(0, next(PrivacyActivity.class).getIntent().getIntExtra("type", -1));

        // Declining finishes StartActivity and starts nothing.
        click(prompt.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(start.isFinishing());
        assertNull(peekStarted());

        open(StartActivity.class, null);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        next(LauncherActivity.class);

        // The shadow's record is cleared, so a null latest alert proves the next start showed no
        // prompt; the stored acceptance sends it straight to the launcher.
        ShadowAlertDialog.reset();
        StartActivity again = open(StartActivity.class, null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(again.isFinishing());
        next(LauncherActivity.class);
    }

    @Test
    public void launcherStartsAnalyticsAndAdsShowsSplashThenMain() throws Exception {
        // Clears the analytics init flag, so getInitStatus below proves the launcher set it.
        UMConfigure.isInit = false;
        LauncherActivity launcher = openLauncher(screen -> { });
        ViewGroup splash = launcher.findViewById(R.id.splash_container);
        // MainActivity must not start while the splash ad is in its container.
        runUntil(() -> splash.getChildCount() > 0, 10000);
        assertNull(peekStarted());
        assertTrue(UMConfigure.getInitStatus());
        assertTrue(TTAdSdk.isInitSuccess());
        // The default key's config replaces Host's 8 and 6 with 10 and 8.
        assertEquals(10, AdConfig.adCycleLength);
        assertEquals(8, AdConfig.rewardCycleLength);
        // After three seconds of looper time the launcher opens MainActivity and finishes.
        idleFor(3000);
        next(MainActivity.class);
        assertTrue(launcher.isFinishing());
    }

    /** Runs the launcher for a config key until it opens MainActivity; tells if a splash showed. */
    private static boolean launchWithKey(String key) throws InterruptedException {
        AdConfig.setAppId(key);
        LauncherActivity launcher = open(LauncherActivity.class, null);
        runUntil(() -> peekStarted() != null, 20000);
        // Takes the started MainActivity intent off the queue, so the next round's runUntil waits
        // for its own.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return ((ViewGroup) launcher.findViewById(R.id.splash_container)).getChildCount() > 0;
    }

    @Test
    public void configRules() throws Exception {
        // key, ads off, downloadType, adCycleLength, rewardCycleLength
        Object[][] cases = {
                {"noobj-close1", true, 0, 8, 6},
                {"failed-close1", true, 0, 8, 6},
                {"obj-close1", true, 0, 10, 8},
                {"channel-1.4", true, 0, 10, 8},
                {"status0", true, 0, 10, 8},
                {"YOUR_APP_ID", false, 0, 10, 8},
                {"vacation1", false, 1, 3, 3},
                {"vacation2", false, 2, 1, 1},
                {"meizu-baidu", false, 1, 5, 4},
                {"meizu-nan", false, 2, 1, 1},
                {"wandoujia1", false, 1, 3, 3},
                {"wandoujia2", false, 2, 1, 1},
        };
        // freshApp resets the statics each round, so every case starts from 8 and 6. The noobj and
        // failed keys keep those lengths, while the other keys apply lengths from their answers.
        for (Object[] c : cases) {
            freshApp();
            boolean splashShown = launchWithKey((String) c[0]);
            String was = c[0] + " gave " + AdConfig.adsDisabled + " " + AdConfig.downloadType + " "
                    + AdConfig.adCycleLength + " " + AdConfig.rewardCycleLength;
            assertEquals(was, c[1], AdConfig.adsDisabled);
            // A splash shows exactly when ads stay on.
            assertEquals(was, !(Boolean) c[1], splashShown);
            assertEquals(was, c[2], AdConfig.downloadType);
            assertEquals(was, c[3], AdConfig.adCycleLength);
            assertEquals(was, c[4], AdConfig.rewardCycleLength);
        }
    }

    @Test
    public void defaultConfigFillsIdsAndKey() throws Exception {
        // An empty splash slot id is filled from the config, as are the other slot ids and the
        // key.
        AdConfig.setSplashSlotId("");
        assertTrue(launchWithKey("YOUR_APP_ID"));
        assertEquals("app-1", AdConfig.getAppId());
        assertEquals("splash-1", AdConfig.getSplashSlotId());
        assertEquals("interstitial-1", AdConfig.getInterstitialSlotId());
        assertEquals("reward-1", AdConfig.getRewardSlotId());
        assertEquals("banner-1", AdConfig.getBannerSlotId());
        assertEquals("key-1", AdConfig.appKey);
        // With the splash slot id empty, this key ends with lengths 4 and 3 rather than the 10 and
        // 8 that configRules expects for it.
        assertEquals(4, AdConfig.adCycleLength);
        assertEquals(3, AdConfig.rewardCycleLength);
    }

    @Test
    public void failedRequestsStillReachMain() throws Exception {
        // An unknown key's requests fail, yet a splash shows, ads stay on and adCycleLength keeps
        // Host's 8.
        assertTrue(launchWithKey("unknown-key"));
        assertFalse(AdConfig.adsDisabled);
        assertEquals(8, AdConfig.adCycleLength);
    }
}
