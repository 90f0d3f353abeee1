/*
 * Attaches debouncing click listeners to ProtocolActivity's two agreement rows, both forwarding to
 * its onClick. No fields are set on the activity. The row views are kept here only so unbind can
 * detach their listeners. unbind may run once, and a second call throws.
 */
package com.alribex.dawn.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class ProtocolActivity_ViewBinding implements Unbinder {
    private ProtocolActivity target;

    private View rlUserProtocolView;
    private View rlPrivateView;

    /**
     * Searches from the window's decor view, so the activity's content must already be set.
     */
    public ProtocolActivity_ViewBinding(ProtocolActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProtocolActivity_ViewBinding(final ProtocolActivity target, View source) {
        this.target = target;

        View view;
        // The description mentions only the method because no field receives this view. A missing
        // id fails here, at construction.
        view = Utils.findRequiredView(source, R.id.rl_user_protocol, "method 'onClick'");
        rlUserProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_private, "method 'onClick'");
        rlPrivateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target doubles as the bound flag, so a second unbind fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Removing the listeners releases the anonymous objects that hold the activity.
        rlUserProtocolView.setOnClickListener(null);
        rlUserProtocolView = null;
        rlPrivateView.setOnClickListener(null);
        rlPrivateView = null;
    }
}
