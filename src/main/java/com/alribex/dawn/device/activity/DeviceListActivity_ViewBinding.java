/*
 * Connects DeviceListActivity's two list views to its fields by id and sends clicks on the
 * add-device view to its onClick through a debouncing listener. unbind reverses both steps, and a
 * second call to unbind throws IllegalStateException.
 */
package com.alribex.dawn.device.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.BasePullToRefreshView;
import com.alribex.dawn.base_new.widget.BaseStateLayout;

/**
 * @see DeviceListActivity
 */
public class DeviceListActivity_ViewBinding implements Unbinder {
    private DeviceListActivity target;

    /**
     * Holds the add-device view so unbind can remove its click listener.
     */
    private View view7f0a06d9;

    @UiThread
    public DeviceListActivity_ViewBinding(DeviceListActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceListActivity_ViewBinding(final DeviceListActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view has another type; the quoted text names the
        // field in that error.
        target.pull_to_refresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pull_to_refresh'", BasePullToRefreshView.class);
        target.state_layout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'state_layout'", BaseStateLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_add_device, "method 'onClick'");
        view7f0a06d9 = view;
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
        DeviceListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the views, so any later unbind call hits the guard above.
        this.target = null;

        target.pull_to_refresh = null;
        target.state_layout = null;

        view7f0a06d9.setOnClickListener(null);
        view7f0a06d9 = null;
    }
}
