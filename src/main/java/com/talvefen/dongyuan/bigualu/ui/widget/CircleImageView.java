package com.talvefen.dongyuan.bigualu.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * An ImageView drawn inside the largest circle that fits it.
 */
public class CircleImageView extends ImageView {

    private final Path clip = new Path();

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clipToCircle(canvas, clip, this);
        super.onDraw(canvas);
    }

    /** Clips the canvas to the largest circle that fits the view. */
    static void clipToCircle(Canvas canvas, Path clip, View view) {
        clip.reset();
        clip.addCircle(view.getWidth() / 2f, view.getHeight() / 2f, Math.min(view.getWidth(), view.getHeight()) / 2f, Path.Direction.CW);
        canvas.clipPath(clip);
    }
}
