/*
 * Connects DisturbActivity's switch and two time labels to its fields by id. Clicks on the switch
 * and on both time rows all go to its single onClick through debouncing listeners. The switch is
 * both a bound field and a click source, so it is looked up once, cast for the field, and given a
 * listener. unbind clears the three fields and removes all three listeners, and a second call
 * throws IllegalStateException.
 */
package com.alribex.dawn.device.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

/**
 * @see DisturbActivity
 */
public class DisturbActivity_ViewBinding implements Unbinder {
    private DisturbActivity target;

    /**
     * The three click sources are kept until unbind so their listeners can be removed there.
     */
    private View view7f0a0601;
    private View view7f0a05a8;
    private View view7f0a055a;

    @UiThread
    public DisturbActivity_ViewBinding(DisturbActivity target) {
        // Searches from the window's decor view, so the activity's content view must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DisturbActivity_ViewBinding(final DisturbActivity target, View source) {
        this.target = target;

        View view;
        // A single lookup serves both the field and the click binding; the quoted text names both
        // in the error thrown when the id is missing.
        view = Utils.findRequiredView(source, R.id.sc_disturb_mode, "field 'sc_disturb_mode' and method 'onClick'");
        // Throws if the found view is not a SwitchCompat.
        target.sc_disturb_mode = Utils.castView(view, R.id.sc_disturb_mode, "field 'sc_disturb_mode'", SwitchCompat.class);
        view7f0a0601 = view;
        // The debouncing listener filters repeated clicks that come in quick succession before
        // passing the view on to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
        // The time rows are bound only for clicks; their views are not stored on the activity.
        view = Utils.findRequiredView(source, R.id.rl_start_time, "method 'onClick'");
        view7f0a05a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_end_time, "method 'onClick'");
        view7f0a055a = view;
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
        DisturbActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first so any later unbind call hits the guard above.
        this.target = null;

        target.sc_disturb_mode = null;
        target.tv_start_time = null;
        target.tv_end_time = null;

        // Removing the listeners drops the views' references to the activity held through the
        // anonymous listeners.
        view7f0a0601.setOnClickListener(null);
        view7f0a0601 = null;
        view7f0a05a8.setOnClickListener(null);
        view7f0a05a8 = null;
        view7f0a055a.setOnClickListener(null);
        view7f0a055a = null;
    }
}
