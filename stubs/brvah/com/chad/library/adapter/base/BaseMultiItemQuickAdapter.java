// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry here serves:
// a small working replacement written from this app's callers.
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/** A BaseQuickAdapter whose rows take their layout from the item's type (addItemType). */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(0, data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getData().get(position).getItemType();
    }

    @Override
    protected int getLayoutId(int viewType) {
        int id = layouts.get(viewType, 0);
        // A type with no layout added fails here with this message, whereas BRVAH's lookup returns
        // a not-found id and the failure comes later, when that id is inflated.
        if (id == 0) throw new IllegalStateException("no layout added for item type " + viewType);
        return id;
    }

    /** Inserts the sub items of the IExpandable at the adapter position after it. */
    @SuppressWarnings("unchecked")
    public void expand(int position) {
        // Returns nothing, like collapse, whereas BRVAH's expand and collapse return the number of
        // rows they added or removed.
        int index = position - getHeaderLayoutCount();
        T item = index >= 0 && index < getData().size() ? getData().get(index) : null;
        if (!(item instanceof IExpandable)) return;
        IExpandable<?> group = (IExpandable<?>) item;
        if (group.isExpanded()) return;
        group.setExpanded(true);
        List<?> subs = group.getSubItems();
        int count = subs == null ? 0 : subs.size();
        if (count > 0) getData().addAll(index + 1, (List<T>) subs);
        notifyItemChanged(position);
        if (count > 0) notifyItemRangeInserted(position + 1, count);
    }

    /** Removes the rows shown under the IExpandable at the adapter position. */
    public void collapse(int position) {
        int index = position - getHeaderLayoutCount();
        T item = index >= 0 && index < getData().size() ? getData().get(index) : null;
        if (!(item instanceof IExpandable)) return;
        IExpandable<?> group = (IExpandable<?>) item;
        if (!group.isExpanded()) return;
        int count = shownBelow(group);
        group.setExpanded(false);
        for (int i = 0; i < count; i++) getData().remove(index + 1);
        notifyItemChanged(position);
        if (count > 0) notifyItemRangeRemoved(position + 1, count);
    }

    private int shownBelow(IExpandable<?> group) {
        List<?> subs = group.getSubItems();
        if (!group.isExpanded() || subs == null) return 0;
        int count = 0;
        for (Object sub : subs) {
            count++;
            if (sub instanceof IExpandable) {
                count += shownBelow((IExpandable<?>) sub);
                ((IExpandable<?>) sub).setExpanded(false);
            }
        }
        return count;
    }
}
