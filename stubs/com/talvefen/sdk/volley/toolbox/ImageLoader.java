/*
 * Stand-in for the maker's SDK (com.talvefen.sdk), which bundles Volley: its image loader, handing
 * on to Glide.
 */
package com.talvefen.sdk.volley.toolbox;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {
    void load(String url, ImageView view, int placeholderResId) {
        if (placeholderResId != 0) {
            Glide.with(view.getContext()).load(url).placeholder(placeholderResId).error(placeholderResId).into(view);
        } else {
            Glide.with(view.getContext()).load(url).into(view);
        }
    }
}
