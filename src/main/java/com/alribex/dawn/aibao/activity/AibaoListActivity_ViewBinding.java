/*
 * Binds the list, bottom bar and state layout fields of AibaoListActivity and sends clicks on the
 * add-new view to the activity's onClick. unbind() clears the fields and the listener.
 */
package com.alribex.dawn.aibao.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.BasePullToRefreshView;
import com.alribex.dawn.base_new.widget.BaseStateLayout;

public class AibaoListActivity_ViewBinding implements Unbinder {
    private AibaoListActivity target;
    private View viewTvAddNew;//添加设备
    public AibaoListActivity_ViewBinding(AibaoListActivity activity){
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(activity,activity.getWindow().getDecorView());
    }

    public AibaoListActivity_ViewBinding(AibaoListActivity target, View view) {
        this.target = target;
        target.pull_to_refresh = Utils.findRequiredViewAsType(view,R.id.pull_to_refresh,"field 'pull_to_refresh'", BasePullToRefreshView.class);
        target.fl_bottom = Utils.findRequiredViewAsType(view, R.id.fl_bottom, "field 'fl_bottom'", FrameLayout.class);
        target.state_layout = Utils.findRequiredViewAsType(view, R.id.state_layout, "field 'state_layout'",BaseStateLayout.class);
        // Kept in a field so that unbind() can remove its listener. The description string goes
        // into the error thrown if the view is missing.
        viewTvAddNew = Utils.findRequiredView(view, R.id.tv_add_new, "method 'onClick'");
        // DebouncingOnClickListener drops a click that comes before the previous one has been
        // handled, so a quick double tap calls onClick only once.
        viewTvAddNew.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AibaoListActivity activity = target;
        if(activity== null){
            // Calling unbind() twice throws, because target is set to null the first time.
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        activity.pull_to_refresh = null;
        activity.fl_bottom = null;
        activity.state_layout = null;
        // Removing the listener drops the view's reference to the activity, which it held through
        // the anonymous listener.
        viewTvAddNew.setOnClickListener(null);
        viewTvAddNew = null;
    }
}
