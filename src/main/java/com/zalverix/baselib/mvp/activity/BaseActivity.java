package com.zalverix.baselib.mvp.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 描述: 无 Presenter 的 Activity 基类
 * <p>
 * onCreate sets the layout from createLayout(), then calls viewCreated().
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected abstract int createLayout();

    protected abstract void viewCreated();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createLayout());
        viewCreated();
    }

    /**
     * Hides the soft keyboard of the given activity, if its window has one open.
     */
    public void hideInput(Activity activity) {
        View v = activity.getWindow().peekDecorView();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    }
}
