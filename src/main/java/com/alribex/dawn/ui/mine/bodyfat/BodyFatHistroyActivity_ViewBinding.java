/*
 * Connects BodyFatHistroyActivity to its layout. It fills six view fields and attaches ButterKnife
 * debouncing click listeners to six views. All of those listeners call onViewClicked, which
 * branches on the view id. unbind clears the fields and listeners and throws if called a second
 * time.
 */
package com.alribex.dawn.ui.mine.bodyfat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class BodyFatHistroyActivity_ViewBinding implements Unbinder {
    private BodyFatHistroyActivity target;

    private View tvManagerClickTarget;
    private View tvWeightClickTarget;
    private View tvBodyRoundClickTarget;
    private View leftLayoutClickTarget;
    private View tvCancelClickTarget;
    private View tvDeleteClickTarget;

    public BodyFatHistroyActivity_ViewBinding(BodyFatHistroyActivity target) {
        // With no explicit root, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public BodyFatHistroyActivity_ViewBinding(final BodyFatHistroyActivity target, View source) {
        this.target = target;

        View view;
        // Looked up by type only; it has no click handler.
        target.llOperator = Utils.findRequiredViewAsType(source, R.id.ll_operator, "field 'llOperator'", LinearLayout.class);
        // One lookup serves both the tvManager field and its click handler.
        view = Utils.findRequiredView(source, R.id.tv_manager, "field 'tvManager' and method 'onViewClicked'");
        target.tvManager = Utils.castView(view, R.id.tv_manager, "field 'tvManager'", TextView.class);
        // Each click view is kept in its own field so unbind can detach its listener.
        tvManagerClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Like viewPager, this is bound as a field without a click handler.
        target.titlebarTitle = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'titlebarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_weight, "field 'tvWeight' and method 'onViewClicked'");
        target.tvWeight = Utils.castView(view, R.id.tv_weight, "field 'tvWeight'", TextView.class);
        tvWeightClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_body_round, "field 'tvBodyRound' and method 'onViewClicked'");
        target.tvBodyRound = Utils.castView(view, R.id.tv_body_round, "field 'tvBodyRound'", TextView.class);
        tvBodyRoundClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        // left_layout, tv_cancel and tv_delete get click handlers but no activity fields.
        view = Utils.findRequiredView(source, R.id.left_layout, "method 'onViewClicked'");
        leftLayoutClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Cancel is reached only through onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Delete is also reached only through onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
        tvDeleteClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BodyFatHistroyActivity target = this.target;
        // Guards against clearing twice: target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all six fields set in the constructor.
        target.llOperator = null;
        target.tvManager = null;
        target.titlebarTitle = null;
        target.tvWeight = null;
        target.tvBodyRound = null;
        target.viewPager = null;

        // Removes each of the six listeners, which hold a reference to the activity, then drops
        // the view references.
        tvManagerClickTarget.setOnClickListener(null);
        tvManagerClickTarget = null;
        tvWeightClickTarget.setOnClickListener(null);
        tvWeightClickTarget = null;
        tvBodyRoundClickTarget.setOnClickListener(null);
        tvBodyRoundClickTarget = null;
        leftLayoutClickTarget.setOnClickListener(null);
        leftLayoutClickTarget = null;
        tvCancelClickTarget.setOnClickListener(null);
        tvCancelClickTarget = null;
        tvDeleteClickTarget.setOnClickListener(null);
        tvDeleteClickTarget = null;
    }
}
