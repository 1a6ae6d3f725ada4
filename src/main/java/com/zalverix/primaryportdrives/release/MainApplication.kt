/*
 * Application class that sets up the app's global services when the process starts. Construction
 * runs property initializers in order, creating the WeChat API object from appID, and then the
 * init block installs the default pull-to-refresh header. attachBaseContext installs MultiDex
 * before anything else loads. onCreate then publishes the application context through the
 * companion before it initializes the SDKs, the database, crash handling, lifecycle tracking and
 * skinning.
 */
package com.zalverix.primaryportdrives.release

import android.app.Application
import android.content.Context
import android.os.Build
import android.support.multidex.MultiDex

import cn.jpush.android.api.JPushInterface

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zalverix.baselib.util.Utils
import com.zalverix.primaryportdrives.release.config.AppConfig
import com.zalverix.primaryportdrives.release.exception.JDRecovery
import com.zalverix.primaryportdrives.release.listener.PDActivityLifecycleCallbacks
import com.zalverix.primaryportdrives.release.module.ScreenModule
import com.zalverix.primaryportdrives.release.service.InitializeService
import com.zalverix.primaryportdrives.release.tools.CrashHandler
import com.zalverix.primaryportdrives.release.tools.UnitUtils
import com.zalverix.primaryportdrives.release.tools.dao.AbstractDatabaseManager
import com.zalverix.primaryportdrives.release.tools.dao.DBUtils

import java.util.HashMap

import kotlin.properties.Delegates

import skin.support.SkinCompatManager
import skin.support.app.SkinCardViewInflater
import skin.support.constraint.app.SkinConstraintViewInflater
import skin.support.design.app.SkinMaterialViewInflater

class MainApplication : Application() {

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Set first so that code reading the companion's context works during the rest of startup.
        // Delegates.notNull throws IllegalStateException if context is read before this
        // assignment.
        context = applicationContext
        Utils.init(applicationContext, false)
        //注册崩溃收集系统
        CrashReport.initCrashReport(applicationContext, AppConfig.BUGLY_ID, false)
        //注册极光推送
        initJPush()
        initWx()
        AbstractDatabaseManager.initOpenHelper(applicationContext)
        DBUtils.init()
        //初始化崩溃管理
        JDRecovery.getInstance().init(applicationContext)
        // registerActivityLifecycleCallbacks exists from API 14, hence the version guard.
        if (Build.VERSION.SDK_INT >= 14) {
            registerActivityLifecycleCallbacks(PDActivityLifecycleCallbacks())
        }
        InitializeService.start(applicationContext)
        CrashHandler.getInstance().init(applicationContext)
        initHuanFu()
        UnitUtils.init()
    }

    /**
     * Registers inflaters for Material, ConstraintLayout and CardView widgets so their attributes
     * can be reskinned, turns on skinning of the status bar color and window background, then
     * loads the skin.
     */
    private fun initHuanFu() {
        SkinCompatManager.withoutActivity(this) // 基础控件换肤初始化
                .addInflater(SkinMaterialViewInflater())
                .addInflater(SkinConstraintViewInflater())
                .addInflater(SkinCardViewInflater())
                .setSkinStatusBarColorEnable(true)
                .setSkinWindowBackgroundEnable(true)
                .loadSkin()
    }

    private fun initWx() {
        api.registerApp(appID)
    }

    private fun initJPush() {
        JPushInterface.setDebugMode(false)
        JPushInterface.init(this)
    }

    companion object {

        var screenMap: Map<String, ScreenModule> = HashMap()

        var context: Context by Delegates.notNull<Context>()
            private set

        fun initSmartRefresh() {
            // The lambda's context parameter shadows the companion's context, so each header is
            // built with the context the library passes for that layout. Each header gets height
            // 55, load-more off, title text 11, time text 12 and arrow 14.
            SmartRefreshLayout.setDefaultRefreshHeaderCreator({ context: Context, layout: RefreshLayout ->
                layout.setHeaderHeight(55F)
                layout.setEnableLoadMore(false)
                val header = ClassicsHeader(context)
                header.setTextSizeTitle(11f)
                header.setTextSizeTime(12f)
                header.setDrawableArrowSize(14f)
                return@setDefaultRefreshHeaderCreator header
            })
        }
    }

    val appID = "YOUR_WECHAT_APP_ID"
    val api: IWXAPI = WXAPIFactory.createWXAPI(this, appID, true)

    /**
     * Runs during construction, after appID and api are initialized and before attachBaseContext
     * and onCreate, so the header creator is in place before any activity exists.
     */
    init {
        initSmartRefresh()
    }
}
