// Stand-in for IndexableRecyclerView's IndexableAdapter (me.yokeyword.indexablerv), which no registry here
// serves: a small working replacement written from this app's callers. IndexableLayout sorts and shows the data.
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class IndexableAdapter<T extends IndexableEntity> {
    List<T> datas = new ArrayList<>();
    OnItemContentClickListener<T> contentClickListener;
    IndexableLayout layout;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /** Shows {@code datas} sorted by index letter, with a title row per letter. */
    public void setDatas(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : new ArrayList<>(datas);
        if (layout != null) {
            layout.refresh();
        }
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        contentClickListener = listener;
    }

    public interface OnItemContentClickListener<T> {
        /** @param originalPosition index in the list given to setDatas; currentPosition: adapter position */
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }
}
