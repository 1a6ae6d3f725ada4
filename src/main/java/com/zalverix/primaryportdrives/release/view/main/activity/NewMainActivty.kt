/*
 * Hosts the three bottom-navigation pages and keeps the message badge in step with the server.
 * initData wires the navigation adapter and hides the badge. It then asks the presenter for a
 * version check and for the unread count, passing the stored token. Results come back through the
 * MainContract.View callbacks. Events tagged event_msg_read and pushInfo each fetch the count
 * again, and every result replaces the badge in full.
 */
package com.zalverix.primaryportdrives.release.view.main.activity

import android.content.Intent
import android.net.Uri
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.view.View

import com.zalverix.baselib.widget.navigation.adapter.CommonAdapter
import com.zalverix.primaryportdrives.release.R
import com.zalverix.primaryportdrives.release.base.activity.BaseMVPActivity
import com.zalverix.primaryportdrives.release.listener.OnMorePopItemClickListener
import com.zalverix.primaryportdrives.release.module.MsgReadEvent
import com.zalverix.primaryportdrives.release.module.UpdVersion
import com.zalverix.primaryportdrives.release.presenter.MainContract
import com.zalverix.primaryportdrives.release.presenter.MainPresenter
import com.zalverix.primaryportdrives.release.tools.SPUtils
import com.zalverix.primaryportdrives.release.view.home.NewHomeFragment
import com.zalverix.primaryportdrives.release.view.message.fragment.MessageCenterTitleFragment
import com.zalverix.primaryportdrives.release.view.my.fragment.MyFragmentKotlin
import com.zalverix.primaryportdrives.release.widget.UpdVersionDialog

import kotlinx.android.synthetic.main.activity_new_main.*

import org.simple.eventbus.Subscriber

/**
 * 司机端主页面：首页 / 消息 / 我的 三个底部tab（业务员端见 HelperMainActivity）。
 * On start it checks for a new app version and shows the unread message count on the "消息" tab;
 * the count is fetched again when a message is read or a push arrives.
 */
class NewMainActivty : BaseMVPActivity<MainPresenter>(), MainContract.View {

    /** fragments, titles and both icon arrays are matched by index. */
    private val fragments: Array<Fragment> by lazy {
        // Created once, on first access from initData, and kept for the life of the activity.
        arrayOf(NewHomeFragment(), MessageCenterTitleFragment(), MyFragmentKotlin())
    }
    private val titles: Array<String> by lazy { arrayOf("首页", "消息", "我的") }
    private val iconImageArray: IntArray by lazy {
        intArrayOf(R.mipmap.ic_waybill_unselected, R.mipmap.ic_monitor_unselected, R.mipmap.ic_order_unselected_helper)
    }
    private val selectedIconImageArray: IntArray by lazy {
        intArrayOf(R.mipmap.ic_waybill_selected, R.mipmap.ic_monitor_selected, R.mipmap.ic_order_selected_helper)
    }

    /**
     * Built only when a version with upgrade 1 first arrives, then reused for any later result.
     */
    private val mVersionDialog: UpdVersionDialog by lazy { UpdVersionDialog(this, R.style.DeleteDialog) }

    override fun initLayout(): Int = R.layout.activity_new_main

    override fun initPresenter() {
        mPresenter = MainPresenter()
    }

    override fun initData() {
        navigation.setAdapter(
            CommonAdapter(
                this, fragments, supportFragmentManager, titles,
                ContextCompat.getColor(this, R.color.colorPrimary), iconImageArray, selectedIconImageArray
            )
        )
        // The badge starts at 0 and stays hidden until the first count arrives.
        msgCircle.setText(0)
        msgCircle.visibility = View.GONE
        // Both requests run on every initData. A failure lands in updVersionFail or error, which
        // leave the screen as it is.
        mPresenter.updVersion()
        mPresenter.getUnreadMessage(SPUtils.getToken())
    }

    @Subscriber(tag = "event_msg_read")
    fun eventMsgRead(msgReadEvent: MsgReadEvent) {
        mPresenter.getUnreadMessage(SPUtils.getToken())
    }

    @Subscriber(tag = "pushInfo")
    fun eventPushInfo(message: String) {
        // The pushed message text is not read; any push only triggers a fresh count.
        mPresenter.getUnreadMessage(SPUtils.getToken())
    }

    override fun getUnreadMessageSuccess(unreadCount: Int) {
        // Zero or a negative count clears the badge and hides it.
        msgCircle.setText(if (unreadCount > 0) unreadCount else 0)
        msgCircle.visibility = if (unreadCount > 0) View.VISIBLE else View.GONE
    }

    override fun error(e: String?) {
    }

    override fun updVersionSuccess(version: UpdVersion?) {
        // The dialog shows only when upgrade is 1.
        if (version == null || version.upgrade != 1) return
        // A forceUpdate of 1 makes the boolean argument true; a missing memo shows 暂无描述 instead.
        mVersionDialog
            .showDialog(this, "V${version.latestVersion}", version.memo ?: "暂无描述", version.forceUpdate == 1)
            .setOnUpdDialogClickListener(object : OnMorePopItemClickListener {
                override fun onPopupItemClick(view: View?) {
                    // Only the confirm button acts, and only when the download URL is not empty.
                    // The URL is then opened with ACTION_VIEW in whichever app handles it; any
                    // other click does nothing in this listener.
                    if (view?.id == R.id.confirm && !version.downloadUrl.isNullOrEmpty()) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(version.downloadUrl)))
                    }
                }
            })
    }

    /**
     * Version-check and APK-download results other than success are ignored, and the screen stays
     * usable.
     */
    override fun updVersionFail(msg: String?) {
    }

    override fun downLoadApkSuccess(length: Long, total: Float, done: Boolean, apkPath: String?) {
    }

    override fun downLoadApkFail(msg: String?) {
    }
}
