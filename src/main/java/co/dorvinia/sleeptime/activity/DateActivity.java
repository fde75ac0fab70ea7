/*
 * Lets the user pick a time on a TimePicker, which starts at the current time. The calculate
 * button starts ResultActivity and passes the picked hour and minute as int extras under the keys
 * HOURS and MINUTES.
 */
package co.dorvinia.sleeptime.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TimePicker;

import co.dorvinia.sleeptime.MyApp;
import co.dorvinia.sleeptime.R;

/**
 * Picks the time, starting at the current one, and opens ResultActivity with it.
 */
public class DateActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.setStatusBarGradient(this);
        setContentView(R.layout.activity_date);

        final TimePicker timePicker = findViewById(R.id.time_picker);
        findViewById(R.id.calculate_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getCurrentHour gives 0–23 whatever the picker's display mode, so 11 PM arrives
                // as 23.
                int hour = timePicker.getCurrentHour();
                int minute = timePicker.getCurrentMinute();
                Intent i = new Intent(DateActivity.this, ResultActivity.class);
                i.putExtra("HOURS", hour);
                i.putExtra("MINUTES", minute);
                startActivity(i);
            }
        });
    }
}
