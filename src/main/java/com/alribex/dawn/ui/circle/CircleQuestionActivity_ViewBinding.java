/*
 * Assigns CircleQuestionActivity's six annotated view fields from a root view and clears them
 * again on unbind. The single-argument constructor uses the window's decor view as that root. No
 * click listeners are wired here; the activity attaches its own listeners in code.
 */
package com.alribex.dawn.ui.circle;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.BaseNavigationView;

public class CircleQuestionActivity_ViewBinding implements Unbinder {
  private CircleQuestionActivity target;

  public CircleQuestionActivity_ViewBinding(CircleQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CircleQuestionActivity_ViewBinding(CircleQuestionActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type.
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BaseNavigationView.class);
    target.edit_question = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'edit_question'", EditText.class);
    target.et_question_desc = Utils.findRequiredViewAsType(source, R.id.et_question_desc, "field 'et_question_desc'", EditText.class);
    target.rvLabel = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvLabel'", RecyclerView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    CircleQuestionActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigation = null;
    target.edit_question = null;
    target.et_question_desc = null;
    target.rvLabel = null;
    target.tvNum = null;
    target.tvTotal = null;
  }
}
