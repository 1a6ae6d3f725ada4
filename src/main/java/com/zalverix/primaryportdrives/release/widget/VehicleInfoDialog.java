/*
 * Shows a dialog that cannot be cancelled, with a vehicle's plate number and axle description and
 * two actions, location and cancel. The two-argument constructor inflates and wires the views.
 * setData and setOnDialogClickListener return this, so they can be chained before showDialog.
 */
package com.zalverix.primaryportdrives.release.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.helper.module.VMCarSubBean;

public class VehicleInfoDialog extends Dialog implements View.OnClickListener{

    private Context mContext;
    private View mDialogView;
    private TextView tvPlateNumber, tvAxleCount, checkLocation, tvCancel;
    private OnDialogClickListener listener;


    public VehicleInfoDialog(@NonNull Context context) {
        // Only calls super, which leaves mContext and every view field unset; setData and the
        // click wiring depend on the two-argument constructor.
        super(context);
    }

    public VehicleInfoDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        mDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_vehicle_info, null);
        tvPlateNumber = mDialogView.findViewById(R.id.tvPlateNumber);
        tvAxleCount = mDialogView.findViewById(R.id.tvAxleCount);
        checkLocation = mDialogView.findViewById(R.id.tvLocation);
        tvCancel = mDialogView.findViewById(R.id.tvCancel);

        checkLocation.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        // With both flags off, neither the back key nor an outside touch closes it; only the two
        // text views dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(mDialogView);
    }

    public VehicleInfoDialog setData(VMCarSubBean data){
        tvPlateNumber.setText("车牌号：" + data.getPlateNumber());
        // Joins module text, axle count and suffix with no separator, so a count of 6 gives the
        // module text, then 6, then the suffix.
        tvAxleCount.setText(data.getCarModuleText()+data.getAxleCount()+"轴");
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvLocation:
                listener.checkLocation();
                break;
        }
        // Runs for both buttons after the switch, so a location tap notifies the listener first
        // and then closes.
        dismiss();
    }

    public void showDialog(Activity activity) {
        if (isShowing()) {
            dismiss();
        }
        //展示对话框
        show();

        Display d = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        d.getSize(point);
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // A 720 px wide display gives 576 px.
        p.width = (int) (point.x * 0.8);    //宽度设置为屏幕的0.8
        getWindow().setAttributes(p);     //设置生效
    }

    public VehicleInfoDialog setOnDialogClickListener(OnDialogClickListener listener){
        this.listener = listener;
        return this;
    }

    public interface OnDialogClickListener{
        void checkLocation();
    }
}
