/*
 * Connects MyAttentionActivity's bound fields to views found by id under a root view, and routes
 * img_icon clicks to onClickView through a debouncing listener. The superclass binds the shared
 * list views first. unbind clears these fields and the listener, then lets the superclass clear
 * its own.
 */
package com.alribex.dawn.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.ui.commonList.CommonListActivity_ViewBinding;

public class MyAttentionActivity_ViewBinding extends CommonListActivity_ViewBinding {
  private MyAttentionActivity target;

  private View imgIconView;

  public MyAttentionActivity_ViewBinding(MyAttentionActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MyAttentionActivity_ViewBinding(final MyAttentionActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so the layout must contain every one of these
    // views.
    target.mView = Utils.findRequiredView(source, R.id.v_line, "field 'mView'");
    target.llAttention = Utils.findRequiredViewAsType(source, R.id.ll_attention, "field 'llAttention'", LinearLayout.class);
    target.rlNoNetwork = Utils.findRequiredViewAsType(source, R.id.rl_no_network, "field 'rlNoNetwork'", RelativeLayout.class);
    target.txtRetry = Utils.findRequiredViewAsType(source, R.id.txt_retry, "field 'txtRetry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_icon, "method 'onClickView'");
    imgIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyAttentionActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.llAttention = null;
    target.rlNoNetwork = null;
    target.txtRetry = null;

    // Keeping imgIconView lets unbind detach the click listener.
    imgIconView.setOnClickListener(null);
    imgIconView = null;

    super.unbind();
  }
}
