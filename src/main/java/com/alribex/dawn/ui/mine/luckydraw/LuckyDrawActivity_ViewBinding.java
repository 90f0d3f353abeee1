/*
 * Connects LuckyDrawActivity's annotated fields and click handler to its views. The constructor
 * looks up each required view by id, stores it in the matching field, and routes taps on both
 * cards to onViewClicked; unbind clears those fields and listeners again. The card views are kept
 * in fields only so unbind can detach their listeners, and a second unbind throws
 * IllegalStateException.
 */
package com.alribex.dawn.ui.mine.luckydraw;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cretin.www.wheelsruflibrary.view.WheelSurfView;
import com.alribex.dawn.R;
import com.alribex.dawn.view.AutoScrollRecyclerView;

public class LuckyDrawActivity_ViewBinding implements Unbinder {
  private LuckyDrawActivity target;

  private View cardInviteView;
  private View cardMySizeView;

  public LuckyDrawActivity_ViewBinding(LuckyDrawActivity target) {
    // Without an explicit source, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LuckyDrawActivity_ViewBinding(final LuckyDrawActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type.
    target.wheelSurfView = Utils.findRequiredViewAsType(source, R.id.wheel_surf_view, "field 'wheelSurfView'", WheelSurfView.class);
    target.tvLuckyNum = Utils.findRequiredViewAsType(source, R.id.tv_lucky_num, "field 'tvLuckyNum'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", AutoScrollRecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.txtRetry = Utils.findRequiredViewAsType(source, R.id.txt_retry, "field 'txtRetry'", TextView.class);
    target.rlNoNetwork = Utils.findRequiredViewAsType(source, R.id.rl_no_network, "field 'rlNoNetwork'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.card_invite, "method 'onViewClicked'");
    cardInviteView = view;
    // DebouncingOnClickListener ignores further taps until the current one has been handled, so a
    // fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_my_size, "method 'onViewClicked'");
    cardMySizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LuckyDrawActivity target = this.target;
    // target doubles as the bound flag: it is cleared first, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wheelSurfView = null;
    target.tvLuckyNum = null;
    target.rv = null;
    target.recyclerView = null;
    target.rlContent = null;
    target.txtRetry = null;
    target.rlNoNetwork = null;

    cardInviteView.setOnClickListener(null);
    cardInviteView = null;
    cardMySizeView.setOnClickListener(null);
    cardMySizeView = null;
  }
}
