// A plain stand-in for the Pangle ad SDK (no ad service): a blank full-screen "video" ad. It shows
// as a full-screen dialog with a "关闭" label; closing it (the label, Back, or any dismiss)
// reports onAdClose once.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;
    private boolean closed;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    TTFullScreenVideoAd() {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
            @Override
            public void dismiss() {
                super.dismiss();
                if (closed) return;
                closed = true;
                if (listener != null) listener.onAdClose();
            }
        };
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.rgb(33, 33, 33));
        root.addView(TTSplashAd.label(activity, "AD"), new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        TextView close = TTSplashAd.label(activity, "关闭");
        close.setOnClickListener(v -> dialog.dismiss());
        root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        dialog.setContentView(root);
        dialog.show();
        if (listener != null) listener.onAdShow();
    }
}
