/*
 * Holds int message codes as interface constants, which are implicitly public, static and final.
 */
package com.zalverix.primaryportdrives.release.presenter.my.contract;

public interface MainHandlerConstant {

    /**
     * 打印日记
     */
     int PRINT = 0;
    /**
     * 改变EditText选中的区域
     */
     int UI_CHANGE_INPUT_TEXT_SELECTION = 1;
    /**
     * 改变合成的EditText选中的区域
     */
     int UI_CHANGE_SYNTHES_TEXT_SELECTION = 2;
     /**
      * Equals UI_CHANGE_SYNTHES_TEXT_SELECTION (2), so one switch cannot list both as case labels.
      */
     int INIT_SUCCESS = 2;


}
