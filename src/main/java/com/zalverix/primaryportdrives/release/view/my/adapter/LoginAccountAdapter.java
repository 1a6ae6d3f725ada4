/*
 * Lists saved login accounts by phone number. Each row's clear button is registered as a child
 * click, so removing an account is left to the child-click listener set by the host screen.
 */
package com.zalverix.primaryportdrives.release.view.my.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.module.AccountBean;

import java.util.List;

public class LoginAccountAdapter extends BaseQuickAdapter<AccountBean,BaseViewHolder> {
    public LoginAccountAdapter( @Nullable List<AccountBean> data) {
        super(R.layout.item_login_account, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountBean item) {
        helper.setText(R.id.account,item.getPhoneNum())
                .addOnClickListener(R.id.clear);
    }
}
