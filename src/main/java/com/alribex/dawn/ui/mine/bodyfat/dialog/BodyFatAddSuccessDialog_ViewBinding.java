/*
 * Connects BodyFatAddSuccessDialog to its layout by filling tvScore and routing taps on tv_confirm
 * to onViewClicked; unbind undoes both. ButterKnife.bind(dialog, layout) uses the two-argument
 * constructor with the inflated layout, while the one-argument form searches the window's decor
 * view instead.
 */
package com.alribex.dawn.ui.mine.bodyfat.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class BodyFatAddSuccessDialog_ViewBinding implements Unbinder {
    private BodyFatAddSuccessDialog target;

    private View view7f0a0763;

    @UiThread
    public BodyFatAddSuccessDialog_ViewBinding(BodyFatAddSuccessDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BodyFatAddSuccessDialog_ViewBinding(final BodyFatAddSuccessDialog target, View source) {
        this.target = target;

        View view;
        // Required lookups throw when the id is absent or the view has the wrong type, so the
        // layout must contain tv_score and tv_confirm.
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        view7f0a0763 = view;
        // The debouncing listener ignores further taps until the main thread has handled the
        // first, so one fast double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BodyFatAddSuccessDialog target = this.target;
        // Unbinding twice throws, because target is cleared below and a second call hits this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvScore = null;

        view7f0a0763.setOnClickListener(null);
        view7f0a0763 = null;
    }
}
