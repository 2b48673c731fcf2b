/*
 * Stand-in for the maker's SDK (com.talvefen.sdk): a ring that fills with the progress. setProgress
 * may be called from any thread (it redraws through postInvalidate).
 */
package com.talvefen.sdk.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private volatile int max = 100;
    private volatile int step = 1;
    private volatile int progress;
    private int progressColor = Color.rgb(0, 166, 168);
    private int trackColor = Color.rgb(155, 170, 172);

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setMax(int max) {
        this.max = max;
        postInvalidate();
    }

    public void setMaxProgress(int max) {
        setMax(max);
    }

    /** The ring moves in whole steps of this many units. */
    public void setStep(int step) {
        this.step = Math.max(1, step);
        postInvalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        postInvalidate();
    }

    public void setProgressColor(int r, int g, int b) {
        progressColor = Color.rgb(r, g, b);
        postInvalidate();
    }

    public void setTrackColor(int r, int g, int b) {
        trackColor = Color.rgb(r, g, b);
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = Math.min(getWidth(), getHeight()) / 12f;
        paint.setStrokeWidth(width);
        oval.set(width, width, getWidth() - width, getHeight() - width);
        paint.setColor(trackColor);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(progressColor);
        int shown = Math.max(0, Math.min(max, progress - progress % step));
        canvas.drawArc(oval, -90, max > 0 ? 360f * shown / max : 0, false, paint);
    }
}
