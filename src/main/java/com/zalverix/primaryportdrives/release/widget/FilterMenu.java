/*
 * Builds and shows drop-down filter popups anchored under a view, for two screens. One is a
 * booking-order filter: text fields plus two date ranges, and a five-entry dispatch status list.
 * The other is a car price filter: text fields, a driver type choice, and a two-entry query type
 * list. One shared instance holds every popup, the chosen date bounds and the driver choice; each
 * popup is built on its first show and reused afterwards. Results reach the caller through
 * OnFilterListener or OnCarFilterListener. Date labels open one shared time picker: onClick
 * records which label was tapped in timeType, and onDateSet reads it to pick the bound to update.
 */
package com.zalverix.primaryportdrives.release.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.zalverix.baselib.util.AppUtils;
import com.zalverix.baselib.util.UIKitUtils;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.helper.gs.FilterAdapter;
import com.zalverix.primaryportdrives.release.helper.module.FilterTotalBean;
import com.zalverix.primaryportdrives.release.helper.module.body.ReceiveOrderBody;
import com.zalverix.primaryportdrives.release.helper.module.body.TransSelectBody;
import com.zalverix.primaryportdrives.release.tools.DateUtils;
import com.zalverix.primaryportdrives.release.tools.PickerUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>筛选菜单</p>
 */
public class FilterMenu implements View.OnClickListener, OnDateSetListener {

    /**
     * Lazily created shared instance; destroy sets it back to null, so the next getInstance builds
     * a fresh menu with zero ranges and no listeners.
     */
    private static FilterMenu sMenu;
    /**
     * Each popup is built on its first show and then kept. Later show calls reuse it together with
     * the context, anchor colour, body and listeners captured by its handlers on that first call.
     * destroy clears popupWindow and popTotal; destroyCar clears the other two.
     */
    private PopupWindow popupWindow;
    private PopupWindow popupWindowCar;
    private PopupWindow popTotal;
    private PopupWindow popTotalCar;

    private OnFilterListener filterListener;
    private OnCarFilterListener carfilterListener;
    private TextView startArrive, endArrive, startPlan, endPlan;
    private static String[] typeArray = {"全部", "待确认", "未派车", "部分派车", "派车完成"};
    private static String[] typeArrayCar = {"自有司机", "合作司机"};
    /**
     * A value of zero means the bound is unset; onDateSet and the confirm check in showFilter both
     * rely on that.
     */
    long rangeStart = 0, rangeEnd = 0;  //码头最早提箱时间区间
    long planRangeStart = 0, planRangeEnd = 0;  //指定到厂时间区间
    /**
     * Set by the latest showFilter or showCarFilter call that takes a manager, and used by
     * showTimePicker to host the date dialog.
     */
    private FragmentManager fragmentManager;
    /**
     * Created once and reused; showTimePicker resets its callback to this menu before every show.
     */
    private TimePickerDialog.Builder mTimeDialogBuilder;

    private int timeType = 0;// 0,1,2,3 分别为码头最早提箱开始时间，码头最早提箱结束时间，指定到厂开始时间，指定到厂结束时间

    /**
     * Double-checked creation: the unlocked null test skips the lock once the instance exists, and
     * the second test inside the lock stops two callers from each building one.
     */
    public static FilterMenu getInstance() {
        if (sMenu == null) {
            synchronized (FilterMenu.class) {
                if (sMenu == null) {
                    sMenu = new FilterMenu();
                }
            }
        }
        return sMenu;
    }


    //////////////////////////////////////////////////////////////车价表筛选条件


    private int carModule = 0;//1自有司机，2合作司机，默认0无

    /**
     * 展示筛选条件弹窗---车价表
     *
     * @param context
     * @param v
     * @param manager
     * @param body
     */
    public void showCarFilter(Context context, View v, FragmentManager manager, TransSelectBody body) {
        this.fragmentManager = manager;
        if (popupWindowCar == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_filter_car, null, false);
            // Anchor background colour read at first build; the handlers below restore it on every
            // dismiss of this popup, including dismisses after later reuses.
            int color = v.getDrawingCacheBackgroundColor();
            EditText etPlateNumber = view.findViewById(R.id.etPlateNumber);
            EditText etName = view.findViewById(R.id.etName);
            EditText etPhoneNumber = view.findViewById(R.id.etPhoneNumber);

            TextView tvCarSingle = view.findViewById(R.id.tvCarSingle);
            TextView tvCarDouble = view.findViewById(R.id.tvCarDouble);

            TextView tvReset = view.findViewById(R.id.tvReset);
            TextView tvConfirm = view.findViewById(R.id.tvConfirm);

            // The two driver buttons act as a radio pair: tapping one sets carModule to 1 or 2,
            // selects it with white text and deselects the other with color_99 text.
            tvCarSingle.setOnClickListener(view1 -> {
                carModule = 1;
                tvCarSingle.setSelected(true);
                tvCarDouble.setSelected(false);

                tvCarSingle.setTextColor(UIKitUtils.getColor(context, R.color.color_white));
                tvCarDouble.setTextColor(UIKitUtils.getColor(context, R.color.color_99));
            });

            tvCarDouble.setOnClickListener(view1 -> {
                carModule = 2;
                tvCarSingle.setSelected(false);
                tvCarDouble.setSelected(true);

                tvCarSingle.setTextColor(UIKitUtils.getColor(context, R.color.color_99));
                tvCarDouble.setTextColor(UIKitUtils.getColor(context, R.color.color_white));
            });

            // Reset clears only the popup's inputs and driver choice; the body and listener stay
            // untouched until confirm is pressed.
            tvReset.setOnClickListener(view1 -> {/*按钮复位*/
                etPlateNumber.setText("");
                etName.setText("");
                etPhoneNumber.setText("");

                carModule = 0;
                tvCarSingle.setSelected(false);
                tvCarDouble.setSelected(false);

                tvCarSingle.setTextColor(UIKitUtils.getColor(context, R.color.color_99));
                tvCarDouble.setTextColor(UIKitUtils.getColor(context, R.color.color_99));
            });

            // Copies the inputs and carModule into the body captured on first build, hands it to
            // the car listener if one is set, then dismisses. Empty fields are sent as empty
            // strings, and carModule 0 means no driver type was chosen.
            tvConfirm.setOnClickListener(view1 -> {
                body.setName(etName.getText().toString());
                body.setPlateNumber(etPlateNumber.getText().toString());
                body.setMobile(etPhoneNumber.getText().toString());
                body.setCarModule(carModule);

                if (null != carfilterListener) {
                    carfilterListener.filterConfirm(body);
                }
                popupWindowCar.dismiss();

            });

            // Full screen width, height wrapped to content, and focusable so the EditTexts can
            // take keyboard input.
            popupWindowCar = new PopupWindow(view
                    , AppUtils.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            View dissView = view.findViewById(R.id.dissView);
            // Tapping the dissView area closes the popup and restores the anchor colour; the
            // dismiss listener also restores it.
            dissView.setOnClickListener(v1 -> {
                popupWindowCar.dismiss();
                v.setBackgroundColor(color);
            });
            // An empty BitmapDrawable background is set so that setOutsideTouchable can dismiss
            // the popup on touches outside it.
            popupWindowCar.setBackgroundDrawable(new BitmapDrawable());
            // The popup is shown before the focus, touch and input settings below, so update() is
            // called at the end to apply them to the visible window.
            popupWindowCar.showAsDropDown(v, -5, 3);
            popupWindowCar.setFocusable(true);
            popupWindowCar.setOutsideTouchable(true);
            popupWindowCar.setOnDismissListener(() -> v.setBackgroundColor(color));
            // Resize the content when the keyboard opens, and keep the keyboard hidden until a
            // field is tapped.
            popupWindowCar.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            popupWindowCar.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            popupWindowCar.update();
        } else {
            // Reuse path: only re-anchors under v, so the inputs keep whatever was entered or
            // reset before.
            popupWindowCar.showAsDropDown(v, -5, 3);
            popupWindowCar.update();
        }

    }

    /**
     * 展示筛选条件弹窗---车价表  ---查询类型筛选
     *
     * @param context
     * @param v
     */
    public void showCarFilter(Context context, View v) {
        // Read on every call, but the dismiss handlers use the value captured when the popup was
        // first built.
        int color = v.getDrawingCacheBackgroundColor();
        if (popTotalCar == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_filter_total, null, false);
            RecyclerView mRvList = view.findViewById(R.id.rvList);
            mRvList.setHasFixedSize(true);
            mRvList.setLayoutManager(new LinearLayoutManager(context));
            // The adapter holds the two query type beans from getCarFilterBean, with the first one
            // checked.
            FilterAdapter adapter = new FilterAdapter(getCarFilterBean());
            mRvList.setAdapter(adapter);
            mRvList.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Makes the tapped entry the only checked one: every entry whose id differs is
                    // unchecked. Ids are list indices, so each is unique. Example: tapping
                    // position 1 checks id 1 and unchecks id 0.
                    FilterTotalBean bean = (FilterTotalBean) adapter.getData().get(position);
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (bean.getId() == ((FilterTotalBean) adapter.getData().get(i)).getId()) {
                            bean.setChecked(true);
                        } else {
                            ((FilterTotalBean) adapter.getData().get(i)).setChecked(false);

                        }
                    }
                    // Sends the queryType (index + 1) and label, then dismisses and redraws the
                    // list so the new check mark shows on the next open.
                    if (null != carfilterListener) {
                       carfilterListener.queryTypeSelected(bean.getQueryType(),bean.getTypeText());
                    }
                    popTotalCar.dismiss();
                    adapter.notifyDataSetChanged();
                }
            });

            popTotalCar = new PopupWindow(view
                    , AppUtils.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            View dissView = view.findViewById(R.id.dissView);
            dissView.setOnClickListener(v1 -> {
                popTotalCar.dismiss();
                v.setBackgroundColor(color);
            });
            popTotalCar.setBackgroundDrawable(new BitmapDrawable());
            popTotalCar.showAsDropDown(v, -5, 3);
            popTotalCar.setFocusable(true);
            popTotalCar.setOutsideTouchable(true);
            popTotalCar.setOnDismissListener(() -> v.setBackgroundColor(color));
            popTotalCar.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            popTotalCar.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            popTotalCar.update();
        } else {
            popTotalCar.showAsDropDown(v, -5, 3);
            popTotalCar.update();
        }
    }

    /**
     * 车价表查询类型数据
     * @return
     */
    private List<FilterTotalBean> getCarFilterBean() {
        // One bean per typeArrayCar entry: id is the index and queryType is index + 1, so the two
        // entries map to 1 and 2. Only index 0 starts checked.
        List<FilterTotalBean> beans = new ArrayList<>();
        for (int i = 0; i < typeArrayCar.length; i++) {
            FilterTotalBean bean = new FilterTotalBean();
            bean.setId(i);
            bean.setTypeText(typeArrayCar[i]);
            if (i == 0) {
                bean.setChecked(true);
            } else {
                bean.setChecked(false);
            }
            bean.setQueryType(i + 1);
            beans.add(bean);
        }

        return beans;
    }



    //////////////////////////////////////////////////////////////车价表筛选条件
    /**
     * 展示筛选条件弹窗
     * 切割原图筛选条件 二模筛选状态选择器----预约单筛选条件
     */
    public void showFilterTotal(Context context, View v) {
        // Same structure as the car query type popup, but built from the five dispatch status
        // entries and reporting to filterListener.statusSelected.
        int color = v.getDrawingCacheBackgroundColor();
        if (popTotal == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_filter_total, null, false);
            RecyclerView mRvList = view.findViewById(R.id.rvList);
            mRvList.setHasFixedSize(true);
            mRvList.setLayoutManager(new LinearLayoutManager(context));
            FilterAdapter adapter = new FilterAdapter(getFilterBean());
            mRvList.setAdapter(adapter);
            mRvList.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Same single-check loop as the car list: the tapped id is checked and every
                    // other id is unchecked.
                    FilterTotalBean bean = (FilterTotalBean) adapter.getData().get(position);
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (bean.getId() == ((FilterTotalBean) adapter.getData().get(i)).getId()) {
                            bean.setChecked(true);
                        } else {
                            ((FilterTotalBean) adapter.getData().get(i)).setChecked(false);

                        }
                    }
                    // dispatchStatus is the index minus one, so the first entry sends -1 and the
                    // last sends 3.
                    if (null != filterListener) {
                        filterListener.statusSelected(bean.getDispatchStatus(),bean.getTypeText());
                    }
                    popTotal.dismiss();
                    adapter.notifyDataSetChanged();
                }
            });

            popTotal = new PopupWindow(view
                    , AppUtils.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            View dissView = view.findViewById(R.id.dissView);
            dissView.setOnClickListener(v1 -> {
                popTotal.dismiss();
                v.setBackgroundColor(color);
            });
            popTotal.setBackgroundDrawable(new BitmapDrawable());
            popTotal.showAsDropDown(v, -5, 3);
            popTotal.setFocusable(true);
            popTotal.setOutsideTouchable(true);
            popTotal.setOnDismissListener(() -> v.setBackgroundColor(color));
            popTotal.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            popTotal.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            popTotal.update();
        } else {
            popTotal.showAsDropDown(v, -5, 3);
            popTotal.update();
        }
    }

    /***
     *
     * 获取类型匹配数据
     *
     * @return
     */
    private List<FilterTotalBean> getFilterBean() {
        List<FilterTotalBean> beans = new ArrayList<>();
        for (int i = 0; i < typeArray.length; i++) {
            FilterTotalBean bean = new FilterTotalBean();
            bean.setId(i);
            bean.setTypeText(typeArray[i]);
            // Only the first entry, 全部, starts checked, matching the list's state before any tap.
            if (i == 0) {
                bean.setChecked(true);
            } else {
                bean.setChecked(false);
            }
            bean.setDispatchStatus(i - 1);//0 全部 1 待确认 2 未派车 3 部分派车 4 派车完成 对应后台为 -1 0 1 2 3
            beans.add(bean);
        }
        return beans;
    }

    /**
     * 展示筛选条件弹窗---预约单筛选条件
     * @param context
     * @param v
     * @param manager
     * @param body
     */
    public void showFilter(Context context, View v, FragmentManager manager, ReceiveOrderBody body) {
        this.fragmentManager = manager;
        if (popupWindow == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_filter, null, false);
            int color = v.getDrawingCacheBackgroundColor();
            EditText forwardNameEt = view.findViewById(R.id.forwardName);
            EditText ladingNoEt = view.findViewById(R.id.ladingNo);
            EditText orderUuidEt = view.findViewById(R.id.orderUuid);
            EditText waybillUuidEt = view.findViewById(R.id.waybillUuid);
            // The date labels are kept in fields because onDateSet, called later by the picker,
            // writes the formatted dates into them.
            startArrive = view.findViewById(R.id.startArrive);
            endArrive = view.findViewById(R.id.endArrive);
            startPlan = view.findViewById(R.id.startPlan);
            endPlan = view.findViewById(R.id.endPlan);
            TextView tvReset = view.findViewById(R.id.tvReset);
            TextView tvConfirm = view.findViewById(R.id.tvConfirm);

            // All four labels share onClick, which records which bound is being picked before it
            // opens the picker.
            startArrive.setOnClickListener(this);
            endArrive.setOnClickListener(this);
            startPlan.setOnClickListener(this);
            endPlan.setOnClickListener(this);

            // Zeroing the four bounds marks them unset, so onDateSet stops checking against old
            // picks and confirm sends zeros. The body is not changed until confirm.
            tvReset.setOnClickListener(view1 -> {/*按钮复位*/
                forwardNameEt.setText("");
                ladingNoEt.setText("");
                orderUuidEt.setText("");
                waybillUuidEt.setText("");

                rangeStart = 0;
                rangeEnd = 0;
                planRangeStart = 0;
                planRangeEnd = 0;
                startArrive.setText("开始时间");
                endArrive.setText("结束时间");
                startPlan.setText("开始时间");
                endPlan.setText("结束时间");
            });

            tvConfirm.setOnClickListener(view1 -> {

                // Rejects the filter when a planned start is set and the pickup end is later than
                // it; the popup stays open and the body is untouched. Example: rangeEnd 5000 with
                // planRangeStart 4000 shows the toast; with planRangeStart 0 the check is skipped.
                if (planRangeStart != 0 && rangeEnd > planRangeStart) {
                    /* 码头最早提箱时间结束时间 大于 指定到厂时间的开始时间 */
                    ToastUtils.showLong("最早提箱时间的结束时间不能早于指定到厂时间的开始时间，请重新选择");
                    return;
                }

                body.setForwardName(forwardNameEt.getText().toString());
                body.setLadingNo(ladingNoEt.getText().toString());
                body.setOrderUuid(orderUuidEt.getText().toString());
                body.setWaybillUuid(waybillUuidEt.getText().toString());
                // New range objects are built on each confirm from the current bounds; unset
                // bounds are sent as 0.
                ReceiveOrderBody.ArrivePortDateRangeBean arrivePortDateRange = new ReceiveOrderBody.ArrivePortDateRangeBean();
                arrivePortDateRange.setStart(rangeStart);
                arrivePortDateRange.setEnd(rangeEnd);
                ReceiveOrderBody.PlanArriveTimeRangeBean planArriveTimeRange = new ReceiveOrderBody.PlanArriveTimeRangeBean();
                planArriveTimeRange.setStart(planRangeStart);
                planArriveTimeRange.setEnd(planRangeEnd);
                body.setArrivePortDateRange(arrivePortDateRange);
                body.setPlanArriveTimeRange(planArriveTimeRange);
                // The listener gets the same body object captured on first build, with its fields
                // overwritten.
                if (null != filterListener) {
                    filterListener.filterConfirm(body);
                }
                popupWindow.dismiss();

            });

            popupWindow = new PopupWindow(view
                    , AppUtils.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            View dissView = view.findViewById(R.id.dissView);
            dissView.setOnClickListener(v1 -> {
                popupWindow.dismiss();
                v.setBackgroundColor(color);
            });
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.showAsDropDown(v, -5, 3);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(() -> v.setBackgroundColor(color));
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            popupWindow.update();
        } else {
            popupWindow.showAsDropDown(v, -5, 3);
            popupWindow.update();
        }
    }


    /**
     * Dismisses and drops only the booking-order popups and the shared instance; the car popups
     * are left to destroyCar. Because sMenu becomes null, the next getInstance returns a new menu
     * with no popups, ranges or listeners.
     */
    public void destroy() {
        if (popTotal != null) {
            if (popTotal.isShowing()) {
                popTotal.dismiss();
            }
            popTotal = null;
        }

        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            popupWindow = null;
        }

        if (sMenu != null) {
            sMenu = null;
        }
    }

    /**
     * Dismisses and drops the two car popups so the next show rebuilds them; the shared instance,
     * its listeners and its date bounds stay.
     */
    public void destroyCar() {
        if (popTotalCar != null) {
            if (popTotalCar.isShowing()) {
                popTotalCar.dismiss();
            }
            popTotalCar = null;
        }

        if (popupWindowCar != null) {
            if (popupWindowCar.isShowing()) {
                popupWindowCar.dismiss();
            }
            popupWindowCar = null;
        }
    }

    public void setOnFilterListener(OnFilterListener filterListener) {
        this.filterListener = filterListener;
    }

    public void setOnCarFilterListener(OnCarFilterListener filterListener) {
        this.carfilterListener = filterListener;
    }


    @Override
    public void onClick(View v) {

        // timeType must be set before showTimePicker because onDateSet reads it later. Any other
        // view id leaves timeType at its previous value.
        switch (v.getId()) {
            case R.id.startArrive:
                timeType = 0;
                break;

            case R.id.endArrive:
                timeType = 1;
                break;

            case R.id.startPlan:
                timeType = 2;
                break;

            case R.id.endPlan:
                timeType = 3;
                break;

        }

        showTimePicker();
    }

    /**
     * 时间选择器
     */
    private void showTimePicker() {
        if (mTimeDialogBuilder == null) {
            mTimeDialogBuilder = new TimePickerDialog.Builder();
        }
        // The callback is reassigned each time so that this menu's onDateSet receives the picked
        // time. The dialog is shown on fragmentManager under the tag "all".
        mTimeDialogBuilder.setCallBack(this);

        PickerUtils.showTimePicker(mTimeDialogBuilder).show(fragmentManager, "all");

    }


    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Each case keeps start no later than end within its own range. A pick that would cross
        // the other bound shows a toast and leaves the bound and its label unchanged; otherwise
        // the milliseconds are stored and the label shows DateUtils.longToNYR of them. A zero
        // bound counts as unset. Example: with rangeEnd 1000, picking 2000 as the start is
        // refused, while picking 900 is stored.
        switch (timeType) {

            case 0:
                if (rangeEnd != 0 && millseconds > rangeEnd) {
                    ToastUtils.showShort("开始时间不能大于结束时间，请重新选择");
                } else {
                    rangeStart = millseconds;
                    startArrive.setText(DateUtils.longToNYR(millseconds));
                }
                break;

            case 1:
                if (rangeStart > 0 && millseconds < rangeStart) {
                    ToastUtils.showShort("结束时间不能小于开始时间，请重新选择");
                } else {
                    rangeEnd = millseconds;

                    endArrive.setText(DateUtils.longToNYR(millseconds));
                }

                break;

            // The planned range follows the same rule. It is checked against the pickup range only
            // at confirm, not here.
            case 2:
                if (planRangeEnd != 0 && millseconds > planRangeEnd) {
                    ToastUtils.showShort("开始时间不能大于结束时间，请重新选择");
                } else {
                    planRangeStart = millseconds;
                    startPlan.setText(DateUtils.longToNYR(millseconds));
                }
                break;

            case 3:

                if (planRangeStart > 0 && millseconds < planRangeStart) {
                    ToastUtils.showShort("结束时间小于大于开始时间，请重新选择");
                } else {
                    planRangeEnd = millseconds;

                    endPlan.setText(DateUtils.longToNYR(millseconds));
                }

                break;


        }
    }

    /**
     * Receives the booking-order results: filterConfirm from the confirm button in showFilter, and
     * statusSelected from the status list in showFilterTotal.
     */
    public interface OnFilterListener {
        void filterConfirm(ReceiveOrderBody body);

        /**
         * 状态选择
         *
         * @param dispatchStatus   状态
         * @param name 名称
         */
        void statusSelected(int dispatchStatus, String name);

    }


    /**
     * Receives the car price results: filterConfirm from the confirm button in the four-argument
     * showCarFilter, and queryTypeSelected from the list in the two-argument one.
     */
    public interface OnCarFilterListener {
        /**
         * 确认
         * @param body
         */
        void filterConfirm(TransSelectBody body);

        /**
         * 状态选择
         *
         * @param queryType   状态
         * @param name 名称
         */
        void queryTypeSelected(int queryType, String name);

    }

}
