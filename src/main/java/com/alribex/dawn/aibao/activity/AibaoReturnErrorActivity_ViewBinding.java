/*
 * Wires AibaoReturnErrorActivity to its layout. The constructor looks up tv_title and the help
 * view in a root view and sends debounced help clicks to target.onClick. unbind reverses this
 * once.
 */
package com.alribex.dawn.aibao.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class AibaoReturnErrorActivity_ViewBinding implements Unbinder {
    private AibaoReturnErrorActivity target;

    /**
     * Keeps the help view so that unbind can remove its listener.
     */
    private View view7f0a07f1;

    @UiThread
    public AibaoReturnErrorActivity_ViewBinding(AibaoReturnErrorActivity target) {
        // With no root given, binding searches the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AibaoReturnErrorActivity_ViewBinding(final AibaoReturnErrorActivity target, View source) {
        this.target = target;

        View view;
        // Butter Knife's required lookups throw when the id is missing, so a layout without
        // tv_title or tv_help fails at bind time.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_help, "method 'onClick'");
        view7f0a07f1 = view;
        // The debouncing listener filters rapid repeat clicks before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AibaoReturnErrorActivity target = this.target;
        // target is cleared before the views, so a second unbind is caught here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;

        view7f0a07f1.setOnClickListener(null);
        view7f0a07f1 = null;
    }
}
