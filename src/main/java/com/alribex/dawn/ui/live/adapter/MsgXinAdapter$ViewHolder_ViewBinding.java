/*
 * Binds and unbinds the message TextView of a MsgXinAdapter.ViewHolder. The constructor looks up
 * msg_tv in the row view and fails if it is missing. unbind clears the field and may run only
 * once.
 */
package com.alribex.dawn.ui.live.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class MsgXinAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MsgXinAdapter.ViewHolder target;

  public MsgXinAdapter$ViewHolder_ViewBinding(MsgXinAdapter.ViewHolder target, View source) {
    this.target = target;

    target.msgTv = Utils.findRequiredViewAsType(source, R.id.msg_tv, "field 'msgTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MsgXinAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgTv = null;
  }
}
