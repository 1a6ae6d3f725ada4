/*
 * Gathers the personal-centre actions: load user info, upload a head image two ways, set push,
 * check the password, Unbind, bindQQ or bindWx by openId, and log out. Every request except
 * pushSwitch has both a success callback and a failure callback.
 */
package com.zalverix.primaryportdrives.release.presenter.my.contract;

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;
import com.zalverix.primaryportdrives.release.base.view.IView;
import com.zalverix.primaryportdrives.release.module.request.BaseData;
import com.zalverix.primaryportdrives.release.module.user.UserPersonalInfo;

public class MyCenterContract {

    public interface View extends IView {
        void getUserInfoSuccess(UserPersonalInfo data);
        void getUserInfoErr(String msg);
        void uploadUserHeadSuccess();
        void uploadUserHeadFail(String msg);
        /**
         * Unlike uploadUserHeadSuccess, this callback returns BaseData.
         */
        void uploadUserHeadImgSuccess(BaseData data);//headImg
        void uploadUserHeadImgFail(String msg);
        /**
         * Has no failure partner and shares its name with the presenter request, which takes an
         * int switch value.
         */
        void pushSwitch();
        void checkPasswordSuccess();
        void checkPasswordFailure(String msg);
        void unbindSuccess();
        void unbindFailure(String msg);
        void bindQQSuccess();
        void bindQQFailure(String msg);
        void bindWxSuccess();
        void bindWxFailure(String msg);
        void logoutSuccess(BaseData info);
        void logoutFail(String msg);
    }

    public interface Presenter extends IPresenter<View> {
        void getUserInfo();
        void uploadUserHead(String imagePath);
        void uploadUserHeadImg(String imagePath);
        void pushSwitch(int pastimeInfoSwitch);
        void checkPassword(String pwd);
        void Unbind(int type);
        void bindQQ(String openId);
        void bindWx(String openId);
        void logout();
    }

}
