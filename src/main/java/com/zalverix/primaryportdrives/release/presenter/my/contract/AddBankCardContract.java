/*
 * Pairs the bank-card screen with its presenter. addBank and getUserInfo each answer through their
 * own success and error callbacks on the view.
 */
package com.zalverix.primaryportdrives.release.presenter.my.contract;

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;
import com.zalverix.primaryportdrives.release.base.view.IView;
import com.zalverix.primaryportdrives.release.module.user.UserPersonalInfo;

public class AddBankCardContract {

    public interface  View extends IView {
        void addBankSuccess(String data);
        void addBankError(String msg);
        void getUserInfoSuccess(UserPersonalInfo data);
        void getUserInfoErr(String msg);
    }

    public interface  Presenter extends IPresenter<View> {
        /**
         * Takes eight values in one call. The card type is an int id, and every other field is a
         * String passed as given.
         */
        void addBank(String bankCardNum, String userName, int bankcard_type_id,
                     String bank_type_name, String bank_type_area, String bank_card_city,
                     String bankCardBranch, String bankCardMobile);

        void getUserInfo();
    }

}
