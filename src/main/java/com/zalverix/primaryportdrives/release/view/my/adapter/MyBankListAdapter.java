/*
 * Renders bound bank cards with bank name, card tail and an icon picked from the bank name. It
 * registers the tvJieBang button as a child click, so the host screen decides what that button
 * does. The tail comes from the stored tail number or, when that is null, from the last four
 * characters of the full card number.
 */
package com.zalverix.primaryportdrives.release.view.my.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.module.MyBankBean;

public class MyBankListAdapter extends BaseQuickAdapter<MyBankBean,BaseViewHolder> {

    public MyBankListAdapter() {
        super(R.layout.item_bank_card);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBankBean item) {
        helper.addOnClickListener(R.id.tvJieBang);
        // The same tail rule applies as in the choose-bank list. A null tail requires a full
        // number of at least four characters, otherwise substring throws.
        helper.setText(R.id.tvBankName,item.getAffiliatedBank())
                .setText(R.id.tvBankNum,(item.getBankCardTailNo() == null ? item.getBankCardNo().substring(item.getBankCardNo().length() - 4,item.getBankCardNo().length()) : item.getBankCardTailNo()));
        ImageView imageView = helper.getView(R.id.bankIcn);
        imageView.setImageResource(getBankIcn(item.getAffiliatedBank()));
    }

    /**
     * Compares the name with exact equals against a fixed list of Chinese bank names and returns
     * the matching mipmap id. Any other name returns 0, and a null name throws
     * NullPointerException. The last three names reuse the same icon as the entry before them.
     */
    int getBankIcn(String bankName){
        int result = 0;
        if(bankName.equals("中国银行")){
            result = R.mipmap.ic_zhongguo;
        }else if(bankName.equals("中国建设银行")){
            result = R.mipmap.ic_jianshe;
        }else if(bankName.equals("青岛银行")){
            result = R.mipmap.ic_qingdao;
        }else if(bankName.equals("中国农业银行")){
            result = R.mipmap.ic_nongye;
        }else if(bankName.equals("中国工商银行")){
            result = R.mipmap.ic_gongshang;
        }else if(bankName.equals("中国交通银行")){
            result = R.mipmap.ic_jiaotong;
        }else if(bankName.equals("中国邮政储蓄银行")){
            result = R.mipmap.banck_ic_youzheng;
        }else if(bankName.equals("光大银行")){
            result = R.mipmap.banck_ic_guangda;
        }else if(bankName.equals("招商银行")){
            result = R.mipmap.banck_ic_zhaoshang;
        }else if(bankName.equals("民生银行")){
            result = R.mipmap.banck_ic_minsheng;
        }else if(bankName.equals("浦发银行")){
            result = R.mipmap.banck_ic_pufa;
        }else if(bankName.equals("华夏银行")){
            result = R.mipmap.banck_ic_huaxia;
        }else if(bankName.equals("中信银行")){
            result = R.mipmap.banck_ic_zhongxin;
        }else if(bankName.equals("恒丰银行")){
            result = R.mipmap.banck_ic_hengfeng;
        }else if(bankName.equals("兴业银行")){
            result = R.mipmap.banck_ix_xingye;
        }else if(bankName.equals("平安银行")){
            result = R.mipmap.banck_ic_pingan;
        }else if(bankName.equals("山东农信银行")){
            result = R.mipmap.banck_ic_pingan;
        }else if(bankName.equals("东亚银行")){
            result = R.mipmap.banck_ic_pingan;
        }
        return result;
    }
}
