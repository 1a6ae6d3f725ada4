/*
 * Builds a three-level address chooser entirely in code: a bar with cancel, title and confirm, a
 * row of three level tabs, a divider and a list. The address data is parsed once from an asset at
 * construction. showLevel filters that data by the item chosen one level up, then refills both the
 * item list and the adapter. choose records a pick and moves down a level. The chosen array is the
 * shared state: tabs, filtering and confirm all read it, and a level below an unchosen one is
 * never shown.
 */
package com.zalverix.primaryportdrives.release.tools.selectAddress;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalverix.primaryportdrives.release.module.YwpAddressBean;
import com.zalverix.primaryportdrives.release.tools.FileUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Province / city / district picker built from the address.json asset. A row of three tabs shows
 * what is chosen so far; the list below shows the choices of the current level. Picking a
 * province lists its cities, picking a city its districts. "确定" hands the full address to the
 * listener as "province-city-district"; "取消" calls the listener's cancel().
 */
public class AddressPickerView extends LinearLayout {

    public interface ISelectAddressListener {
        void onSelectAddress(String address);

        void cancel();
    }

    private static final String UNCHOSEN = "请选择";
    private static final int COLOR_SELECTED = Color.parseColor("#57ADF8");
    private static final int COLOR_NORMAL = Color.parseColor("#333333");

    private ISelectAddressListener selectAddressListener;
    private YwpAddressBean addressBean;

    /** Chosen items per level (0 province, 1 city, 2 district); null while not chosen. */
    private final YwpAddressBean.AddressItemBean[] chosen = new YwpAddressBean.AddressItemBean[3];
    /** Level whose choices the list shows. */
    private int level;

    /**
     * Tab i mirrors chosen[i]; each showLevel call rewrites the text, color and visibility of all
     * three tabs.
     */
    private final TextView[] tabs = new TextView[3];
    /**
     * Items of the current level, in the same order as the adapter's names, so a tapped list
     * position indexes straight into this list.
     */
    private final List<YwpAddressBean.AddressItemBean> items = new ArrayList<>();
    private ArrayAdapter<String> listAdapter;

    public AddressPickerView(Context context) {
        this(context, null);
    }

    public AddressPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Order matters: data must be loaded before showLevel filters it, and views must be built
        // before showLevel writes to the adapter and tabs.
        loadAddress();
        buildViews();
        showLevel(0);
    }

    public void setSelectAddressListener(ISelectAddressListener listener) {
        this.selectAddressListener = listener;
    }

    private void loadAddress() {
        String json = FileUtils.readAssetsFile(getContext(), "address.json");
        // Empty asset text, or JSON that Gson turns into null, falls back to an empty bean, so
        // addressBean is never null afterwards.
        YwpAddressBean bean = json.isEmpty() ? null : new Gson().fromJson(json, YwpAddressBean.class);
        addressBean = bean != null ? bean : new YwpAddressBean();
    }

    private void buildViews() {
        LinearLayout bar = new LinearLayout(getContext());
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText("取消", COLOR_NORMAL);
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectAddressListener != null) {
                    selectAddressListener.cancel();
                }
            }
        });
        TextView title = barText("选择地址", COLOR_NORMAL);
        title.setGravity(Gravity.CENTER);
        TextView sure = barText("确定", COLOR_SELECTED);
        sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        bar.addView(cancel, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48)));
        // Zero width with weight 1 lets the title take whatever width the two buttons leave.
        bar.addView(title, new LayoutParams(0, dp(48), 1));
        bar.addView(sure, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48)));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout tabRow = new LinearLayout(getContext());
        tabRow.setOrientation(HORIZONTAL);
        for (int i = 0; i < tabs.length; i++) {
            final int tabLevel = i;
            TextView tab = barText(UNCHOSEN, COLOR_NORMAL);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A level can be reopened once the level above it is chosen.
                    if (tabLevel == 0 || chosen[tabLevel - 1] != null) {
                        showLevel(tabLevel);
                    }
                }
            });
            tabs[i] = tab;
            // Equal weights split the row into three tabs of the same width.
            tabRow.addView(tab, new LayoutParams(0, dp(40), 1));
        }
        addView(tabRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        View line = new View(getContext());
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // The divider is 1 raw pixel high, not 1 dp.
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        ListView listView = new ListView(getContext());
        listAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(items.get(position));
            }
        });
        // The list height is fixed at 300dp, so the picker keeps its height however many choices a
        // level has.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(300)));
    }

    /**
     * One text style serves the bar buttons, the title and the tabs: 15sp, vertically centred,
     * with 15dp of side padding.
     */
    private TextView barText(String text, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setPadding(dp(15), 0, dp(15), 0);
        return tv;
    }

    private void choose(YwpAddressBean.AddressItemBean item) {
        // Example: picking a city at level 1 stores it in chosen[1] and clears chosen[2].
        // showLevel(2) then lists the districts whose getP() equals that city's getI().
        chosen[level] = item;
        // A new choice drops the levels below it.
        for (int i = level + 1; i < chosen.length; i++) {
            chosen[i] = null;
        }
        if (level < chosen.length - 1) {
            showLevel(level + 1);
        } else {
            // The district level has no level below, so it is shown again only to refresh the tab
            // text and colors; the list keeps the same districts.
            showLevel(level);
        }
    }

    private void showLevel(int newLevel) {
        level = newLevel;
        items.clear();
        List<YwpAddressBean.AddressItemBean> source;
        if (newLevel == 0) {
            source = addressBean.getProvince();
        } else if (newLevel == 1) {
            source = addressBean.getCity();
        } else {
            source = addressBean.getDistrict();
        }
        // Level 0 has no parent, and a null parentId lists every province. Any other level needs
        // chosen[newLevel - 1] already set, which both choose and the tab click guard ensure.
        String parentId = newLevel == 0 ? null : chosen[newLevel - 1].getI();
        for (YwpAddressBean.AddressItemBean bean : source) {
            // Calling equals on parentId means an item with a null getP() does not throw; that
            // item is simply left out.
            if (parentId == null || parentId.equals(bean.getP())) {
                items.add(bean);
            }
        }
        listAdapter.clear();
        for (YwpAddressBean.AddressItemBean bean : items) {
            listAdapter.add(bean.getN());
        }
        listAdapter.notifyDataSetChanged();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setText(chosen[i] != null ? chosen[i].getN() : UNCHOSEN);
            tabs[i].setTextColor(i == level ? COLOR_SELECTED : COLOR_NORMAL);
            // INVISIBLE keeps a hidden tab's share of the row, so the tabs do not shift as levels
            // are chosen. Example after picking a province: tab 0 shows its name, tab 1 reads 请选择
            // in the selected color, and tab 2 is hidden.
            tabs[i].setVisibility(i == 0 || chosen[i - 1] != null ? VISIBLE : INVISIBLE);
        }
    }

    private void confirm() {
        // All three levels are required. A partial choice only shows a toast, and the listener is
        // not called.
        if (chosen[0] == null || chosen[1] == null || chosen[2] == null) {
            ToastUtils.showShort("地址还没有选完整哦");
            return;
        }
        if (selectAddressListener != null) {
            // Example: province A, city B and district C reach the listener as A-B-C.
            selectAddressListener.onSelectAddress(chosen[0].getN() + "-" + chosen[1].getN() + "-" + chosen[2].getN());
        }
    }

    private int dp(float value) {
        // Converts dp to pixels for this display and truncates the result; at density 2, dp(48)
        // gives 96.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
