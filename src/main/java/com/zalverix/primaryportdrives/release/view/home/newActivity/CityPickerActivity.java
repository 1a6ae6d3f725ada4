/*
 * Shows an indexed list of cities read from the bundled address.json asset, topped by a one-row
 * header that shows the city name passed in the launching intent. initData runs initview,
 * initAdapter and onlisten in that order, because each step uses the view or adapter the one
 * before it created. Tapping a list city or the header row posts a name through EventBus under the
 * tag update_city and closes the screen, so one subscriber on that tag serves both paths.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalverix.primaryportdrives.release.MainApplication;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseActivity;
import com.zalverix.primaryportdrives.release.module.YwpAddressBean;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;
import com.zalverix.primaryportdrives.release.view.home.adapter.ContactAdapter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableHeaderAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

import org.simple.eventbus.EventBus;

public class CityPickerActivity extends BaseActivity {


    private IndexableLayout indexableLayout;
    private ContactAdapter mAdapter;
    private Intent intent;
    /**
     * Read once in initview from the cityName extra and shown only in the header row.
     */
    private String cityName;
    private BannerHeaderAdapter mBannerHeaderAdapter;
    private YwpAddressBean mYwpAddressBean;

    public void initAdapter() {
        mAdapter = new ContactAdapter(this);
        indexableLayout.setAdapter(mAdapter);
        indexableLayout.setOverlayStyle_Center();

        // getData reads and parses the asset synchronously on this thread, so the whole list is
        // set before the header is added.
        mAdapter.setDatas(getData());

        indexableLayout.setCompareMode(0);
        List<String> mBannerList = new ArrayList<>();
        mBannerList.add("");
        // 顶部显示当前城市的Header
        mBannerHeaderAdapter = new BannerHeaderAdapter("↑", null, mBannerList);
        // The one-element list holding an empty string exists only to make the header produce
        // exactly one row; the row's text comes from cityName, not from this element.
        indexableLayout.addHeaderAdapter(mBannerHeaderAdapter);
    }

    public void initview() {
        intent = getIntent();
        cityName = intent.getStringExtra("cityName");

        // Must run before initAdapter, which calls setAdapter on this layout.
        indexableLayout = (IndexableLayout) findViewById(R.id.indexableLayout);
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));
    }

    public void onlisten() {

        // 条目点击监听
        mAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<YwpAddressBean.AddressItemBean>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, YwpAddressBean.AddressItemBean entity) {
                // A non-negative original position is a row from the parsed city data; any other
                // position only shows a toast with the item's value and current position and
                // leaves the screen open.
                if (originalPosition >= 0) {
                    // Concatenating with an empty string yields a String, so a null getN() is
                    // posted as the text null.
                    EventBus.getDefault().post(""+entity.getN(),"update_city");
                    finish();
                } else {
                    ToastUtils.showShort("选中Header/Footer:" + entity.getN() + "  当前位置:" + currentPosition);
                }
            }
        });
    }

    @Override
    protected void initData() {
        initview();
        initAdapter();
        onlisten();
    }

    /**
     * Joins the asset's lines into one string without line breaks, which JSON does not need,
     * parses it with Gson into YwpAddressBean and returns a new list holding its getCity()
     * entries. The reader is closed in finally either way; read and close failures are only
     * printed.
     */
    private List<YwpAddressBean.AddressItemBean> getData() {
        List<YwpAddressBean.AddressItemBean> mDatas = new ArrayList<>();
        BufferedReader reader = null;
        StringBuilder stringBuilder = new StringBuilder();
        try {
            reader = new BufferedReader(new InputStreamReader(MainApplication.Companion.getContext().getAssets().open("address.json")));
            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        Gson gson = new Gson();
        mYwpAddressBean = gson.fromJson(stringBuilder.toString(), YwpAddressBean.class);
        mDatas.addAll(mYwpAddressBean.getCity());

        return mDatas;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_pick_contact;
    }

    class BannerHeaderAdapter extends IndexableHeaderAdapter<String> {
        private static final int TYPE = 1;

        public BannerHeaderAdapter(String index, String indexName, List<String> datas) {
            super(index, indexName, datas);
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(CityPickerActivity.this).inflate(R.layout.item_city_header, parent, false);
            VH vh = new VH(view);
            return vh;
        }


        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, String entity) {
            VH vh = (VH) holder;
            // The bound entity is the placeholder and is ignored; a missing cityName extra is
            // null, which TextView shows as empty text.
            vh.item_header_city_dw.setText(cityName);
            vh.item_header_city_dw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts whatever the row shows at tap time, under the same update_city tag the
                    // list items use, then closes the picker.
                    EventBus.getDefault().post(""+vh.item_header_city_dw.getText().toString(),"update_city");
                    finish();
                }
            });
        }

        @Override
        public int getItemViewType() {
            return TYPE;
        }

        private class VH extends RecyclerView.ViewHolder {

            TextView item_header_city_dw;

            public VH(View itemView) {
                super(itemView);

                item_header_city_dw = (TextView) itemView.findViewById(R.id.item_header_city_dw);

            }
        }
    }

}
