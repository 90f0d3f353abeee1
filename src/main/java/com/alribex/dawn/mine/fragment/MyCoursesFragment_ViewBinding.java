/*
 * Looks up the fragment's pull-to-refresh view in the inflated layout on construction and clears
 * it on unbind. Because the first unbind nulls target, a second unbind throws.
 */
package com.alribex.dawn.mine.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.BasePullToRefreshView;

public class MyCoursesFragment_ViewBinding implements Unbinder {
    private MyCoursesFragment target;

    public MyCoursesFragment_ViewBinding(MyCoursesFragment target, View source) {
        this.target = target;

        // The lookup fails with an exception if the id is missing or the view is not a
        // BasePullToRefreshView.
        target.pull_to_refresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pull_to_refresh'", BasePullToRefreshView.class);
    }

    @Override
    public void unbind() {
        MyCoursesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pull_to_refresh = null;
    }
}
