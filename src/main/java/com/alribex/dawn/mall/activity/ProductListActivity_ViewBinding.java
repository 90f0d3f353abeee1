/*
 * Binds the product list screen's views to fields of a ProductListActivity and routes clicks on
 * six views to that activity's single onClick method. The constructor looks up each view in the
 * given root, casting it where an activity field receives it, and keeps every clickable view in a
 * private field so unbind can detach its listener later. unbind clears the activity's view fields
 * and those listeners, and it may run only once per binding because a second call throws. Every
 * click passes through DebouncingOnClickListener, which filters rapid repeat clicks, before it
 * reaches onClick.
 */
package com.alribex.dawn.mall.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.BasePullToRefreshView;
import com.alribex.dawn.base_new.widget.BaseStateLayout;

public class ProductListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is what marks the binding as already cleared.
     */
    private ProductListActivity target;

    /**
     * Clickable views are kept here only so unbind can remove their listeners; each one is
     * assigned once in the constructor.
     */
    private View view7f0a073f;
    private View view7f0a080a;
    private View view7f0a08ea;
    private View view7f0a02c7;
    private View view7f0a08f2;
    private View view7f0a073d;

    public ProductListActivity_ViewBinding(ProductListActivity target) {
        // Uses the activity window's decor view as the search root, so the activity's content must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ProductListActivity_ViewBinding(final ProductListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error message.
        target.tv_cart_count = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'tv_cart_count'", TextView.class);
        // A view that is both stored in a field and clickable is looked up once and then cast, so
        // one view instance serves both roles.
        view = Utils.findRequiredView(source, R.id.tv_category, "field 'tv_category' and method 'onClick'");
        target.tv_category = Utils.castView(view, R.id.tv_category, "field 'tv_category'", TextView.class);
        view7f0a073f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener forwards the clicked view, so onClick has to tell the six views
                // apart by their id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_intelligent, "field 'tv_intelligent' and method 'onClick'");
        target.tv_intelligent = Utils.castView(view, R.id.tv_intelligent, "field 'tv_intelligent'", TextView.class);
        view7f0a080a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sale, "field 'tv_sale' and method 'onClick'");
        target.tv_sale = Utils.castView(view, R.id.tv_sale, "field 'tv_sale'", TextView.class);
        view7f0a08ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.pull_to_refresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pull_to_refresh'", BasePullToRefreshView.class);
        target.state_layout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'state_layout'", BaseStateLayout.class);
        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
        // The back, search and cart views are only clickable; no activity field keeps them, and
        // only this binding holds a reference.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f0a02c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        view7f0a08f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cart, "method 'onClick'");
        view7f0a073d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is nulled, so the activity's fields can still be
        // cleared below.
        ProductListActivity target = this.target;
        // Calling unbind a second time fails here instead of failing later on listener fields that
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_cart_count = null;
        target.tv_category = null;
        target.tv_intelligent = null;
        target.tv_sale = null;
        target.pull_to_refresh = null;
        target.state_layout = null;
        target.rl_title = null;

        // Removing the listeners means the views no longer hold anonymous listeners that reference
        // the activity.
        view7f0a073f.setOnClickListener(null);
        view7f0a073f = null;
        view7f0a080a.setOnClickListener(null);
        view7f0a080a = null;
        view7f0a08ea.setOnClickListener(null);
        view7f0a08ea = null;
        view7f0a02c7.setOnClickListener(null);
        view7f0a02c7 = null;
        view7f0a08f2.setOnClickListener(null);
        view7f0a08f2 = null;
        view7f0a073d.setOnClickListener(null);
        view7f0a073d = null;
    }
}
