/*
 * Connects CourseDetailActivity's annotated fields to views in its layout and forwards clicks on
 * fl_back and tv_status to the activity's onClick. The one-argument constructor searches under the
 * window's decor view; the two-argument one resolves each id under source, and the Utils lookups
 * fail when a required view is missing or has the wrong type. unbind clears the fields and the two
 * listeners, and it may run only once per instance.
 */
package com.alribex.dawn.home.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class CourseDetailActivity_ViewBinding implements Unbinder {
    private CourseDetailActivity target;

    /**
     * Kept so unbind can remove this view's click listener after the activity field has been
     * cleared.
     */
    private View viewFlBack;

    private View viewTvStatus;

    public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
        // The decor view is the root of the window, so ids anywhere in the activity's content can
        // be found from it.
        this(target, target.getWindow().getDecorView());
    }

    public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so an error about a missing view
        // points at both bindings.
        view = Utils.findRequiredView(source, R.id.fl_back, "field 'fl_back' and method 'onClick'");
        target.fl_back = Utils.castView(view, R.id.fl_back, "field 'fl_back'", FrameLayout.class);
        viewFlBack = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach the activity's
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.fl_share = Utils.findRequiredViewAsType(source, R.id.fl_share, "field 'fl_share'", FrameLayout.class);
        // fl_quit is bound as a field only; its click listener is set by the activity in
        // initListener.
        target.fl_quit = Utils.findRequiredViewAsType(source, R.id.fl_quit, "field 'fl_quit'", FrameLayout.class);
        target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
        target.tv_course_name = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
        target.tv_chapter_count = Utils.findRequiredViewAsType(source, R.id.tv_chapter_count, "field 'tv_chapter_count'", TextView.class);
        target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        target.recycler_category = Utils.findRequiredViewAsType(source, R.id.recycler_category, "field 'recycler_category'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_status, "field 'tv_status' and method 'onClick'");
        target.tv_status = Utils.castView(view, R.id.tv_status, "field 'tv_status'", TextView.class);
        viewTvStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.nested_scroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nested_scroll'", NestedScrollView.class);
        target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CourseDetailActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fl_back = null;
        target.tv_title = null;
        target.fl_share = null;
        target.fl_quit = null;
        target.iv_cover = null;
        target.tv_course_name = null;
        target.tv_chapter_count = null;
        target.tv_level = null;
        target.tv_desc = null;
        target.recycler_category = null;
        target.tv_status = null;
        target.nested_scroll = null;
        target.ll_title = null;

        // Removing the listeners stops these views from keeping a reference to the activity after
        // unbinding.
        viewFlBack.setOnClickListener(null);
        viewFlBack = null;
        viewTvStatus.setOnClickListener(null);
        viewTvStatus = null;
    }
}
