/*
 * Connects a MyCacheSubActivity to its views: the constructor looks up each required view, stores
 * it in the activity's fields, and routes clicks on txt_del and txt_all to the activity's
 * onClickView through debouncing listeners. Both clickable views are also kept here, because
 * txt_all has no field on the activity and unbind must detach both listeners. unbind then clears
 * every field so the activity stops holding its views.
 */
package com.alribex.dawn.ui.mine.cache;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.view.TitleBarView;

public class MyCacheSubActivity_ViewBinding implements Unbinder {
  private MyCacheSubActivity target;

  private View txtDelView;

  private View txtAllView;

  @UiThread
  public MyCacheSubActivity_ViewBinding(MyCacheSubActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCacheSubActivity_ViewBinding(final MyCacheSubActivity target, View source) {
    this.target = target;

    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBarView'", TitleBarView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    View view;
    // One lookup serves both the txtDel field and the click wiring; the message names both so a
    // missing id reports everything that needed it.
    view = Utils.findRequiredView(source, R.id.txt_del, "field 'txtDel' and method 'onClickView'");
    target.txtDel = Utils.castView(view, R.id.txt_del, "field 'txtDel'", TextView.class);
    txtDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_all, "method 'onClickView'");
    txtAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCacheSubActivity target = this.target;
    // A second call is rejected rather than ignored, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.rv = null;
    target.llBottom = null;
    target.txtDel = null;
    target.llEmpty = null;

    txtDelView.setOnClickListener(null);
    txtDelView = null;
    txtAllView.setOnClickListener(null);
    txtAllView = null;
  }
}
