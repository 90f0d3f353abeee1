/*
 * Assigns the question-report screen's title bar, text field, type and question labels and the two
 * counter views from a root view, and nulls them all on unbind. Every lookup is required, so a
 * layout that lacks any of these ids, or holds a view of another class, makes construction throw.
 */
package com.alribex.dawn.ui.circle;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.view.TitleBarView;

public class ReportQuestionActivity_ViewBinding implements Unbinder {
  private ReportQuestionActivity target;

  public ReportQuestionActivity_ViewBinding(ReportQuestionActivity target) {
    // The decor view serves as the root, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ReportQuestionActivity_ViewBinding(ReportQuestionActivity target, View source) {
    this.target = target;

    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTitleBarView'", TitleBarView.class);
    target.editReport = Utils.findRequiredViewAsType(source, R.id.edit_report, "field 'editReport'", EditText.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportQuestionActivity target = this.target;
    // target is cleared first, so a second unbind call throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.editReport = null;
    target.tvType = null;
    target.tvQuestion = null;
    target.tvNum = null;
    target.tvTotal = null;
  }
}
