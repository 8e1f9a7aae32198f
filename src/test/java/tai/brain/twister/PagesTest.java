/*
 * Robolectric tests for the app's secondary screens: the video player, feedback form, the three
 * policy pages, the about page, the article reader and two tabs. Every WebView in these tests is
 * backed by LoadingWebView, which runs page-load client callbacks and records each script the page
 * code evaluates. The policy test checks that list of scripts. Pages are opened from a plain
 * FragmentActivity through the Host helpers and then picked up with peekStarted or next. The
 * article test gates a local HTTP server with a latch, so it can check the progress bar both
 * before and after the response arrives.
 */
package tai.brain.twister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sun.net.httpserver.HttpServer;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;

import tai.brain.twister.activty.AboutActivity;
import tai.brain.twister.activty.ArticleDetailActivity;
import tai.brain.twister.activty.FeedbackActivity;
import tai.brain.twister.activty.PrivacyActivity;
import tai.brain.twister.activty.SimplePlayer;
import tai.brain.twister.ad.AdConfig;
import tai.brain.twister.entity.ArticleModel;
import tai.brain.twister.fragment.Tab3Frament;
import tai.brain.twister.fragment.Tab4Fragment;

@Config(shadows = PagesTest.LoadingWebView.class)
public class PagesTest extends Host {

    /** Robolectric's WebView, its loads succeeding (client callbacks run), keeping every script. */
    @Implements(WebView.class)
    public static class LoadingWebView extends ShadowWebView {
        /**
         * Scripts are kept per WebView shadow, in call order, so each freshly created page starts
         * with an empty list.
         */
        final List<String> scripts = new ArrayList<>();

        {
            // The instance initializer switches on Robolectric's successful-load mode, so loadUrl
            // fires the WebViewClient's page callbacks; code that injects scripts when a page
            // finishes would otherwise never run.
            performSuccessfulPageLoadClientCallbacks();
        }

        @Implementation
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            // The script is recorded before delegating, so it is captured whatever the base shadow
            // does with it.
            scripts.add(script);
            super.evaluateJavascript(script, callback);
        }
    }

    /** These pages are about their content: ads off (a config can turn them off). */
    @Before
    public void adsOff() {
        // The flag is static and outlives a single activity, so it is set before every test.
        AdConfig.adsDisabled = true;
    }

    /** A screen to open pages from, as the app does. */
    private static Context caller() {
        return open(FragmentActivity.class, null);
    }

    private static String title(View root) {
        // Works on both an activity's decor view and a fragment's root, since it only searches
        // below the given view for the top bar.
        return ((QMUITopBarLayout) root.findViewById(R.id.topbar)).getTitleView().getText().toString();
    }

    private static boolean tipShown(String tip) {
        // Tips are looked for inside the most recent dialog's window, not among toasts.
        return findText(latestDialog().getWindow().getDecorView(), tip) != null;
    }

    @Test
    public void playerShowsTitleLeavesFullScreenOnBackAndReleasesOnClose() throws Exception {
        String url = "android.resource://tai.brain.twister/raw/v1";
        // ShadowMediaPlayer needs media info registered for a data source before it can prepare
        // it; here that is 5000 ms of duration and no preparation delay, which lets the player
        // reach STARTED.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(url), null),
                new ShadowMediaPlayer.MediaInfo(5000, 0));
        SimplePlayer.startPlayer(caller(), "专注力训练", url);
        Intent intent = peekStarted();
        assertEquals(SimplePlayer.class.getName(), intent.getComponent().getClassName());
        // Built here, not by Host.open, so that the test can close it.
        ActivityController<SimplePlayer> screen = Robolectric.buildActivity(SimplePlayer.class, intent).setup();
        SimplePlayer player = screen.get();
        idle();
        assertEquals("专注力训练", title(player.getWindow().getDecorView()));
        NiceVideoPlayer video = player.findViewById(R.id.video_player);
        assertEquals(url, video.getUrl());
        // The player's MediaPlayer is held in a private field, so it is read reflectively to check
        // the shadow's state.
        Field field = NiceVideoPlayer.class.getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        MediaPlayer media = (MediaPlayer) field.get(video);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(media).getState());

        click(findText(video, "全屏"));
        assertTrue(video.isFullScreen());
        // The first Back press only leaves full screen and keeps the activity; the second one
        // finishes it.
        player.onBackPressed();
        assertFalse(video.isFullScreen());
        assertFalse(player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());
        // Driving the lifecycle through to destroy must release the player, which puts the shadow
        // in the END state.
        screen.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(media).getState());
    }

    @Test
    public void feedbackSubmitShowsTipClearsAndCloses() {
        FeedbackActivity feedback = open(FeedbackActivity.class, null);
        EditText content = feedback.findViewById(R.id.etContent);
        content.setText("题目太难了");
        click(feedback.findViewById(R.id.btnSubmit));
        assertTrue(tipShown("提交成功"));
        assertEquals("", content.getText().toString());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void policyPagesLoadAssetsAndFillCompanyAndAppName() throws Exception {
        // Each row holds an asset file and its expected title; the row index is the type passed to
        // start, from 0 to 2.
        String[][] pages = {{"privacy_policy.html", "隐私政策"}, {"user_agreement.html", "用户协议"}, {"vip.html", "购买须知"}};
        for (int type = 0; type < 3; type++) {
            PrivacyActivity.start(caller(), type);
            PrivacyActivity page = next(PrivacyActivity.class);
            idle();
            assertEquals(pages[type][1], title(page.getWindow().getDecorView()));
            WebView web = page.findViewById(R.id.webView);
            assertEquals("file:///android_asset/" + pages[type][0], shadowOf(web).getLastLoadedUrl());
            // Exactly two scripts, in this order, are expected on each page: first the company
            // name, then the app name.
            assertEquals("[setCompany('示例科技有限公司'), textModify('趣味脑力训练')]",
                    ((LoadingWebView) Shadow.extract(web)).scripts.toString());
            // The "\\A" delimiter makes the scanner return the whole asset as one token, used to
            // check that the page defines both functions that the injected scripts call.
            String html = new Scanner(page.getAssets().open(pages[type][0]), "UTF-8").useDelimiter("\\A").next();
            assertTrue(html.contains("function setCompany(") && html.contains("function textModify("));
            click(page.findViewById(R.id.topbar_right_btn));
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void aboutShowsTitleAndVersion() {
        AboutActivity about = open(AboutActivity.class, null);
        assertEquals("关于我们", title(about.getWindow().getDecorView()));
        assertEquals("V1.4", ((TextView) about.findViewById(R.id.version)).getText().toString());
    }

    private static ArticleDetailActivity openArticle(String url) {
        // The URL goes in as the last ArticleModel argument and is what the activity fetches.
        return open(ArticleDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class)
                .putExtra("model", new ArticleModel("文章", "", url)));
    }

    @Test
    public void articleShowsContentWithoutLinksAndTipOnFailure() throws Exception {
        // The handler blocks on this latch for up to 10 s, so the test can see the loading state
        // before any response arrives.
        CountDownLatch answer = new CountDownLatch(1);
        // Port 0 makes the OS pick a free port, which is read back from getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/a", exchange -> {
            try {
                answer.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            // The page mixes content with things that should be stripped: a nav div outside
            // single-content, a link's href, an inline style on the image and a reply-read block.
            // The assertions below check that only single-content survives, with links and styles
            // removed and the image widened.
            byte[] body = ("<html><body><div class=\"nav\">导航</div><div class=\"single-content\"><p>正文</p>"
                    + "<img src=\"p.png\" style=\"width:10px\"><a href=\"/b\">下一篇</a>"
                    + "<div class=\"reply-read\">回复可见</div></div></body></html>").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            WebView web = openArticle("http://127.0.0.1:" + server.getAddress().getPort() + "/a").findViewById(R.id.webView);
            // The progress bar is expected to be the WebView's first child.
            ProgressBar progress = (ProgressBar) ((ViewGroup) web).getChildAt(0);
            assertEquals(View.VISIBLE, progress.getVisibility());
            answer.countDown();
            // The activity opened while the server was still blocked, so the fetch runs off the
            // main thread; this polls for up to 10000 ms until loadDataWithBaseURL has been
            // called.
            runUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null, 10000);
            idle();
            String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
            assertTrue(html, html.contains("正文") && html.contains("下一篇") && html.contains("width=\"100%\""));
            // The link text stays while its href goes, and the reply-read and nav blocks are
            // dropped entirely.
            assertFalse(html, html.contains("href") || html.contains("style") || html.contains("回复可见") || html.contains("导航"));
            assertEquals(100, progress.getProgress());
            assertEquals(View.GONE, progress.getVisibility());
        } finally {
            server.stop(0);
        }

        // An ephemeral port is bound and then closed, so connecting to it is refused and the
        // reader takes its failure path.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        closed.close();
        openArticle("http://127.0.0.1:" + closed.getLocalPort() + "/a");
        runUntil(() -> tipShown("加载失败，请重试！"), 10000);
    }

    private static String tabTitle(Fragment tab) {
        FragmentActivity host = open(FragmentActivity.class, null);
        // commitNow attaches the fragment synchronously, so getView is already non-null when the
        // title is read.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return title(tab.getView());
    }

    @Test
    public void wallpaperAndQuoteTabsShowTheirTitles() {
        assertEquals("壁纸", tabTitle(new Tab3Frament()));
        assertEquals("语录", tabTitle(new Tab4Fragment()));
    }
}
