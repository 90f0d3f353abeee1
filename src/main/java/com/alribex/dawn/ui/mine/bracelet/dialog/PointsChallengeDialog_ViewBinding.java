/*
 * Binds a PointsChallengeDialog. It looks up the background layout, three text views and the
 * confirm button by id, assigns them to the dialog's fields with type checks, and installs a
 * debounced click listener on the button. That listener calls the no-argument onViewClicked. The
 * button view is also kept separately so unbind can detach its listener; unbind nulls all five
 * fields and throws if called again.
 */
package com.alribex.dawn.ui.mine.bracelet.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class PointsChallengeDialog_ViewBinding implements Unbinder {
    private PointsChallengeDialog target;

    private View btnConfirmView;

    public PointsChallengeDialog_ViewBinding(PointsChallengeDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public PointsChallengeDialog_ViewBinding(final PointsChallengeDialog target, View source) {
        this.target = target;

        target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
        target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
        target.txtStep = Utils.findRequiredViewAsType(source, R.id.txt_step, "field 'txtStep'", TextView.class);
        target.txtResult = Utils.findRequiredViewAsType(source, R.id.txt_result, "field 'txtResult'", TextView.class);
        View view;
        // One lookup serves both the field and the click binding, and the description names both
        // uses for the missing-view error.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        // castView type-checks the view already found instead of searching again.
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is not passed on because the handler takes no argument.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PointsChallengeDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that a second call hits the guard above.
        this.target = null;

        target.llBg = null;
        target.txtContent = null;
        target.txtStep = null;
        target.txtResult = null;
        target.btnConfirm = null;

        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
