/*
 * Binds RHBExchangedActivity's single finish-button field from its layout and nulls it again in
 * unbind. Calling unbind a second time throws.
 */
package com.alribex.dawn.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class RHBExchangedActivity_ViewBinding implements Unbinder {
    private RHBExchangedActivity target;

    public RHBExchangedActivity_ViewBinding(RHBExchangedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RHBExchangedActivity_ViewBinding(RHBExchangedActivity target, View source) {
        this.target = target;

        // Fails at construction if the layout lacks tv_finish or that view is not a TextView.
        target.tv_finish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    }

    @Override
    public void unbind() {
        RHBExchangedActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_finish = null;
    }
}
