/*
 * Shows the invoice form from activity_invoice. Its six JDTextImageView input rows and its save
 * button are bound by InvoiceActivity_ViewBinding, and a save tap reaches onViewClicked with no
 * view argument.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseActivity;
import com.zalverix.primaryportdrives.release.widget.JDTextImageView;

public class InvoiceActivity extends BaseActivity {
    @BindView(R.id.it_name)
    JDTextImageView itName;
    @BindView(R.id.itInvoiceNo)
    JDTextImageView itInvoiceNo;
    @BindView(R.id.itAddr)
    JDTextImageView itAddr;
    @BindView(R.id.it_phone)
    JDTextImageView itPhone;
    @BindView(R.id.itKaiHuAddr)
    JDTextImageView itKaiHuAddr;
    @BindView(R.id.itAmout)
    JDTextImageView itAmout;
    @BindView(R.id.btSave)
    Button btSave;

    @Override
    protected int initLayout() {
        return R.layout.activity_invoice;
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.btSave)
    public void onViewClicked() {
    }
}
