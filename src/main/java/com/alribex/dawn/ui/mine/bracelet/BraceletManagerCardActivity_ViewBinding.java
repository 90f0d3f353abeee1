/*
 * Connects BraceletManagerCardActivity to its layout with ButterKnife. The constructor finds each
 * required view by id in source, stores it in the activity's fields and sends back-button clicks
 * to onViewClicked. unbind reverses this and may run only once.
 */
package com.alribex.dawn.ui.mine.bracelet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class BraceletManagerCardActivity_ViewBinding implements Unbinder {
  private BraceletManagerCardActivity target;

  private View view2131362654;

  public BraceletManagerCardActivity_ViewBinding(BraceletManagerCardActivity target) {
    // Without an explicit root view, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BraceletManagerCardActivity_ViewBinding(final BraceletManagerCardActivity target,
      View source) {
    this.target = target;

    View view;
    target.titlebarTitle = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'titlebarTitle'", TextView.class);
    target.rvEdit = Utils.findRequiredViewAsType(source, R.id.rv_edit, "field 'rvEdit'", RecyclerView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.rvAdd = Utils.findRequiredViewAsType(source, R.id.rv_add, "field 'rvAdd'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.left_layout, "method 'onViewClicked'");
    // Kept so that unbind can detach the click listener.
    view2131362654 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the first one is handled,
    // so a quick double tap closes the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BraceletManagerCardActivity target = this.target;
    // A second unbind fails at once instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarTitle = null;
    target.rvEdit = null;
    target.vLine = null;
    target.rvAdd = null;

    view2131362654.setOnClickListener(null);
    view2131362654 = null;
  }
}
