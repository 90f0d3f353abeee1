/*
 * Connects BanWindow's inflated content to its click handler. The constructor looks up the close
 * icon and rows rl1 to rl7 in the source view and gives each one a listener that forwards the
 * tapped view to BanWindow.onViewClicked. It keeps each view so that unbind can detach the
 * listeners later. ButterKnife.bind creates this object. unbind may run only once, and it releases
 * the stored views and the target.
 */
package com.alribex.dawn.ui.live.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class BanWindow_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private BanWindow target;

  private View closeView;

  private View rl1View;

  private View rl2View;

  private View rl3View;

  private View rl4View;

  private View rl5View;

  private View rl6View;

  private View rl7View;

  public BanWindow_ViewBinding(final BanWindow target, View source) {
    this.target = target;

    // findRequiredView throws if the layout lacks this id and names the handler method in its
    // message, so a missing view fails when the popup is built rather than when it is clicked.
    closeView = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    // After one tap is handled, DebouncingOnClickListener ignores further taps until the next
    // frame, and every debounced listener shares that gate, so quick taps on two rows run
    // onViewClicked only once.
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every row gets the same forwarding listener; onViewClicked tells the rows apart by view id.
    rl1View = Utils.findRequiredView(source, R.id.rl1, "method 'onViewClicked'");
    rl1View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    rl2View = Utils.findRequiredView(source, R.id.rl2, "method 'onViewClicked'");
    rl2View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    rl3View = Utils.findRequiredView(source, R.id.rl3, "method 'onViewClicked'");
    rl3View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    rl4View = Utils.findRequiredView(source, R.id.rl4, "method 'onViewClicked'");
    rl4View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    rl5View = Utils.findRequiredView(source, R.id.rl5, "method 'onViewClicked'");
    rl5View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    rl6View = Utils.findRequiredView(source, R.id.rl6, "method 'onViewClicked'");
    rl6View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    rl7View = Utils.findRequiredView(source, R.id.rl7, "method 'onViewClicked'");
    rl7View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call fails at once; target is nulled first so that the check trips on any later
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops the views from calling back into the released BanWindow.
    closeView.setOnClickListener(null);
    closeView = null;
    rl1View.setOnClickListener(null);
    rl1View = null;
    rl2View.setOnClickListener(null);
    rl2View = null;
    rl3View.setOnClickListener(null);
    rl3View = null;
    rl4View.setOnClickListener(null);
    rl4View = null;
    rl5View.setOnClickListener(null);
    rl5View = null;
    rl6View.setOnClickListener(null);
    rl6View = null;
    rl7View.setOnClickListener(null);
    rl7View = null;
  }
}
