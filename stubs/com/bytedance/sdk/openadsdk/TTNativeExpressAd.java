// A plain stand-in for the Pangle ad SDK (no ad service): a blank banner. render() hands a
// coloured "AD" strip to onRenderSuccess; its "×" label shows the dialog given to setDislikeDialog.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Arrays;

public class TTNativeExpressAd {
    private final Context context;
    private final AdSlot adSlot;
    private ExpressAdInteractionListener listener;
    private TTDislikeDialogAbstract dislikeDialog;

    public interface ExpressAdInteractionListener {
        void onAdShow(View view, int type);

        void onAdClicked(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        this.context = context;
        this.adSlot = adSlot;
    }

    /** One blank ad, nothing to rotate. */
    public void setSlideIntervalTime(int intervalMs) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the Pangle SDK, which renders asynchronously, this stub never calls onAdShow. It
     * calls onRenderSuccess before render() returns, and only for a listener that is already set.
     */
    public void render() {
        FrameLayout view = new FrameLayout(context);
        view.setBackgroundColor(Color.rgb(255, 152, 0));
        view.setLayoutParams(new ViewGroup.LayoutParams(-1,
                (int) (50 * context.getResources().getDisplayMetrics().density)));
        view.addView(TTSplashAd.label(context, "AD"), new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER_VERTICAL | Gravity.START));
        TextView close = TTSplashAd.label(context, "×");
        close.setOnClickListener(v -> {
            if (dislikeDialog != null) dislikeDialog.show();
        });
        view.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER_VERTICAL | Gravity.END));
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(v, 3);
        });
        if (listener != null) {
            listener.onRenderSuccess(view, adSlot.getExpressViewAcceptedWidth(), adSlot.getExpressViewAcceptedHeight());
        }
    }

    /**
     * This stub gives a fixed list of reasons, where the SDK supplies its own.
     */
    public DislikeInfo getDislikeInfo() {
        return new DislikeInfo(Arrays.asList(
                new FilterWord("不感兴趣"),
                new FilterWord("内容质量差", new FilterWord("低俗色情"), new FilterWord("标题夸张")),
                new FilterWord("重复出现")));
    }

    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        this.dislikeDialog = dialog;
    }
}
