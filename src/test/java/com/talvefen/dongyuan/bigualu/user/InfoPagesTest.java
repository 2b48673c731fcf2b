/*
 * Tests of the pages that mainly show content, plus the preference switches. The about page shows
 * its version line and opens a dialog only on the second title tap. The help and notice pages must
 * show their title and body strings somewhere visible. The preference switches must write to
 * SettingsPrefs at once and be restored when the screen opens again. shows searches a window's
 * view tree for visible text, so the tests don't depend on the views' ids.
 */
package com.talvefen.dongyuan.bigualu.user;

import static com.talvefen.dongyuan.bigualu.TestSupport.click;
import static com.talvefen.dongyuan.bigualu.TestSupport.start;
import static com.talvefen.dongyuan.bigualu.TestSupport.string;
import static com.talvefen.dongyuan.bigualu.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.talvefen.dongyuan.bigualu.ui.activity.AboutActivity_;
import com.talvefen.dongyuan.bigualu.ui.activity.NoticeActivity_;
import com.talvefen.dongyuan.bigualu.ui.activity.PreferenceActivity_;
import com.talvefen.dongyuan.bigualu.ui.activity.UserHelpActivity_;
import com.talvefen.dongyuan.bigualu.util.CountryNameResolver;
import com.talvefen.dongyuan.bigualu.util.SettingsPrefs;
import com.talvefen.dongyuan.bigualu.xinding.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class InfoPagesTest extends UserTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    private static boolean shows(View view, String text) {
        // Matches only a TextView that is visible (isShown also checks its ancestors) and whose
        // text is exactly equal, so hidden or partly matching text doesn't count.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        // Depth-first search through the children. For a view that isn't a ViewGroup the
        // instanceof test fails at once, which ends the recursion.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static boolean shows(Activity activity, int text) {
        // Turns the resource id into its string, then searches the whole window from the decor
        // view.
        return shows(activity.getWindow().getDecorView(), string(text));
    }

    @Test
    public void aboutShowsVersionAndDebugInfoOnDoubleTap() throws Exception {
        AboutActivity_ about = start(AboutActivity_.class, AboutActivity_.intent(app).get());
        // The expected text is the label string, then "1.0", then the suffix from
        // CountryNameResolver, joined with no separators.
        assertEquals(string(R.string.app_about_version_code) + "1.0" + CountryNameResolver.getVersionSuffix(),
                text(about.getWindow().getDecorView(), R.id.textView_version));
        click(about, R.id.header_title);
        // A single tap must open no dialog; only the second tap opens one, so the debug info needs
        // a double tap.
        assertNull(ShadowDialog.getLatestDialog());
        click(about, R.id.header_title);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void helpAndNoticePagesShowTheirContent() {
        UserHelpActivity_ help = start(UserHelpActivity_.class, UserHelpActivity_.intentBuilder(app).get());
        assertTrue(shows(help, R.string.menu_item_help_text));
        assertTrue(shows(help, R.string.help_content));
        NoticeActivity_ notice = start(NoticeActivity_.class, NoticeActivity_.intentBuilder(app).get());
        assertTrue(shows(notice, R.string.notice));
        assertTrue(shows(notice, R.string.notice_content));
    }

    @Test
    public void preferenceSwitchesAreSavedForTheAlarm() {
        PreferenceActivity_ screen = start(PreferenceActivity_.class, PreferenceActivity_.intent(app).get());
        click(screen, R.id.switchMusic);
        // Starting from fresh preferences, one tap turns music on and leaves vibration off.
        assertTrue(SettingsPrefs.isMusicOn(app));
        assertFalse(SettingsPrefs.isVibrationOn(app));

        PreferenceActivity_ again = start(PreferenceActivity_.class, PreferenceActivity_.intent(app).get());
        // A new screen must read the saved value back into its switch.
        assertTrue(((Switch) again.findViewById(R.id.switchMusic)).isChecked());
        click(again, R.id.switchMusic);
        click(again, R.id.switchVibration);
        // Each tap toggles its own setting and saves it at once, without any save button.
        assertFalse(SettingsPrefs.isMusicOn(app));
        assertTrue(SettingsPrefs.isVibrationOn(app));
    }
}
