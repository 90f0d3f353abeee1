/*
 * Finds the order list fragment's refresh layout, empty-state views and RecyclerView in the
 * inflated layout and assigns them to its fields. Clicks on the shopping-mall text are routed to
 * the fragment's onClick through a debouncing listener. The clicked view is kept so that unbind
 * can remove that listener after clearing the fields. Because the first unbind nulls target, a
 * second unbind throws.
 */
package com.alribex.dawn.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderListFragment_ViewBinding implements Unbinder {
    private OrderListFragment target;

    private View tvShoppingMallView;

    public OrderListFragment_ViewBinding(final OrderListFragment target, View source) {
        this.target = target;

        target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
        target.tv_empty_order = Utils.findRequiredViewAsType(source, R.id.tv_empty_order, "field 'tv_empty_order'", TextView.class);
        View view;
        // The shopping-mall view is looked up once and used both as the field and as the click
        // source. castView checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_shopping_mall, "field 'tv_shopping_mall' and method 'onClick'");
        target.tv_shopping_mall = Utils.castView(view, R.id.tv_shopping_mall, "field 'tv_shopping_mall'", TextView.class);
        tvShoppingMallView = view;
        // The debouncing listener keeps a burst of taps from running onClick repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.ll_empty_order = Utils.findRequiredViewAsType(source, R.id.ll_empty_order, "field 'll_empty_order'", LinearLayout.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OrderListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smart_refresh = null;
        target.tv_empty_order = null;
        target.tv_shopping_mall = null;
        target.ll_empty_order = null;
        target.recycler_view = null;

        // Clearing the listener drops the view's reference to the fragment, which the anonymous
        // listener holds through target.
        tvShoppingMallView.setOnClickListener(null);
        tvShoppingMallView = null;
    }
}
