/*
 * Binds the five @BindView fields of the activity by finding each view by id under the source view
 * and assigning it to the matching field; unbind clears them again. The one-argument constructor
 * uses the window's decor view as the source, so the content view must already be set.
 * findRequiredViewAsType fails when an id is absent or the view has another type, and its message
 * names the field.
 */
package com.alribex.dawn.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class AibaoEquipmentOperateActivity_ViewBinding implements Unbinder {
  private AibaoEquipmentOperateActivity target;

  public AibaoEquipmentOperateActivity_ViewBinding(AibaoEquipmentOperateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AibaoEquipmentOperateActivity_ViewBinding(AibaoEquipmentOperateActivity target,
      View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.ll_count = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'll_count'", LinearLayout.class);
    target.tv_aibao_count = Utils.findRequiredViewAsType(source, R.id.tv_aibao_count, "field 'tv_aibao_count'", TextView.class);
    target.tv_aibao_logo = Utils.findRequiredViewAsType(source, R.id.tv_aibao_logo, "field 'tv_aibao_logo'", TextView.class);
    target.tv_malfunction_count = Utils.findRequiredViewAsType(source, R.id.tv_malfunction_count, "field 'tv_malfunction_count'", TextView.class);
  }

  @Override
  public void unbind() {
    AibaoEquipmentOperateActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.ll_count = null;
    target.tv_aibao_count = null;
    target.tv_aibao_logo = null;
    target.tv_malfunction_count = null;
  }
}
