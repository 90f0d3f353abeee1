/*
 * Connects InvitationActivity's annotated fields and click handler to its views. The constructor
 * looks up five views by id and stores them in the activity's fields. It also attaches a
 * debouncing listener to three buttons that forwards to onViewClicked. unbind reverses all of this
 * and may run only once per binding.
 */
package com.alribex.dawn.ui.mine.invite;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.stx.xhb.androidx.XBanner;

public class InvitationActivity_ViewBinding implements Unbinder {
  private InvitationActivity target;

  /**
   * Kept so unbind can detach the listeners it added.
   */
  private View tvGeneratePosterView;
  private View tvCopyView;
  private View tvInviteFriendsView;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity layout.
   */
  public InvitationActivity_ViewBinding(InvitationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvitationActivity_ViewBinding(final InvitationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the id is missing or the view has
    // another type.
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'xBanner'", XBanner.class);
    target.friendRv = Utils.findRequiredViewAsType(source, R.id.friend_rv, "field 'friendRv'", RecyclerView.class);
    target.ruleRv = Utils.findRequiredViewAsType(source, R.id.rule_rv, "field 'ruleRv'", RecyclerView.class);
    target.txtInviteCode = Utils.findRequiredViewAsType(source, R.id.txt_invite_code, "field 'txtInviteCode'", TextView.class);
    target.txtInvite = Utils.findRequiredViewAsType(source, R.id.txt_invite, "field 'txtInvite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_generate_poster, "method 'onViewClicked'");
    tvGeneratePosterView = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, so a double tap
    // opens the share dialog or copies the code only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_friends, "method 'onViewClicked'");
    tvInviteFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target first, so a second call throws IllegalStateException. It then nulls the five
   * view fields and removes the three click listeners.
   */
  @Override
  public void unbind() {
    InvitationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xBanner = null;
    target.friendRv = null;
    target.ruleRv = null;
    target.txtInviteCode = null;
    target.txtInvite = null;

    tvGeneratePosterView.setOnClickListener(null);
    tvGeneratePosterView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    tvInviteFriendsView.setOnClickListener(null);
    tvInviteFriendsView = null;
  }
}
