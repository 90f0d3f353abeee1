/*
 * Binds ForwardInfoActivity to its layout. The constructor finds each view by id under one root
 * view and stores twelve of them in the activity's fields. It gives seven views a debouncing click
 * listener that forwards to the activity's onClickView, and two views, imgProtocol and
 * txtReleaseAgreement, get both a field and a listener. The seven clickable views are also kept in
 * this binder's own fields so unbind can detach their listeners. unbind must follow the
 * constructor and may run only once; it clears every field and listener set here.
 */
package com.alribex.dawn.ui.circle;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class ForwardInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private ForwardInfoActivity target;

  /**
   * Each of these keeps a clickable view only so unbind can remove its listener; five of them have
   * no matching field on the activity.
   */
  private View imgProtocolView;

  private View txtReleaseAgreementView;

  private View imgBackView;

  private View llOpenView;

  private View llBuddyView;

  private View llPersonalView;

  private View txtReleaseView;

  public ForwardInfoActivity_ViewBinding(ForwardInfoActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found; the content layout must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ForwardInfoActivity_ViewBinding(final ForwardInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type, and the
    // quoted text names the field in the error message.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.editIntroduce = Utils.findRequiredViewAsType(source, R.id.edit_introduce, "field 'editIntroduce'", EditText.class);
    target.imgOpen = Utils.findRequiredViewAsType(source, R.id.img_open, "field 'imgOpen'", ImageView.class);
    target.imgBuddy = Utils.findRequiredViewAsType(source, R.id.img_buddy, "field 'imgBuddy'", ImageView.class);
    target.imgPersonal = Utils.findRequiredViewAsType(source, R.id.img_personal, "field 'imgPersonal'", ImageView.class);
    target.txtOpen = Utils.findRequiredViewAsType(source, R.id.txt_open, "field 'txtOpen'", TextView.class);
    target.txtBuddy = Utils.findRequiredViewAsType(source, R.id.txt_buddy, "field 'txtBuddy'", TextView.class);
    target.txtPersonal = Utils.findRequiredViewAsType(source, R.id.txt_personal, "field 'txtPersonal'", TextView.class);
    // Found once as a plain View so the same instance can be cast into the field and also given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.img_protocol, "field 'imgProtocol' and method 'onClickView'");
    target.imgProtocol = Utils.castView(view, R.id.img_protocol, "field 'imgProtocol'", ImageView.class);
    imgProtocolView = view;
    // DebouncingOnClickListener calls doClick for a tap and drops taps that arrive before the
    // previous one has been handled, so a quick double tap does not run onClickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_release_agreement, "field 'txtReleaseAgreement' and method 'onClickView'");
    target.txtReleaseAgreement = Utils.castView(view, R.id.txt_release_agreement, "field 'txtReleaseAgreement'", TextView.class);
    txtReleaseAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The remaining five views are bound only for clicks, which is why the description names just
    // the method and no field receives them.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClickView'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_open, "method 'onClickView'");
    llOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buddy, "method 'onClickView'");
    llBuddyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal, "method 'onClickView'");
    llPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_release, "method 'onClickView'");
    txtReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForwardInfoActivity target = this.target;
    // A cleared target means unbind already ran, so a second call is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so the activity must not use them again.
    target.imgCover = null;
    target.txtTitle = null;
    target.txtContent = null;
    target.editIntroduce = null;
    target.imgOpen = null;
    target.imgBuddy = null;
    target.imgPersonal = null;
    target.txtOpen = null;
    target.txtBuddy = null;
    target.txtPersonal = null;
    target.imgProtocol = null;
    target.txtReleaseAgreement = null;

    // Removing each listener drops the view's link back to the activity, because every anonymous
    // listener captured target.
    imgProtocolView.setOnClickListener(null);
    imgProtocolView = null;
    txtReleaseAgreementView.setOnClickListener(null);
    txtReleaseAgreementView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    llOpenView.setOnClickListener(null);
    llOpenView = null;
    llBuddyView.setOnClickListener(null);
    llBuddyView = null;
    llPersonalView.setOnClickListener(null);
    llPersonalView = null;
    txtReleaseView.setOnClickListener(null);
    txtReleaseView = null;
  }
}
