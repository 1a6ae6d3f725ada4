/*
 * Shows one join application or user entry and lets the viewer agree to it, refuse it or send a
 * join request. initData reads the launch extras and asks ApplyPresenter for the details. The
 * presenter answers through the ApplyContract.View callbacks, and getApplyDetailsSuccess stores
 * the bean and lays out the screen in initUI. Each button press shows the loading indicator before
 * calling the presenter; the handled success and fail callbacks hide it again, and the success
 * callbacks also show a toast and close the screen. The list and delete callbacks are left empty
 * here.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseMVPActivity;
import com.zalverix.primaryportdrives.release.module.ApplyBean;
import com.zalverix.primaryportdrives.release.module.request.PageData;
import com.zalverix.primaryportdrives.release.presenter.my.ApplyPresenter;
import com.zalverix.primaryportdrives.release.presenter.my.contract.ApplyContract;
import com.zalverix.primaryportdrives.release.tools.GlideUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;

public class ApplyDetailsAty extends BaseMVPActivity<ApplyPresenter> implements ApplyContract.View {

    @BindView(R.id.addToCompany)
    TextView addToCompany;
    @BindView(R.id.tvAccept)
    TextView tvAccept;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tvMobile)
    TextView tvMobile;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvRefuse)
    TextView tvRefuse;
    @BindView(R.id.llOperator)
    LinearLayout llOperator;
    /**
     * Bean from the last successful details call; initUI reads it and may change its owner type.
     */
    private ApplyBean applyBean;
    private boolean isSearch;
    private boolean isApply;
    /**
     * Application id from the extras, -1 when absent. Refuse and accept send it as a string, so a
     * missing extra sends "-1".
     */
    private int applyId;
    private boolean isCompany;
    /**
     * Starts as the id extra and is overwritten with the bean's user id in initUI, so a later join
     * request uses the shown user's id.
     */
    private String id;

    @Override
    protected void initPresenter() {
        mPresenter = new ApplyPresenter();
    }

    @Override
    protected void initData() {
        isApply = getIntent().getBooleanExtra("isApply", false);
        isSearch = getIntent().getBooleanExtra("isSearch", false);
        isCompany = getIntent().getBooleanExtra("isCompany", false);
        applyId = getIntent().getIntExtra("applyId", -1);
        id = getIntent().getStringExtra("id");
        showLoading();
        // With isApply set the string id is sent; otherwise applyId is turned into a string, for
        // example 15 gives "15". The flag itself is passed along as well.
        mPresenter.getApplyDetails(isApply ? id : "" + applyId, isApply);
    }

    @OnClick({R.id.tvRefuse, R.id.tvAccept, R.id.addToCompany})
    public void clickEvent(View view) {
        showLoading();
        switch (view.getId()) {
            case R.id.tvRefuse:
                refuse();
                break;
            case R.id.tvAccept:
                accept();
                break;
            case R.id.addToCompany:
                apply();
                break;
        }
    }

    /**
     * 拒绝
     */
    private void refuse() {
        mPresenter.refuseApply("" + applyId);
    }

    /**
     * 同意
     */
    private void accept() {
        mPresenter.agreeApply("" + applyId);
    }

    /**
     * 申请加入
     */
    private void apply() {
        // Sends id, which after a successful details load holds the shown user's id rather than
        // the original extra.
        mPresenter.createApply(id);
    }


    @Override
    public void agreeApplySuccess() {
        disLoading();
        ToastUtils.showShort("已同意");
        finish();
    }

    @Override
    public void agreeApplyFail(String msg) {
        disLoading();
        ToastUtils.showShort(msg);
    }

    @Override
    public void refuseApplySuccess() {
        disLoading();
        ToastUtils.showShort("已拒绝");
        finish();
    }

    @Override
    public void refuseApplyFail(String msg) {
        disLoading();
        ToastUtils.showShort(msg);
    }


    @Override
    public void getApplyDetailsSuccess(ApplyBean data) {
        disLoading();
        this.applyBean = data;
        // A null result still hides the loading indicator but leaves the views untouched and
        // applyBean null.
        if (data != null) initUI();
    }

    private void initUI() {
        id = "" + applyBean.getUserId();
        tvName.setText(applyBean.getName());
        tvMobile.setText(applyBean.getMobile());
        // Owner type 2 is set on the bean before applyBean.isCompany() is read, so the isCompany
        // extra can change which branch below is taken.
        if (isCompany) {
            applyBean.setOwnerType(2);
        }
        // In search mode both branches show only the join button. Otherwise a company entry shows
        // the coloured status text, while any other entry shows the agree/refuse row when status
        // is 0 and the status text for any other status.
        if (applyBean.isCompany()) {
            if (isSearch) {
                tvStatus.setVisibility(View.GONE);
                llOperator.setVisibility(View.GONE);
                addToCompany.setVisibility(View.VISIBLE);
            } else {
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText(applyBean.getStatusText());
                tvStatus.setTextColor(applyBean.getColor());
                llOperator.setVisibility(View.GONE);
                addToCompany.setVisibility(View.GONE);
            }
        } else {
            if (isSearch) {
                tvStatus.setVisibility(View.GONE);
                llOperator.setVisibility(View.GONE);
                addToCompany.setVisibility(View.VISIBLE);
            } else {
                if (applyBean.getStatus() == 0) {
                    tvStatus.setVisibility(View.GONE);
                    llOperator.setVisibility(View.VISIBLE);
                } else {
                    llOperator.setVisibility(View.GONE);
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText(applyBean.getStatusText());
                    tvStatus.setTextColor(applyBean.getColor());
                }
            }
        }
        // Falls back to the company error image when the head picture cannot be loaded.
        GlideUtils.loadImgErrorAndAnim(this, applyBean.getHeadPic(), ivHead, R.mipmap.img_error_company);
    }

    @Override
    public void getApplyDetailsFail(String msg) {
        disLoading();
        ToastUtils.showShort(msg);
    }


    @Override
    public void getApplyListSuccess(PageData<ApplyBean> pagers) {

    }

    @Override
    public void getApplyListFail(String msg) {

    }

    @Override
    public void deleteSuccess() {

    }

    @Override
    public void deleteFail(String msg) {

    }

    @Override
    public void createApplySuccess() {
        disLoading();
        ToastUtils.showShort("申请已发送");
        finish();
    }

    @Override
    public void createApplyFail(String msg) {
        disLoading();
        ToastUtils.showShort(msg);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_apply_details;
    }
}
