/*
 * Links the activity's list view and state view, and its cancel and research buttons, to their
 * layout ids, then releases them in unbind. Both buttons call target.onClick through debouncing
 * listeners, which drop rapid repeat taps. The button views are kept in fields so that unbind can
 * detach those listeners.
 */
package com.alribex.dawn.aibao.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.BasePullToRefreshView;
import com.alribex.dawn.base_new.widget.BaseStateLayout;

public class SearchAibaoBluetoothActivity_ViewBinding implements Unbinder {
    private SearchAibaoBluetoothActivity target;

    private View tvCancelView;
    private View tvResearchView;

    public SearchAibaoBluetoothActivity_ViewBinding(SearchAibaoBluetoothActivity target) {
        // Searches from the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public SearchAibaoBluetoothActivity_ViewBinding(final SearchAibaoBluetoothActivity target, View source) {
        this.target = target;

        // Throws an exception naming the field when the id is missing or the view has a different
        // type.
        target.pull_to_refresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pull_to_refresh'", BasePullToRefreshView.class);
        target.state_layout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'state_layout'", BaseStateLayout.class);

        tvCancelView = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        tvCancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        tvResearchView = Utils.findRequiredView(source, R.id.tv_research, "method 'onClick'");
        tvResearchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchAibaoBluetoothActivity target = this.target;
        // A second unbind throws instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pull_to_refresh = null;
        target.state_layout = null;

        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvResearchView.setOnClickListener(null);
        tvResearchView = null;
    }
}
