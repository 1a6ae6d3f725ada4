/*
 * Base for activities with no presenter: the SuperActivity setup hook just calls initData, and the
 * teardown hook does nothing.
 */
package com.zalverix.primaryportdrives.release.base.activity;

import android.os.Bundle;

public abstract class BaseActivity extends SuperActivity {

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        initData();
    }

    protected abstract void initData();

    @Override
    protected void finalActivity() {

    }

}
