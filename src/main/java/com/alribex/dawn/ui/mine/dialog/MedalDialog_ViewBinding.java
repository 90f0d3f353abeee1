/*
 * Connects a MedalDialog to the views of its layout: the constructor finds each required view by
 * id, stores it in the dialog's annotated fields, and sends clicks on iv_close to onClickView
 * through a debouncing listener. The close view is kept here because the dialog has no field for
 * it and unbind has to remove its listener. unbind clears all fields and the listener, and works
 * once per binding.
 */
package com.alribex.dawn.ui.mine.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class MedalDialog_ViewBinding implements Unbinder {
  private MedalDialog target;

  private View closeView;

  @UiThread
  public MedalDialog_ViewBinding(MedalDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedalDialog_ViewBinding(final MedalDialog target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view has another
    // type, so the layout and the fields must stay in step.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtObtainNum = Utils.findRequiredViewAsType(source, R.id.txt_obtain_num, "field 'txtObtainNum'", TextView.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.txtLevelName = Utils.findRequiredViewAsType(source, R.id.txt_level_name, "field 'txtLevelName'", TextView.class);
    target.txtLevelNum = Utils.findRequiredViewAsType(source, R.id.txt_level_num, "field 'txtLevelNum'", TextView.class);
    target.txtIntegral = Utils.findRequiredViewAsType(source, R.id.txt_integral, "field 'txtIntegral'", TextView.class);
    target.pbExp = Utils.findRequiredViewAsType(source, R.id.pb_exp, "field 'pbExp'", ProgressBar.class);
    target.txtMaxNum = Utils.findRequiredViewAsType(source, R.id.txt_max_num, "field 'txtMaxNum'", TextView.class);
    target.txtIntegralValue = Utils.findRequiredViewAsType(source, R.id.txt_integral_value, "field 'txtIntegralValue'", TextView.class);
    target.txtMaxValue = Utils.findRequiredViewAsType(source, R.id.txt_max_value, "field 'txtMaxValue'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickView'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MedalDialog target = this.target;
    // target is null after the first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtObtainNum = null;
    target.imgCover = null;
    target.txtLevelName = null;
    target.txtLevelNum = null;
    target.txtIntegral = null;
    target.pbExp = null;
    target.txtMaxNum = null;
    target.txtIntegralValue = null;
    target.txtMaxValue = null;
    target.txtContent = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
