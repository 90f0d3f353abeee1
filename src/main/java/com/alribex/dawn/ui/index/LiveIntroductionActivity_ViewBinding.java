/*
 * Connects LiveIntroductionActivity's annotated fields and its onClickView handler to the views of
 * a root view. The constructor finds each view, assigns it to the activity's field and, for the
 * five clickable ids, installs a listener that forwards the clicked view to onClickView. The
 * clickable views are also kept here so unbind can detach their listeners, including img_back,
 * which has no field in the activity. unbind reverses all of this once; the binding cannot be used
 * again afterwards.
 */
package com.alribex.dawn.ui.index;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class LiveIntroductionActivity_ViewBinding implements Unbinder {
  private LiveIntroductionActivity target;

  private View txtOffView;

  private View txtIntroductionView;

  private View txtLiveView;

  private View txtTalkView;

  private View imgBackView;

  public LiveIntroductionActivity_ViewBinding(LiveIntroductionActivity target) {
    // Uses the window's decor view as the root, so it needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public LiveIntroductionActivity_ViewBinding(final LiveIntroductionActivity target, View source) {
    this.target = target;

    // Fails with an error naming the field if the id is missing or the view is not a
    // RelativeLayout.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rlItemTitle = Utils.findRequiredViewAsType(source, R.id.rl_item_title, "field 'rlItemTitle'", RelativeLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txt_off, "field 'txtOff' and method 'onClickView'");
    target.txtOff = Utils.castView(view, R.id.txt_off, "field 'txtOff'", TextView.class);
    txtOffView = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still
    // pending, so a fast double tap calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.txtPeopleNum = Utils.findRequiredViewAsType(source, R.id.txt_people_num, "field 'txtPeopleNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_introduction, "field 'txtIntroduction' and method 'onClickView'");
    target.txtIntroduction = Utils.castView(view, R.id.txt_introduction, "field 'txtIntroduction'", TextView.class);
    txtIntroductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_live, "field 'txtLive' and method 'onClickView'");
    target.txtLive = Utils.castView(view, R.id.txt_live, "field 'txtLive'", TextView.class);
    txtLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_talk, "field 'txtTalk' and method 'onClickView'");
    target.txtTalk = Utils.castView(view, R.id.txt_talk, "field 'txtTalk'", TextView.class);
    txtTalkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.txtRetry = Utils.findRequiredViewAsType(source, R.id.txt_retry, "field 'txtRetry'", TextView.class);
    target.rlNoNetwork = Utils.findRequiredViewAsType(source, R.id.rl_no_network, "field 'rlNoNetwork'", RelativeLayout.class);
    // Only a listener is bound here, since the activity declares no field for img_back.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClickView'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveIntroductionActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.rlItemTitle = null;
    target.txtTitle = null;
    target.txtOff = null;
    target.txtPeopleNum = null;
    target.txtIntroduction = null;
    target.txtLive = null;
    target.txtTalk = null;
    target.txtRetry = null;
    target.rlNoNetwork = null;

    // Detaching the listeners drops the views' references to the activity held through the
    // anonymous listeners.
    txtOffView.setOnClickListener(null);
    txtOffView = null;
    txtIntroductionView.setOnClickListener(null);
    txtIntroductionView = null;
    txtLiveView.setOnClickListener(null);
    txtLiveView = null;
    txtTalkView.setOnClickListener(null);
    txtTalkView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
