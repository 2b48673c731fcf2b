/*
 * Loads an image by URL through NetworkImageView and draws it clipped to the largest centred
 * circle. onDraw clips the canvas with CircleImageView's shared helper before the image is drawn.
 * One Path is reset and refilled on each draw rather than allocated anew. setAvatar simply passes
 * its arguments to setImageUrl.
 */
package com.talvefen.dongyuan.bigualu.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import com.talvefen.sdk.volley.toolbox.ImageLoader;
import com.talvefen.sdk.volley.toolbox.NetworkImageView;

/**
 * A NetworkImageView (image by URL) drawn inside the largest circle that fits it.
 */
public class CircleImageView_SDK extends NetworkImageView {

    private final Path clip = new Path();

    public CircleImageView_SDK(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAvatar(String url, ImageLoader imageLoader) {
        setImageUrl(url, imageLoader);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clipping has to come before super.onDraw; a clip set afterwards would not affect the
        // image.
        CircleImageView.clipToCircle(canvas, clip, this);
        super.onDraw(canvas);
    }
}
