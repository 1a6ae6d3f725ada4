/*
 * Shows the message categories in a pull-to-refresh list and opens MsgListAty for the tapped
 * category. init wires up the list and the title bar, then asks MessageActPresenter for the
 * titles. Results come back through showMsgTitleList or handleFailMsg, and both of them end the
 * refresh animation. msgTotalCount is summed from the loaded items and gates the right title-bar
 * action that calls addRead. A completed read change reloads the list and posts an event on the
 * event_msg_read tag.
 */
package com.zalverix.primaryportdrives.release.view.message.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.fragment.BaseRecyclerFragment;
import com.zalverix.primaryportdrives.release.module.MsgReadEvent;
import com.zalverix.primaryportdrives.release.module.MsgTitleBean;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;
import com.zalverix.primaryportdrives.release.view.home.activity.MsgListAty;
import com.zalverix.primaryportdrives.release.view.message.adapter.MsgAdapter;
import com.zalverix.primaryportdrives.release.view.message.contract.MessageActContract;
import com.zalverix.primaryportdrives.release.view.message.presenter.MessageActPresenter;
import com.zalverix.primaryportdrives.release.widget.JDTitleBar;
import com.zalverix.primaryportdrives.release.widget.recycler.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MessageCenterTitleFragment extends BaseRecyclerFragment<MessageActPresenter> implements MessageActContract.View, OnRefreshListener {
    private MsgAdapter msgTitleAdapter;
    /**
     * Passed to the presenter on every load: true for the first load and for a pull refresh, false
     * for a reload after a read-status change.
     */
    private boolean isPullRefresh = true;
    /**
     * The sum of the unread counts in the last loaded list; while it is 0, the right title-bar
     * action does nothing.
     */
    private int msgTotalCount = 0;
    /**
     * The click handler indexes this list by row position, so it must hold the same list that was
     * handed to the adapter.
     */
    private List<MsgTitleBean> msgTitleBeanList = new ArrayList<>();

    @BindView(R.id.title_bar)
    JDTitleBar title_bar;

    @Override
    protected void init() {
        initRecyclerView();
        getMsgTitleList();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MessageActPresenter();
    }


    private void initRecyclerView() {
        if (msgTitleAdapter == null) {
            msgTitleAdapter = new MsgAdapter(new ArrayList<MsgTitleBean>());
        }
        mRefreshView.setAdapter(msgTitleAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshView.addItemDecoration(new SpacesItemDecoration(0, 0, Color.parseColor("#f3f6f9")));
        msgTitleAdapter.loadMoreComplete();
        mRefreshView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                // messageReadStatus carries true while the category still has unread messages and
                // false once its count is 0.
                MsgTitleBean msgTitleBean = msgTitleBeanList.get(position);
                Intent intent = new Intent(getActivity(), MsgListAty.class);
                intent.putExtra("messageType", msgTitleBean.getMessageType());
                intent.putExtra("messageReadStatus", msgTitleBean.getMessageCount() == 0 ? false : true);
                startActivity(intent);
            }
        });

        title_bar.setVisibilityForRightTV(true);
        title_bar.setOnClickTitleBarListener(new JDTitleBar.OnClickTitleBarListener() {
            @Override
            public void onTitleBarClick(android.view.View v) {
                switch (v.getId()) {
                    case R.id.rightTV:
                        // For example, counts of 2, 0 and 1 give 3, so addRead runs; if every
                        // count is 0, the call is skipped.
                        if(msgTotalCount!=0){
                            mPresenter.addRead();
                        }
                        break;
                }
            }
        });
    }


    @Override
    public void showMsgTitleList(List<MsgTitleBean> msgTitleBeanList) {
        this.msgTitleBeanList = msgTitleBeanList;
        mRefreshLayout.finishRefresh();
        // The total is reset before summing so that repeated loads do not pile up; for example,
        // counts of 2, 0 and 5 give 7.
        msgTotalCount = 0;
        for (int i = 0; i < msgTitleBeanList.size(); i++) {
            msgTotalCount += msgTitleBeanList.get(i).getMessageCount();
        }
        msgTitleAdapter.setNewData(msgTitleBeanList);
    }

    @Override
    public void handleFailMsg(String msg) {
        mRefreshLayout.finishRefresh();
        ToastUtils.showShort(msg);
    }

    @Override
    public void modifyReadStatus() {
        // After the presenter reports a read change, the list reloads without the pull flag and a
        // type 1 event is posted for other subscribers.
        isPullRefresh = false;
        getMsgTitleList();
        MsgReadEvent msgReadEvent=new MsgReadEvent();
        msgReadEvent.setType(1);
        EventBus.getDefault().post(msgReadEvent,"event_msg_read");
    }



    private void getMsgTitleList() {
        mPresenter.getMsgTitleList(isPullRefresh);
    }

    @Subscriber(tag = "event_msg_read")
    void refresh(MsgReadEvent msgReadEvent) {
        // Only type 0 triggers a reload here, so the type 1 event posted by modifyReadStatus does
        // not cause a second load.
        if(msgReadEvent.getType()==0){
            isPullRefresh = false;
            getMsgTitleList();
        }

    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getRefreshList();
    }

    private void getRefreshList() {
        isPullRefresh = true;
        getMsgTitleList();
    }

    @Override
    protected void onVisibleToUser() {
        super.onVisibleToUser();
        // The adapter stays null until initRecyclerView creates it, so a visibility callback that
        // comes first does nothing.
        if(msgTitleAdapter!=null){
            msgTitleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_message;
    }
}
