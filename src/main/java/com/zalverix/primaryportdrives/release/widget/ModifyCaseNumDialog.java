/*
 * A dialog listing case numbers in a RecyclerView, where the user checks entries and then either
 * continues or submits the checked names. setData supplies the list and a count that picks the
 * mode: above 1, up to two entries may be checked; otherwise clicking toggles one entry and clears
 * all others. The modify button gathers checked names from the adapter's data and hands them to
 * the OnDialogClickListener. onClick calls that listener directly, so it must be set before either
 * button is clicked.
 */
package com.zalverix.primaryportdrives.release.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.helper.module.CaseNumBean;
import com.zalverix.primaryportdrives.release.helper.om.CaseNumAdapter;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改箱号
 */

public class ModifyCaseNumDialog extends Dialog implements View.OnClickListener{
    private OnDialogClickListener listener;

    /**
     * This is the count from setData: values above 1 allow two checked entries, and anything else
     * allows one.
     */
    private int containNum;
    private RecyclerView recyclerView;
    private CaseNumAdapter mAdapter;

    public ModifyCaseNumDialog(@NonNull Context context) {
        super(context);
    }

    public ModifyCaseNumDialog(@NonNull Context context, int themeResId) {
        // Only this constructor inflates the content view and creates the adapter that setData,
        // the item handler and modify use.
        super(context, themeResId);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_modify_case_num,null,false);
        TextView tvContinue = (TextView) view.findViewById(R.id.tvContinue);
        TextView tvModify = (TextView) view.findViewById(R.id.tvModify);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        mAdapter = new CaseNumAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mAdapter);

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                CaseNumBean caseNumBean = (CaseNumBean) adapter.getData().get(position);
                // A two-entry mode example: with A and B checked, tapping C shows a toast and
                // changes nothing, while tapping A unchecks it; with only A checked, tapping B
                // checks it.
                if(containNum > 1){
                    List<String> checkNumList = new ArrayList<>();//选中的箱号
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if(((CaseNumBean)adapter.getData().get(i)).getIsCheck() == 1){//已选中的
                            checkNumList.add(((CaseNumBean)adapter.getData().get(i)).getCaseNumName());
                        }
                    }

                    // With nothing checked yet, the tapped entry is toggled and so becomes
                    // checked.
                    if(checkNumList.isEmpty()){
                        if(caseNumBean.getIsCheck() == 1){
                            caseNumBean.setIsCheck(0);//要修改的箱号设置成未选中
                        }else {
                            caseNumBean.setIsCheck(1);
                        }
                    }else {
                        if(checkNumList.size() == 2){//如果已经有两个选中，则点击另一个的时候不生效
                            if(caseNumBean.getIsCheck() == 1){
                                caseNumBean.setIsCheck(0);//要修改的箱号设置成未选中
                                checkNumList.remove(caseNumBean.getCaseNumName());
                                mAdapter.notifyDataSetChanged();
                            }else {
                                ToastUtils.showShort("最多只能选择两个箱号");
                            }
                            // This early return skips the notify at the end, which is why the
                            // uncheck branch refreshes the list itself.
                            return;
                        }

                        if(caseNumBean.getIsCheck() == 1){
                            caseNumBean.setIsCheck(0);//要修改的箱号设置成未选中
                        }else {
                            caseNumBean.setIsCheck(1);
                        }
                    }
                } else {
                    // In single mode every other entry is cleared and the tapped one toggles,
                    // matched by getId(). For example, with A checked, tapping B leaves only B
                    // checked, and tapping A leaves none.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if(caseNumBean.getId() == ((CaseNumBean)adapter.getData().get(i)).getId()){
                            if(caseNumBean.getIsCheck() == 1){
                                caseNumBean.setIsCheck(0);
                            }else {
                                caseNumBean.setIsCheck(1);
                            }
                        }else {
                            ((CaseNumBean)adapter.getData().get(i)).setIsCheck(0);
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        tvContinue.setOnClickListener(this);
        tvModify.setOnClickListener(this);

        // Back and touches outside both close the dialog without calling the listener.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(view);
    }

    /**
     * Replaces the list and the mode; it returns this so it can be chained with
     * setOnDialogClickListener and showDialog.
     */
    public ModifyCaseNumDialog setData(List<CaseNumBean> data,int num){
        containNum = num;
        mAdapter.setNewData(data);
        return this;
    }

    public void showDialog(Activity context){
        // An open dialog is dismissed and shown again. The width is then set to 80% of the display
        // width; for example, 1080 px gives 864.
        if (isShowing())
            dismiss();
        show();
        Display display = context.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = (int) (size.x * 0.8);

        getWindow().setAttributes(p);
    }

    public interface OnDialogClickListener {
        void onContinue();
        void onModify(ArrayList<String> modifyList);
    }

    public ModifyCaseNumDialog setOnDialogClickListener(OnDialogClickListener listener){
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Continue always notifies the listener and closes; modify may keep the dialog open.
            case R.id.tvContinue:
                listener.onContinue();
                dismiss();
                break;
            case R.id.tvModify:
                modify();
                break;
        }
    }

    /**
     * Checked names are collected in list order. With none checked, a toast is shown and the
     * dialog stays open; otherwise the list is passed on and the dialog closes.
     */
    private void modify() {
        List<CaseNumBean> list = mAdapter.getData();
        ArrayList<String> mList = new ArrayList<>();
        for (CaseNumBean item : list) {
            if(item.getIsCheck() == 1)
                mList.add(item.getCaseNumName());
        }
        if(mList.isEmpty()){
            ToastUtils.showShort("请选择箱号");
            return;
        }
        listener.onModify(mList);
        dismiss();
    }

}
