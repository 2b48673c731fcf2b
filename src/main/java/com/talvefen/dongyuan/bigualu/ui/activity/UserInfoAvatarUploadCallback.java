/*
 * Handles the avatar upload result: success goes on to save basic info with the trimmed nickname
 * and the activity's sex value; failure hides the loading indicator and shows a failure toast.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import com.talvefen.dongyuan.bigualu.xinding.R;
import com.talvefen.sdk.callback.UploadCallback;

class UserInfoAvatarUploadCallback implements UploadCallback {

    final UserInfoActivity activity;

    UserInfoAvatarUploadCallback(UserInfoActivity userInfoActivity) {
        super();
        activity = userInfoActivity;
    }

    @Override
    public void onSuccess() {
        // The loading indicator is not dismissed on this path.
        activity.userAgent.changeBasicInfo_All(null, null, activity.nicknameEdit.getText().toString().trim(), activity.sex);
    }

    @Override
    public void onFailure(String s) {
        activity.dismissLoading();
        activity.showToastRes(R.string.user_upload_avatar_fail);
    }
}
