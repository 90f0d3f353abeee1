/*
 * Wires an AibaoDetailActivity to its layout: the constructor looks up eight views by id and
 * stores them in the activity's fields, then gives the scan, navigation and back views debounced
 * click listeners that all forward to the activity's single onClick. The three clicked views are
 * kept in fields so that unbind can detach their listeners later. unbind may run once per
 * instance; it clears every bound field and listener so the views stop pointing at the activity.
 */
package com.alribex.dawn.aibao.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.stx.xhb.androidx.XBanner;

public class AibaoDetailActivity_ViewBinding implements Unbinder {
  private AibaoDetailActivity target;

  private View view7f090a5f;

  private View view7f090a3c;

  private View view7f090a44;

  public AibaoDetailActivity_ViewBinding(AibaoDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's hierarchy can
    // be found; the layout must already be set, because each required lookup throws when its id is
    // missing.
    this(target, target.getWindow().getDecorView());
  }

  public AibaoDetailActivity_ViewBinding(final AibaoDetailActivity target, View source) {
    this.target = target;

    View view;
    target.x_banner = Utils.findRequiredViewAsType(source, R.id.x_banner, "field 'x_banner'", XBanner.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_open_time = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tv_open_time'", TextView.class);
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    target.tv_rent = Utils.findRequiredViewAsType(source, R.id.tv_rent, "field 'tv_rent'", TextView.class);
    target.tv_return = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'tv_return'", TextView.class);
    target.tv_rent_count = Utils.findRequiredViewAsType(source, R.id.tv_rent_count, "field 'tv_rent_count'", TextView.class);
    // These three views are only listened to and are not stored on the activity;
    // DebouncingOnClickListener drops rapid repeat clicks before it calls onClick.
    view = Utils.findRequiredView(source, R.id.tv_scan, "method 'onClick'");
    view7f090a5f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nav, "method 'onClick'");
    view7f090a3c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f090a44 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AibaoDetailActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of working on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.x_banner = null;
    target.tv_title = null;
    target.tv_address = null;
    target.tv_open_time = null;
    target.tv_tel = null;
    target.tv_rent = null;
    target.tv_return = null;
    target.tv_rent_count = null;

    view7f090a5f.setOnClickListener(null);
    view7f090a5f = null;
    view7f090a3c.setOnClickListener(null);
    view7f090a3c = null;
    view7f090a44.setOnClickListener(null);
    view7f090a44 = null;
  }
}
