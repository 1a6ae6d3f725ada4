/*
 * Declares the main screen's contract. The presenter starts a version check, an APK download and
 * an unread-message lookup, and reports each outcome back through the matching view callbacks.
 */
package com.zalverix.primaryportdrives.release.presenter;

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;
import com.zalverix.primaryportdrives.release.base.view.IView;
import com.zalverix.primaryportdrives.release.module.UpdVersion;

public class MainContract {
   public interface View extends IView {


        /**获取版本信息成功*/
        void updVersionSuccess(UpdVersion version);
        /**获取版本信息失败*/
        void updVersionFail(String msg);
        /**下载apk成功*/
        void downLoadApkSuccess(long length, float total, boolean done , String apkPath);
        /**请求错误*/
        void error(String e);

        /**
         * Receives the count fetched by getUnreadMessage.
         */
        void getUnreadMessageSuccess(int unreadCount);
        /**下载apk失败*/
        void downLoadApkFail(String msg);
    }

    public interface Presenter extends IPresenter<MainContract.View> {
       void updVersion();
       void downLoadApk(String url);

        void getUnreadMessage(String token);
    }
}
