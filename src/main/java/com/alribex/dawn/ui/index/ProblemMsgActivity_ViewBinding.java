/*
 * Binds ProblemMsgActivity's six annotated view fields from a root view and routes clicks on the
 * select icon and the confirm button to onClickView. The single-argument constructor uses the
 * activity window's decor view as that root. unbind() nulls the fields, detaches both listeners,
 * and throws if called a second time.
 */
package com.alribex.dawn.ui.index;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.view.TitleBarView;

public class ProblemMsgActivity_ViewBinding implements Unbinder {
  private ProblemMsgActivity target;

  /**
   * Select icon, kept only so unbind can clear its listener.
   */
  private View view2131362452;

  /**
   * Confirm button, kept for the same reason.
   */
  private View view2131364270;

  public ProblemMsgActivity_ViewBinding(ProblemMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProblemMsgActivity_ViewBinding(final ProblemMsgActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBarView'", TitleBarView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.editPoints = Utils.findRequiredViewAsType(source, R.id.edit_points, "field 'editPoints'", EditText.class);
    target.txtPointsAvailable = Utils.findRequiredViewAsType(source, R.id.txt_points_available, "field 'txtPointsAvailable'", TextView.class);
    target.editContext = Utils.findRequiredViewAsType(source, R.id.edit_context, "field 'editContext'", EditText.class);
    target.txtWordCount = Utils.findRequiredViewAsType(source, R.id.txt_word_count, "field 'txtWordCount'", TextView.class);
    // The select icon is not stored in any activity field; it is only a click source.
    view = Utils.findRequiredView(source, R.id.img_select, "method 'onClickView'");
    view2131362452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_confirm, "method 'onClickView'");
    view2131364270 = view;
    // Both listeners call the same onClickView, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProblemMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.txtName = null;
    target.editPoints = null;
    target.txtPointsAvailable = null;
    target.editContext = null;
    target.txtWordCount = null;

    // Detaching the listeners drops the callbacks' references to the activity.
    view2131362452.setOnClickListener(null);
    view2131362452 = null;
    view2131364270.setOnClickListener(null);
    view2131364270 = null;
  }
}
