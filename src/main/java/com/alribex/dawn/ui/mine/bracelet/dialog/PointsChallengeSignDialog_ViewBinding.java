/*
 * Binds a PointsChallengeSignDialog by finding its confirm button and sending debounced clicks to
 * the no-argument onViewClicked. No fields are assigned, and the dialog's init looks up the button
 * on its own. unbind removes that listener and guards against being called twice.
 */
package com.alribex.dawn.ui.mine.bracelet.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class PointsChallengeSignDialog_ViewBinding implements Unbinder {
    private PointsChallengeSignDialog target;

    private View btnConfirmView;

    public PointsChallengeSignDialog_ViewBinding(PointsChallengeSignDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public PointsChallengeSignDialog_ViewBinding(final PointsChallengeSignDialog target, View source) {
        this.target = target;

        View view;
        // Throws at bind time if the layout has no btn_confirm view.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PointsChallengeSignDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // After this, any later unbind fails the null check above.
        this.target = null;


        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
