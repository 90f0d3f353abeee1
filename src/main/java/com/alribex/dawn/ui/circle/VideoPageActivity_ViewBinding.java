/*
 * Binds VideoPageActivity's vertical pager and refresh layout by id and sets both to null on
 * unbind. A second unbind throws because target is already cleared.
 */
package com.alribex.dawn.ui.circle;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.view.video.VerticalViewPager2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoPageActivity_ViewBinding implements Unbinder {
    private VideoPageActivity target;

    public VideoPageActivity_ViewBinding(VideoPageActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public VideoPageActivity_ViewBinding(VideoPageActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class.
        target.vvpBackPlay = Utils.findRequiredViewAsType(source, R.id.vvp_back_play, "field 'vvpBackPlay'", VerticalViewPager2.class);
        target.srlPage = Utils.findRequiredViewAsType(source, R.id.srl_page, "field 'srlPage'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        VideoPageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vvpBackPlay = null;
        target.srlPage = null;
    }
}
