/*
 * Binds the activity's FrameLayout field to the view with id fl_container and sets it back to null
 * on unbind. The one-argument constructor searches the activity window's decor view.
 */
package com.alribex.dawn.mine.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class ChooseRHBCouponActivity_ViewBinding implements Unbinder {

    private ChooseRHBCouponActivity target;

    public ChooseRHBCouponActivity_ViewBinding(ChooseRHBCouponActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChooseRHBCouponActivity_ViewBinding(ChooseRHBCouponActivity target, View source) {
        this.target = target;

        target.fl_container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ChooseRHBCouponActivity target = this.target;
        // Bindings can be cleared only once: the first unbind nulls target, so a second call
        // reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fl_container = null;
    }
}
