// A replacement for the TurntableView widget: a wheel with one sector per option (alternating
// colours, the option's text in it) and a pointer at the top. startRotate spins it for
// SPIN_MILLIS, stopping with the chosen sector under the pointer.
package com.turntableview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

public class TurntableView extends View {
    public static final long SPIN_MILLIS = 3000;
    // The third colour is for the last of an odd number of sectors, which borders sector 0.
    private static final int[] COLORS = {Color.rgb(255, 193, 7), Color.rgb(255, 112, 67), Color.rgb(174, 213, 129)};
    private final Paint sectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Path pointer = new Path();
    private final ArrayList<String> names = new ArrayList<>();
    private int num;
    /** Degrees the wheel has turned clockwise; at 0, sector 0 starts at the top. */
    private float rotation;
    private ValueAnimator animator;

    public TurntableView(Context context) {
        this(context, null);
    }

    public TurntableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.rgb(33, 33, 33));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    public void setDatas(int num, ArrayList<String> names) {
        this.num = num;
        this.names.clear();
        this.names.addAll(names);
        rotation = 0;
        invalidate();
    }

    /** Ignored while a spin is running. */
    public void startRotate(int position, ITurntableListener listener) {
        if (num == 0 || (animator != null && animator.isRunning())) return;
        listener.onStart();
        // Sector i's middle is at rotation + (i + 0.5) * sweep clockwise from the top.
        float target = 360f - (position + 0.5f) * 360f / num;
        animator = ValueAnimator.ofFloat(rotation % 360, 360 * 5 + target);
        animator.setDuration(SPIN_MILLIS);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            rotation = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onEnd(position, names.get(position));
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy) * 0.92f;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        float sweep = num == 0 ? 0 : 360f / num;
        for (int i = 0; i < num; i++) {
            float start = -90 + rotation + i * sweep;
            sectorPaint.setColor(COLORS[num % 2 == 1 && num > 1 && i == num - 1 ? 2 : i % 2]);
            canvas.drawArc(oval, start, sweep, true, sectorPaint);
            double mid = Math.toRadians(start + sweep / 2);
            CharSequence text = TextUtils.ellipsize(names.get(i), textPaint, r * 0.6f, TextUtils.TruncateAt.END);
            canvas.drawText(text, 0, text.length(), cx + (float) (r * 0.62 * Math.cos(mid)),
                    cy + (float) (r * 0.62 * Math.sin(mid)) + textPaint.getTextSize() / 3, textPaint);
        }
        sectorPaint.setColor(Color.rgb(211, 47, 47));
        pointer.reset();
        pointer.moveTo(cx - r * 0.08f, cy - r - r * 0.04f);
        pointer.lineTo(cx + r * 0.08f, cy - r - r * 0.04f);
        pointer.lineTo(cx, cy - r + r * 0.16f);
        pointer.close();
        canvas.drawPath(pointer, sectorPaint);
    }
}
