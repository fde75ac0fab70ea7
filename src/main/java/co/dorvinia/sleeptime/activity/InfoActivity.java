package co.dorvinia.sleeptime.activity;

import android.os.Bundle;

import co.dorvinia.sleeptime.MyApp;
import co.dorvinia.sleeptime.R;

/**
 * Explains the 90-minute sleep cycles that the results are built on.
 */
public class InfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.setStatusBarGradient(this);
        setContentView(R.layout.activity_info);
    }
}
