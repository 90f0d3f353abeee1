/*
 * Binds the activity's required RecyclerView, looked up in the given view or by default in the
 * window's decor view; unbind then nulls that field.
 */
package com.alribex.dawn.ui.mine.shop_order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class ShopEvaluationActivity_ViewBinding implements Unbinder {
  private ShopEvaluationActivity target;

  public ShopEvaluationActivity_ViewBinding(ShopEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopEvaluationActivity_ViewBinding(ShopEvaluationActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopEvaluationActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
