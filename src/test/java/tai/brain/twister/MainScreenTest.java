/*
 * Checks MainActivity after the full start: its three tabs over a pager, the data it seeds into
 * LitePal, and where each tab's entries lead. The home tiles and the video lists go through the
 * interstitial on first use, and later taps in the same test open their screen directly. Screens
 * reached are checked by class and by the extras of their intents.
 */
package tai.brain.twister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.List;

import org.junit.Test;
import org.litepal.LitePal;

import tai.brain.twister.activty.DatiActivity;
import tai.brain.twister.activty.FeedbackActivity;
import tai.brain.twister.activty.PrivacyActivity;
import tai.brain.twister.activty.SimplePlayer;
import tai.brain.twister.activty.SwxlActivity;
import tai.brain.twister.activty.ZhuanpanActivity;
import tai.brain.twister.entity.DigitalModel;
import tai.brain.twister.entity.KtEntityKt;
import tai.brain.twister.entity.MemoryModel;
import tai.brain.twister.entity.VideoModel;
import tai.brain.twister.entity.ZhutiContent;
import tai.brain.twister.entity.ZhutiEntity;

public class MainScreenTest extends Host {

    /**
     * Selects through the tab segment, then checks that the pager followed.
     */
    private static void selectTab(MainActivity main, int index) {
        ((QMUITabSegment) main.findViewById(R.id.tabs)).selectTab(index);
        idle();
        assertEquals(index, ((QMUIViewPager) main.findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void threeTabsOverFixedPagerSeedsDefaultsAndShowsBanner() throws Exception {
        MainActivity main = launch();
        QMUITabSegment tabs = main.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        selectTab(main, 2);
        selectTab(main, 0);
        QMUIViewPager pager = main.findViewById(R.id.pager);
        long now = SystemClock.uptimeMillis();
        // The pager rejects both the touch and the swipe, so pages change only through the tabs.
        assertFalse(pager.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 100, 0)));
        assertFalse(pager.onInterceptTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 100, 0)));

        // The start seeds 9 levels for each grid game and one turntable topic with 7 options.
        assertEquals(9, LitePal.findAll(DigitalModel.class).size());
        assertEquals(9, LitePal.findAll(MemoryModel.class).size());
        ZhutiEntity topic = LitePal.findFirst(ZhutiEntity.class);
        assertEquals("去哪玩", topic.getTitle());
        List<ZhutiContent> options = LitePal.where("ztSysId=?", String.valueOf(topic.getSysId())).find(ZhutiContent.class);
        assertEquals(7, options.size());
        assertEquals("北京", options.get(0).getContent());
        // Opening MainActivity again adds no duplicate topic or options.
        open(MainActivity.class, null);
        assertEquals(1, LitePal.findAll(ZhutiEntity.class).size());
        assertEquals(7, LitePal.findAll(ZhutiContent.class).size());
        // The main screen's banner has loaded one view.
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.bannerView)).getChildCount());
    }

    @Test
    public void homeTabShowsFirstRiddleAndOpensTilesAfterInterstitial() throws Exception {
        MainActivity main = launch();
        assertEquals("什么东西越洗越脏？", ((TextView) main.findViewById(R.id.tv1)).getText().toString());

        click(main.findViewById(R.id.qiv1));
        assertNull(peekStarted());
        watchInterstitial();
        // The first tile opens DatiActivity with the type extra 入门.
        assertEquals("入门", next(DatiActivity.class).getIntent().getStringExtra("type"));

        // Later tiles open without a prompt, because adCount is no longer 0 after the first
        // opening.
        click(main.findViewById(R.id.qiv2));
        next(DatiActivity.class);
        click(main.findViewById(R.id.qiv3));
        next(SwxlActivity.class);
        click(main.findViewById(R.id.qiv4));
        next(ZhuanpanActivity.class);
    }

    @Test
    public void videosTabListsTwoListsAndPlaysAfterInterstitial() throws Exception {
        MainActivity main = launch();
        selectTab(main, 1);
        RecyclerView rv1 = main.findViewById(R.id.rv1);
        RecyclerView rv2 = main.findViewById(R.id.rv2);
        // The list sizes and labels are compared with the app's two video lists from KtEntityKt.
        List<VideoModel> videos = KtEntityKt.getVideos(main);
        List<VideoModel> videos2 = KtEntityKt.getVideos2(main);
        assertEquals(videos.size(), rv1.getAdapter().getItemCount());
        assertEquals(videos2.size(), rv2.getAdapter().getItemCount());
        assertEquals(videos.get(1).name, ((TextView) rv1.getChildAt(1).findViewById(R.id.tv)).getText().toString());

        click(rv1.getChildAt(1));
        assertNull(peekStarted());
        watchInterstitial();
        SimplePlayer player = next(SimplePlayer.class);
        assertEquals(videos.get(1).name, player.getIntent().getStringExtra("title"));
        // The player gets the item's name as title and its rawId as url.
        assertEquals(videos.get(1).rawId, player.getIntent().getStringExtra("url"));

        click(rv2.getChildAt(0));
        // The second list opens the player directly, with no prompt.
        assertEquals(videos2.get(0).rawId, next(SimplePlayer.class).getIntent().getStringExtra("url"));
    }

    @Test
    public void settingsTabOpensFeedbackAgreementAndPolicy() throws Exception {
        MainActivity main = launch();
        selectTab(main, 2);
        click(main.findViewById(R.id.feedback));
        next(FeedbackActivity.class);
        click(main.findViewById(R.id.policy));
        // policy opens type 1 and layoutPrivacy opens type 0.
        assertEquals(1, next(PrivacyActivity.class).getIntent().getIntExtra("type", -1));
        click(main.findViewById(R.id.layoutPrivacy));
        assertEquals(0, next(PrivacyActivity.class).getIntent().getIntExtra("type", -1));
    }
}
