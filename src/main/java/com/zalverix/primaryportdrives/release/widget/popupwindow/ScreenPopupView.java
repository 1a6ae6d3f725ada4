/*
 * A filter panel shown as an XPopup partial-shadow popup from the new_pop_screen layout. It
 * collects a start and end place, a client name and a lading number. Callers prefill it with the
 * chained setters and attach confirm and cancel callbacks through setListener; the sure and reset
 * buttons fire those callbacks and then dismiss. Tapping the start or end row opens an address
 * picker dialog, and the shared selectCityType flag tells the picker's callback which labels and
 * which address field to fill. After confirm, callers read the results back through the getters.
 */
package com.zalverix.primaryportdrives.release.widget.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.tools.selectAddress.AddressPickerView;

public class ScreenPopupView extends PartShadowPopupView implements View.OnClickListener {

    private Context context;
    private TextView starting_point_tv, end_tv, start_point_area_tv, end_point_area_tv, reset_tv, sure_tv;
    private EditText client_et, ladingNoEt;
    private ConstraintLayout start_cl, end_cl;
    private String starting_point_str, start_point_area_str, end_str, end_point_area_str, client_str, ladingNostr;
    /**
     * Set in onClick right before the picker opens and read when an address is chosen, so it
     * decides whether the start or the end fields receive the result.
     */
    private boolean selectCityType = true;   //true代表，当前选择的是起始城市表

    OnConfirmListener confirmListener;
    OnCancelListener cancelListener;

    /**
     * Full picked address strings. They stay null until the picker returns a selection, and the
     * text setters never change them.
     */
    private String start_address;   //起始地址
    private String end_address;     //终点地址

    public ScreenPopupView(@NonNull Context context) {
        super(context);
        this.context = context;
        // Views are looked up once here, and the setters still null-check them before writing.
        starting_point_tv = findViewById(R.id.starting_point_tv);
        start_point_area_tv = findViewById(R.id.start_point_area_tv);
        end_tv = findViewById(R.id.end_tv);
        end_point_area_tv = findViewById(R.id.end_point_area_tv);
        reset_tv = findViewById(R.id.reset_tv);
        sure_tv = findViewById(R.id.sure_tv);
        client_et = findViewById(R.id.client_et);
        ladingNoEt = findViewById(R.id.ladingNoEt);
        start_cl = findViewById(R.id.start_cl);
        end_cl = findViewById(R.id.end_cl);
        reset_tv.setOnClickListener(this);
        sure_tv.setOnClickListener(this);
        start_cl.setOnClickListener(this);
        end_cl.setOnClickListener(this);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
    }

    //绑定事件
    public ScreenPopupView setListener(OnConfirmListener onConfirmListener, OnCancelListener onCancelListener) {
        // Either listener may be null, because onClick checks each one before calling it and
        // dismisses regardless. The method returns this so it can be chained with the text
        // setters.
        cancelListener = onCancelListener;
        confirmListener = onConfirmListener;
        return this;
    }

    /**
     * 设置起始地点标题
     *
     * @param str
     */
    public ScreenPopupView setStartingPointText(String str) {
        // The string is stored even when the view is missing, so the field always holds the last
        // value passed in.
        starting_point_str = str;
        if (starting_point_tv != null) {
            starting_point_tv.setText(starting_point_str);
        }
        return this;
    }

    /**
     * 设置起始地点的县区域
     *
     * @param str
     */
    public ScreenPopupView setStartPointAreaText(String str) {
        start_point_area_str = str;
        if (start_point_area_tv != null) {
            start_point_area_tv.setText(start_point_area_str);
        }
        return this;
    }

    /**
     * 设置终点的标题
     *
     * @param str
     */
    public ScreenPopupView setEndText(String str) {
        end_str = str;
        if (end_tv != null) {
            end_tv.setText(end_str);
        }
        return this;
    }

    /**
     * 设置终点的区域
     *
     * @param str
     */
    public ScreenPopupView setEndPointAreaText(String str) {
        end_point_area_str = str;
        if (end_point_area_tv != null) {
            end_point_area_tv.setText(end_point_area_str);
        }
        return this;
    }

    /**
     * 设置客户名
     *
     * @param str
     */
    public ScreenPopupView setClientText(String str) {
        client_str = str;
        if (client_et != null) {
            client_et.setText(client_str);
            // Moves the cursor to the end of the prefilled name, for example index 5 for a
            // five-character name; this is skipped for null or empty text.
            if (str != null && str.length() > 0) {
                client_et.setSelection(str.length());
            }
        }
        return this;
    }

    /**
     * 设置提单号
     *
     * @param str
     */
    public ScreenPopupView setLadingNoText(String str) {
        ladingNostr = str;
        if (ladingNoEt != null) {
            ladingNoEt.setText(ladingNostr);
        }
        return this;
    }

    /**
     * 获取选择的起始地址
     *
     * @return
     */
    public String getStart_Address() {
        return start_address;
    }

    /**
     * 获取选择的终点地址
     *
     * @return
     */
    public String getEnd_Address_str() {
        return end_address;
    }

    /**
     * 获取客户名称
     *
     * @return
     */
    public String getClient_str() {
        // Refreshes the stored value from the EditText, so the result is what the user typed
        // rather than the value last passed to setClientText.
        if (client_et != null) {
            client_str = client_et.getText().toString();
        }
        return client_str;
    }

    /**
     * 获取提单号
     *
     * @return
     */
    public String getLadingNostr() {
        if (ladingNoEt != null) {
            ladingNostr = ladingNoEt.getText().toString();
        }
        return ladingNostr;
    }

    /**
     * 生命周期回调方法
     */
    @Override
    protected void onShow() {
        super.onShow();
        Log.e("tag", "CustomPartShadowPopupView onShow");
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        Log.e("tag", "CustomPartShadowPopupView onDismiss");
    }

    @Override
    public void onClick(View v) {
        // The start and end rows share showCityPicker, and the flag set just before decides where
        // the result lands. Reset and sure run their callback first and then close the panel.
        switch (v.getId()) {
            case R.id.start_cl:
                selectCityType = true;
                showCityPicker();
                break;
            case R.id.end_cl:
                selectCityType = false;
                showCityPicker();
                break;
            case R.id.reset_tv:
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dismiss();
                break;
            case R.id.sure_tv:
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                dismiss();
                break;
        }
    }

    /**
     * 弹出选择定点地址
     */
    private void showCityPicker() {
        // The picker view is placed as the dialog's custom title rather than its content. The
        // dialog is shown before the selection listener is attached, and it is final so the
        // callbacks can dismiss it.
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final AddressPickerView addressPickerView = new AddressPickerView(context);
        builder.setCustomTitle(addressPickerView);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.show();

        addressPickerView.setSelectAddressListener(new AddressPickerView.ISelectAddressListener() {
            @Override
            public void cancel() {
                dialog.dismiss();
            }

            @Override
            public void onSelectAddress(String address) {
                // The address must have at least three dash-separated parts. For example, "A-B-C"
                // shows B in the place label and C in the area label, while A is kept only inside
                // the stored full address.
                dialog.dismiss();
                if (selectCityType) {
                    start_address = address;
                    starting_point_tv.setText(address.split("-")[1]);
                    start_point_area_tv.setText(address.split("-")[2]);
                } else {
                    end_address = address;
                    end_tv.setText(address.split("-")[1]);
                    end_point_area_tv.setText(address.split("-")[2]);
                }
            }
        });
        // The window settings are applied after show, making the dialog transparent, full width
        // and docked at the bottom of the screen.
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }

    /**
     * 返回自定义弹窗的布局
     *
     * @return
     */
    @Override
    protected int getImplLayoutId() {
        // XPopup inflates this layout as the popup's content, which gives the constructor's
        // findViewById calls their views.
        return R.layout.new_pop_screen;
    }
}
