/*
 * Binds the message list, where each MsgListBean's itemType picks one of four row layouts for
 * system, announcement, order and urgent messages. All four fill push time, title and content.
 * Rows that show a details entry register it as a child click, so the host can react to taps on
 * rlCheckDetails.
 */
package com.zalverix.primaryportdrives.release.view.home.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalverix.primaryportdrives.release.R
import com.zalverix.primaryportdrives.release.module.MsgListBean
import com.zalverix.primaryportdrives.release.tools.DateUtils
import com.zalverix.primaryportdrives.release.tools.StringUtils

class MsgListAdapter : BaseMultiItemQuickAdapter<MsgListBean, BaseViewHolder>(arrayListOf()) {

    init {
        addItemType(1, R.layout.item_sys_msg)
        addItemType(2, R.layout.item_announce_msg)
        addItemType(3, R.layout.item_order_msg)
        addItemType(4, R.layout.item_urgent_msg)
    }

    /**
     * Items of any other itemType get nothing bound. The second argument of setGone shows the view
     * when true and hides it when false.
     */
    override fun convert(helper: BaseViewHolder?, item: MsgListBean?) {
        if (item == null) return

        when (item.itemType) {

            1 -> {
                helper?.setText(R.id.tvPushTime, DateUtils.longToNYRHM(item.pushTime))?.setText(R.id.tvTitle, item.title)?.setText(R.id.tvContent, item.content)

                // A system message with a non-zero pushType and businessType 1 hides the details
                // entry and its divider. Every other system message shows them and makes the entry
                // clickable.
                if (item.pushType != 0 && item.businessType == 1) {
                    helper?.setGone(R.id.rlCheckDetails, false)?.setGone(R.id.checkLine, false)
                } else {
                    helper?.setGone(R.id.rlCheckDetails, true)?.setGone(R.id.checkLine, true)?.addOnClickListener(R.id.rlCheckDetails)
                }
            }

            2 -> {
                helper?.setText(R.id.tvPushTime, DateUtils.longToNYRHM(item.pushTime))?.setText(R.id.tvTitle, item.title)?.setText(R.id.tvContent, item.content)
            }

            3 -> {
                helper?.setText(R.id.tvPushTime, DateUtils.longToNYRHM(item.pushTime))?.setText(R.id.tvTitle, item.title)?.setText(R.id.tvContent, item.content)

                //处理订单
                helper?.setGone(R.id.border, !StringUtils.isEmpty(item.waybillUuid))
                        ?.setGone(R.id.rlCheckDetails, !StringUtils.isEmpty(item.waybillUuid))
                        ?.addOnClickListener(R.id.rlCheckDetails)
            }

            4 -> {
                //紧急消息
                val status = if (item.urgentStatus == 1) {
                    "处理完成"
                } else {
                    "处理中"
                }

                helper?.setText(R.id.tvPushTime, DateUtils.longToNYRHM(item.pushTime))?.setText(R.id.tvTitle, "处理结果：$status")?.setText(R.id.tvContent, item.content)

                helper?.setGone(R.id.border,true)
                        ?.setGone(R.id.rlCheckDetails, true)
                        ?.addOnClickListener(R.id.rlCheckDetails)

            }
        }
    }
}
