/*
 * Sends clicks on the find-device button to FindingDeviceActivity.onClick through a debouncing
 * listener and removes that listener on unbind. The activity has no bound fields, so the button
 * view is the only thing held, and unbinding twice throws IllegalStateException.
 */
package com.alribex.dawn.device.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

/**
 * @see FindingDeviceActivity
 */
public class FindingDeviceActivity_ViewBinding implements Unbinder {
    private FindingDeviceActivity target;

    /**
     * Holds the button view so unbind can remove its listener.
     */
    private View view7f0a07cd;

    @UiThread
    public FindingDeviceActivity_ViewBinding(FindingDeviceActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindingDeviceActivity_ViewBinding(final FindingDeviceActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_finding_device, "method 'onClick'");
        view7f0a07cd = view;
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
        FindingDeviceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the listener is removed, so any later unbind call hits the
        // guard above.
        this.target = null;

        view7f0a07cd.setOnClickListener(null);
        view7f0a07cd = null;
    }
}
