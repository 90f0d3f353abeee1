/*
 * Connects a BraceletFirmwareUpdateDialog to its cancel and confirm views so that both send clicks
 * to the dialog's onClickView. It holds the dialog and both views until unbind detaches the
 * listeners.
 */
package com.alribex.dawn.ui.mine.bracelet.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class BraceletFirmwareUpdateDialog_ViewBinding implements Unbinder {
    private BraceletFirmwareUpdateDialog target;

    private View txtCancel;
    private View txtConfirm;

    public BraceletFirmwareUpdateDialog_ViewBinding(BraceletFirmwareUpdateDialog target) {
        // Searches the dialog window's decor view, so the dialog must already have a window and
        // the ids are looked up across all of it.
        this(target, target.getWindow().getDecorView());
    }

    public BraceletFirmwareUpdateDialog_ViewBinding(final BraceletFirmwareUpdateDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent and quotes the bound method in its message,
        // so the layout must contain both ids.
        view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onClickView'");
        txtCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_confirm, "method 'onClickView'");
        txtConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        txtCancel.setOnClickListener(null);
        txtCancel = null;
        txtConfirm.setOnClickListener(null);
        txtConfirm = null;
    }
}
