package com.alribex.dawn.ui.index;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

/**
 * Butter Knife binding for RewardMsgActivity: its bound views and click targets.
 */
public class RewardMsgActivity_ViewBinding implements Unbinder {
  private RewardMsgActivity target;

  private View view_img_select;

  private View view_txt_confirm;

  public RewardMsgActivity_ViewBinding(RewardMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RewardMsgActivity_ViewBinding(final RewardMsgActivity target, View source) {
    this.target = target;

    View view;
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.editPoints = Utils.findRequiredViewAsType(source, R.id.edit_points, "field 'editPoints'", EditText.class);
    target.txtPointsAvailable = Utils.findRequiredViewAsType(source, R.id.txt_points_available, "field 'txtPointsAvailable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_select, "method 'onClickView'");
    view_img_select = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_confirm, "method 'onClickView'");
    view_txt_confirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RewardMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.editPoints = null;
    target.txtPointsAvailable = null;

    view_img_select.setOnClickListener(null);
    view_img_select = null;
    view_txt_confirm.setOnClickListener(null);
    view_txt_confirm = null;
  }
}
