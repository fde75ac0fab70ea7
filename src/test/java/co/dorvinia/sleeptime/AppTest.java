/*
 * Drives the app through Robolectric as a user would. Each test starts at the launcher intent,
 * follows the intents each tap starts into new activities, and checks texts, toasts, alarm intents
 * and stored settings. launch, start and next rebuild each screen from the intent the previous one
 * started. result and save chain these steps into whole paths. The row and assert helpers lay out
 * the result list and read its rows.
 */
package co.dorvinia.sleeptime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.AlarmClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.TimePicker;

import co.dorvinia.sleeptime.activity.BaseActivity;
import co.dorvinia.sleeptime.activity.DateActivity;
import co.dorvinia.sleeptime.activity.InfoActivity;
import co.dorvinia.sleeptime.activity.MainActivity;
import co.dorvinia.sleeptime.activity.ResultActivity;
import co.dorvinia.sleeptime.activity.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The user's paths through the app, started from the launcher intent that the manifest declares.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Static fields outlive each test in the shared JVM, so they are reset here before every test.
     * savedPeriodSurvivesRestart also calls this mid-test to act as a restart.
     */
    @Before
    public void freshProcess() {
        // A new process starts with the static defaults.
        BaseActivity.BEFORE_SLEEP_PERIOD = 14;
        SettingsActivity.BEFORE_SLEEP_PERIOD = 14;
    }

    @Test
    public void launcherStartsHomeScreen() throws Exception {
        MainActivity main = launch();
        assertTrue(main.getApplication() instanceof MyApp);
        View clock = main.findViewById(R.id.clock);
        // Expects the clock laid out 220 dp wide, in pixels rounded from the density; at density
        // 1.5 that is 330 px.
        assertEquals(Math.round(220 * main.getResources().getDisplayMetrics().density), clock.getWidth());
        for (int id : new int[] {R.id.item1, R.id.item2, R.id.item3, R.id.next_btn})
            assertTrue(main.findViewById(id).isShown());
    }

    @Test
    public void tappedRowIsTheOnlyChoiceAndNextOpensTimeChoice() throws Exception {
        MainActivity main = launch();
        // Tapping a second row after a first checks that choosing a row clears the earlier choice.
        main.findViewById(R.id.item2).performClick();
        main.findViewById(R.id.item1).performClick();
        assertTrue(((RadioButton) main.findViewById(R.id.rb1)).isChecked());
        assertFalse(((RadioButton) main.findViewById(R.id.rb2)).isChecked());
        assertFalse(((RadioButton) main.findViewById(R.id.rb3)).isChecked());
        main.findViewById(R.id.next_btn).performClick();
        assertTrue(next(main) instanceof DateActivity);
    }

    @Test
    public void nextWithoutChoiceOnlyWarns() throws Exception {
        MainActivity main = launch();
        main.findViewById(R.id.next_btn).performClick();
        assertEquals("يجب الاختيار أولاً", ShadowToast.getTextOfLatestToast());
        // Null means no intent was started, so the screen stays put.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void infoAndSettingsButtonsOpenTheirScreens() throws Exception {
        MainActivity main = launch();
        main.findViewById(R.id.appInfo).performClick();
        Activity info = next(main);
        assertTrue(info instanceof InfoActivity);
        assertEquals(info.getString(R.string.info_text), text(info.findViewById(R.id.info_text)));
        main.findViewById(R.id.appSettings).performClick();
        assertTrue(next(main) instanceof SettingsActivity);
    }

    @Test
    public void bedtimeGivesWakeTimes() throws Exception {
        // Item1 and item3 both treat the picked time as a bedtime and must give the same screen.
        for (int row : new int[] {R.id.item1, R.id.item3}) {
            ResultActivity result = result(row, 23, 0);
            assertEquals(String.format(result.getString(R.string.if_you_go_to_bed_at_4_27_pm), ""),
                    text(result.findViewById(R.id.title_text)));
            assertEquals("11 : 00 PM", text(result.findViewById(R.id.title_time_text)));
            assertEquals(result.getString(R.string.you_should_wake_up_at), text(result.findViewById(R.id.subTitle_text)));
            // One row for each count of cycles from 1 to 7.
            assertEquals(7, recycler(result).getAdapter().getItemCount());
            // With a 14-minute period, 23:00 + 14 + 90 = 00:44, and the row's info shows the 1
            // hour 44 that this adds.
            assertRow(result, 0, "12 : 44 AM", "تغفو لمدة 1 ساعة 44 دقيقة", "1 دورة");
            // Seven cycles are 630 + 14 = 644 minutes, or 10 h 44. Added to 23:00 that gives
            // 09:44.
            assertRow(result, 6, "9 : 44 AM", "تنام لمدة 10 ساعة 44 دقيقة", "7 دورة");
        }
    }

    @Test
    public void wakeTimeGivesBedtimes() throws Exception {
        ResultActivity result = result(R.id.item2, 7, 0);
        assertEquals(String.format(result.getString(R.string.if_you_want_to_wake_up_at_10_26_am), ""),
                text(result.findViewById(R.id.title_text)));
        assertEquals(result.getString(R.string.you_should_go_to_bed), text(result.findViewById(R.id.subTitle_text)));
        // Item2 counts back from the wake time: 07:00 − 104 minutes = 05:16, and 07:00 − 644
        // minutes = 20:16 the evening before.
        assertRow(result, 0, "5 : 16 AM", "تغفو لمدة 1 ساعة 44 دقيقة", "1 دورة");
        assertRow(result, 6, "8 : 16 PM", "تنام لمدة 10 ساعة 44 دقيقة", "7 دورة");
    }

    @Test
    public void addAlarmSetsTheRowsTimeIn24Hours() throws Exception {
        ResultActivity result = result(R.id.item2, 7, 0);
        // Row 6 shows 8 : 16 PM, so the alarm must carry hour 20.
        row(result, 6).findViewById(R.id.alarm_btn).performClick();
        assertAlarm(result, 20, 16);
        result = result(R.id.item1, 23, 0);
        // 12 : 44 AM must become hour 0.
        row(result, 0).findViewById(R.id.alarm_btn).performClick();
        assertAlarm(result, 0, 44);
        // No row shows a 12 PM time here, so the handler is called directly to check that 12 PM
        // stays hour 12.
        result.onAddAlarmClick(new Result("12 : 30 PM", "", ""));
        assertAlarm(result, 12, 30);
    }

    @Test
    public void backClosesResults() throws Exception {
        ResultActivity result = result(R.id.item1, 23, 0);
        result.findViewById(R.id.back_btn).performClick();
        assertTrue(result.isFinishing());
    }

    @Test
    public void settingsShowThePeriod() throws Exception {
        SettingsActivity settings = settings();
        // With nothing saved, the field shows the static default.
        assertEquals("14", text(settings.findViewById(R.id.sleep_period)));
        assertTrue(text(settings.findViewById(R.id.info_text)).contains("14"));
    }

    @Test
    public void savedPeriodSurvivesRestart() throws Exception {
        SettingsActivity settings = save("20");
        assertEquals("تم الحفظ بنجاح", ShadowToast.getTextOfLatestToast());
        assertTrue(settings.isFinishing());
        freshProcess();
        // Storage keeps 20 after the statics went back to 14. The result's 23:00 + 20 + 90 = 00:50
        // then shows the saved value being used again.
        assertEquals(20, Storage.get().getBeforeSleep());
        assertRow(result(R.id.item1, 23, 0), 0, "12 : 50 AM", "تغفو لمدة 1 ساعة 50 دقيقة", "1 دورة");

        // Saving an unchanged value closes the screen but shows no further toast.
        int toasts = ShadowToast.shownToastCount();
        assertTrue(save("20").isFinishing());
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void zeroOrTooLargePeriodIsRefused() throws Exception {
        // The second value is too large for an int. Both values must leave the field at 14, keep
        // the screen open and store nothing, so Storage still gives its 0 default.
        for (String period : new String[] {"0", "99999999999"}) {
            SettingsActivity settings = save(period);
            assertEquals("14", text(settings.findViewById(R.id.sleep_period)));
            assertEquals("يجب إدخال قية أكبر من الصفر", ShadowToast.getTextOfLatestToast());
            assertFalse(settings.isFinishing());
            assertEquals(0, Storage.get().getBeforeSleep());
        }
    }

    @Test
    public void emptyPeriodClosesWithoutSaving() throws Exception {
        // An empty field closes the screen without writing to Storage.
        assertTrue(save("").isFinishing());
        assertEquals(0, Storage.get().getBeforeSleep());
    }

    /**
     * Starting from the launcher intent tests which activity the manifest actually launches.
     */
    private static MainActivity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        return (MainActivity) start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    private static Activity start(Intent intent) throws Exception {
        // setup() runs create, start and resume and makes the activity visible, so its views are
        // measured before the test reads them.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Activity next(Activity from) throws Exception {
        // getNextStartedActivity removes the intent it returns, so successive calls walk the
        // started activities in order.
        return start(shadowOf(from).getNextStartedActivity());
    }

    /**
     * Runs the whole path: home-screen row, next, time picker, calculate, and returns the results
     * screen built from the intent that was started.
     */
    private static ResultActivity result(int row, int hour, int minute) throws Exception {
        MainActivity main = launch();
        main.findViewById(row).performClick();
        main.findViewById(R.id.next_btn).performClick();
        Activity date = next(main);
        TimePicker picker = date.findViewById(R.id.time_picker);
        // The picker is set in 24-hour terms, as 23 for 11 PM.
        picker.setCurrentHour(hour);
        picker.setCurrentMinute(minute);
        date.findViewById(R.id.calculate_btn).performClick();
        return (ResultActivity) next(date);
    }

    private static SettingsActivity settings() throws Exception {
        MainActivity main = launch();
        main.findViewById(R.id.appSettings).performClick();
        return (SettingsActivity) next(main);
    }

    private static SettingsActivity save(String period) throws Exception {
        SettingsActivity settings = settings();
        ((EditText) settings.findViewById(R.id.sleep_period)).setText(period);
        settings.findViewById(R.id.ok_btn).performClick();
        return settings;
    }

    private static RecyclerView recycler(Activity result) {
        RecyclerView recycler = result.findViewById(R.id.recyclerView);
        // Tall enough for all seven rows to be laid out.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        // Layout at this size gives a view holder for each of the seven rows.
        recycler.layout(0, 0, 1000, 20000);
        return recycler;
    }

    private static View row(Activity result, int position) {
        // findViewHolderForAdapterPosition returns null for a row that was not laid out, which is
        // why recycler measures first.
        return recycler(result).findViewHolderForAdapterPosition(position).itemView;
    }

    private static void assertRow(Activity result, int position, String time, String info, String cycle) {
        View row = row(result, position);
        assertEquals(time, text(row.findViewById(R.id.time_text)));
        assertEquals(info, text(row.findViewById(R.id.info_text)));
        assertEquals(cycle, text(row.findViewById(R.id.cycle_text)));
    }

    private static void assertAlarm(Activity result, int hour, int minute) {
        // Takes the latest started intent, so each click must be checked before the next one.
        Intent alarm = shadowOf(result).getNextStartedActivity();
        assertEquals(AlarmClock.ACTION_SET_ALARM, alarm.getAction());
        // The -1 default makes a missing extra fail instead of passing for hour 0.
        assertEquals(hour, alarm.getIntExtra(AlarmClock.EXTRA_HOUR, -1));
        assertEquals(minute, alarm.getIntExtra(AlarmClock.EXTRA_MINUTES, -1));
        assertEquals("منبه احسب عدد ساعات نومك.", alarm.getStringExtra(AlarmClock.EXTRA_MESSAGE));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
