/*
 * Connects ShortVideoNewFragment's five view fields to views found under the given root view, and
 * sends clicks on the empty-state layout to the fragment's onViewClicked. Lookups use
 * ButterKnife's required-view helpers, so a missing id or a wrong view type fails here instead of
 * leaving a field null. unbind nulls the fields, removes the click listener and may run only once.
 */
package com.alribex.dawn.ui.circle.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShortVideoNewFragment_ViewBinding implements Unbinder {
    private ShortVideoNewFragment target;

    /**
     * Kept so unbind can remove the click listener after the fragment's own llEmpty field has been
     * nulled.
     */
    private View llEmptyView;

    public ShortVideoNewFragment_ViewBinding(final ShortVideoNewFragment target, View source) {
        this.target = target;

        View view;
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_srl, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_rv, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_empty, "field 'llEmpty' and method 'onViewClicked'");
        target.llEmpty = Utils.castView(view, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        llEmptyView = view;
        // The debouncing listener drops rapid repeat clicks before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.rlNoNetwork = Utils.findRequiredViewAsType(source, R.id.rl_no_network, "field 'rlNoNetwork'", RelativeLayout.class);
        target.txtRetry = Utils.findRequiredViewAsType(source, R.id.txt_retry, "field 'txtRetry'", TextView.class);
    }

    @Override
    public void unbind() {
        ShortVideoNewFragment target = this.target;
        // A second unbind call throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.llEmpty = null;
        target.rlNoNetwork = null;
        target.txtRetry = null;

        // Removing the listener frees the reference from the view to the fragment.
        llEmptyView.setOnClickListener(null);
        llEmptyView = null;
    }
}
