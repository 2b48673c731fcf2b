/*
 * Shows one reused toast at a time. Every show call starts a worker thread running a ToastTask,
 * which posts a ToastDispatch to the main looper, where showOnMainThread runs under toastLock. The
 * first call creates the toast from the application context. Later calls cancel it, swap in the
 * new text and duration, and post a ToastRefresh that shows it again.
 */
package com.talvefen.dongyuan.bigualu.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtil {
    static Handler mainHandler = new Handler(Looper.getMainLooper());

    static Object toastLock = new Object();
    static Toast currentToast = null;

    public static void showResource(Context context, int resId) {
        showResourceWithDuration(context, resId, Toast.LENGTH_SHORT);
    }

    public static void showText(Context context, String text) {
        showTextWithDuration(context, text, Toast.LENGTH_SHORT);
    }

    public static void showResourceWithDuration(Context context, int resId, int duration) {
        // The string is resolved on the calling thread before any thread hop.
        String text = context.getString(resId);
        showTextWithDuration(context, text, duration);
    }

    public static void showTextWithDuration(Context context, String text, int duration) {
        Thread worker = new Thread(new ToastTask(context, text, duration));
        worker.start();
    }

    static void showOnMainThread(Context context, String text, int duration) {
        if(currentToast != null) {
            currentToast.cancel();
            currentToast.setText(text);
            currentToast.setDuration(duration);
            mainHandler.postDelayed(new ToastRefresh(), 0);
        } else {
            currentToast = Toast.makeText(context.getApplicationContext(), text, duration);
            currentToast.show();
        }
    }

    public static void cancel() {
        if(currentToast != null) {
            currentToast.cancel();
        }
    }
}
