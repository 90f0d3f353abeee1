/*
 * Points SpecialEffectDialog's toolbar and rv fields at views inside the given root and routes the
 * img_back click to onViewClicked; unbind reverses all of it.
 */
package com.alribex.dawn.ui.live.dialog;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class SpecialEffectDialog_ViewBinding implements Unbinder {
    private SpecialEffectDialog target;
    /**
     * Holds the back view so unbind can remove its click listener.
     */
    private View view7f0a0266;

    public SpecialEffectDialog_ViewBinding(SpecialEffectDialog target, View source) {
        this.target = target;
        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in the message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        view7f0a0266 = view;
        // DebouncingOnClickListener ignores further taps until the pending one is handled, so a
        // fast double tap dismisses once.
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
        SpecialEffectDialog target = this.target;
        // Clearing target first makes any later unbind fail the null check above.
        this.target = null;
        target.toolbar = null;
        target.rv = null;

        view7f0a0266.setOnClickListener(null);
        view7f0a0266 = null;
    }
}
