/*
 * Plays a single video whose title and URL arrive as intent extras from startPlayer. The player
 * gets a controller carrying the title, and a banner ad is shown through AdActivity's showAds.
 * Back first leaves full screen, and onDestroy releases the player.
 */
package tai.brain.twister.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import tai.brain.twister.R;
import tai.brain.twister.ad.AdActivity;

public class SimplePlayer extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    private String playUrl;
    /**
     * Needs playUrl to be set already, which initData does before calling it; playback starts
     * immediately after the controller is attached.
     */
    private void setupPlayer() {
        String title = getIntent().getStringExtra("title");
        topBar.setTitle(title);
        videoPlayer.setPlayerType(222);
        videoPlayer.setUp(playUrl, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        videoPlayer.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    private void onBackClick(View v) {
        finish();
    }
    @Override
    protected void initData() {
        playUrl = getIntent().getStringExtra("url");
        // The left back button closes the screen directly.
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        setupPlayer();
        showAds(bannerView);
    }

    @Override
    protected void onDestroy() {
        // Releases the player through the library's shared manager before the activity goes away.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    public static void startPlayer(Context ctx, String title, String url) {
        Intent intent = new Intent(ctx, SimplePlayer.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        ctx.startActivity(intent);
    }

    @Override
    protected void doOnBackPressed() {
        // A back press while in full screen only leaves full screen; otherwise the base class
        // handles it.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
        } else {
            super.doOnBackPressed();
        }
    }
}
