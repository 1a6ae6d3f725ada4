/*
 * Binds the message category rows, one layout for each itemType from 1 to 4, each showing a
 * message time and a count badge.
 */
package com.zalverix.primaryportdrives.release.view.home.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalverix.baselib.widget.navigation.widget.MessageCircle
import com.zalverix.primaryportdrives.release.R
import com.zalverix.primaryportdrives.release.module.MsgTitleBean
import com.zalverix.primaryportdrives.release.tools.DateUtils

class MsgTitleAdapter : BaseMultiItemQuickAdapter<MsgTitleBean, BaseViewHolder>(arrayListOf()) {

    init {
        addItemType(1, R.layout.item_msg_sys)
        addItemType(2, R.layout.item_msg_announcement)
        addItemType(3, R.layout.item_msg_order)
        addItemType(4, R.layout.item_msg_urgent)
    }

    override fun convert(helper: BaseViewHolder?, item: MsgTitleBean?) {

        // The is check also works as a null check, so a null item binds nothing.
        when (item) {
            is MsgTitleBean -> {
                // A time of 0 is treated as no message and blanks the field instead of formatting
                // 0.
                if (item.messageTime != 0L) {
                    helper?.setText(R.id.tvTime, DateUtils.longToNYRHM(item.messageTime))
                } else {
                    helper?.setText(R.id.tvTime, "")
                }

                val mcMessage = helper?.itemView?.findViewById<MessageCircle>(R.id.mcMessage)
                // Resetting to 0 first stops a recycled holder from showing an earlier row's
                // count. The badge then shows only for positive counts, so a zero or negative
                // count hides it.
                mcMessage?.setText("0")

                if (item.messageCount > 0) {
                    helper?.setGone(R.id.mcMessage, true)
                    mcMessage?.setText(item.messageCount.toString())
                } else {
                    helper?.setGone(R.id.mcMessage, false)
                }
            }
        }
    }
}
