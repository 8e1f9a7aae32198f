// A replacement for NiceVideoPlayer's controller: the video's title along the top and a
// "全屏"/"退出全屏" toggle in the bottom corner.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * NiceVideoPlayer's controller also has play, pause and seek controls; this replacement offers
 * only the title and the full-screen toggle.
 */
public class TxVideoPlayerController extends FrameLayout {
    private final TextView title;
    private final TextView fullScreenButton;
    private NiceVideoPlayer player;

    public TxVideoPlayerController(Context context) {
        super(context);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setPadding(24, 16, 24, 16);
        addView(title, new LayoutParams(-1, -2, Gravity.TOP));
        fullScreenButton = new TextView(context);
        fullScreenButton.setTextColor(Color.WHITE);
        fullScreenButton.setPadding(24, 16, 24, 16);
        fullScreenButton.setOnClickListener(v -> {
            if (player == null) return;
            if (!player.exitFullScreen()) player.enterFullScreen();
        });
        addView(fullScreenButton, new LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
        onFullScreenChanged(false);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    void setPlayer(NiceVideoPlayer player) {
        this.player = player;
    }

    void onFullScreenChanged(boolean fullScreen) {
        fullScreenButton.setText(fullScreen ? "退出全屏" : "全屏");
    }
}
