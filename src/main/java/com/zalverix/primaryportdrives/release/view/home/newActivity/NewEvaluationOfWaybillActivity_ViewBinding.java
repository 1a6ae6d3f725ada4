/*
 * Fills the activity's four @BindView fields from the source view when constructed and clears them
 * again in unbind. rating_bar is not handled here, because the activity looks it up itself in
 * initData.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalverix.baselib.util.NoEmojiEditText;
import com.zalverix.primaryportdrives.release.R;

public class NewEvaluationOfWaybillActivity_ViewBinding<T extends NewEvaluationOfWaybillActivity> implements Unbinder {
  protected T target;

  public NewEvaluationOfWaybillActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or of another type, so every id must
    // exist in the layout.
    target.remake_et = finder.findRequiredViewAsType(source, R.id.remake_et, "field 'remake_et'", NoEmojiEditText.class);
    target.submit_btn = finder.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
    target.evaluation_content_tv = finder.findRequiredViewAsType(source, R.id.evaluation_content_tv, "field 'evaluation_content_tv'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.remake_et = null;
    target.submit_btn = null;
    target.evaluation_content_tv = null;
    target.recyclerView = null;

    this.target = null;
  }
}
