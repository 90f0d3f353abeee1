/*
 * Binds DynamicShortVideoFragment's title bar, refresh layout, grid, empty view, no-network panel
 * and retry text, and sends empty-view clicks to onClickView. unbind clears all of these fields
 * and the click listener.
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
import com.alribex.dawn.view.TitleBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicShortVideoFragment_ViewBinding implements Unbinder {
    private DynamicShortVideoFragment target;

    private View llEmptyView;

    public DynamicShortVideoFragment_ViewBinding(final DynamicShortVideoFragment target,
                                                 View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_tb, "field 'mTitleBar'"
                , TitleBarView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_srl,
                "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_rv,
                "field 'mRecyclerView'", RecyclerView.class);
        View view;
        // One required lookup serves both the llEmpty field and the click handler. castView then
        // checks that the view is a LinearLayout and throws if it is not.
        view = Utils.findRequiredView(source, R.id.ll_empty, "field 'llEmpty' and method " +
                "'onClickView'");
        target.llEmpty = Utils.castView(view, R.id.ll_empty, "field " +
                "'llEmpty'", LinearLayout.class);
        llEmptyView = view;
        // Debounced, so a rapid double tap on the empty view starts only one reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.rlNoNetwork = Utils.findRequiredViewAsType(source, R.id.rl_no_network,
                "field 'rlNoNetwork'", RelativeLayout.class);
        target.txtRetry = Utils.findRequiredViewAsType(source, R.id.txt_retry, "field " +
                "'txtRetry'", TextView.class);
    }

    @Override
    public void unbind() {
        DynamicShortVideoFragment target = this.target;
        // unbind may run only once per binding; a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitleBar = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.llEmpty = null;
        target.rlNoNetwork = null;
        target.txtRetry = null;

        // Clearing the listener removes the empty view's reference to the fragment before the
        // field is dropped.
        llEmptyView.setOnClickListener(null);
        llEmptyView = null;
    }
}
