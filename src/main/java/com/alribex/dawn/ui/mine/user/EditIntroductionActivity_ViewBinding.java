package com.alribex.dawn.ui.mine.user;

import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.BaseNavigationView;

/**
 * Binds this screen's views into its fields and sends clicks to its handler.
 */
public class EditIntroductionActivity_ViewBinding implements Unbinder {
  private EditIntroductionActivity target;

  private View tvSaveView;

  public EditIntroductionActivity_ViewBinding(EditIntroductionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditIntroductionActivity_ViewBinding(final EditIntroductionActivity target, View source) {
    this.target = target;

    View view;
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BaseNavigationView.class);
    target.editIntroduction = Utils.findRequiredViewAsType(source, R.id.edit_introduction, "field 'editIntroduction'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditIntroductionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigation = null;
    target.editIntroduction = null;

    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
