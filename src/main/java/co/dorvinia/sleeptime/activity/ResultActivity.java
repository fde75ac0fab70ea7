/*
 * Lists seven times that line up with 90-minute sleep cycles around a chosen time, and turns a
 * chosen row into an alarm. onCreate reads HOURS and MINUTES from the launching intent, picks the
 * title text by the inherited status, and fills a RecyclerView from getArrayList. For "second" the
 * times fall before the chosen time, and for any other status after it; each offset is whole
 * cycles plus the shared BEFORE_SLEEP_PERIOD. The adapter reports a row through onAddAlarmClick,
 * which parses the row's time text and hands hour and minute to the system alarm intent.
 */
package co.dorvinia.sleeptime.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.AlarmClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dorvinia.sleeptime.MyApp;
import co.dorvinia.sleeptime.R;
import co.dorvinia.sleeptime.Result;
import co.dorvinia.sleeptime.ResultAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

public class ResultActivity extends BaseActivity implements ResultAdapter.OnResultSelectedListener {
    @BindView(R.id.back_btn)
    Button backBtn;

    @BindView(R.id.title_text)
    TextView titleText;

    @BindView(R.id.title_time_text)
    TextView titleTimeText;

    @BindView(R.id.subTitle_text)
    TextView subTitleText;

    int calendarHour;
    int calendarMinute;
    String timeIs;

    RecyclerView recyclerView;
    ResultAdapter resultAdapter;
    ArrayList<Result> arrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.setStatusBarGradient(this);
        setContentView(R.layout.activity_result);
        ButterKnife.bind(this);
        // status must be non-null from here on, since the switch below and getArrayList both
        // dereference it.
        Log.e("status", status);

        Intent intent = getIntent();
        // Missing extras default to 0, so an intent without them is treated as 00:00.
        calendarHour = intent.getIntExtra("HOURS", 0);
        calendarMinute = intent.getIntExtra("MINUTES", 0);
        timeIs = getStringOfTime(calendarHour, calendarMinute);

        titleTimeText.setText(timeIs);

        // titleText and subTitleText declared in the "second" case stay in scope for the rest of
        // the switch. That is why the "first" branch assigns them without declaring them again,
        // and why the fields must be reached through this.
        switch (status) {
            case "second":
                String titleText = getResources().getString(R.string.if_you_want_to_wake_up_at_10_26_am);
                // Formatting with one empty argument makes a %s placeholder in the resource render
                // as nothing.
                titleText = String.format(Locale.getDefault(), titleText, "");
                this.titleText.setText(titleText);

                String subTitleText = getResources().getString(R.string.you_should_go_to_bed);
                this.subTitleText.setText(subTitleText);
                break;

            case "first":
            default:
                titleText = getResources().getString(R.string.if_you_go_to_bed_at_4_27_pm);
                titleText = String.format(Locale.getDefault(), titleText, "");
                this.titleText.setText(titleText);

                subTitleText = getResources().getString(R.string.you_should_wake_up_at);
                this.subTitleText.setText(subTitleText);
        }

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This local shadows the field but refers to the same list, because getArrayList appends
        // to the field and returns it.
        ArrayList<Result> arrayList = getArrayList();
        resultAdapter = new ResultAdapter();
        resultAdapter.setResultList(arrayList);
        resultAdapter.setListener(this);
        recyclerView.setAdapter(resultAdapter);
    }

    @Override
    public void onAddAlarmClick(Result result) {
        // Expects at least four space-separated tokens: hour at 0, minute at 2, AM or PM at 3.
        // Fewer tokens or non-numeric parts throw. The hour is taken modulo 12 and only an exact
        // "PM" adds 12, so "9 : 44 PM" gives hour 21, "12 : 30 PM" 12 and "12 : 30 AM" 0.
        List<String> list = new ArrayList<>(Arrays.asList(result.getTimeStr().split(" ")));
        int hour = Integer.parseInt(list.get(0)) % 12;
        int minute = Integer.parseInt(list.get(2));
        String amPm = list.get(3);
        if (amPm.equals("PM"))
            hour += 12;

        // The hour is already in 24-hour form, as AlarmClock.EXTRA_HOUR expects, and the message
        // extra becomes the alarm's label.
        Intent i = new Intent(AlarmClock.ACTION_SET_ALARM);
        i.putExtra(AlarmClock.EXTRA_HOUR, hour);
        i.putExtra(AlarmClock.EXTRA_MINUTES, minute);
        i.putExtra(AlarmClock.EXTRA_MESSAGE, "منبه احسب عدد ساعات نومك.");
        startActivity(i);
    }

    /**
     * Anchors the chosen hour and minute to today's date, then for i from 1 to 7 shifts it by i*90
     * + BEFORE_SLEEP_PERIOD minutes. With 07:00, a period of 14 and status "second", i = 1 gives
     * 05:16 and i = 7 (644 minutes) gives 20:16 on the day before. Any other status with 23:00
     * gives 00:44 for i = 1. An hour outside 0–23 or a minute outside 0–59 makes withTime throw.
     * Each call appends seven entries to the arrayList field.
     */
    public ArrayList<Result> getArrayList() {
        DateTime dateTime = new DateTime();
        dateTime = dateTime.withTime(calendarHour, calendarMinute, 0, 0);

        if (status.equals("second")) {
            for (int i = 1; i < 8; i ++) {
                DateTime cycleTime = dateTime.minusMinutes((i*90)+ BEFORE_SLEEP_PERIOD);
                String timeStr = getStringOfTime(cycleTime.getHourOfDay(), cycleTime.getMinuteOfHour());
                String infoStr = getInfoText(i);
                String cycleStr = getCycleText(i);
                arrayList.add(new Result(timeStr, infoStr, cycleStr));
            }
        } else {
            for (int i = 1; i < 8; i ++) {
                DateTime cycleTime = dateTime.plusMinutes((i*90)+BEFORE_SLEEP_PERIOD);
                String timeStr = getStringOfTime(cycleTime.getHourOfDay(), cycleTime.getMinuteOfHour());
                String infoStr = getInfoText(i);
                String cycleStr = getCycleText(i);
                arrayList.add(new Result(timeStr, infoStr, cycleStr));
            }
        }
        return arrayList;
    }

    /**
     * The cycle label is the index followed by a fixed suffix.
     */
    private String getCycleText(int index) {
        return index+" دورة";
    }


    /**
     * Splits i*90 + BEFORE_SLEEP_PERIOD minutes into whole hours and leftover minutes. min / 60 is
     * integer division before widening, so 374 gives 6.0, which prints as "6.0" and is cut at the
     * dot to "6", with 374 % 60 = 14 minutes. The first phrase is used when the hours exceed 3.
     * With a period of 14, i = 3 (284 minutes, 4 hours) gets that phrase, and i = 2 (194 minutes,
     * 3 hours) gets the second one.
     */
    private String getInfoText(int index) {
        int min = (index*90)+BEFORE_SLEEP_PERIOD;
        double hour = min / 60;
        String msg = null;

        if (Math.floor(hour) > 3) {
            msg = "تنام لمدة ";
        } else {
            msg = "تغفو لمدة ";
        }

        String hr = "" + Math.floor(hour);
        hr = hr.split("\\.", 2)[0];

        String str_min = "" + min%60;

        msg = msg+hr+" ساعة "+str_min+" دقيقة";

        return msg;
    }
}
