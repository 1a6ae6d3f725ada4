/*
 * Assigns IDCardActivity's view fields from the given source and routes clicks on the two ID photo
 * views, the head photo view and the submit button to handleEvent. Those four clickable views are
 * also kept in private fields so unbind can detach their listeners. unbind then nulls every target
 * field and the target itself, and it may run only once per binding.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalverix.baselib.R;
import com.zalverix.primaryportdrives.release.widget.JDTextImageView;
import com.zalverix.primaryportdrives.release.widget.JDTitleBar;

public class IDCardActivity_ViewBinding<T extends IDCardActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views held only so unbind can remove their listeners.
   */
  private View view2131296749;

  private View view2131296774;

  private View view2131296386;

  private View view2131296753;

  public IDCardActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup fails with its description string when the layout lacks the id or the
    // view has another type. Layout ids and field types must therefore stay in step with
    // IDCardActivity.
    target.itName = finder.findRequiredViewAsType(source, R.id.it_name, "field 'itName'", JDTextImageView.class);
    target.itICard = finder.findRequiredViewAsType(source, R.id.itICard, "field 'itICard'", JDTextImageView.class);
    view = finder.findRequiredView(source, R.id.ivFace, "field 'ivFace' and method 'handleEvent'");
    target.ivFace = finder.castView(view, R.id.ivFace, "field 'ivFace'", ImageView.class);
    view2131296749 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, which guards against a double submit or a double photo pick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivReverse, "field 'ivReverse' and method 'handleEvent'");
    target.ivReverse = finder.castView(view, R.id.ivReverse, "field 'ivReverse'", ImageView.class);
    view2131296774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'handleEvent'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    view2131296386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleEvent(p0);
      }
    });
    // The title bar, placeholders and failure text are bound without listeners; only the four
    // views above react to clicks.
    target.titlebar = finder.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", JDTitleBar.class);
    target.addFaceLL = finder.findRequiredViewAsType(source, R.id.add_face_LL, "field 'addFaceLL'", LinearLayout.class);
    target.addReverseLL = finder.findRequiredViewAsType(source, R.id.addReverseLL, "field 'addReverseLL'", LinearLayout.class);
    target.lHead = finder.findRequiredViewAsType(source, R.id.l_head, "field 'lHead'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'handleEvent'");
    target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'", ImageView.class);
    view2131296753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleEvent(p0);
      }
    });
    target.tvFail = finder.findRequiredViewAsType(source, R.id.tvFail, "field 'tvFail'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.itName = null;
    target.itICard = null;
    target.ivFace = null;
    target.ivReverse = null;
    target.btnSubmit = null;
    target.titlebar = null;
    target.addFaceLL = null;
    target.addReverseLL = null;
    target.lHead = null;
    target.ivHead = null;
    target.tvFail = null;

    // Each listener captures the activity, so it is removed from its stored view to drop that
    // reference.
    view2131296749.setOnClickListener(null);
    view2131296749 = null;
    view2131296774.setOnClickListener(null);
    view2131296774 = null;
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
    view2131296753.setOnClickListener(null);
    view2131296753 = null;

    this.target = null;
  }
}
