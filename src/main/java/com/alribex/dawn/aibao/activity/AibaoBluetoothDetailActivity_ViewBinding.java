/*
 * Connects the Bluetooth detail activity's view fields to views in its layout and sends clicks on
 * seventeen of those views to the activity's single onClick(View). The constructor looks up each
 * id under a root view and stores the cast view in the matching activity field. For clickable ids
 * it also installs a debouncing listener and keeps the view in a private field here. unbind
 * reverses this: it nulls every activity field it set, then detaches every listener it added. It
 * may run once per instance.
 */
package com.alribex.dawn.aibao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.aibao.widget.TechniqueSuspensionView;

public class AibaoBluetoothDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and set to null by unbind, and that
   * null is how a repeated unbind is detected.
   */
  private AibaoBluetoothDetailActivity target;

  /**
   * This field and the sixteen after it keep the clickable views so that unbind can take their
   * listeners off again.
   */
  private View ivCvBannerView;

  private View cvCvModelView;

  private View tvCvPowerOffView;

  private View tvRhbOpenView;

  private View cvRhbView;

  private View rlRhbTemperatureView;

  private View rlRhbDurationView;

  private View ivEditNameView;

  /**
   * From here to the end of the list the activity has no field of its own for the view; this class
   * holds the only reference it takes.
   */
  private View llTemperateView;

  private View tvDisconnectView;

  private View tvOperateView;

  private View cardVibrateView;

  private View cardDurationView;

  private View tvMoreView;

  private View ivFinishView;

  private View rlAibaoConnectedView;

  private View cvJzyLightView;

  @UiThread
  public AibaoBluetoothDetailActivity_ViewBinding(AibaoBluetoothDetailActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist in the
    // activity's content view. If the layout is not set yet, the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AibaoBluetoothDetailActivity_ViewBinding(final AibaoBluetoothDetailActivity target,
      View source) {
    // Stored before any lookup. The parameter is final so the anonymous listeners below can
    // capture it.
    this.target = target;

    // Reused for each view that gets a click listener. It holds the uncast View that both the
    // listener and the stored reference need.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent or
    // the view has another type. A layout change that drops or retypes one of these ids therefore
    // fails here, when the screen opens, not later when the field is used.
    target.tv_aibao_battery = Utils.findRequiredViewAsType(source, R.id.tv_aibao_battery, "field 'tv_aibao_battery'", TextView.class);
    target.tv_aibao_state = Utils.findRequiredViewAsType(source, R.id.tv_aibao_state, "field 'tv_aibao_state'", TextView.class);
    target.tv_target_temperate = Utils.findRequiredViewAsType(source, R.id.tv_target_temperate, "field 'tv_target_temperate'", TextView.class);
    target.tv_current_temperate = Utils.findRequiredViewAsType(source, R.id.tv_current_temperate, "field 'tv_current_temperate'", TextView.class);
    target.tv_vibrate = Utils.findRequiredViewAsType(source, R.id.tv_vibrate, "field 'tv_vibrate'", TextView.class);
    target.tv_rest_duration = Utils.findRequiredViewAsType(source, R.id.tv_rest_duration, "field 'tv_rest_duration'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_charge_count = Utils.findRequiredViewAsType(source, R.id.tv_charge_count, "field 'tv_charge_count'", TextView.class);
    target.pb_progress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pb_progress'", ProgressBar.class);
    target.tv_medical_gone = Utils.findRequiredViewAsType(source, R.id.tv_medical_gone, "field 'tv_medical_gone'", TextView.class);
    target.rl_medical = Utils.findRequiredViewAsType(source, R.id.rl_medical, "field 'rl_medical'", RelativeLayout.class);
    target.tv_medical_has = Utils.findRequiredViewAsType(source, R.id.tv_medical_has, "field 'tv_medical_has'", TextView.class);
    target.recycler_hand_function = Utils.findRequiredViewAsType(source, R.id.recycler_hand_function, "field 'recycler_hand_function'", RecyclerView.class);
    target.ll_function = Utils.findRequiredViewAsType(source, R.id.ll_function, "field 'll_function'", LinearLayout.class);
    target.technique_view = Utils.findRequiredViewAsType(source, R.id.technique_view, "field 'technique_view'", TechniqueSuspensionView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_technique_list = Utils.findRequiredViewAsType(source, R.id.rl_technique_list, "field 'rl_technique_list'", RelativeLayout.class);
    target.tv_battery_temperate = Utils.findRequiredViewAsType(source, R.id.tv_battery_temperate, "field 'tv_battery_temperate'", TextView.class);
    target.ll_aibao_state = Utils.findRequiredViewAsType(source, R.id.ll_aibao_state, "field 'll_aibao_state'", LinearLayout.class);
    target.ll_charge = Utils.findRequiredViewAsType(source, R.id.ll_charge, "field 'll_charge'", LinearLayout.class);
    // Views that have both a field and a click go through findRequiredView and then castView, so
    // one lookup feeds both the typed field and the listener. The description names the field and
    // the method, so an error says which binding broke.
    view = Utils.findRequiredView(source, R.id.iv_cv_banner, "field 'iv_cv_banner' and method 'onClick'");
    target.iv_cv_banner = Utils.castView(view, R.id.iv_cv_banner, "field 'iv_cv_banner'", ImageView.class);
    ivCvBannerView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly on an earlier one, so a
    // double tap reaches doClick once. Every listener here calls the same target.onClick and
    // passes the clicked view as p0. The activity must tell the sources apart by that view, for
    // example p0.getId() == R.id.iv_cv_banner for this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_cv_model, "field 'cv_cv_model' and method 'onClick'");
    target.cv_cv_model = Utils.castView(view, R.id.cv_cv_model, "field 'cv_cv_model'", CardView.class);
    cvCvModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain field bindings sit between click bindings. The order only affects which missing id is
    // reported first, not the result.
    target.ll_cv_light = Utils.findRequiredViewAsType(source, R.id.ll_cv_light, "field 'll_cv_light'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cv_power_off, "field 'tv_cv_power_off' and method 'onClick'");
    target.tv_cv_power_off = Utils.castView(view, R.id.tv_cv_power_off, "field 'tv_cv_power_off'", TextView.class);
    tvCvPowerOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_device_text = Utils.findRequiredViewAsType(source, R.id.tv_device_text, "field 'tv_device_text'", TextView.class);
    target.tv_none_light = Utils.findRequiredViewAsType(source, R.id.tv_none_light, "field 'tv_none_light'", TextView.class);
    target.tv_one_light_model = Utils.findRequiredViewAsType(source, R.id.tv_one_light_model, "field 'tv_one_light_model'", TextView.class);
    target.ll_two_light = Utils.findRequiredViewAsType(source, R.id.ll_two_light, "field 'll_two_light'", LinearLayout.class);
    target.tv_light_model = Utils.findRequiredViewAsType(source, R.id.tv_light_model, "field 'tv_light_model'", TextView.class);
    target.iv_current_temperature = Utils.findRequiredViewAsType(source, R.id.iv_current_temperature, "field 'iv_current_temperature'", ImageView.class);
    target.tv_current_temperature_title = Utils.findRequiredViewAsType(source, R.id.tv_current_temperature_title, "field 'tv_current_temperature_title'", TextView.class);
    target.ll_vibrate_duration = Utils.findRequiredViewAsType(source, R.id.ll_vibrate_duration, "field 'll_vibrate_duration'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_rhb_open, "field 'tv_rhb_open' and method 'onClick'");
    target.tv_rhb_open = Utils.castView(view, R.id.tv_rhb_open, "field 'tv_rhb_open'", TextView.class);
    tvRhbOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // cv_rhb and the two rows bound below are clickable containers. A tap inside one that no child
    // consumes reaches this listener.
    view = Utils.findRequiredView(source, R.id.cv_rhb, "field 'cv_rhb' and method 'onClick'");
    target.cv_rhb = Utils.castView(view, R.id.cv_rhb, "field 'cv_rhb'", CardView.class);
    cvRhbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_rhb_temperature = Utils.findRequiredViewAsType(source, R.id.tv_rhb_temperature, "field 'tv_rhb_temperature'", TextView.class);
    target.tv_rhb_duration = Utils.findRequiredViewAsType(source, R.id.tv_rhb_duration, "field 'tv_rhb_duration'", TextView.class);
    target.cv_aibao_jzy = Utils.findRequiredViewAsType(source, R.id.cv_aibao_jzy, "field 'cv_aibao_jzy'", CardView.class);
    view = Utils.findRequiredView(source, R.id.rl_rhb_temperature, "field 'rl_rhb_temperature' and method 'onClick'");
    target.rl_rhb_temperature = Utils.castView(view, R.id.rl_rhb_temperature, "field 'rl_rhb_temperature'", RelativeLayout.class);
    rlRhbTemperatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rhb_duration, "field 'rl_rhb_duration' and method 'onClick'");
    target.rl_rhb_duration = Utils.castView(view, R.id.rl_rhb_duration, "field 'rl_rhb_duration'", RelativeLayout.class);
    rlRhbDurationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last view with both a field and a listener; the ones after it are bound for
    // clicks only.
    view = Utils.findRequiredView(source, R.id.iv_edit_name, "field 'iv_edit_name' and method 'onClick'");
    target.iv_edit_name = Utils.castView(view, R.id.iv_edit_name, "field 'iv_edit_name'", ImageView.class);
    ivEditNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the click is bound. findRequiredView still throws if the id is missing, but nothing is
    // cast, so any View type works here, and the activity gets no reference to the view.
    view = Utils.findRequiredView(source, R.id.ll_temperate, "method 'onClick'");
    llTemperateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_disconnect, "method 'onClick'");
    tvDisconnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_operate, "method 'onClick'");
    tvOperateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_vibrate, "method 'onClick'");
    cardVibrateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_duration, "method 'onClick'");
    cardDurationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // What iv_finish does is decided inside the activity's onClick by the view's id, like every
    // other click bound here.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_aibao_connected, "method 'onClick'");
    rlAibaoConnectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last binding. Every listener added in this constructor needs a matching removal
    // in unbind, or the view keeps a listener that holds the activity after unbind.
    view = Utils.findRequiredView(source, R.id.cv_jzy_light, "method 'onClick'");
    cvJzyLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so the fields can still be cleared after this.target is set
    // to null just below.
    AibaoBluetoothDetailActivity target = this.target;
    // A null target means unbind already ran, so a second call is an error, not a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops each of the 40 view fields the constructor set. After this, activity code that reads
    // any of them gets null.
    target.tv_aibao_battery = null;
    target.tv_aibao_state = null;
    target.tv_target_temperate = null;
    target.tv_current_temperate = null;
    target.tv_vibrate = null;
    target.tv_rest_duration = null;
    target.iv_icon = null;
    target.tv_charge_count = null;
    target.pb_progress = null;
    target.tv_medical_gone = null;
    target.rl_medical = null;
    target.tv_medical_has = null;
    target.recycler_hand_function = null;
    target.ll_function = null;
    target.technique_view = null;
    target.tv_title = null;
    target.rl_technique_list = null;
    target.tv_battery_temperate = null;
    target.ll_aibao_state = null;
    target.ll_charge = null;
    target.iv_cv_banner = null;
    target.cv_cv_model = null;
    target.ll_cv_light = null;
    target.tv_cv_power_off = null;
    target.tv_device_text = null;
    target.tv_none_light = null;
    target.tv_one_light_model = null;
    target.ll_two_light = null;
    target.tv_light_model = null;
    target.iv_current_temperature = null;
    target.tv_current_temperature_title = null;
    target.ll_vibrate_duration = null;
    target.tv_rhb_open = null;
    target.cv_rhb = null;
    target.tv_rhb_temperature = null;
    target.tv_rhb_duration = null;
    target.cv_aibao_jzy = null;
    target.rl_rhb_temperature = null;
    target.rl_rhb_duration = null;
    target.iv_edit_name = null;

    // Each listener captures the activity, so removing it breaks the link from the view to the
    // activity; the stored view is dropped as well. No null check is needed, because a constructor
    // that returns has set all 17 of these fields.
    ivCvBannerView.setOnClickListener(null);
    ivCvBannerView = null;
    cvCvModelView.setOnClickListener(null);
    cvCvModelView = null;
    tvCvPowerOffView.setOnClickListener(null);
    tvCvPowerOffView = null;
    tvRhbOpenView.setOnClickListener(null);
    tvRhbOpenView = null;
    cvRhbView.setOnClickListener(null);
    cvRhbView = null;
    rlRhbTemperatureView.setOnClickListener(null);
    rlRhbTemperatureView = null;
    rlRhbDurationView.setOnClickListener(null);
    rlRhbDurationView = null;
    ivEditNameView.setOnClickListener(null);
    ivEditNameView = null;
    llTemperateView.setOnClickListener(null);
    llTemperateView = null;
    tvDisconnectView.setOnClickListener(null);
    tvDisconnectView = null;
    tvOperateView.setOnClickListener(null);
    tvOperateView = null;
    cardVibrateView.setOnClickListener(null);
    cardVibrateView = null;
    cardDurationView.setOnClickListener(null);
    cardDurationView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    rlAibaoConnectedView.setOnClickListener(null);
    rlAibaoConnectedView = null;
    cvJzyLightView.setOnClickListener(null);
    cvJzyLightView = null;
  }
}
