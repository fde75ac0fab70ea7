package co.dorvinia.sleeptime.activity;

import android.support.v7.app.AppCompatActivity;

import java.util.Locale;

/**
 * Holds what the screens share: the option chosen on the home screen and the fall-asleep period.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * "first", "second" or "third"; set on the home screen and read by ResultActivity.
     */
    static String status;

    /**
     * Minutes it takes to fall asleep, 14 until a saved value replaces it.
     */
    public static int BEFORE_SLEEP_PERIOD = 14;

    /**
     * Gives a 24-hour time as "h : mm AM" or "h : mm PM", for example "9 : 44 PM" for 21:44.
     */
    public String getStringOfTime(int hour, int minute) {
        int hour12 = hour % 12 == 0 ? 12 : hour % 12;
        return String.format(Locale.US, "%d : %02d %s", hour12, minute, hour < 12 ? "AM" : "PM");
    }
}
