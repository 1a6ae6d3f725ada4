/*
 * Feedback form: the user picks one of three categories and types a message, onEvent's listeners
 * record the choice in cbType, submit() checks it and the text, and the presenter's feedBack reply
 * arrives through feedBackSuccess or feedBackFail. initData runs initView before onEvent because
 * the listeners attach to the views that initView looks up.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zalverix.baselib.listener.EmojiExcludeFilter;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseMVPActivity;
import com.zalverix.primaryportdrives.release.module.request.BaseData;
import com.zalverix.primaryportdrives.release.presenter.my.FeedBackPresenter;
import com.zalverix.primaryportdrives.release.presenter.my.contract.FeedBackContract;
import com.zalverix.primaryportdrives.release.tools.StringUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;
import com.zalverix.primaryportdrives.release.widget.JDTitleBar;

public class FeedBackActivity extends BaseMVPActivity<FeedBackPresenter> implements FeedBackContract.View {

    private JDTitleBar titleBar;
    private Button btnConfirm;
    private CheckBox cbFunc;
    private CheckBox cbAdv;
    private CheckBox cbOther;
    private EditText etText;

    /**
     * 用于记录所选 类型
     */
    private int cbType;

    @Override
    protected void initPresenter() {
        mPresenter = new FeedBackPresenter();
    }

    @Override
    protected void initData() {
        initView();
        onEvent();
    }

    void initView() {
        titleBar = findViewById(R.id.titleBar);
        btnConfirm = findViewById(R.id.btnConfirm);
        cbFunc = findViewById(R.id.cbFunc);
        cbAdv = findViewById(R.id.cbAdv);
        cbOther = findViewById(R.id.cbOther);
        etText = findViewById(R.id.etText);
        etText.setFilters(new InputFilter[]{new EmojiExcludeFilter()});
    }

    void onEvent() {
        // Only the title bar's right-hand text reacts, opening the urgent feedback screen on top
        // of this one.
        titleBar.setOnClickTitleBarListener(v -> {
            if (v.getId() == R.id.rightTV) {
                startActivity(new Intent(FeedBackActivity.this, UrgentFeedbackAty.class));
            }
        });
        btnConfirm.setOnClickListener(v -> {
            if (submit()) {
                // Loading shows only after validation passes, so a rejected form never leaves a
                // spinner up.
                showLoading();
                mPresenter.feedBack(cbType, etText.getText().toString());
            }
        });
        // A CheckBox has already toggled when its click listener runs. Checking one box clears the
        // others, so the three behave like radio buttons; unchecking resets cbType to 0, meaning
        // no category. Example: tapping an already checked cbAdv sets 2, sees the box unchecked,
        // and falls back to 0.
        cbFunc.setOnClickListener(v -> {
            cbType = 1;
            if (cbFunc.isChecked()) {
                cbAdv.setChecked(false);
                cbOther.setChecked(false);
            } else {
                cbType = 0;
            }
        });
        cbAdv.setOnClickListener(v -> {
            cbType = 2;
            if (cbAdv.isChecked()) {
                cbFunc.setChecked(false);
                cbOther.setChecked(false);
            } else {
                cbType = 0;
            }
        });
        cbOther.setOnClickListener(v -> {
            cbType = 3;
            if (cbOther.isChecked()) {
                cbFunc.setChecked(false);
                cbAdv.setChecked(false);
            } else {
                cbType = 0;
            }
        });
    }

    /**
     * Stops at the first failing rule and shows its toast: a category must be set, then the text
     * must be non-empty and 7 to 100 characters inclusive, so 6 characters fail and 100 pass.
     */
    boolean submit() {
        if (cbType == 0) {
            ToastUtils.showShort("请选择反馈类型");
            return false;
        }
        if (StringUtils.isEmpty(etText.getText().toString())) {
            ToastUtils.showShort("请输入您的反馈意见");
            return false;
        }
        if (etText.getText().length() < 7) {
            ToastUtils.showShort("反馈意见不得少于7个字，请重新输入");
            return false;
        }
        if (etText.getText().length() > 100) {
            ToastUtils.showShort("反馈意见不得多于100个字，请重新输入");
            return false;
        }
        return true;
    }

    @Override
    public void feedBackSuccess(BaseData data) {
        disLoading();
        ToastUtils.showShort("提交成功");
        finish();
    }

    /**
     * The form stays filled on failure so the user can resubmit; success closes the screen
     * instead.
     */
    @Override
    public void feedBackFail(String message) {
        disLoading();
        ToastUtils.showShort(message);
    }


    @Override
    public int initLayout() {
        return R.layout.activity_feed_back;
    }
}
