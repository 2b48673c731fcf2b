/*
 * Reads and writes boolean switches in one private shared preferences file, with named shortcuts
 * for the music and vibration switches built on getFlag and putFlag.
 */
package com.talvefen.dongyuan.bigualu.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsPrefs {

	public static final String PREFS_NAME = "TALVEFEN-SOCKET";

	public static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public static void clearAll(Context context) {
		// Removes every key in that file, not only the switches, and writes synchronously.
		getPrefs(context).edit().clear().commit();
	}

    public static final String SWITCH_MUSIC = "switch_music";

	public static boolean isMusicOn(Context context){
		return getFlag(context, SWITCH_MUSIC);
	}

    public static final String SWITCH_VIBRATION = "switch_vibration";

    public static boolean isVibrationOn(Context context) {
        return getFlag(context, SWITCH_VIBRATION);
    }

	public static void setMusicOn(Context context, boolean on){
		putFlag(context,SWITCH_MUSIC, on);
	}

	public static void setVibrationOn(Context context, boolean on) {
		putFlag(context, SWITCH_VIBRATION, on);
	}

    public static final String SHOW = "show";

	public static boolean getFlag(Context context, String key) {
		// A key that was never written reads as false, so both switches start off.
		return getPrefs(context).getBoolean(key, false);
	}

	public static void putFlag(Context context, String key, boolean value) {
		SharedPreferences.Editor editor = getPrefs(context).edit();
		editor.putBoolean(key, value);
		// commit writes synchronously on the calling thread, and its success result is ignored.
		editor.commit();
	}
}
