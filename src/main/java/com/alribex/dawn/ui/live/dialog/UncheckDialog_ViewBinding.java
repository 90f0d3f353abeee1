/*
 * Routes taps on UncheckDialog's tv_cancel and tv_agree views to its onViewClicked through
 * debounced listeners, found either in a given view or in the dialog window's decor view, and
 * detaches both in unbind.
 */
package com.alribex.dawn.ui.live.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class UncheckDialog_ViewBinding implements Unbinder {
    private UncheckDialog target;
    /**
     * Both fields keep the bound views so unbind can remove their listeners.
     */
    private View view7f0a073c;
    private View view7f0a06e7;

    public UncheckDialog_ViewBinding(UncheckDialog target) {
        // The decor view only holds the buttons after setContentView, so this form needs the
        // content set first or the lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public UncheckDialog_ViewBinding(UncheckDialog target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        view7f0a073c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onViewClicked'");
        view7f0a06e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The dialog has no view fields to null here; clearing target makes a second unbind throw.
        this.target = null;

        view7f0a073c.setOnClickListener(null);
        view7f0a073c = null;
        view7f0a06e7.setOnClickListener(null);
        view7f0a06e7 = null;
    }
}
