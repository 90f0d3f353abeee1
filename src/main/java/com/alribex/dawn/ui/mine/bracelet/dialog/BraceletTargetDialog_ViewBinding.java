/*
 * Wires a BraceletTargetDialog to its views. The constructor looks up the options1 wheel and the
 * cancel and confirm views under the given root and stores them. Clicks from both buttons go to
 * the same onViewClicked(View), so the dialog must tell them apart by id. unbind may run only
 * once; it clears the wheel field and removes both click listeners.
 */
package com.alribex.dawn.ui.mine.bracelet.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.alribex.dawn.R;

public class BraceletTargetDialog_ViewBinding implements Unbinder {
    private BraceletTargetDialog target;

    private View txtCancelView;
    private View txtConfirmView;

    /**
     * With no root given, ids are searched in the dialog window's decor view tree, so the layout
     * must already be set as content.
     */
    public BraceletTargetDialog_ViewBinding(BraceletTargetDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public BraceletTargetDialog_ViewBinding(final BraceletTargetDialog target, View source) {
        this.target = target;

        target.options1 = Utils.findRequiredViewAsType(source, R.id.options1, "field 'options1'", WheelView.class);
        View view;
        // findRequiredView throws if the id is absent, so a layout missing either button fails at
        // bind time, not on the first click.
        view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onViewClicked'");
        txtCancelView = view;
        // The debouncing listener ignores clicks that come in quick succession, so a double tap
        // does not run onViewClicked twice.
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
        // Copying and then nulling target makes a second unbind throw instead of repeating the
        // cleanup.
        BraceletTargetDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.options1 = null;

        txtCancelView.setOnClickListener(null);
        txtCancelView = null;
        txtConfirmView.setOnClickListener(null);
        txtConfirmView = null;
    }
}
