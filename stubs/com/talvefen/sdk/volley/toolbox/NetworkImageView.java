/*
 * Stand-in for the maker's SDK (com.talvefen.sdk), which bundles Volley: an ImageView showing the
 * image at a URL (through ImageLoader), or the default image when there is none.
 */
package com.talvefen.sdk.volley.toolbox;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

public class NetworkImageView extends ImageView {
    private int defaultImageResId;

    public NetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDefaultImageResId(int resId) {
        defaultImageResId = resId;
    }

    public void setImageUrl(String url, ImageLoader imageLoader) {
        if (TextUtils.isEmpty(url)) {
            setImageResource(defaultImageResId);
        } else {
            imageLoader.load(url, this, defaultImageResId);
        }
    }
}
