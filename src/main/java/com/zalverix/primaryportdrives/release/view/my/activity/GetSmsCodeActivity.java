/*
 * Shows the activity_get_sms_code layout and nothing else; it has no input handling, presenter or
 * state of its own.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zalverix.primaryportdrives.release.R;

public class GetSmsCodeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_sms_code);
    }
}
