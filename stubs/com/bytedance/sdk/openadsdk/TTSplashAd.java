// A plain stand-in for the Pangle ad SDK (no ad service): a blank splash ad. Once its view is on
// screen it reports onAdShow and, after SHOW_MILLIS, onAdTimeOver; its "跳过" label reports
// onAdSkip instead. Only one of the two ends is reported.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TTSplashAd {
    public static final long SHOW_MILLIS = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final FrameLayout view;
    private final Runnable timeOver = () -> end(false);
    private AdInteractionListener listener;
    private boolean shown;
    private boolean ended;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    TTSplashAd(Context context) {
        view = new FrameLayout(context);
        view.setBackgroundColor(Color.rgb(63, 81, 181));
        view.addView(label(context, "AD"), new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.START));
        TextView skip = label(context, "跳过");
        skip.setOnClickListener(v -> end(true));
        view.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(v, getInteractionType());
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (shown) return;
                shown = true;
                // Posted: the app sets its listener right after attaching the view.
                handler.post(() -> {
                    if (listener != null) listener.onAdShow(v, getInteractionType());
                });
                handler.postDelayed(timeOver, SHOW_MILLIS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacks(timeOver);
            }
        });
    }

    static TextView label(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setBackgroundColor(Color.argb(96, 0, 0, 0));
        tv.setPadding(24, 12, 24, 12);
        return tv;
    }

    private void end(boolean skipped) {
        if (ended) return;
        ended = true;
        handler.removeCallbacks(timeOver);
        if (listener == null) return;
        if (skipped) {
            listener.onAdSkip();
        } else {
            listener.onAdTimeOver();
        }
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** 3: opens a landing page; never 4 (app download). */
    public int getInteractionType() {
        return 3;
    }

    /** Blank ads download nothing, so the listener is never called. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }
}
