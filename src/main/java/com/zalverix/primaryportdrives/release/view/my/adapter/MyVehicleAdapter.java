/*
 * Shows the user's vehicles in three row layouts chosen by each item's type code: 1001, 1002 or
 * 1003. Every type shows plate and trailer plate, with a fixed placeholder text when empty, and
 * loads the car photo with an error image. Type 1001 adds the owner auth status, 1002 adds a bind
 * switch whose clicks go to the child-click listener, and 1003 shows only the plates. A selected
 * position is also stored for callers.
 */
package com.zalverix.primaryportdrives.release.view.my.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.module.MyCarBean;
import com.zalverix.primaryportdrives.release.tools.GlideUtils;
import com.zalverix.primaryportdrives.release.tools.StringUtils;

import java.util.List;

public class MyVehicleAdapter extends BaseMultiItemQuickAdapter<MyCarBean,BaseViewHolder> {

    /**
     * Starts at -1, which is not a valid adapter position, until setSelectPos is called.
     */
    private int selectedPos = -1;

    public MyVehicleAdapter(@Nullable List<MyCarBean> data) {
        super(data);
        // Registration order does not matter, because the layout is looked up by the value
        // getItemType returns.
        addItemType(1002,R.layout.item_my_car_bind);
        addItemType(1003,R.layout.item_my_car_unbind);
        addItemType(1001,R.layout.item_my_car);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCarBean item) {
        switch (item.getItemType()){
            case 1001:
                // Here identifyLL becomes invisible but keeps its space, while unIdentifyLL is
                // shown. The owner-type icon is set as the image source: owner type 0 picks one
                // icon and any other value picks the other.
                helper.setText(R.id.tvPlate, ( StringUtils.isEmpty(item.getPlateNumber()) ? "暂无":item.getPlateNumber()))
                        .setText(R.id.trailerPlateNumber,( StringUtils.isEmpty(item.getTrailerPlateNumber()) ? "暂无":item.getTrailerPlateNumber()))
                        .setText(R.id.tvResult,( StringUtils.isEmpty(item.getOwnerAuthStatusText()) ? "暂无":item.getOwnerAuthStatusText()))
                        .setVisible(R.id.identifyLL,false)
                        .setGone(R.id.unIdentifyLL,true)
                        .setImageResource(R.id.ivOwnerType,item.getOwnerType()==0 ? R.mipmap.ic_attestation_one : R.mipmap.ic_attestation_four);
                break;
            case 1002:
                // The switch state and its label both follow isBind. The two layout blocks swap
                // visibility compared with type 1001, and the owner icon is set as the background
                // rather than the image source.
                helper.setText(R.id.tvPlate, ( StringUtils.isEmpty(item.getPlateNumber()) ? "暂无":item.getPlateNumber()))
                        .setText(R.id.trailerPlateNumber,( StringUtils.isEmpty(item.getTrailerPlateNumber()) ? "暂无":item.getTrailerPlateNumber()))
                        .setChecked(R.id.binder, item.isBind())
                        .setText(R.id.tvBind,item.isBind() ? "已绑定":"绑定接单")
                        .setVisible(R.id.identifyLL,true)
                        .setGone(R.id.unIdentifyLL,false)
                        .setBackgroundRes(R.id.ivOwnerType,item.getOwnerType()==0 ? R.mipmap.ic_attestationd_one : R.mipmap.ic_attestationd_four)
                        .addOnClickListener(R.id.binder);
                break;
            case 1003:
                helper.setText(R.id.tvPlate, ( StringUtils.isEmpty(item.getPlateNumber()) ? "暂无":item.getPlateNumber()))
                        .setText(R.id.trailerPlateNumber,( StringUtils.isEmpty(item.getTrailerPlateNumber()) ? "暂无":item.getTrailerPlateNumber()))
                        .setVisible(R.id.identifyLL,true)
                        .setGone(R.id.unIdentifyLL,false)
                        .setBackgroundRes(R.id.ivOwnerType,item.getOwnerType()==0 ? R.mipmap.ic_attestationd_one : R.mipmap.ic_attestationd_four);
                break;
        }
        // Runs for every type after the switch, so each registered layout must contain ivPC.
        ImageView imageView = helper.itemView.findViewById(R.id.ivPC);
        GlideUtils.loadImgErrorAndAnim(mContext,item.getDriverCarPic(),imageView,R.mipmap.img_error_car);
    }

    //单选接口
    public int getSelectPos(){
        return selectedPos;
    }

    /**
     * Calls notifyDataSetChanged, so every visible row is rebound after the selection changes.
     */
    public void setSelectPos(int pos){
        this.selectedPos=pos;
        notifyDataSetChanged();
    }
}
