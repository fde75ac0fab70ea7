package co.dorvinia.sleeptime;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings, kept in SharedPreferences so that they survive a restart.
 */
public class Storage {
    private static final String BEFORE_SLEEP = "before_sleep";

    private final SharedPreferences preferences;
    private final SharedPreferences.Editor editor;

    private Storage(SharedPreferences preferences) {
        this.preferences = preferences;
        editor = preferences.edit();
    }

    public static Storage get() {
        return new Storage(MyApp.getContext().getSharedPreferences("storage", Context.MODE_PRIVATE));
    }

    /**
     * The fall-asleep period in minutes, or 0 when none was saved.
     */
    public int getBeforeSleep() {
        return preferences.getInt(BEFORE_SLEEP, 0);
    }

    public Storage setBeforeSleep(int beforeSleep) {
        editor.putInt(BEFORE_SLEEP, beforeSleep);
        return this;
    }

    public void save() {
        editor.apply();
    }
}
