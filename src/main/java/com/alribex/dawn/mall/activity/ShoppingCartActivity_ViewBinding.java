/*
 * Binds the shopping cart screen's views to ShoppingCartActivity fields: the list, the price and
 * count labels, the bottom bar, the empty-cart layout and a SmartRefreshLayout. Two of these views
 * also forward clicks to the activity's onClick. The constructor fills the fields from the given
 * root view. unbind later nulls the fields and detaches both listeners, and it fails if it is
 * called a second time.
 */
package com.alribex.dawn.mall.activity;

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

public class ShoppingCartActivity_ViewBinding implements Unbinder {
    private ShoppingCartActivity target;

    /**
     * The settlement/delete view and the select-all view, held so that unbind can clear their
     * listeners.
     */
    private View view7f0a08ff;
    private View view7f0a06f4;

    public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
        // Searches from the window decor view, so the activity's layout must be set before this
        // binding is created.
        this(target, target.getWindow().getDecorView());
    }

    public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if its id is missing or its type differs, so the layout must contain
        // all eight views.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_settlement_delete, "field 'tv_settlement_delete' and method 'onClick'");
        target.tv_settlement_delete = Utils.castView(view, R.id.tv_settlement_delete, "field 'tv_settlement_delete'", TextView.class);
        view7f0a08ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both listeners call the same onClick, which receives the clicked view and can
                // tell the two apart by its id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'onClick'");
        target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
        view7f0a06f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
        target.ll_empty_cart = Utils.findRequiredViewAsType(source, R.id.ll_empty_cart, "field 'll_empty_cart'", LinearLayout.class);
        target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
        target.tv_unfailure_count = Utils.findRequiredViewAsType(source, R.id.tv_unfailure_count, "field 'tv_unfailure_count'", TextView.class);
    }

    @Override
    public void unbind() {
        ShoppingCartActivity target = this.target;
        // A null target means unbind has already run; a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.tv_price = null;
        target.tv_settlement_delete = null;
        target.tv_all = null;
        target.rl_bottom = null;
        target.ll_empty_cart = null;
        target.smart_refresh = null;
        target.tv_unfailure_count = null;

        // Detaching the listeners drops their references to the activity.
        view7f0a08ff.setOnClickListener(null);
        view7f0a08ff = null;
        view7f0a06f4.setOnClickListener(null);
        view7f0a06f4 = null;
    }
}
