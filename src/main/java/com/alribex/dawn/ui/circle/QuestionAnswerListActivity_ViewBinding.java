/*
 * Binds this list screen's no-network panel, retry text and divider view onto the activity, on top
 * of the shared list bindings set up by the parent binding class, and clears them again in unbind.
 */
package com.alribex.dawn.ui.circle;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.ui.commonList.CommonListActivity_ViewBinding;

public class QuestionAnswerListActivity_ViewBinding extends CommonListActivity_ViewBinding {
  private QuestionAnswerListActivity target;

  public QuestionAnswerListActivity_ViewBinding(QuestionAnswerListActivity target) {
    // With no explicit root, views are looked up in the window's decor view, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionAnswerListActivity_ViewBinding(QuestionAnswerListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rlNoNetwork = Utils.findRequiredViewAsType(source, R.id.rl_no_network, "field 'rlNoNetwork'", RelativeLayout.class);
    target.txtRetry = Utils.findRequiredViewAsType(source, R.id.txt_retry, "field 'txtRetry'", TextView.class);
    target.mView = Utils.findRequiredView(source, R.id.v_line, "field 'mView'");
  }

  @Override
  public void unbind() {
    QuestionAnswerListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNoNetwork = null;
    target.txtRetry = null;
    target.mView = null;

    // The parent's bindings are cleared last, the reverse of the constructor, where super binds
    // first.
    super.unbind();
  }
}
