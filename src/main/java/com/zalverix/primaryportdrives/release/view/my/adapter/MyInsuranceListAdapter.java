/*
 * Lists insurance policies with expiry date, insurance type text and company text.
 */
package com.zalverix.primaryportdrives.release.view.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.module.MyInsuranceListBean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyInsuranceListAdapter extends BaseQuickAdapter<MyInsuranceListBean,BaseViewHolder> {

    public MyInsuranceListAdapter() {
        super(R.layout.item_insurance_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyInsuranceListBean item) {
        // A new formatter is built per row, using the device's default time zone. The expiry date
        // arrives as a string of epoch milliseconds, so a null or non-numeric value makes
        // Long.parseLong throw.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        helper.setText(R.id.tvTime, sdf.format(new Date(Long.parseLong(item.getInsuranceExpiryDate()))))
                .setText(R.id.tvtype,item.getInsuranceTypeText()+"")
                .setText(R.id.tvCompany,item.getInsuranceCompanyTypeText()+"");
    }
}
