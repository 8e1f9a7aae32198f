/*
 * Exercises the ad flows on the SwxlActivity training screen after Host's full launch: the banner
 * and its dislike dialog, the interstitial prompt and video before DigitalActivity opens, and the
 * reward video shown when the screen opens. Tests set AdConfig's static counters and cycle lengths
 * directly, and Host resets them before each test. Dialogs are recognised by the texts they show.
 */
package tai.brain.twister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.FilterWord;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import tai.brain.twister.activty.DigitalActivity;
import tai.brain.twister.activty.SwxlActivity;
import tai.brain.twister.ad.AdConfig;
import tai.brain.twister.ad.DislikeDialog;

/** Ads on a screen of the app: its banner, the reward video on opening, the interstitial before the next screen. */
public class AdsTest extends Host {

    @Before
    public void adsStarted() throws Exception {
        launch();
    }

    /**
     * Taps the first size in the training list, which runs the interstitial step before
     * DigitalActivity.
     */
    private static void tapSize(SwxlActivity training) {
        click(((RecyclerView) training.findViewById(R.id.list)).getChildAt(0));
    }

    /**
     * getLatestAlertDialog is null before any alert has shown. The prompt is told apart by its
     * watch-ad button text.
     */
    private static boolean promptShowing() {
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        return prompt != null && prompt.isShowing() && findText(prompt.getWindow().getDecorView(), "观看广告") != null;
    }

    /**
     * latestDialog idles the looper first. The video ad dialog is recognised by its close text.
     */
    private static boolean videoShowing() {
        Dialog dialog = latestDialog();
        return dialog.isShowing() && findText(dialog.getWindow().getDecorView(), "关闭") != null;
    }

    @Test
    public void bannerRendersAndDislikeRemovesIt() {
        SwxlActivity training = open(SwxlActivity.class, null);
        ViewGroup banner = training.findViewById(R.id.bannerView);
        assertEquals(1, banner.getChildCount());

        click(findText(banner, "×"));
        DislikeDialog dislike = (DislikeDialog) latestDialog();
        ListView reasons = dislike.findViewById(R.id.lv_dislike_custom);
        // The dislike reasons are expected as a flat list, in this order, as FilterWord names.
        String[] flat = {"不感兴趣", "低俗色情", "标题夸张", "重复出现"};
        assertEquals(flat.length, reasons.getAdapter().getCount());
        for (int i = 0; i < flat.length; i++) {
            assertEquals(flat[i], ((FilterWord) reasons.getAdapter().getItem(i)).getName());
        }
        // Picking the reason at index 2 must close the dialog and remove the banner's only child.
        reasons.performItemClick(reasons.getChildAt(2), 2, 2);
        idle();
        assertFalse(dislike.isShowing());
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void interstitialPromptOnlyAtCountZeroAndCycle() {
        // With a cycle of 2, adCount goes 0, 1, then back to 0. The prompt shows only at 0, and
        // cancelling it leaves the count at 0 and starts nothing.
        AdConfig.adCycleLength = 2;
        SwxlActivity training = open(SwxlActivity.class, null);
        tapSize(training);
        assertTrue(promptShowing());
        clickInDialog("取消");
        assertEquals(0, AdConfig.adCount);
        assertNull(peekStarted());

        tapSize(training);
        watchInterstitial();
        next(DigitalActivity.class);
        assertEquals(1, AdConfig.adCount);

        // At count 1 the tap goes straight to DigitalActivity. One more opening wraps the count to
        // 0, and the prompt returns.
        tapSize(training);
        assertFalse(promptShowing());
        next(DigitalActivity.class);
        tapSize(training);
        next(DigitalActivity.class);
        assertEquals(0, AdConfig.adCount);
        tapSize(training);
        assertTrue(promptShowing());
    }

    @Test
    public void interstitialWithoutPromptAndAdsOff() {
        SwxlActivity training = open(SwxlActivity.class, null);
        // downloadType 1 skips the prompt and shows the video ad straight away.
        AdConfig.downloadType = 1;
        tapSize(training);
        assertFalse(promptShowing());
        assertTrue(videoShowing());
        clickInDialog("关闭");
        next(DigitalActivity.class);

        // adCount is reset to 0, so the missing banner and prompt come from adsDisabled and not
        // from the cycle.
        AdConfig.adsDisabled = true;
        AdConfig.adCount = 0;
        SwxlActivity noAds = open(SwxlActivity.class, null);
        assertEquals(0, ((ViewGroup) noAds.findViewById(R.id.bannerView)).getChildCount());
        tapSize(noAds);
        assertFalse(promptShowing());
        next(DigitalActivity.class);
    }

    @Test
    public void rewardVideoOnOpeningWrapsAfterCycle() {
        AdConfig.downloadType = 1;
        AdConfig.rewardCycleLength = 2;
        // With a reward cycle of 2, a video is expected on the first and fourth openings only, and
        // rewardCount ends at 1.
        boolean[] expected = {true, false, false, true};
        for (boolean video : expected) {
            Dialog before = latestDialog();
            open(SwxlActivity.class, null);
            // A video counts only if a new dialog appeared since this opening, so a dialog left
            // over from an earlier round doesn't pass as fresh.
            assertEquals(video, latestDialog() != before && videoShowing());
            if (video) {
                clickInDialog("关闭");
            }
        }
        assertEquals(1, AdConfig.rewardCount);

        // With downloadType 0 no reward video shows: the latest dialog stays the same object.
        AdConfig.downloadType = 0;
        Dialog before = latestDialog();
        open(SwxlActivity.class, null);
        assertEquals(before, latestDialog());
    }
}
