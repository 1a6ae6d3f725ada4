// Stand-in for IndexableRecyclerView's IndexableLayout (me.yokeyword.indexablerv), which no registry here
// serves: a small working replacement written from this app's callers: a RecyclerView of header rows, then
// the adapter's data grouped under index letters (pinyin initials via ICU on API 24+), with a letter bar.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.icu.text.AlphabeticIndex;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Letter title rows scroll away with the list here, whereas the library's IndexableLayout keeps
 * the current letter's title pinned at the top.
 */
public class IndexableLayout extends FrameLayout {
    private static final int TYPE_TITLE = Integer.MIN_VALUE;
    private static final int TYPE_CONTENT = Integer.MIN_VALUE + 1;
    private static Object pinyinIndex;

    private final RecyclerView recyclerView;
    private final LinearLayout indexBar;
    private final TextView overlay;
    private final RowAdapter rowAdapter = new RowAdapter();
    private final List<IndexableHeaderAdapter<?>> headerAdapters = new ArrayList<>();
    private IndexableAdapter<?> adapter;
    private boolean centerOverlay;
    private int compareMode;
    private final List<Row> rows = new ArrayList<>();
    private final List<String> barLetters = new ArrayList<>();
    private final List<Integer> barPositions = new ArrayList<>();

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setAdapter(rowAdapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indexBar = new LinearLayout(context);
        indexBar.setOrientation(LinearLayout.VERTICAL);
        indexBar.setGravity(Gravity.CENTER);
        indexBar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onIndexBarTouch(event);
            }
        });
        addView(indexBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL));

        overlay = new TextView(context);
        overlay.setTextColor(Color.WHITE);
        overlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        overlay.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0x99000000);
        bg.setCornerRadius(dp(8));
        overlay.setBackground(bg);
        overlay.setVisibility(GONE);
        addView(overlay, new LayoutParams(dp(72), dp(72), Gravity.CENTER));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        if (this.adapter != null) this.adapter.layout = null;
        this.adapter = adapter;
        adapter.layout = this;
        refresh();
    }

    public <T> void addHeaderAdapter(IndexableHeaderAdapter<T> headerAdapter) {
        headerAdapters.add(headerAdapter);
        refresh();
    }

    /** Shows the touched index letter in a box in the middle of the list while the letter bar is touched. */
    public void setOverlayStyle_Center() {
        centerOverlay = true;
    }

    /** 0: order by index letter only (input order kept inside a letter); other: also by the text inside a letter. */
    public void setCompareMode(int mode) {
        if (compareMode != mode) {
            compareMode = mode;
            refresh();
        }
    }

    void refresh() {
        rows.clear();
        barLetters.clear();
        barPositions.clear();
        for (IndexableHeaderAdapter<?> header : headerAdapters) {
            addBarLetter(header.index);
            if (header.indexTitle != null && adapter != null) {
                rows.add(new Row(TYPE_TITLE, header.indexTitle, null, -1, null));
            }
            for (Object data : header.datas) {
                rows.add(new Row(header.getItemViewType(), null, data, -1, header));
            }
        }
        if (adapter != null) {
            List<Row> content = new ArrayList<>();
            for (int i = 0; i < adapter.datas.size(); i++) {
                IndexableEntity entity = adapter.datas.get(i);
                content.add(new Row(TYPE_CONTENT, indexLetter(entity.getFieldIndexBy()), entity, i, adapter));
            }
            final Comparator<Object> textOrder = textComparator();
            Collections.sort(content, new Comparator<Row>() {
                @Override
                public int compare(Row a, Row b) {
                    int byLetter = letterKey(a.index).compareTo(letterKey(b.index));
                    if (byLetter != 0 || compareMode == 0) return byLetter;
                    return textOrder.compare(field(a), field(b));
                }
            });
            String letter = null;
            for (Row row : content) {
                if (!row.index.equals(letter)) {
                    letter = row.index;
                    addBarLetter(letter);
                    rows.add(new Row(TYPE_TITLE, letter, null, -1, null));
                }
                rows.add(row);
            }
        }
        buildIndexBar();
        rowAdapter.notifyDataSetChanged();
    }

    private void addBarLetter(String letter) {
        barLetters.add(letter == null ? "" : letter);
        barPositions.add(rows.size());
    }

    private void buildIndexBar() {
        indexBar.removeAllViews();
        for (String letter : barLetters) {
            TextView tv = new TextView(getContext());
            tv.setText(letter);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tv.setTextColor(0xFF666666);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(dp(6), dp(1), dp(6), dp(1));
            indexBar.addView(tv);
        }
    }

    private boolean onIndexBarTouch(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            overlay.setVisibility(GONE);
            return true;
        }
        int count = indexBar.getChildCount();
        if (count == 0) return false;
        int i = 0;
        while (i < count - 1 && event.getY() >= indexBar.getChildAt(i).getBottom()) i++;
        int position = barPositions.get(i);
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            ((LinearLayoutManager) lm).scrollToPositionWithOffset(position, 0);
        } else {
            recyclerView.scrollToPosition(position);
        }
        if (centerOverlay) {
            overlay.setText(barLetters.get(i));
            overlay.setVisibility(VISIBLE);
        }
        return true;
    }

    private static String field(Row row) {
        String text = ((IndexableEntity) row.data).getFieldIndexBy();
        return text == null ? "" : text;
    }

    /** "#" sorts after the letters. */
    private static String letterKey(String letter) {
        return "#".equals(letter) ? "\uffff" : letter;
    }

    private static Comparator<Object> textComparator() {
        if (Build.VERSION.SDK_INT >= 24) {
            return android.icu.text.Collator.getInstance(Locale.SIMPLIFIED_CHINESE);
        }
        return Collator.getInstance(Locale.SIMPLIFIED_CHINESE);
    }

    /** A-Z from the first character (its pinyin initial for Chinese, API 24+), otherwise "#". */
    static String indexLetter(String text) {
        if (text == null) return "#";
        text = text.trim();
        if (text.isEmpty()) return "#";
        char first = Character.toUpperCase(text.charAt(0));
        if (first >= 'A' && first <= 'Z') return String.valueOf(first);
        // Place-name readings the collation data gets wrong (长沙, 厦门, 重庆).
        if (first == '长' || first == '重') return "C";
        if (first == '厦') return "X";
        // Below API 24, Chinese text other than the three place names above falls under "#" in
        // this stub, whereas the library finds pinyin initials on every API level.
        if (Build.VERSION.SDK_INT >= 24) {
            String label = pinyinLabel(text);
            if (label.length() == 1 && label.charAt(0) >= 'A' && label.charAt(0) <= 'Z') return label;
        }
        return "#";
    }

    @SuppressWarnings("unchecked")
    private static synchronized String pinyinLabel(String text) {
        if (pinyinIndex == null) {
            pinyinIndex = new AlphabeticIndex<Object>(Locale.SIMPLIFIED_CHINESE).addLabels(Locale.ENGLISH)
                    .buildImmutableIndex();
        }
        AlphabeticIndex.ImmutableIndex<Object> index = (AlphabeticIndex.ImmutableIndex<Object>) pinyinIndex;
        return index.getBucket(index.getBucketIndex(text.substring(0, 1))).getLabel();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static final class Row {
        final int type;
        final String index;
        final Object data;
        final int originalPosition;
        final Object owner;

        Row(int type, String index, Object data, int originalPosition, Object owner) {
            this.type = type;
            this.index = index;
            this.data = data;
            this.originalPosition = originalPosition;
            this.owner = owner;
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            return rows.get(position).type;
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) {
                return adapter.onCreateTitleViewHolder(parent);
            }
            if (viewType == TYPE_CONTENT) {
                final RecyclerView.ViewHolder holder = adapter.onCreateContentViewHolder(parent);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = holder.getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION || adapter == null) return;
                        Row row = rows.get(position);
                        IndexableAdapter.OnItemContentClickListener listener = adapter.contentClickListener;
                        if (row.type == TYPE_CONTENT && listener != null) {
                            listener.onItemClick(v, row.originalPosition, position, row.data);
                        }
                    }
                });
                return holder;
            }
            for (IndexableHeaderAdapter<?> header : headerAdapters) {
                if (header.getItemViewType() == viewType) {
                    return header.onCreateContentViewHolder(parent);
                }
            }
            throw new IllegalStateException("Unknown view type " + viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Row row = rows.get(position);
            if (row.type == TYPE_TITLE) {
                adapter.onBindTitleViewHolder(holder, row.index);
            } else if (row.type == TYPE_CONTENT) {
                ((IndexableAdapter) row.owner).onBindContentViewHolder(holder, (IndexableEntity) row.data);
            } else {
                ((IndexableHeaderAdapter) row.owner).onBindContentViewHolder(holder, row.data);
            }
        }
    }
}
