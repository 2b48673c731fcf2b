/*
 * Receives camera or gallery results: on success it takes the first photo's path, stores it as the
 * activity's avatarFile and previews it in avatarView with Glide; on failure it toasts the message
 * given.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.widget.Toast;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.util.List;

class UserInfoPhotoResultListener implements cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback {

    final UserInfoActivity activity;

    UserInfoPhotoResultListener(UserInfoActivity userInfoActivity) {
        super();
        activity = userInfoActivity;
    }

    @Override
    public void onHanlderSuccess(int i, List<PhotoInfo> list) {
        // A null or empty list leaves avatarFile unchanged; photos after the first are ignored.
        if (list != null && !list.isEmpty()) {
            String s = ((PhotoInfo) list.get(0)).getPhotoPath();
            activity.avatarFile = new File(s);
            com.bumptech.glide.Glide.with(activity).load(activity.avatarFile).into(activity.avatarView);
        }
    }

    @Override
    public void onHanlderFailure(int i, String s) {
        Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
    }
}
