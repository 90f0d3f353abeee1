/*
 * Binds a TopUpActivity to its views. The constructor looks up rg_coin, et_money and tv_dawn_coin
 * in the source view. It also attaches a debounced click listener to tv_confirm that forwards the
 * clicked view to target.onClick. unbind clears those fields and detaches the listener.
 */
package com.alribex.dawn.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class TopUpActivity_ViewBinding implements Unbinder {
    private TopUpActivity target;

    private View view7f0a0763;

    /**
     * Searches from the activity window's decor view, so the layout must already be in the window
     * when this runs, or the required lookups throw.
     */
    public TopUpActivity_ViewBinding(TopUpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TopUpActivity_ViewBinding(final TopUpActivity target, View source) {
        this.target = target;

        View view;
        target.rg_coin = Utils.findRequiredViewAsType(source, R.id.rg_coin, "field 'rg_coin'", RadioGroup.class);
        target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
        target.tv_dawn_coin = Utils.findRequiredViewAsType(source, R.id.tv_dawn_coin, "field 'tv_dawn_coin'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        view7f0a0763 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TopUpActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rg_coin = null;
        target.et_money = null;
        target.tv_dawn_coin = null;

        view7f0a0763.setOnClickListener(null);
        view7f0a0763 = null;
    }
}
