// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry here serves:
// a small working replacement written from this app's callers.
package com.chad.library.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Binds a list of T to rows inflated from a layout, with an optional header row (the views given
 * to addHeaderView, stacked), an optional empty view (the only row while the data is empty) and a
 * load-more footer after the last row. Positions given to and by the app index getData().
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int LOADING_VIEW = 0x10000222;
    private static final int EMPTY_VIEW = 0x10000555;
    private static final int HEADER_VIEW = 0x10000111;

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    protected Context mContext;
    private final int layoutResId;
    private List<T> data;

    private View emptyView;
    private LinearLayout headerLayout;
    private LoadMoreView loadMoreView = new PlainLoadMoreView();
    private RequestLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled;
    private OnItemClickListener onItemClickListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Class<?> holderClass;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    // ---- data ----

    public List<T> getData() {
        return data;
    }

    /** Shows the given list (kept, not copied) and makes load-more idle again. */
    public void setNewData(List<T> data) {
        // The loadMoreEnabled flag is left as it is, so load-more turned off with
        // setEnableLoadMore(false) stays off; BRVAH's setNewData turns load-more back on whenever
        // a load-more listener is set.
        this.data = data == null ? new ArrayList<T>() : data;
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        loadMoreView.setLoadEndGone(false);
        notifyDataSetChanged();
    }

    public void addData(T item) {
        data.add(item);
        if (data.size() == 1) notifyDataSetChanged();
        else notifyItemInserted(getHeaderLayoutCount() + data.size() - 1);
    }

    public void addData(Collection<? extends T> newData) {
        int start = data.size();
        data.addAll(newData);
        if (start == 0) notifyDataSetChanged();
        else notifyItemRangeInserted(getHeaderLayoutCount() + start, newData.size());
    }

    public void remove(int position) {
        data.remove(position);
        if (data.isEmpty()) notifyDataSetChanged();
        else notifyItemRemoved(getHeaderLayoutCount() + position);
    }

    // ---- header ----

    /** Adds a view to the header row, which stays above the data. */
    public void addHeaderView(View header) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerLayout.addView(header);
        if (headerLayout.getChildCount() == 1 && !showingEmptyView()) notifyItemInserted(0);
    }

    /** 1 while a header row is shown, else 0. */
    public int getHeaderLayoutCount() {
        // This gives 0 while the empty view is the only row, whereas BRVAH gives 1 whenever the
        // header layout has children, even while the empty view is shown.
        return headerLayout != null && headerLayout.getChildCount() > 0 && !showingEmptyView() ? 1 : 0;
    }

    // ---- empty view ----

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        if (data.isEmpty()) notifyDataSetChanged();
    }

    public View getEmptyView() {
        return emptyView;
    }

    private boolean showingEmptyView() {
        return emptyView != null && data.isEmpty();
    }

    // ---- load more ----

    public void setLoadMoreView(LoadMoreView loadMoreView) {
        // The new footer takes over the old one's status and end-gone flag, whereas BRVAH's
        // setLoadMoreView only replaces the view and keeps neither.
        loadMoreView.setLoadMoreStatus(this.loadMoreView.getLoadMoreStatus());
        loadMoreView.setLoadEndGone(this.loadMoreView.isLoadEndGone());
        this.loadMoreView = loadMoreView;
    }

    /** Sets the listener and turns load-more on; the RecyclerView is the one showing this adapter. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        // The RecyclerView argument is ignored here, whereas BRVAH keeps it as the RecyclerView it
        // uses for this adapter.
        setOnLoadMoreListener(listener);
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        int before = footerCount();
        this.loadMoreListener = listener;
        this.loadMoreEnabled = true;
        footerChanged(before);
    }

    public void setEnableLoadMore(boolean enable) {
        int before = footerCount();
        this.loadMoreEnabled = enable;
        footerChanged(before);
    }

    /** A page has arrived: the footer goes idle and asks again when it is next bound. */
    public void loadMoreComplete() {
        setStatus(LoadMoreView.STATUS_DEFAULT, false);
    }

    /** The last page has arrived: the footer shows its end state. */
    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** The last page has arrived; gone hides the footer instead of showing its end state. */
    public void loadMoreEnd(boolean gone) {
        setStatus(LoadMoreView.STATUS_END, gone);
    }

    /** Loading failed: the footer shows its fail state; tapping it asks again. */
    public void loadMoreFail() {
        setStatus(LoadMoreView.STATUS_FAIL, false);
    }

    private void setStatus(int status, boolean endGone) {
        int before = footerCount();
        loadMoreView.setLoadMoreStatus(status);
        loadMoreView.setLoadEndGone(endGone);
        footerChanged(before);
    }

    private int footerCount() {
        // With empty data and no empty view, the footer row still counts here, though bindFooter
        // asks for no page then; BRVAH counts no footer at all while the data is empty.
        if (loadMoreListener == null || !loadMoreEnabled || showingEmptyView()) return 0;
        if (loadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_END && loadMoreView.isLoadEndGone()) return 0;
        return 1;
    }

    private void footerChanged(int before) {
        int after = footerCount();
        int position = getHeaderLayoutCount() + data.size();
        if (before == 1 && after == 1) notifyItemChanged(position);
        else if (before == 1) notifyItemRemoved(position);
        else if (after == 1) notifyItemInserted(position);
    }

    private void bindFooter(BaseViewHolder holder) {
        if (loadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_DEFAULT && !data.isEmpty()) {
            loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
            // Asked after this bind, since the listener may change the adapter at once.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (loadMoreListener != null && loadMoreEnabled
                            && loadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_LOADING) {
                        loadMoreListener.onLoadMoreRequested();
                    }
                }
            });
        }
        loadMoreView.showStatus(holder.itemView, loadMoreView.getLoadMoreStatus());
    }

    // ---- clicks ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        if (showingEmptyView()) return 1;
        return getHeaderLayoutCount() + data.size() + footerCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (showingEmptyView()) return EMPTY_VIEW;
        int index = position - getHeaderLayoutCount();
        if (index < 0) return HEADER_VIEW;
        if (index >= data.size()) return LOADING_VIEW;
        return getDefItemViewType(index);
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    protected int getLayoutId(int viewType) {
        return layoutResId;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == EMPTY_VIEW) {
            FrameLayout box = new FrameLayout(mContext);
            box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return plainHolder(box);
        }
        if (viewType == HEADER_VIEW) {
            FrameLayout box = new FrameLayout(mContext);
            box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return plainHolder(box);
        }
        if (viewType == LOADING_VIEW) {
            View footer = loadMoreView.createView(mContext);
            if (footer.getLayoutParams() == null) {
                footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            final K holder = plainHolder(footer);
            footer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL) {
                        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
                        int position = holder.getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) notifyItemChanged(position);
                    }
                }
            });
            return holder;
        }
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
        return createHolder(view);
    }

    @Override
    public void onBindViewHolder(final K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == EMPTY_VIEW) {
            ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
                    lp != null ? lp.width : ViewGroup.LayoutParams.MATCH_PARENT,
                    lp != null ? lp.height : ViewGroup.LayoutParams.MATCH_PARENT);
            flp.gravity = Gravity.CENTER;
            moveInto((FrameLayout) holder.itemView, emptyView, flp);
            return;
        }
        if (viewType == HEADER_VIEW) {
            moveInto((FrameLayout) holder.itemView, headerLayout, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return;
        }
        if (viewType == LOADING_VIEW) {
            bindFooter(holder);
            return;
        }
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition() - getHeaderLayoutCount();
                    if (onItemClickListener != null && pos >= 0 && pos < data.size()) {
                        onItemClickListener.onItemClick(BaseQuickAdapter.this, v, pos);
                    }
                }
            });
        }
        convert(holder, data.get(position - getHeaderLayoutCount()));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mContext = recyclerView.getContext();
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup inner = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (type == EMPTY_VIEW || type == LOADING_VIEW || type == HEADER_VIEW) return grid.getSpanCount();
                    return inner.getSpanSize(position);
                }
            });
        }
    }

    /** The empty view and the header live in the row box bound last. */
    private static void moveInto(FrameLayout box, View view, FrameLayout.LayoutParams params) {
        if (view.getParent() == box) return;
        ViewParent old = view.getParent();
        if (old instanceof ViewGroup) ((ViewGroup) old).removeView(view);
        box.removeAllViews();
        box.addView(view, params);
    }

    // ---- view holders ----

    @SuppressWarnings("unchecked")
    private K plainHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    /** Makes the K named in the subclass's type arguments (inner classes too), else a BaseViewHolder. */
    @SuppressWarnings("unchecked")
    private K createHolder(View view) {
        if (holderClass == null) holderClass = findHolderClass();
        try {
            if (holderClass != BaseViewHolder.class) {
                Class<?> enclosing = holderClass.getEnclosingClass();
                if (holderClass.isMemberClass() && !Modifier.isStatic(holderClass.getModifiers())
                        && enclosing != null && enclosing.isInstance(this)) {
                    Constructor<?> c = holderClass.getDeclaredConstructor(enclosing, View.class);
                    c.setAccessible(true);
                    return (K) c.newInstance(this, view);
                }
                Constructor<?> c = holderClass.getDeclaredConstructor(View.class);
                c.setAccessible(true);
                return (K) c.newInstance(view);
            }
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            holderClass = BaseViewHolder.class;
        }
        return (K) new BaseViewHolder(view);
    }

    private Class<?> findHolderClass() {
        for (Class<?> c = getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    Class<?> raw = arg instanceof Class ? (Class<?>) arg
                            : arg instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) arg).getRawType() : null;
                    if (raw != null && BaseViewHolder.class.isAssignableFrom(raw)) return raw;
                }
            }
        }
        return BaseViewHolder.class;
    }

    /** Footer used until setLoadMoreView: one line of text. */
    private static final class PlainLoadMoreView extends LoadMoreView {
        @Override
        public View createView(Context context) {
            // BRVAH's default footer inflates its own layout with a progress indicator; this one
            // is a single padded TextView, and showStatus only changes its text.
            TextView text = new TextView(context);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            text.setPadding(pad, pad, pad, pad);
            text.setGravity(Gravity.CENTER);
            return text;
        }

        @Override
        public void showStatus(View footer, int status) {
            TextView text = (TextView) footer;
            switch (status) {
                case STATUS_LOADING: text.setText("加载中..."); break;
                case STATUS_FAIL: text.setText("加载失败，点击重试"); break;
                case STATUS_END: text.setText("没有更多数据了"); break;
                default: text.setText("");
            }
        }
    }
}
