/*
 * Binds CommentListActivity's pull_to_refresh field to its view and clears it again on unbind; the
 * one-argument constructor searches the activity window's decor view.
 */
package com.alribex.dawn.mall.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.BasePullToRefreshView;

public class CommentListActivity_ViewBinding implements Unbinder {
    private CommentListActivity target;

    public CommentListActivity_ViewBinding(CommentListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommentListActivity_ViewBinding(CommentListActivity target, View source) {
        this.target = target;

        // Throws if no view with this id is found or if it is not a BasePullToRefreshView.
        target.pull_to_refresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pull_to_refresh'", BasePullToRefreshView.class);
    }

    @Override
    public void unbind() {
        CommentListActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pull_to_refresh = null;
    }
}
