/*
 * Wraps a JDTextImageView from layout_fee as a fee row with a left label and an editable value,
 * and delegates its getters and setters to that view. Text changes reported by the inner view are
 * passed on to an optional OnEditTextChangeListener with this layout as the source, so a parent
 * holding several rows can tell which one changed. In the layout editor preview nothing is
 * inflated.
 */
package com.zalverix.primaryportdrives.release.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.listener.OnTextChangeListener;
import com.zalverix.primaryportdrives.release.tools.StringUtils;

public class FeeLinearLayout extends LinearLayout {

    private Context context;
    private View view;
    private JDTextImageView itLL;
    private OnEditTextChangeListener changeListener;

    public FeeLinearLayout(Context context) {
        super(context);
        this.context = context;

        // In edit mode inflation is skipped, which leaves view and itLL null, so the delegating
        // methods work only at run time.
        if (isInEditMode()) return;

        // Passing this with attachToRoot true adds the inflated layout as a child of this
        // LinearLayout.
        view = LayoutInflater.from(context).inflate(R.layout.layout_fee, this, true);
        initUI();
    }

    public FeeLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        if (isInEditMode()) return;

        view = LayoutInflater.from(context).inflate(R.layout.layout_fee, this, true);
        initUI();
    }

    private void initUI() {
        itLL = view.findViewById(R.id.itLL);

        itLL.setOnTextChangeListener(new OnTextChangeListener() {
            @Override
            public void onTextChanged(JDTextImageView textImageView, String s) {
                // The listener may be set later or never, and the null check turns changes made
                // before that into no-ops.
                if (changeListener != null)
                    changeListener.onEditTextChanged(FeeLinearLayout.this, s);
            }
        });
    }

    public int getEditId() {
        return itLL.getEditId();
    }

    public void setEditId(int id){
        itLL.setEditId(id);
    }

    public void setLeftValue(String value) {
        itLL.setLeftTextValue(value);
    }

    /**
     * Unlike setEditValue, this replaces any value that StringUtils.isEmpty reports as empty with
     * an empty string before passing it on.
     */
    public void setValue(String value) {
        itLL.setEditValue(StringUtils.isEmpty(value) ? "" : value);
    }

    public void setEditValue(String value) {
        itLL.setEditValue(value);
    }

    public String getEditValue() {
        return itLL.getEditValue();
    }

    /**
     * Only the right edit view is enabled or disabled; the left label is left unchanged.
     */
    public void setEditEnabled(boolean b) {
        itLL.getRightEditView().setEnabled(b);
    }

    public String getLeftValue() {
        return itLL.getLeftValue();
    }

    /**
     * Receives the row itself together with the new text, so one listener can serve many rows.
     */
    public interface OnEditTextChangeListener {
        void onEditTextChanged(FeeLinearLayout layout, String s);
    }

    public void setOnTextChangeListener(OnEditTextChangeListener listener){
        this.changeListener = listener;
    }
}
