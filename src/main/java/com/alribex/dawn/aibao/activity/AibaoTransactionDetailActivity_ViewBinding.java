/*
 * Binds the activity's pull_to_refresh field to its view in the layout. It requires the view to
 * exist, and unbind clears the field only once.
 */
package com.alribex.dawn.aibao.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.BasePullToRefreshView;

public class AibaoTransactionDetailActivity_ViewBinding implements Unbinder {
    private AibaoTransactionDetailActivity target;

    @UiThread
    public AibaoTransactionDetailActivity_ViewBinding(AibaoTransactionDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AibaoTransactionDetailActivity_ViewBinding(AibaoTransactionDetailActivity target, View source) {
        this.target = target;

        // A required lookup throws if the id is missing or is not a BasePullToRefreshView.
        target.pull_to_refresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pull_to_refresh'", BasePullToRefreshView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AibaoTransactionDetailActivity target = this.target;
        // target is cleared before the field, so calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pull_to_refresh = null;
    }
}
