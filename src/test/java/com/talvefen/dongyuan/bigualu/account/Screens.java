package com.talvefen.dongyuan.bigualu.account;

import static com.talvefen.dongyuan.bigualu.TestSupport.start;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.talvefen.dongyuan.bigualu.ui.activity.SplashActivity;

import mdb.chosecountry.country.CountryActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowApplication;

/** The account screens as the app joins them: launch, follow the starts, pick a country. */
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
    @SuppressWarnings("unchecked")
    static Activity next() {
        Intent intent = started().intent;
        try {
            return start((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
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
