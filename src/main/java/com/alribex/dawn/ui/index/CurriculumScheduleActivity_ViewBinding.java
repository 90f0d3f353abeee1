/*
 * Adds three views of CurriculumScheduleActivity to the common list binding: the parent
 * constructor binds its own fields first, then this one finds the line view, the no-network panel
 * and the retry text. unbind clears these three fields and then runs the parent unbind; a repeat
 * call throws because target is already null.
 */
package com.alribex.dawn.ui.index;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.ui.commonList.CommonListActivity_ViewBinding;

public class CurriculumScheduleActivity_ViewBinding extends CommonListActivity_ViewBinding {
  private CurriculumScheduleActivity target;

  public CurriculumScheduleActivity_ViewBinding(CurriculumScheduleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CurriculumScheduleActivity_ViewBinding(CurriculumScheduleActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mView = Utils.findRequiredView(source, R.id.v_line, "field 'mView'");
    target.rlNoNetwork = Utils.findRequiredViewAsType(source, R.id.rl_no_network, "field 'rlNoNetwork'", RelativeLayout.class);
    target.txtRetry = Utils.findRequiredViewAsType(source, R.id.txt_retry, "field 'txtRetry'", TextView.class);
  }

  @Override
  public void unbind() {
    CurriculumScheduleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.rlNoNetwork = null;
    target.txtRetry = null;

    super.unbind();
  }
}
