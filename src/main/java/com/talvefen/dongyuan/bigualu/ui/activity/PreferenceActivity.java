/*
 * Shows two switches for music and vibration, loads their saved state from SettingsPrefs once the
 * views are bound, and writes each toggle back to SettingsPrefs through onSwitchChanged.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import com.talvefen.dongyuan.bigualu.ui.widget.SwitchItemView;
import com.talvefen.dongyuan.bigualu.util.SettingsPrefs;
import com.talvefen.dongyuan.bigualu.xinding.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_preference)
public class PreferenceActivity extends BaseActivity implements SwitchItemView.OnSwitchChangedListener {

    @ViewById
    SwitchItemView switchMusic;
    @ViewById
    SwitchItemView switchVibration;

    @AfterViews
    void onComplete() {
        showTitle(R.string.user_setting_more);

        switchMusic.setChecked(SettingsPrefs.isMusicOn(this));
        switchVibration.setChecked(SettingsPrefs.isVibrationOn(this));

        // Listeners are attached only after the saved values have been applied, so the initial
        // state is restored before this activity is registered for changes.
        switchMusic.setOnSwitchChangedListener(this);
        switchVibration.setOnSwitchChangedListener(this);

        setTitle(R.string.user_setting_more);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        switchMusic.release();
        switchVibration.release();
    }

    @Override
    public void onSwitchChanged(SwitchItemView view, boolean checked) {
        // Dispatches on the view id; a view with any other id changes nothing.
        switch (view.getId()) {
            case R.id.switchMusic:
                SettingsPrefs.setMusicOn(this, checked);
                break;
            case R.id.switchVibration:
                SettingsPrefs.setVibrationOn(this, checked);
                break;
        }
    }
}
