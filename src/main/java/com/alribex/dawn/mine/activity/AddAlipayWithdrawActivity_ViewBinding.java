/*
 * Binds AddAlipayWithdrawActivity's two EditText fields and its confirm click to views found under
 * a source view, and undoes this on unbind. The one-argument constructor uses the window's decor
 * view as the source, so the activity's layout must already be set or the required-view lookups
 * throw. Clicks on the confirm view go through a debouncing listener that forwards to
 * target.onClick.
 */
package com.alribex.dawn.mine.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class AddAlipayWithdrawActivity_ViewBinding implements Unbinder {
    private AddAlipayWithdrawActivity target;

    /**
     * Keeps the confirm view so unbind can detach its click listener.
     */
    private View view2131363683;

    public AddAlipayWithdrawActivity_ViewBinding(AddAlipayWithdrawActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public AddAlipayWithdrawActivity_ViewBinding(final AddAlipayWithdrawActivity target, View source) {
        this.target = target;

        target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        view2131363683 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddAlipayWithdrawActivity target = this.target;
        // The target is cleared on the first unbind, so a second call fails here instead of
        // touching fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_account = null;
        target.et_name = null;

        view2131363683.setOnClickListener(null);
        view2131363683 = null;
    }
}
