/*
 * Finds the manifest's launcher activity within the app's own package and builds it through its
 * full Robolectric lifecycle. After the main looper is drained, any activity it started becomes
 * the next one built. This repeats until an activity starts nothing. The last activity's window is
 * then walked depth first, printing each visible non-empty TextView indented by its depth.
 */
package com.talvefen.dongyuan.bigualu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric: the manifest's launcher activity, then each activity that it
 * starts, until one stays; prints that screen's class and visible texts.
 * Excluded from the normal test run; use: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Limiting the query to the app's package keeps launcher entries from other packages out.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
        // Fails early with a clear message rather than an index error on get(0).
        if (found.isEmpty()) {
            throw new AssertionError("no launcher activity in the manifest");
        }
        // With several launcher entries, the first one returned is used.
        intent.setClassName(app, found.get(0).activityInfo.name);
        Activity activity = null;
        while (intent != null) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            activity = Robolectric.buildActivity(cls, intent).setup().get();
            // Runs tasks queued on the main looper, so starts posted there are recorded before the
            // check below.
            shadowOf(Looper.getMainLooper()).idle();
            // Null when the activity started nothing, which ends the loop; activity then holds the
            // last screen.
            intent = shadowOf(app).getNextStartedActivity();
        }
        StringBuilder out = new StringBuilder("== screen " + activity.getClass().getName() + "\n");
        dump(activity.getWindow().getDecorView(), out, 0);
        System.out.print(out);
    }

    private static void dump(View v, StringBuilder out, int depth) {
        // A hidden view is skipped together with all its children.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Two spaces per level of depth, with the decor view at depth 0.
        if (v instanceof TextView && ((TextView) v).length() > 0) {
            for (int i = 0; i < depth; i++) {
                out.append("  ");
            }
            out.append(v.getClass().getSimpleName()).append(": ").append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), out, depth + 1);
            }
        }
    }
}
