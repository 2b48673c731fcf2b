/*
 * Screen for editing the current user's avatar, nickname and sex. onComplete fills the form from
 * accountObservable's user, registers as the user agent's API listener, and sets up the
 * GalleryFinal picker with Glide. saveUserInfo either uploads a picked avatar along with the
 * nickname or sends the basic info; results arrive through OnFetchDataSuccess and
 * OnFetchDataFailed. onDestroy deletes avatarFile if it exists and unregisters the listener.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.widget.GFImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.talvefen.dongyuan.bigualu.ui.dialog.AvatarMenuDialog;
import com.talvefen.dongyuan.bigualu.ui.widget.CircleImageView;
import com.talvefen.dongyuan.bigualu.xinding.R;
import com.talvefen.sdk.api.v2.bean.User;
import com.talvefen.sdk.util.ResponseParser;
import com.talvefen.sdk.volley.FetchDataCallback;

import java.io.File;

@org.androidannotations.annotations.EActivity(R.layout.activity_change_userinfo)
public class UserInfoActivity
        extends BaseActivity
        implements FetchDataCallback
{

    @org.androidannotations.annotations.ViewById
    CircleImageView avatarView;

    @org.androidannotations.annotations.ViewById
    EditText nicknameEdit;

    @org.androidannotations.annotations.ViewById
    RelativeLayout maleButton;

    @org.androidannotations.annotations.ViewById
    RelativeLayout femaleButton;

    final int cameraRequestCode = 1000;
    final int galleryRequestCode = 1001;
    private boolean isMale = false;
    private boolean sexChanged = false;

    /**
     * Created on the first avatar tap and reused afterwards.
     */
    AvatarMenuDialog photoDialog;

    /**
     * When non-null, saveUserInfo takes the upload path; onDestroy deletes the file if it still
     * exists.
     */
    File avatarFile;
    /**
     * Sex code sent with basic info; defaults to m and becomes f only from the stored user or the
     * female button.
     */
    String sex = "m";

    @org.androidannotations.annotations.AfterViews
    void onComplete() {
        // Called before userAgent and accountObservable are used below.
        initAgents();
        showTitle(getString(R.string.user_manager));
        rightButton.setText(getString(R.string.change_password));
        rightButton.setVisibility(View.VISIBLE);
        // Pairs with unRegisterAPIListener in onDestroy; OnFetchDataSuccess and OnFetchDataFailed
        // receive results through this registration.
        userAgent.registerAPIListener(this);

        // A default picture is set first and is replaced only when the stored avatar URL is
        // non-null and non-empty.
        avatarView.setImageResource(R.drawable.menu_setphoto_normal);
        if (accountObservable.getUser() != null) {
            String avatar = accountObservable.getUser().getAvatar();
            if (avatar != null && !avatar.equals(""))
                Glide.with(this).load(avatar).into(avatarView);
            nicknameEdit.setText(accountObservable.getUser().getUser_nickname());
            // Places the caret at the end of the prefilled nickname.
            nicknameEdit.setSelection(nicknameEdit.getText().toString().length());

            // Only m and f change the toggle; any other stored value leaves both buttons as the
            // layout draws them and sex at its default m.
            if (accountObservable.getUser().getUser_sex().equals("m")) {
                isMale = true;
                sex = "m";
                femaleButton.setBackgroundResource(R.drawable.menu_btn_female_normal);
                maleButton.setBackgroundResource(R.drawable.menu_btn_male_press);
            } else if (accountObservable.getUser().getUser_sex().equals("f")) {
                isMale = false;
                femaleButton.setBackgroundResource(R.drawable.menu_btn_female_press);
                maleButton.setBackgroundResource(R.drawable.menu_btn_male_normal);
                sex = "f";
            }
        }

        // gallery picker set up with Glide as its image loader
        cn.finalteam.galleryfinal.FunctionConfig.Builder functionConfigBuilder = new cn.finalteam.galleryfinal.FunctionConfig.Builder();
        GlideImageLoader imageLoader = new GlideImageLoader();
        // The two flags are passed straight to PauseOnScrollListener; its pause and resume
        // callbacks pause and resume Glide requests.
        ImageLoaderConfig scrollListener = new ImageLoaderConfig(false, true);
        functionConfigBuilder.setEnableCamera(true);
        functionConfigBuilder.setEnableEdit(true);
        functionConfigBuilder.setEnableCrop(true);
        functionConfigBuilder.setEnablePreview(true);
        cn.finalteam.galleryfinal.FunctionConfig functionConfig = functionConfigBuilder.build();
        // Global picker setup runs each time this screen's views are ready, binding the picker to
        // this activity, the Glide loader and the options above.
        cn.finalteam.galleryfinal.GalleryFinal.init(new CoreConfig.Builder(this, imageLoader, ThemeConfig.DEFAULT).setFunctionConfig(functionConfig).setPauseOnScrollListener(scrollListener).setNoAnimcation(false).build());
    }

    @org.androidannotations.annotations.Click(R.id.right)
    void openChangePassword() {
        ChangePWActivity_.createIntentBuilder(this).start();
    }

    @org.androidannotations.annotations.Click(R.id.changUserAvatarImageView)
    void showPhotoDialog() {
        // The dialog is built once, so its chooser listener stays bound to this activity instance.
        if (photoDialog == null) {
            photoDialog = new AvatarMenuDialog(this, new UserInfoPhotoChooserClickListener(this));
        }
        photoDialog.show();
    }

    @org.androidannotations.annotations.Click(R.id.btn_upload)
    void saveUserInfo() {
        String nickname = nicknameEdit.getText().toString();

        // Example: a nickname of three spaces trims to length 0, so only a toast is shown and
        // nothing is sent.
        if (nickname.trim().length() == 0) {
            showToastRes(R.string.nickname_null);
        } else if (avatarFile != null) {
            // With an avatar picked, a loading indicator is shown and the trimmed nickname goes
            // along with the upload; its result goes to UserInfoAvatarUploadCallback.
            showLoading(getString(R.string.app_loading));
            userAgent.uploadAvatar(avatarFile, nicknameEdit.getText().toString().trim(), new UserInfoAvatarUploadCallback(this));
        } else {
            // Without an avatar, only the trimmed nickname and selected sex are sent, with null
            // for the first two arguments.
            userAgent.changeBasicInfo_All(null, null, nicknameEdit.getText().toString().trim(), sex);
        }
    }

    /**
     * Picker result listener, created as a field initializer with this activity.
     */
    cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback galleryListener = new UserInfoPhotoResultListener(this);

    @Override
    public void OnFetchDataSuccess(int apiCode, int seq, String dataJSON)
    {
        // Loading is dismissed whichever save path ran.
        dismissLoading();
        switch (apiCode) {
            // basic info saved
            case 2105:
                showToastRes(R.string.user_info_update_success);
                // Refreshes the cached user before the screen closes.
                accountObservable.refreshUser();
                finish();
                break;
            // avatar uploaded, response carries the updated user
            case 2106:
                // Parsed with fastjson into a User; the screen stays open and only the avatar
                // image is reloaded.
                User user = com.alibaba.fastjson.JSON.parseObject(dataJSON, User.class);
                user.log();
                Glide.with(this).load(user.getAvatar()).into(avatarView);
                break;
        }
    }

    @Override
    public void OnFetchDataFailed(int apiCode, Throwable throwable, String errorJSON)
    {
        dismissLoading();
        // The toast text is taken from the error JSON by ResponseParser.
        showToast(ResponseParser.getErrorMessage(errorJSON));
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Deletes avatarFile on teardown, then stops receiving API results.
        if (avatarFile != null && avatarFile.exists())
            avatarFile.delete();
        userAgent.unRegisterAPIListener(this);
    }

    @org.androidannotations.annotations.Click({R.id.male_btn, R.id.female_btn})
    void onSexSelected(View button) {
        // Both buttons share this handler and are told apart by view id; each branch swaps the two
        // backgrounds and sets sex.
        sexChanged = true;
        switch (button.getId()) {
            case R.id.male_btn:
                femaleButton.setBackgroundResource(R.drawable.menu_btn_female_normal);
                maleButton.setBackgroundResource(R.drawable.menu_btn_male_press);
                isMale = true;
                sex = "m";
                break;
            case R.id.female_btn:
                femaleButton.setBackgroundResource(R.drawable.menu_btn_female_press);
                maleButton.setBackgroundResource(R.drawable.menu_btn_male_normal);
                isMale = false;
                sex = "f";
                break;
        }
    }

    @org.androidannotations.annotations.Click(R.id.left)
    void onBackClicked() {
        finish();
    }

    /**
     * Picker scroll listener that pauses and resumes Glide through the activity held by the base
     * class.
     */
    class ImageLoaderConfig
            extends cn.finalteam.galleryfinal.PauseOnScrollListener
    {
        public ImageLoaderConfig(boolean multiSelect, boolean filter)
        {
            super(multiSelect, filter);
        }

        @Override
        public void resume()
        {
            Glide.with(getActivity()).resumeRequests();
        }

        @Override
        public void pause()
        {
            Glide.with(getActivity()).pauseRequests();
        }
    }
    /**
     * Lets GalleryFinal draw local images through Glide.
     */
    class GlideImageLoader
            implements ImageLoader
    {

        @Override
        public void displayImage(Activity activity, String path, final GFImageView imageView, Drawable defaultDrawable, int width, int height)
        {
            // The local path becomes a file URI; the default drawable serves as both placeholder
            // and error image, the bitmap is sized to width by height, cached on disk but kept out
            // of the memory cache, and delivered to a target wrapping the picker view.
            Glide.with(activity)
                    .load("file://" + path)
                    .placeholder(defaultDrawable)
                    .error(defaultDrawable)
                    .override(width, height)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .into(new UserInfoAvatarTarget(this, imageView, imageView));
        }

        @Override
        public void clearMemoryCache() {
        }
    }

}
