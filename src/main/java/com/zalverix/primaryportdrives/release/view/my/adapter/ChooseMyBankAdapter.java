/*
 * Shows each bank card as its bank name followed by the card tail in parentheses, such as a name
 * plus "(1234)".
 */
package com.zalverix.primaryportdrives.release.view.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.module.MyBankBean;

public class ChooseMyBankAdapter extends BaseQuickAdapter<MyBankBean,BaseViewHolder> {


    public ChooseMyBankAdapter() {
        super(R.layout.item_choose_mybank);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBankBean item) {
        String endStr =item.getBankCardTailNo();
        // When no stored tail exists, the last four characters of the full number are cut out. The
        // full number must then be non-null with at least four characters; "6222001234" gives
        // "1234".
        if(endStr ==null) endStr = item.getBankCardNo().substring(item.getBankCardNo().length()-4,item.getBankCardNo().length());
        helper.setText(R.id.tvBank,item.getAffiliatedBank() + "(" + endStr +")");
    }

}
