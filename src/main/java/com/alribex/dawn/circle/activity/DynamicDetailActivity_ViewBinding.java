/*
 * Finds the views of a layout, stores them in the fields of a DynamicDetailActivity and sends
 * their taps to that activity. The constructor looks up each required view by id inside a source
 * view and casts it to the declared widget type. For interactive views it also attaches a listener
 * that forwards to the activity's onClick or onLongClick. The twelve views that received a
 * listener are also kept in this object's own fields, so unbind can detach those listeners after
 * clearing every activity field; unbind is meant to be called once, after construction succeeds.
 */
package com.alribex.dawn.circle.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.BaseStateLayout;
import com.alribex.dawn.mall.widget.LinesTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Serves as the Unbinder handed back to the activity; while this object is held, the activity
 * stays reachable through target until unbind runs.
 */
public class DynamicDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private DynamicDetailActivity target;

    /**
     * Each of these twelve fields holds a view that received a listener, so unbind can remove it;
     * eleven take click listeners, and the one assigned from tv_content takes a long-click
     * listener.
     */
    private View view7f0a07d5;
    private View view7f0a098f;
    private View view7f0a08f9;
    private View view7f0a075d;
    private View view7f0a0325;
    private View view7f0a07d2;
    private View view7f0a0766;
    private View view7f0a091d;
    private View view7f0a091b;
    private View view7f0a020c;
    private View view7f0a0570;
    private View view7f0a08ce;

    /**
     * Searches from the window's decor view, so it must run after the activity has set its content
     * view; otherwise the required lookups find nothing and throw.
     */
    public DynamicDetailActivity_ViewBinding(DynamicDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id or a view of the wrong type makes the ButterKnife Utils lookups throw
     * IllegalStateException. That aborts the constructor, leaves the fields bound so far assigned
     * on target and returns no Unbinder. The target parameter is final because every anonymous
     * listener below captures it.
     */
    public DynamicDetailActivity_ViewBinding(final DynamicDetailActivity target, View source) {
        this.target = target;

        // Reused scratch reference for each view that needs both a field and a listener, so the
        // same instance is cast into the activity field and saved for unbind.
        View view;
        // findRequiredViewAsType combines lookup and cast; the quoted description only feeds the
        // exception message that names the failing field.
        target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_forward, "field 'tv_forward' and method 'onClick'");
        target.tv_forward = Utils.castView(view, R.id.tv_forward, "field 'tv_forward'", TextView.class);
        view7f0a07d5 = view;
        // DebouncingOnClickListener filters out repeated taps that arrive in quick succession
        // before calling doClick. Every click listener here calls the same target.onClick, which
        // has to tell views apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zan, "field 'tv_zan' and method 'onClick'");
        target.tv_zan = Utils.castView(view, R.id.tv_zan, "field 'tv_zan'", TextView.class);
        view7f0a098f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onClick'");
        target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
        view7f0a08f9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'onClick'");
        target.tv_comment = Utils.castView(view, R.id.tv_comment, "field 'tv_comment'", TextView.class);
        view7f0a075d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_profile, "field 'iv_profile' and method 'onClick'");
        target.iv_profile = Utils.castView(view, R.id.iv_profile, "field 'iv_profile'", CircleImageView.class);
        view7f0a0325 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only views such as name and date get a field but no listener, so none of them is
        // among the twelve saved views.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tv_follow' and method 'onClick'");
        target.tv_follow = Utils.castView(view, R.id.tv_follow, "field 'tv_follow'", TextView.class);
        view7f0a07d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_content is the only view bound to onLongClick rather than onClick, and its listener
        // is a plain View.OnLongClickListener with no debouncing.
        view = Utils.findRequiredView(source, R.id.tv_content, "field 'tv_content' and method 'onLongClick'");
        target.tv_content = Utils.castView(view, R.id.tv_content, "field 'tv_content'", TextView.class);
        view7f0a0766 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                // The activity's boolean goes back to Android unchanged: true consumes the long
                // press, while false lets the view's normal touch handling continue.
                return target.onLongClick(p0);
            }
        });
        target.fl_header_like = Utils.findRequiredViewAsType(source, R.id.fl_header_like, "field 'fl_header_like'", FrameLayout.class);
        target.tv_liked_count = Utils.findRequiredViewAsType(source, R.id.tv_liked_count, "field 'tv_liked_count'", TextView.class);
        target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_sort_time, "field 'tv_sort_time' and method 'onClick'");
        target.tv_sort_time = Utils.castView(view, R.id.tv_sort_time, "field 'tv_sort_time'", TextView.class);
        view7f0a091d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sort_hot, "field 'tv_sort_hot' and method 'onClick'");
        target.tv_sort_hot = Utils.castView(view, R.id.tv_sort_hot, "field 'tv_sort_hot'", TextView.class);
        view7f0a091b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // recycler_pics is stored without an adapter or layout manager, so the activity must
        // configure it before it shows anything.
        target.recycler_pics = Utils.findRequiredViewAsType(source, R.id.recycler_pics, "field 'recycler_pics'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.fl_video, "field 'fl_video' and method 'onClick'");
        target.fl_video = Utils.castView(view, R.id.fl_video, "field 'fl_video'", FrameLayout.class);
        view7f0a020c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.iv_video_cover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'iv_video_cover'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_liked, "field 'rl_liked' and method 'onClick'");
        target.rl_liked = Utils.castView(view, R.id.rl_liked, "field 'rl_liked'", RelativeLayout.class);
        view7f0a0570 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.header_state_layout = Utils.findRequiredViewAsType(source, R.id.header_state_layout, "field 'header_state_layout'", BaseStateLayout.class);
        target.tv_question_title = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tv_question_title'", TextView.class);
        target.ll_question_title = Utils.findRequiredViewAsType(source, R.id.ll_question_title, "field 'll_question_title'", LinearLayout.class);
        target.rl_comment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rl_comment'", RelativeLayout.class);
        target.ll_sort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'll_sort'", LinearLayout.class);
        target.tv_p_s_content = Utils.findRequiredViewAsType(source, R.id.tv_p_s_content, "field 'tv_p_s_content'", TextView.class);
        target.ll_p_content = Utils.findRequiredViewAsType(source, R.id.ll_p_content, "field 'll_p_content'", LinearLayout.class);
        target.iv_p_cover = Utils.findRequiredViewAsType(source, R.id.iv_p_cover, "field 'iv_p_cover'", ImageView.class);
        target.tv_forward_content = Utils.findRequiredViewAsType(source, R.id.tv_forward_content, "field 'tv_forward_content'", TextView.class);
        target.tv_p_content = Utils.findRequiredViewAsType(source, R.id.tv_p_content, "field 'tv_p_content'", LinesTextView.class);
        target.tv_deleted = Utils.findRequiredViewAsType(source, R.id.tv_deleted, "field 'tv_deleted'", TextView.class);
        // tv_report has no field on the activity, only the onClick binding, so view7f0a08ce is the
        // only reference to it and exists so that unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.tv_report, "method 'onClick'");
        view7f0a08ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Releases references in three steps: detach target from this binding, null every view field
     * on the activity, then remove the listeners and drop the saved views.
     */
    @Override
    public void unbind() {
        DynamicDetailActivity target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once;
        // the local copy lets the fields be cleared after this binding has let go of the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on, any activity code that reads these fields sees null, so view access after
        // unbind must check for it.
        target.smart_refresh = null;
        target.scroll = null;
        target.recycler_view = null;
        target.et_comment = null;
        target.tv_forward = null;
        target.tv_zan = null;
        target.tv_send = null;
        target.tv_comment = null;
        target.iv_profile = null;
        target.tv_name = null;
        target.tv_date = null;
        target.tv_follow = null;
        target.tv_content = null;
        target.fl_header_like = null;
        target.tv_liked_count = null;
        target.tv_comment_count = null;
        target.tv_sort_time = null;
        target.tv_sort_hot = null;
        target.recycler_pics = null;
        target.fl_video = null;
        target.iv_video_cover = null;
        target.rl_liked = null;
        target.header_state_layout = null;
        target.tv_question_title = null;
        target.ll_question_title = null;
        target.rl_comment = null;
        target.ll_sort = null;
        target.tv_p_s_content = null;
        target.ll_p_content = null;
        target.iv_p_cover = null;
        target.tv_forward_content = null;
        target.tv_p_content = null;
        target.tv_deleted = null;

        // Removing the listeners matters because each anonymous listener captures the activity; as
        // long as a view kept its listener, the activity would stay reachable through that view.
        view7f0a07d5.setOnClickListener(null);
        view7f0a07d5 = null;
        view7f0a098f.setOnClickListener(null);
        view7f0a098f = null;
        view7f0a08f9.setOnClickListener(null);
        view7f0a08f9 = null;
        view7f0a075d.setOnClickListener(null);
        view7f0a075d = null;
        view7f0a0325.setOnClickListener(null);
        view7f0a0325 = null;
        view7f0a07d2.setOnClickListener(null);
        view7f0a07d2 = null;
        // This view received a long-click listener, so it is cleared with setOnLongClickListener;
        // calling setOnClickListener(null) here would leave the captured activity in place.
        view7f0a0766.setOnLongClickListener(null);
        view7f0a0766 = null;
        view7f0a091d.setOnClickListener(null);
        view7f0a091d = null;
        view7f0a091b.setOnClickListener(null);
        view7f0a091b = null;
        view7f0a020c.setOnClickListener(null);
        view7f0a020c = null;
        view7f0a0570.setOnClickListener(null);
        view7f0a0570 = null;
        // tv_report is never assigned on the activity, so this is the only place its listener is
        // released.
        view7f0a08ce.setOnClickListener(null);
        view7f0a08ce = null;
    }
}
