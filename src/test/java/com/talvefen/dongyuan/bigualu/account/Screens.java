package com.talvefen.dongyuan.bigualu.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.talvefen.dongyuan.bigualu.TestSupport;
import com.talvefen.dongyuan.bigualu.ui.activity.SplashActivity;

import mdb.chosecountry.country.CountryActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/** The account screens as the app joins them: start, follow, type, click, read toasts. */
final class Screens {
    private Screens() {
    }

    /** Starts the launcher activity (the splash) and the screen it opens. */
    static Activity launch() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        return next();
    }

    /** The activity start asked for last (with its request code); forgets the earlier ones. */
    static IntentForResult started() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        IntentForResult last = null;
        for (IntentForResult r = app.getNextStartedActivityForResult(); r != null; r = app.getNextStartedActivityForResult()) {
            last = r;
        }
        app.clearNextStartedActivities();
        return last;
    }

    static String startedClass() {
        return started().intent.getComponent().getClassName();
    }

    /** Builds the activity started last. */
    static Activity next() {
        return start(started().intent);
    }

    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) {
        try {
            return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        TestSupport.idle();
    }

    /** Clicks the view and returns the toast it brings. */
    static String click(Activity a, int id) {
        ShadowToast.reset();
        a.findViewById(id).performClick();
        return toast();
    }

    /** Waits for the next toast (the app shows toasts from a worker thread) and returns its text. */
    static String toast() {
        for (int i = 0; i < 400 && ShadowToast.shownToastCount() == 0; i++) {
            TestSupport.idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        TestSupport.idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens the country chooser for the request and picks the country; returns its answer. */
    static Intent pickCountry(Intent request, String name) {
        CountryActivity chooser = Robolectric.buildActivity(CountryActivity.class, request).setup().get();
        ListView list = chooser.getListView();
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i).toString().startsWith(name + " ")) {
                shadowOf(list).performItemClick(i);
                return shadowOf(chooser).getResultIntent();
            }
        }
        throw new AssertionError("no " + name);
    }
}
