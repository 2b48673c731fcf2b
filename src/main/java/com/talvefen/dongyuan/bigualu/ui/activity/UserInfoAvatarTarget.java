/*
 * Glide target that shows a loaded GlideDrawable on a GFImageView and keeps Glide's in-flight
 * request as a tag on that same GFImageView, rather than on the ImageView handed to the
 * superclass.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.widget.ImageView;

import cn.finalteam.galleryfinal.widget.GFImageView;

class UserInfoAvatarTarget extends com.bumptech.glide.request.target.ImageViewTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable> {

    final UserInfoActivity.GlideImageLoader imageLoader;
    final GFImageView gfImageView;

    UserInfoAvatarTarget(UserInfoActivity.GlideImageLoader glideImageLoader, ImageView imageView, GFImageView gfimageview) {
        super(imageView);
        imageLoader = glideImageLoader;
        gfImageView = gfimageview;
    }

    @Override
    public void setRequest(com.bumptech.glide.request.Request request) {
        // getRequest() reads back what this stores, so both must use the same tag key.
        gfImageView.setTag(com.talvefen.dongyuan.bigualu.xinding.R.id.adapter_item_tag_key, request);
    }

    @Override
    public com.bumptech.glide.request.Request getRequest() {
        // Returns null until setRequest has stored something; a tag of another type under this key
        // would make the cast throw.
        return (com.bumptech.glide.request.Request) gfImageView.getTag(com.talvefen.dongyuan.bigualu.xinding.R.id.adapter_item_tag_key);
    }

    @Override
    protected void setResource(com.bumptech.glide.load.resource.drawable.GlideDrawable resource) {
        // The drawable is shown on gfImageView, not on the view given to super, so loading only
        // appears in the GFImageView.
        gfImageView.setImageDrawable(resource);
    }
}
