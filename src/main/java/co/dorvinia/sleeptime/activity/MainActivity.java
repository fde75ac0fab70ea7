/*
 * Shows the home screen: a live analog clock, three selectable rows that map to radio buttons, and
 * buttons that open settings, info and the next step. Tapping a row checks its radio button. The
 * next button turns the checked id into a status string and opens DateActivity, or shows a toast
 * when nothing is checked. On creation a positive stored before-sleep value is copied into the
 * inherited static BEFORE_SLEEP_PERIOD, which ResultActivity adds to every cycle offset.
 */
package co.dorvinia.sleeptime.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dorvinia.sleeptime.MyApp;
import co.dorvinia.sleeptime.R;
import co.dorvinia.sleeptime.Storage;

import com.turki.vectoranalogclockview.VectorAnalogClock;

import java.util.Calendar;

public class MainActivity extends BaseActivity {

    Context context;

    @BindView(R.id.appSettings)
    ImageButton settingsBtn;

    @BindView(R.id.appInfo)
    ImageButton infoBtn;

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    @BindView(R.id.item1)
    LinearLayout firstSelection;

    @BindView(R.id.item2)
    LinearLayout secondSelection;

    @BindView(R.id.item3)
    LinearLayout thirdSelection;

    @BindView(R.id.next_btn)
    Button nextBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.setStatusBarGradient(this);
        setContentView(R.layout.activity_main);
        context = this;
        // ButterKnife.bind must follow setContentView because it looks up the bound views in the
        // layout just inflated; before it, the @BindView fields are null and the listener setup
        // below would fail.
        ButterKnife.bind(this);

        // The clock is looked up directly rather than bound, and is set up with the current time,
        // a 220 dp diameter, visible seconds and a light-blue color.
        VectorAnalogClock vClock = findViewById(R.id.clock);
        Calendar myTime = Calendar.getInstance();
        myTime.add(Calendar.HOUR, 0);
        vClock
                .setCalendar(myTime)
                .setDiameterInDp(220)
                .setOpacity(1)
                .setShowSeconds(true)
                .setColor(Color.rgb(110,180,255));


        // Each row forwards its click to the radio group, so a tap anywhere in row 1, 2 or 3
        // checks rb1, rb2 or rb3.
        setItemOnClickListener(firstSelection, R.id.rb1);
        setItemOnClickListener(secondSelection, R.id.rb2);
        setItemOnClickListener(thirdSelection, R.id.rb3);

        // The settings intent is built once and reused on every click, while the info intent is
        // built anew on each click.
        final Intent settingsIntent = new Intent(this, SettingsActivity.class);
        settingsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(settingsIntent);
            }
        });

        infoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, InfoActivity.class);
                startActivity(intent);
            }
        });

        setNextBtnOnClickListener();

        // read settings from storage
        int beforeSleep = Storage.get().getBeforeSleep();
        // Only a positive stored value replaces the shared period; zero or a negative value leaves
        // BEFORE_SLEEP_PERIOD as it was.
        if (beforeSleep > 0)
            BEFORE_SLEEP_PERIOD = beforeSleep;
    }

    /**
     * Makes a whole layout act as the label of one radio button; rbId must belong to a button
     * inside radioGroup for check to select it.
     */
    private void setItemOnClickListener(View layout, final int rbId) {
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                radioGroup.check(rbId);
            }
        });
    }

    public void setNextBtnOnClickListener() {
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getCheckedRadioButtonId returns View.NO_ID when nothing is checked; that case
                // shows a toast and stays on this screen.
                int selectedId = radioGroup.getCheckedRadioButtonId();

                if (selectedId != View.NO_ID) {
                    // Maps rb1, rb2 and rb3 to "first", "second" and "third" in the inherited
                    // status field, and any other id falls back to "first". ResultActivity counts
                    // backward only for "second" and forward for every other value.
                    switch (selectedId) {
                        case R.id.rb1:
                            status = "first";
                            goToDateActivity(status);
                            break;

                        case R.id.rb2:
                            status = "second";
                            goToDateActivity(status);
                            break;

                        case R.id.rb3:
                            status = "third";
                            goToDateActivity(status);
                            break;

                        default:
                            status = "first";
                            goToDateActivity(status);
                    }
                } else {
                    // showing a toast
                    Toast.makeText(MainActivity.this, "يجب الاختيار أولاً", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Opens DateActivity with a plain explicit intent that carries no extras.
     */
    private void goToDateActivity(String status) {
        Intent i = new Intent(this, DateActivity.class);
        startActivity(i);
    }
}
