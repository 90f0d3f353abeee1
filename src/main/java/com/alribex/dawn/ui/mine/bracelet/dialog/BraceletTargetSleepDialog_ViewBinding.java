/*
 * Connects a BraceletTargetSleepDialog to its layout. It looks up both wheel views by id and
 * assigns them to options1 and options2. It then registers debounced click listeners on the cancel
 * and confirm views, and both call onViewClicked(View), so the dialog branches on the clicked
 * view's id. unbind undoes every assignment and may run only once.
 */
package com.alribex.dawn.ui.mine.bracelet.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.alribex.dawn.R;

public class BraceletTargetSleepDialog_ViewBinding implements Unbinder {
    private BraceletTargetSleepDialog target;

    private View txtCancelView;
    private View txtConfirmView;

    /**
     * Uses the dialog window's decor view as the search root, so content must already be set.
     */
    public BraceletTargetSleepDialog_ViewBinding(BraceletTargetSleepDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public BraceletTargetSleepDialog_ViewBinding(final BraceletTargetSleepDialog target, View source) {
        this.target = target;

        // The lookup is type-checked: a view with this id that is not a WheelView throws instead
        // of being assigned.
        target.options1 = Utils.findRequiredViewAsType(source, R.id.options1, "field 'options1'", WheelView.class);
        target.options2 = Utils.findRequiredViewAsType(source, R.id.options2, "field 'options2'", WheelView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onViewClicked'");
        txtCancelView = view;
        // Clicks in quick succession are dropped, so a fast double tap cannot run confirm twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_confirm, "method 'onViewClicked'");
        txtConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling target before the cleanup makes a repeated unbind throw the "Bindings already
        // cleared." error.
        BraceletTargetSleepDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.options1 = null;
        target.options2 = null;

        // Removing the listeners stops the views from holding the dialog through the anonymous
        // click classes.
        txtCancelView.setOnClickListener(null);
        txtCancelView = null;
        txtConfirmView.setOnClickListener(null);
        txtConfirmView = null;
    }
}
