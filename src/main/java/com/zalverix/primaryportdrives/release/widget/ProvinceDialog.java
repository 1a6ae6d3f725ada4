/*
 * Builds its content once in the constructor: a RecyclerView in an 8-column grid backed by a fixed
 * list, plus a close view that dismisses the dialog. The selection lives in the adapter's selected
 * string. A tap and setDefaultPovince both store it and redraw every cell, so at most one cell,
 * the one equal to that string, is highlighted. showDialog applies the window width and gravity
 * only after show().
 */
package com.zalverix.primaryportdrives.release.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalverix.primaryportdrives.release.R;

import java.util.Arrays;
import java.util.List;

/**
 * Picks the province abbreviation that starts a plate number (鲁, 京, ...): a grid of the 31
 * abbreviations, the current one highlighted. A tap reports the province through
 * OnProvinceSelectedCallback; the caller dismisses the dialog.
 */
public class ProvinceDialog extends Dialog {

    /**
     * The list order is the adapter order, so a tapped position maps straight back to its
     * abbreviation. 31 entries at 8 per row give four rows, the last holding seven.
     */
    private static final List<String> PROVINCES = Arrays.asList(
            "京", "津", "沪", "渝", "冀", "豫", "云", "辽", "黑", "湘", "皖",
            "鲁", "新", "苏", "浙", "赣", "鄂", "桂", "甘", "晋", "蒙", "陕",
            "吉", "闽", "贵", "粤", "青", "藏", "川", "宁", "琼");

    private final ProvinceAdapter mAdapter;
    private OnProvinceSelectedCallback mCallback;

    public ProvinceDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_province, null, false);
        RecyclerView rvProvince = view.findViewById(R.id.rvProvince);
        rvProvince.setLayoutManager(new GridLayoutManager(context, 8));
        mAdapter = new ProvinceAdapter();
        rvProvince.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                // The adapter was built on PROVINCES itself, so position indexes the same list.
                String province = PROVINCES.get(position);
                // The highlight is stored before the callback runs, so it is still there if the
                // same dialog is shown again.
                mAdapter.setSelected(province);
                if (mCallback != null) {
                    mCallback.onProvinceSelected(province);
                }
            }
        });
        view.findViewById(R.id.tvClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
    }

    public void setOnProvinceSelectedCallback(OnProvinceSelectedCallback callback) {
        this.mCallback = callback;
    }

    /**
     * Highlights the province the caller currently shows; text that is not an abbreviation
     * highlights nothing.
     */
    public void setDefaultPovince(String province) {
        mAdapter.setSelected(province);
    }

    /**
     * @param atBottom true docks the grid full-width at the bottom of the screen like a keyboard;
     *                 false shows it centred
     */
    public void showDialog(boolean atBottom) {
        // show() comes first and the attributes are changed afterwards. The width is MATCH_PARENT
        // in both modes; only gravity depends on atBottom.
        show();
        Window window = getWindow();
        // With a null window the layout change is skipped, and the dialog keeps its theme's size
        // and position.
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.gravity = atBottom ? Gravity.BOTTOM : Gravity.CENTER;
            window.setAttributes(attributes);
        }
    }

    public interface OnProvinceSelectedCallback {
        void onProvinceSelected(String province);
    }

    private static class ProvinceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        /**
         * Never null, because setSelected turns null into an empty string. An empty string matches
         * no abbreviation, so nothing is highlighted.
         */
        private String selected = "";

        ProvinceAdapter() {
            super(R.layout.item_province, PROVINCES);
        }

        void setSelected(String province) {
            selected = province == null ? "" : province;
            // The whole list is redrawn because the old and new highlighted cells can be anywhere
            // in the grid.
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Each bind sets both the text colour and the background in either case, so a reused
            // cell never keeps an earlier highlight.
            boolean isSelected = item.equals(selected);
            helper.setText(R.id.tvProvince, item)
                    .setTextColor(R.id.tvProvince, isSelected ? Color.WHITE : Color.parseColor("#333333"));
            helper.getView(R.id.tvProvince).setBackgroundColor(isSelected ? Color.parseColor("#2F60A3") : Color.WHITE);
        }
    }
}
