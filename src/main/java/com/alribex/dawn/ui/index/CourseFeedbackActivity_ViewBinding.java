/*
 * Binds three required views of a CourseFeedbackActivity (title bar, feedback text field, label
 * list) to its fields, and unbind sets them back to null. The one-argument constructor searches
 * the activity's window decor view, and the two-argument one searches any given root. Each
 * ButterKnife lookup throws, naming the field, if the id is absent or the view has another type.
 */
package com.alribex.dawn.ui.index;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.view.TitleBarView;

public class CourseFeedbackActivity_ViewBinding implements Unbinder {
  private CourseFeedbackActivity target;

  public CourseFeedbackActivity_ViewBinding(CourseFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseFeedbackActivity_ViewBinding(CourseFeedbackActivity target, View source) {
    this.target = target;

    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_tb, "field 'mTitleBarView'", TitleBarView.class);
    target.editFeedback = Utils.findRequiredViewAsType(source, R.id.edit_feedback, "field 'editFeedback'", EditText.class);
    target.rvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rvLabel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseFeedbackActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.editFeedback = null;
    target.rvLabel = null;
  }
}
