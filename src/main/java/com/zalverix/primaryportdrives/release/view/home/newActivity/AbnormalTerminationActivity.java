/*
 * Shows one waybill's abnormal-termination record and lets the user act on it through a presenter.
 * initData reads the waybill id and driver type from the launching intent and requests the record.
 * getAbnormalTerminationSuccess caches the record, loads its image and picks which button group is
 * visible from its arbitrable, self-submitted and available flags. Clicks go back to the presenter
 * with the cached record's id or the waybill id. The success callbacks post the
 * update_abnormal_status event, and revoke or agree/refuse also close the screen. The refuse,
 * agree and arbitration actions read the cached record, so they rely on a load having succeeded
 * first.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalverix.primaryportdrives.release.MainApplication;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseMVPActivity;
import com.zalverix.primaryportdrives.release.module.AbnormalTerminationModule;
import com.zalverix.primaryportdrives.release.module.ImageModule;
import com.zalverix.primaryportdrives.release.module.request.BaseData;
import com.zalverix.primaryportdrives.release.tools.ImageLoader;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;
import com.zalverix.primaryportdrives.release.view.home.contract.AbnormalTerminationContract;
import com.zalverix.primaryportdrives.release.view.home.presenter.AbnormalTerminatioPresenter;
import com.zalverix.primaryportdrives.release.widget.popupwindow.PublicPopupWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 异常终止
 */
public class AbnormalTerminationActivity extends BaseMVPActivity<AbnormalTerminatioPresenter> implements AbnormalTerminationContract.View {

    @BindView(R.id.image_view)
    ImageView image_view;
    @BindView(R.id.application_for_arbitration_btn)
    Button application_for_arbitration_btn;
    @BindView(R.id.application_for_arbitration_btn2)
    Button application_for_arbitration_btn2;
    @BindView(R.id.parent_ll)
    LinearLayout parent_ll;
    @BindView(R.id.remake_tv)
    TextView remake_tv;
    @BindView(R.id.bottom_two_btn_ll)
    LinearLayout bottom_two_btn_ll;
    @BindView(R.id.bottom_btn_ll)
    LinearLayout bottom_btn_ll;
    @BindView(R.id.arbitration_btn)
    Button arbitration_btn;


    /**
     * Holds the record's image in list form so it can go to the full-screen viewer as a
     * Serializable extra; each successful load appends one entry and the viewer opens at index 0.
     */
    private List<ImageModule> imageUrls = new ArrayList<>();
    /**
     * Current confirmation dialog, kept so a repeat request can dismiss the previous one before
     * building a new one.
     */
    private PublicPopupWindow publicPopupWindow;
    private String waybillUuid, driverType;
    /**
     * Record from the last successful load; null until getAbnormalTerminationSuccess runs. The
     * refuse, agree and arbitration actions read its id.
     */
    private AbnormalTerminationModule abnormalTerminationModule;

    @Override
    protected void initPresenter() {
        mPresenter = new AbnormalTerminatioPresenter();
    }

    @Override
    protected void initData() {
        waybillUuid = getIntent().getStringExtra("waybillUuid");
        // driverType is later compared with "1" when the buttons are laid out, so the caller is
        // expected to supply it.
        driverType = getIntent().getStringExtra("driverType");
        // The presenter reports back through the View callbacks below.
        mPresenter.getAbnormalTermination(waybillUuid);
    }


    @OnClick({R.id.image_view, R.id.application_for_arbitration_btn, R.id.revoke_btn, R.id.application_for_arbitration_btn2, R.id.refusalToTerminate_btn, R.id.agreeToTerminate_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_view:
                // The viewer opens only after a record with a non-empty image URL has loaded;
                // otherwise the tap does nothing.
                if (abnormalTerminationModule != null && !TextUtils.isEmpty(abnormalTerminationModule.getUrl())) {
                    Intent intent = new Intent(this, ShowBigImgeActivity.class);
                    intent.putExtra("urls", (Serializable) imageUrls);
                    // The viewer starts at the first image with its operation controls turned off.
                    intent.putExtra("position", 0);
                    intent.putExtra("isShowOperation", false);
                    startActivity(intent);
                }

                break;
            // Both arbitration buttons open the same confirmation dialog; the request itself is
            // sent only from its right button.
            case R.id.application_for_arbitration_btn:
                showPopupWindow();
                break;
            case R.id.refusalToTerminate_btn:
                // Refusal and agreement send the same update keyed by the loaded record's id, with
                // status 2 and 1 respectively.
                mPresenter.updateExceptionTerminationStatus(abnormalTerminationModule.getId(), 2);
                break;
            case R.id.agreeToTerminate_btn:
                mPresenter.updateExceptionTerminationStatus(abnormalTerminationModule.getId(), 1);
                break;
            case R.id.revoke_btn:
                // Revoking goes through the submit call with the waybill id, the values 4 and 2
                // and two empty strings, not through the record id.
                mPresenter.submitAbnormalTermination(waybillUuid, 4, 2, "", "");
                break;
            case R.id.application_for_arbitration_btn2:
                showPopupWindow();
                break;
        }
    }


    /**
     * 创建一个弹窗
     */
    private void showPopupWindow() {
        // Dismissing before replacing keeps at most one dialog on screen when the button is tapped
        // repeatedly.
        if (publicPopupWindow != null) publicPopupWindow.dismiss();
        publicPopupWindow = new PublicPopupWindow(this);
        publicPopupWindow.setOnButtonListener(new PublicPopupWindow.OnButtonListener() {
            @Override
            public void leftListener() {
                publicPopupWindow.dismiss();
            }

            @Override
            public void rightListener() {
                publicPopupWindow.dismiss();
                // The dialog closes first; arbitrationSuccess then switches the buttons once the
                // presenter confirms.
                mPresenter.arbitration(abnormalTerminationModule.getId(), 4, "");
            }
        });
        publicPopupWindow.setTitle_tv("提示");
        publicPopupWindow.setContent_tv("确认申请平台介入处理该问题？");
        // Anchored to the root layout, centred with no offset.
        publicPopupWindow.showAtLocation(parent_ll, Gravity.CENTER, 0, 0);
    }


    @Override
    public void error(String message) {
        ToastUtils.showShort(message);
    }


    @Override
    public void getAbnormalTerminationSuccess(AbnormalTerminationModule abnormalTerminationModule) {
        this.abnormalTerminationModule = abnormalTerminationModule;
        ImageModule imageModule = new ImageModule();
        imageModule.setId(0);
        imageModule.setUrl(abnormalTerminationModule.getUrl());
        imageUrls.add(imageModule);
        // An empty URL hides the image with INVISIBLE, so it keeps its space; otherwise it is
        // loaded with R.mipmap.img_error passed to the loader.
        if (TextUtils.isEmpty(imageUrls.get(0).getUrl())) {
            image_view.setVisibility(View.INVISIBLE);
        } else {
            ImageLoader.loadBitmap(MainApplication.Companion.getContext(), imageUrls.get(0).getUrl(), image_view, R.mipmap.img_error);
        }
        // Worked cases: isArbitrable 0 shows only arbitration_btn. Otherwise, isOneself 1 shows
        // the two-button row, hiding the arbitration request button when driverType is "1". Any
        // other isOneself shows the single row only when isAvailable is 1.
        if (abnormalTerminationModule.getIsArbitrable() == 0) {//已经提交平台处理
            bottom_two_btn_ll.setVisibility(View.GONE);
            bottom_btn_ll.setVisibility(View.GONE);
            arbitration_btn.setVisibility(View.VISIBLE);
        } else {//未提交平台处理
            if (abnormalTerminationModule.getIsOneself() == 1) {//自主提交
                bottom_two_btn_ll.setVisibility(View.VISIBLE);
                bottom_btn_ll.setVisibility(View.GONE);
                if (driverType.equals("1")) {//司机 申请平台仲裁按钮不做展示
                    application_for_arbitration_btn.setVisibility(View.GONE);
                } else {
                    application_for_arbitration_btn.setVisibility(View.VISIBLE);

                }
            } else {
                bottom_two_btn_ll.setVisibility(View.GONE);
                if (abnormalTerminationModule.getIsAvailable() == 1) {//是否记过操作按钮
                    bottom_btn_ll.setVisibility(View.VISIBLE);
                } else {
                    bottom_btn_ll.setVisibility(View.GONE);
                }
                application_for_arbitration_btn2.setVisibility(View.GONE);

            }
        }
        // A null or empty remark falls back to a fixed placeholder text.
        if (TextUtils.isEmpty(abnormalTerminationModule.getRemarks())) {
            remake_tv.setText("未填写终止原因");
        } else {
            remake_tv.setText(abnormalTerminationModule.getRemarks());
        }

    }

    @Override
    public void submitAbnormalTerminationSuccess(String RESULT) {
        // Posts an empty string under the update_abnormal_status tag so subscribers to that tag
        // are notified, then closes this screen.
        EventBus.getDefault().post("", "update_abnormal_status");
        finish();

    }


    @Override
    public void uploadImageSuccess(BaseData baseData) {

    }

    @Override
    public void arbitrationSuccess(String RESULT) {
        // The screen stays open and switches to the same layout as an isArbitrable of 0, showing
        // only arbitration_btn, before notifying subscribers.
        bottom_two_btn_ll.setVisibility(View.GONE);
        bottom_btn_ll.setVisibility(View.GONE);
        arbitration_btn.setVisibility(View.VISIBLE);
        EventBus.getDefault().post("", "update_abnormal_status");
    }

    @Override
    public void updateExceptionTerminationStatusSuccess(String RESULT, int status) {

        // A successful update, whether agree or refuse, notifies subscribers and closes the
        // screen.
        EventBus.getDefault().post("", "update_abnormal_status");
        finish();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_abnormal_termination;
    }
}
