/*
 * Handles a choice in the avatar menu dialog: it closes the dialog, reads the chosen item's id
 * from the tapped view's tag, and opens the camera for id 1 or single-image gallery selection for
 * id 2.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

import com.talvefen.dongyuan.bigualu.ui.dialog.AvatarMenuDialog;

class UserInfoPhotoChooserClickListener implements View.OnClickListener {

    final UserInfoActivity activity;

    UserInfoPhotoChooserClickListener(UserInfoActivity userInfoActivity) {
        super();
        activity = userInfoActivity;
    }

    @Override
    public void onClick(View view) {
        // Dismissing first closes the dialog even when the id matches no case.
        activity.photoDialog.dismiss();
        // The view tag must be an AvatarMenuDialog.ItemHolder; ids other than 1 and 2 do nothing.
        switch (((AvatarMenuDialog.ItemHolder) view.getTag()).id) {
            case 1:
                // Camera and gallery both report to galleryListener; only the request code passed
                // differs.
                cn.finalteam.galleryfinal.GalleryFinal.openCamera(activity.cameraRequestCode, activity.galleryListener);
                break;
            case 2:
                cn.finalteam.galleryfinal.GalleryFinal.openGallerySingle(activity.galleryRequestCode, activity.galleryListener);
                break;
        }
    }
}
