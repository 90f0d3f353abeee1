/*
 * Connects AboutProductActivity's annotated fields to views found by id and routes clicks on the
 * phone text to onViewClicked; unbind reverses both. A lookup throws IllegalStateException, naming
 * the field, if a required id is missing or has the wrong type. The binding holds the activity
 * until unbind clears it, and a second unbind throws.
 */
package com.alribex.dawn.ui.mine.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.BaseNavigationView;

public class AboutProductActivity_ViewBinding implements Unbinder {
    private AboutProductActivity target;

    private View txtPhoneView;

    @UiThread
    public AboutProductActivity_ViewBinding(AboutProductActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutProductActivity_ViewBinding(final AboutProductActivity target, View source) {
        this.target = target;

        View view;
        target.txtVersion = Utils.findRequiredViewAsType(source, R.id.txt_version, "field 'txtVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_phone, "field 'txtPhone' and method 'onViewClicked'");
        target.txtPhone = Utils.castView(view, R.id.txt_phone, "field 'txtPhone'", TextView.class);
        // The phone view is kept so that unbind can remove its click listener later.
        txtPhoneView = view;
        // The debouncing listener drops extra clicks that arrive before the first one is handled,
        // so a fast double tap does not open the dialer twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BaseNavigationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutProductActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtVersion = null;
        target.txtPhone = null;
        target.navigation = null;

        txtPhoneView.setOnClickListener(null);
        txtPhoneView = null;
    }
}
