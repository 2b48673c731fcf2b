/*
 * Stand-in for the maker's SDK (com.talvefen.sdk): holds the app's one image loader (the SDK's
 * CircleImageLoader / ImageLoaderHolder under one name).
 */
package com.talvefen.sdk.image.loader;

import android.content.Context;

import com.talvefen.sdk.volley.toolbox.ImageLoader;

public class ImageLoaderProvider {
    private static ImageLoaderProvider instance;
    private final ImageLoader imageLoader = new ImageLoader();

    public static synchronized ImageLoaderProvider getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoaderProvider();
        }
        return instance;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}
