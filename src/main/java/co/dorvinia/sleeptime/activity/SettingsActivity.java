/*
 * Edits the number of minutes assumed before falling asleep. onCreate shows the stored value in
 * the field and in a formatted note, or 14 when storage holds nothing positive. The OK button
 * checks the text and saves it through Storage when it differs from the value read at start. It
 * then copies the value into this class's static BEFORE_SLEEP_PERIOD and BaseActivity's, and
 * closes.
 */
package co.dorvinia.sleeptime.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dorvinia.sleeptime.MyApp;
import co.dorvinia.sleeptime.R;
import co.dorvinia.sleeptime.Storage;

import java.util.Locale;

public class SettingsActivity extends AppCompatActivity {
    @BindView(R.id.ok_btn)
    Button okBtn;

    @BindView(R.id.sleep_period)
    EditText sleepPeriodEditText;

    @BindView(R.id.info_text)
    TextView infoText;

    /**
     * Keeps the stored value as read in onCreate, so OK can skip saving when the number is
     * unchanged.
     */
    int beforeSleep;
    /**
     * Starts at 14 and is overwritten by onCreate when storage holds a positive value, and again
     * by updateBeforeSleepTime.
     */
    public static int BEFORE_SLEEP_PERIOD = 14;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.setStatusBarGradient(this);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);

        beforeSleep = Storage.get().getBeforeSleep();
        if (beforeSleep > 0)
            BEFORE_SLEEP_PERIOD = beforeSleep;

        // From Lollipop on the number is formatted with Locale.US, so it shows ASCII digits; older
        // versions use the default locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            sleepPeriodEditText.setText(String.format(Locale.US, "%d", BEFORE_SLEEP_PERIOD));
        else
            sleepPeriodEditText.setText(String.format("%d", BEFORE_SLEEP_PERIOD));

        String infoText = getResources().getString(R.string.note_the_app_will_assume_you_will_take_14min_to_fall_asleep_change_in_options);
        // The note resource receives the current period as its format argument.
        infoText = String.format(Locale.getDefault(), infoText, BEFORE_SLEEP_PERIOD);
        this.infoText.setText(infoText);

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String newSleepPeriod = sleepPeriodEditText.getText().toString();
                // "0" resets the field to 14, shows a toast and stays open, and so does any other
                // text that is not a whole number above zero. Empty input closes without saving.
                switch (newSleepPeriod) {
                    case "0":
                        sleepPeriodEditText.setText("14");
                        Toast.makeText(SettingsActivity.this, "يجب إدخال قية أكبر من الصفر", Toast.LENGTH_SHORT).show();
                        return;

                    case "":
                        finish();
                        break;

                    default:
                        int period;
                        try {
                            period = Integer.parseInt(newSleepPeriod);
                        } catch (NumberFormatException e) {
                            period = 0;
                        }
                        if (period <= 0) {
                            sleepPeriodEditText.setText("14");
                            Toast.makeText(SettingsActivity.this, "يجب إدخال قية أكبر من الصفر", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // The comparison is with the value read in onCreate, not with the static
                        // field. Entering the same number again skips the save and its toast but
                        // still updates both statics.
                        if (period != beforeSleep) {
                            // store it to our storage
                            Storage.get().setBeforeSleep(period).save();
                            Toast.makeText(SettingsActivity.this, "تم الحفظ بنجاح", Toast.LENGTH_SHORT).show();

                        }
                        updateBeforeSleepTime(period);
                        finish();
                }
            }
        });
    }

    /**
     * Both static copies must be set: MainActivity and ResultActivity read BaseActivity's field,
     * while this class keeps its own. Updating only one would let the two differ until each is
     * next reloaded from storage.
     */
    public void updateBeforeSleepTime(int newBeforeSleepTime) {
        BEFORE_SLEEP_PERIOD = newBeforeSleepTime;
        BaseActivity.BEFORE_SLEEP_PERIOD = newBeforeSleepTime;
    }
}
