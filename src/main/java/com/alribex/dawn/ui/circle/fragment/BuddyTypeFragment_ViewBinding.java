/*
 * Binds BuddyTypeFragment's refresh layout, list, empty view and location prompt from the inflated
 * layout, and sends txt_open_now clicks to onClickView. unbind clears these fields and the click
 * listener.
 */
package com.alribex.dawn.ui.circle.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BuddyTypeFragment_ViewBinding implements Unbinder {
    private BuddyTypeFragment target;

    private View txtOpenNowView;

    public BuddyTypeFragment_ViewBinding(final BuddyTypeFragment target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_srl, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_rv, "field 'mRecyclerView'", RecyclerView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.llPosition = Utils.findRequiredViewAsType(source, R.id.ll_position, "field 'llPosition'", LinearLayout.class);
        View view;
        // A required lookup, so a layout without txt_open_now throws here. Clicks go through a
        // debouncing listener, so a rapid double tap reaches onClickView once.
        view = Utils.findRequiredView(source, R.id.txt_open_now, "method 'onClickView'");
        txtOpenNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BuddyTypeFragment target = this.target;
        if (target == null) {
            // unbind may run only once per binding; a second call throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.llEmpty = null;
        target.llPosition = null;

        // Clearing the listener removes the view's reference to the fragment.
        txtOpenNowView.setOnClickListener(null);
        txtOpenNowView = null;
    }
}
