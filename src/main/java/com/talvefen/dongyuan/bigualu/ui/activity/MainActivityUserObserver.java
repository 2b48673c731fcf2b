/*
 * Observer that refreshes the activity's avatar and nickname from observable.getUserInfo() when
 * notified with Boolean true; any other argument changes nothing.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.talvefen.sdk.image.loader.ImageLoaderProvider;

import java.util.Observable;
import java.util.Observer;

class MainActivityUserObserver implements Observer {
    final MainActivity activity;

    MainActivityUserObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void update(Observable observable, Object o) {
        if (o instanceof Boolean) {
            // Parsed from its string form, so Boolean.TRUE gives true and Boolean.FALSE gives
            // false.
            Boolean b = Boolean.valueOf(o.toString());
            if (b) {
                activity.avatarView.setAvatar(activity.observable.getUserInfo().getAvatar(), ImageLoaderProvider.getInstance(activity.getApplicationContext()).getImageLoader());
                // A null or empty nickname hides the view, otherwise it shows; the text is set in
                // both cases.
                activity.nicknameView.setVisibility(TextUtils.isEmpty(activity.observable.getUserInfo().getUser_nickname()) ? View.GONE : View.VISIBLE);
                activity.nicknameView.setText(activity.observable.getUserInfo().getUser_nickname());
            }
        }
    }
}
