/*
 * Binds the Bluetooth function activity's fourteen view fields, including two wheel layouts and
 * two RecyclerViews. Clicks on four views are routed to the activity's onClick(View). The
 * constructor looks up each id under a root view, casts it into its field and attaches debouncing
 * listeners. unbind, allowed once, nulls the fields and then takes the listeners off the views
 * kept here.
 */
package com.alribex.dawn.aibao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.alribex.dawn.R;

public class AibaoBluetoothFunctionActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as cleared.
   */
  private AibaoBluetoothFunctionActivity target;

  /**
   * These four views are kept so unbind can remove their listeners. tvConfirmView is the only one
   * without a matching activity field.
   */
  private View tvTemperatureSortView;

  private View tvDurationSortView;

  private View cardVibrateView;

  private View tvConfirmView;

  @UiThread
  public AibaoBluetoothFunctionActivity_ViewBinding(AibaoBluetoothFunctionActivity target) {
    // The decor view is the search root, so the layout must already be set or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AibaoBluetoothFunctionActivity_ViewBinding(final AibaoBluetoothFunctionActivity target,
      View source) {
    // The parameter is final so the anonymous listeners below can hold it.
    this.target = target;

    View view;
    // Looked up once, then cast to TextView for the field. Both steps throw IllegalStateException
    // naming the field if the id is missing or of another type.
    view = Utils.findRequiredView(source, R.id.tv_temperature_sort, "field 'tv_temperature_sort' and method 'onClick'");
    target.tv_temperature_sort = Utils.castView(view, R.id.tv_temperature_sort, "field 'tv_temperature_sort'", TextView.class);
    tvTemperatureSortView = view;
    // Clicks arriving in quick succession are debounced. All four listeners call the same
    // target.onClick with the clicked view, so the activity separates them by id, for example
    // p0.getId() == R.id.tv_temperature_sort.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_duration_sort, "field 'tv_duration_sort' and method 'onClick'");
    target.tv_duration_sort = Utils.castView(view, R.id.tv_duration_sort, "field 'tv_duration_sort'", TextView.class);
    tvDurationSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_vibrate = Utils.findRequiredViewAsType(source, R.id.iv_vibrate, "field 'iv_vibrate'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.card_vibrate, "field 'card_vibrate' and method 'onClick'");
    target.card_vibrate = Utils.castView(view, R.id.card_vibrate, "field 'card_vibrate'", CardView.class);
    cardVibrateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_vibrate = Utils.findRequiredViewAsType(source, R.id.tv_vibrate, "field 'tv_vibrate'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    // OptionWheelLayout and LinkageWheelLayout come from the wheelpicker library. The cast throws
    // if the layout declares another class under these ids.
    target.wheel_layout = Utils.findRequiredViewAsType(source, R.id.wheel_layout, "field 'wheel_layout'", OptionWheelLayout.class);
    target.wheel_layout_duration = Utils.findRequiredViewAsType(source, R.id.wheel_layout_duration, "field 'wheel_layout_duration'", LinkageWheelLayout.class);
    target.recycler_light = Utils.findRequiredViewAsType(source, R.id.recycler_light, "field 'recycler_light'", RecyclerView.class);
    target.ll_light = Utils.findRequiredViewAsType(source, R.id.ll_light, "field 'll_light'", LinearLayout.class);
    target.ll_vibrate = Utils.findRequiredViewAsType(source, R.id.ll_vibrate, "field 'll_vibrate'", LinearLayout.class);
    target.recycler_vibrate = Utils.findRequiredViewAsType(source, R.id.recycler_vibrate, "field 'recycler_vibrate'", RecyclerView.class);
    target.tv_vibrate_model_text = Utils.findRequiredViewAsType(source, R.id.tv_vibrate_model_text, "field 'tv_vibrate_model_text'", TextView.class);
    // view_divider is bound as a plain View with no cast, so any view type works for this id.
    target.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
    // Bound for clicks only. The activity has no field for tv_confirm, and a missing id still
    // throws.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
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
    AibaoBluetoothFunctionActivity target = this.target;
    // A second unbind throws, because the first one set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all fourteen activity fields; activity code reading them after this gets null.
    target.tv_temperature_sort = null;
    target.tv_duration_sort = null;
    target.iv_vibrate = null;
    target.card_vibrate = null;
    target.tv_vibrate = null;
    target.tv_info = null;
    target.wheel_layout = null;
    target.wheel_layout_duration = null;
    target.recycler_light = null;
    target.ll_light = null;
    target.ll_vibrate = null;
    target.recycler_vibrate = null;
    target.tv_vibrate_model_text = null;
    target.view_divider = null;

    // Each listener holds the activity, so removing it breaks that reference from the view. The
    // stored view is then dropped too.
    tvTemperatureSortView.setOnClickListener(null);
    tvTemperatureSortView = null;
    tvDurationSortView.setOnClickListener(null);
    tvDurationSortView = null;
    cardVibrateView.setOnClickListener(null);
    cardVibrateView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
