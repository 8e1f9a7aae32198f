/*
 * Shows an article whose url comes from an ArticleModel passed as the "model" extra. A background
 * thread fetches the page with Jsoup and edits the parsed document. It then takes the inner HTML
 * of elements with class single-content and loads it into the WebView. Every UI change goes back
 * to the main thread through topBar.post. The progress dialog opened before the thread starts is
 * dismissed on both success and IOException. A banner ad is shown as well.
 */
package tai.brain.twister.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import tai.brain.twister.R;
import tai.brain.twister.ad.AdActivity;
import tai.brain.twister.entity.ArticleModel;
import tai.brain.twister.view.ProgressWebView;

public class ArticleDetailActivity extends AdActivity {

    @BindView (R.id.topbar) QMUITopBarLayout topBar;
    @BindView (R.id.webView) ProgressWebView webView;
    @BindView (R.id.bannerView) ViewGroup bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    private void loadArticleContent(String url) {
        showProgressDialog("加载中...");
        // Jsoup.connect(...).get() does blocking network I/O, so it runs off the main thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Document document = Jsoup.connect(url).get();
                    Elements elements = document.getElementsByClass("single-content");
                    // These edits apply to the whole document, including the nodes inside
                    // elements. Because they run before elements.html() is read, the output has
                    // images with no inline style, stretched to the full width with automatic
                    // height.
                    for (Element element : document.getElementsByTag("img")) {
                        element.removeAttr("style");
                        element.attr("width", "100%").attr("height", "auto");
                    }
                    // Removing href stops links in the article from navigating the WebView away.
                    for (Element element : document.getElementsByTag("a")) {
                        element.removeAttr("href");
                    }
                    Elements all = document.getElementsByClass("reply-read");
                    if (null != all){
                        all.remove();
                    }
                    // html() joins the inner HTML of every matched element. If nothing matches,
                    // the page loads blank.
                    final String content = elements.html();
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                        }
                    });
                } catch (IOException e) {
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                            showWarningTip(topBar, "加载失败，请重试！");
                        }
                    });
                }
            }
        }.start();
    }

    @Override
    protected void initData() {
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Requires the "model" extra to hold an ArticleModel. Its url is the only field used.
        ArticleModel articleModel = (ArticleModel) getIntent().getSerializableExtra("model");
        topBar.setTitle("详情");
        loadArticleContent(articleModel.url);
        showAds(bannerView);
    }
}
