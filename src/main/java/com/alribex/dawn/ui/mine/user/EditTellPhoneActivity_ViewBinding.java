package com.alribex.dawn.ui.mine.user;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.BaseNavigationView;

/**
 * Binds this screen's views into its fields and sends clicks to its handler.
 */
public class EditTellPhoneActivity_ViewBinding implements Unbinder {
  private EditTellPhoneActivity target;

  private View btnConfirmView;

  public EditTellPhoneActivity_ViewBinding(EditTellPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditTellPhoneActivity_ViewBinding(final EditTellPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BaseNavigationView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditTellPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigation = null;
    target.tvPhone = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
