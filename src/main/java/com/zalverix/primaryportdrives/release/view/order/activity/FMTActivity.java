/*
 * Fetches the cost lines for the waybill id taken from the intent and builds one FeeLinearLayout
 * row per line inside llFee. On save, each row's trimmed text is copied back into its
 * FeeMainModule, and the whole list goes to the presenter. The modules and feeViews lists are
 * filled in the same loop, so the row at index i always edits the module at index i. Every
 * presenter callback ends the loading state that initData or save started. A successful add or
 * edit closes the screen, while a failure only shows the message and keeps the rows for another
 * try.
 */
package com.zalverix.primaryportdrives.release.view.order.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseMVPActivity;
import com.zalverix.primaryportdrives.release.module.FeeMainModule;
import com.zalverix.primaryportdrives.release.module.request.BaseData;
import com.zalverix.primaryportdrives.release.presenter.order.FeeMaintainPresenter;
import com.zalverix.primaryportdrives.release.presenter.order.contract.FeeMaintainContract;
import com.zalverix.primaryportdrives.release.tools.StringUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;
import com.zalverix.primaryportdrives.release.widget.FeeLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 费用维护: the cost lines of one waybill ("uuId" extra), one editable amount per line. Saving
 * sends every line back: addWaybillCost when none of them was saved before, else
 * changeWaybillCost.
 */
public class FMTActivity extends BaseMVPActivity<FeeMaintainPresenter> implements FeeMaintainContract.View {

    @BindView(R.id.llFee)
    LinearLayout llFee;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.btnSave)
    Button btnSave;

    private String uuid;
    /**
     * Replaced, not cleared, on each successful load. save changes these same objects and then
     * passes this list to the presenter.
     */
    private List<FeeMainModule> modules = new ArrayList<>();
    /**
     * Matches modules index for index, because save reads feeViews.get(i) for modules.get(i). The
     * two lists must be rebuilt together.
     */
    private List<FeeLinearLayout> feeViews = new ArrayList<>();

    @Override
    public int initLayout() {
        return R.layout.activity_fmt;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new FeeMaintainPresenter();
    }

    @Override
    protected void initData() {
        // Null when the extra is absent. The value is still passed to getCostDetails and later to
        // addCost or editCost.
        uuid = getIntent().getStringExtra("uuId");
        showLoading();
        mPresenter.getCostDetails(uuid);
    }

    @OnClick(R.id.btnSave)
    public void save(View view) {
        boolean isAdd = true;
        // One pass both writes the amounts and checks the ids. A single module with a non-empty id
        // switches the whole save to editCost: lines with ids "" and "7" give editCost, while ids
        // "" and "" give addCost.
        for (int i = 0; i < modules.size(); i++) {
            // The amount is stored as text exactly as typed, minus surrounding spaces, so an empty
            // box sends an empty amount.
            modules.get(i).setAmount(feeViews.get(i).getEditValue().trim());
            if (!StringUtils.isEmpty(modules.get(i).getId())) {
                isAdd = false;
            }
        }
        showLoading();
        if (isAdd) {
            mPresenter.addCost(uuid, modules);
        } else {
            mPresenter.editCost(uuid, modules);
        }
    }

    @Override
    public void getCostDetailsSuccess(BaseData baseData) {
        disLoading();
        modules = new ArrayList<>();
        if (baseData != null) {
            modules.addAll(baseData.getCostDetailList());
        }
        // The old rows and feeViews are cleared before rebuilding, so a repeated load leaves no
        // stale rows whose indices no longer match modules.
        llFee.removeAllViews();
        feeViews.clear();
        for (int i = 0; i < modules.size(); i++) {
            FeeLinearLayout feeView = new FeeLinearLayout(this);
            feeView.setEditId(i);
            feeView.setLeftValue(modules.get(i).getCostName());
            feeView.setValue(modules.get(i).getAmount());
            llFee.addView(feeView);
            feeViews.add(feeView);
        }
        // With no lines, tvEmpty is shown and the save button hidden, so saving is not offered
        // when there is nothing to send.
        tvEmpty.setVisibility(modules.isEmpty() ? View.VISIBLE : View.GONE);
        btnSave.setVisibility(modules.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void getCostDetailFail(String msg) {
        disLoading();
        ToastUtils.showShort(msg);
        // Rows from an earlier successful load are not removed here. Only the save button is
        // hidden and the empty text shown.
        tvEmpty.setVisibility(View.VISIBLE);
        btnSave.setVisibility(View.GONE);
    }

    @Override
    public void editCostSuccess() {
        disLoading();
        finish();
    }

    @Override
    public void editCostFail(String msg) {
        disLoading();
        ToastUtils.showShort(msg);
    }

    @Override
    public void addCostSuccess() {
        disLoading();
        finish();
    }

    @Override
    public void addCostFail(String msg) {
        disLoading();
        ToastUtils.showShort(msg);
    }
}
