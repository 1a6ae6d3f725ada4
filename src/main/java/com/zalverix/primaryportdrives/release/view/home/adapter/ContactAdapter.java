/*
 * Supplies an indexable list with two kinds of row. Title rows are inflated from
 * item_index_contact and show the index string. Content rows are inflated from item_contact and
 * show each AddressItemBean's getN() value. The IndexableAdapter base decides which kind each
 * position gets and which entity or title it receives; this class only inflates and binds.
 */
package com.zalverix.primaryportdrives.release.view.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.module.YwpAddressBean;

import me.yokeyword.indexablerv.IndexableAdapter;

public class ContactAdapter extends IndexableAdapter<YwpAddressBean.AddressItemBean> {
    /**
     * Built once from the constructor context and reused to inflate every row.
     */
    private LayoutInflater mInflater;

    public ContactAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = mInflater.inflate(R.layout.item_index_contact, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_contact, parent, false);
        return new ContentVH(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        // The cast holds because title holders are only created by onCreateTitleViewHolder.
        IndexVH vh = (IndexVH) holder;
        vh.tv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, YwpAddressBean.AddressItemBean entity) {
        ContentVH vh = (ContentVH) holder;
        // The name shown is the entity's getN() value.
        vh.tvName.setText(entity.getN());
    }

    private class ContentVH extends RecyclerView.ViewHolder {
        TextView tvName;

        public ContentVH(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused on every bind.
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    private class IndexVH extends RecyclerView.ViewHolder {
        TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }
}
