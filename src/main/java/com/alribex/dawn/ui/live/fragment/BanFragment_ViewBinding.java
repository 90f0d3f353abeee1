/*
 * Assigns BanFragment's five view fields from the given root, each looked up as a required view of
 * a set type, and nulls them all in unbind.
 */
package com.alribex.dawn.ui.live.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BanFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run.
     */
    private BanFragment target;

    public BanFragment_ViewBinding(BanFragment target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent or the view has another type, so the layout must
        // contain all five views.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_srl, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_rv, "field 'mRecyclerView'", RecyclerView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.rlNoNetwork = Utils.findRequiredViewAsType(source, R.id.rl_no_network, "field 'rlNoNetwork'", RelativeLayout.class);
        target.txtRetry = Utils.findRequiredViewAsType(source, R.id.txt_retry, "field 'txtRetry'", TextView.class);
    }

    @Override
    public void unbind() {
        BanFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // With target cleared first, a second unbind hits the null check and throws.
        this.target = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.llEmpty = null;
        target.rlNoNetwork = null;
        target.txtRetry = null;
    }
}
