/*
 * ButterKnife binding for AfterSaleRecordActivity. It stores the pull-to-refresh view into the
 * activity's field and routes clicks on the service button to onClick through a debouncing
 * listener. unbind undoes both.
 */
package com.alribex.dawn.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.BasePullToRefreshView;

public class AfterSaleRecordActivity_ViewBinding implements Unbinder {
    private AfterSaleRecordActivity target;

    /**
     * Kept only so unbind can remove the click listener from the service button.
     */
    private View view7f0a0209;

    public AfterSaleRecordActivity_ViewBinding(AfterSaleRecordActivity target) {
        // Uses the window's decor view as the root, so both ids must exist in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public AfterSaleRecordActivity_ViewBinding(final AfterSaleRecordActivity target, View source) {
        this.target = target;

        View view;
        target.pull_to_refresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pull_to_refresh'", BasePullToRefreshView.class);
        view = Utils.findRequiredView(source, R.id.fl_service, "method 'onClick'");
        view7f0a0209 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AfterSaleRecordActivity target = this.target;
        // A binding can be cleared once; a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pull_to_refresh = null;

        view7f0a0209.setOnClickListener(null);
        view7f0a0209 = null;
    }
}
