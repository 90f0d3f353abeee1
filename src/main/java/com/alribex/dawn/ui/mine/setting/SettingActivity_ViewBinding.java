/*
 * Connects SettingActivity to its layout. The constructor looks up the version text and navigation
 * bar into the activity's fields, and gives seven row and button views a click listener that
 * forwards to onViewClicked. Those seven views are kept in fields here so unbind can detach their
 * listeners. unbind may run once, since a second call finds target null and throws.
 */
package com.alribex.dawn.ui.mine.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.BaseNavigationView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View rlSettingSafetyView;
  private View rlFeedbackView;
  private View rlCommonProblemView;
  private View rlHelpView;
  private View rlAboutView;
  private View btnLogoutView;
  private View rlProtocolView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Defaults the search root to the window's decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Reused as the holder for each clickable view in turn; each one is also copied to its own
    // field.
    View view;
    // Throws if the id is missing or is not a TextView, so a broken layout shows up as soon as
    // binding runs.
    target.txtVersion = Utils.findRequiredViewAsType(source, R.id.txt_version, "field 'txtVersion'", TextView.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BaseNavigationView.class);
    view = Utils.findRequiredView(source, R.id.rl_setting_safety, "method 'onViewClicked'");
    rlSettingSafetyView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one's
    // handling has been reset on the main thread, across every debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven views share this handler, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onViewClicked'");
    rlFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_common_problem, "method 'onViewClicked'");
    rlCommonProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help, "method 'onViewClicked'");
    rlHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onViewClicked'");
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_protocol, "method 'onViewClicked'");
    rlProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeat call fails on the check above instead of clearing the fields
    // again.
    this.target = null;

    target.txtVersion = null;
    target.navigation = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the released activity.
    rlSettingSafetyView.setOnClickListener(null);
    rlSettingSafetyView = null;
    rlFeedbackView.setOnClickListener(null);
    rlFeedbackView = null;
    rlCommonProblemView.setOnClickListener(null);
    rlCommonProblemView = null;
    rlHelpView.setOnClickListener(null);
    rlHelpView = null;
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    rlProtocolView.setOnClickListener(null);
    rlProtocolView = null;
  }
}
