/*
 * Connects a BraceletIntervalTimeDialog to its layout. It assigns the dialog's options1 wheel and
 * sends cancel and confirm clicks to onViewClicked. unbind clears options1 and both listeners, and
 * it can run only once.
 */
package com.alribex.dawn.ui.mine.bracelet.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.alribex.dawn.R;

public class BraceletIntervalTimeDialog_ViewBinding implements Unbinder {
    private BraceletIntervalTimeDialog target;

    private View txtCancel;
    private View txtConfirm;

    public BraceletIntervalTimeDialog_ViewBinding(BraceletIntervalTimeDialog target) {
        // Looks views up in the dialog window's decor view, so the window must exist when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public BraceletIntervalTimeDialog_ViewBinding(final BraceletIntervalTimeDialog target, View source) {
        this.target = target;

        View view;
        // Throws if options1 is missing or is not a WheelView; the quoted text names the field in
        // the error.
        target.options1 = Utils.findRequiredViewAsType(source, R.id.options1, "field 'options1'", WheelView.class);
        view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onViewClicked'");
        txtCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_confirm, "method 'onViewClicked'");
        txtConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BraceletIntervalTimeDialog target = this.target;
        // Reads target into a local first, so options1 can still be cleared after the field is
        // nulled. A repeat unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.options1 = null;

        txtCancel.setOnClickListener(null);
        txtCancel = null;
        txtConfirm.setOnClickListener(null);
        txtConfirm = null;
    }
}
