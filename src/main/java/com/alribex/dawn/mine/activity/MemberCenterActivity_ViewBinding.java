/*
 * Connects MemberCenterActivity to its layout. Each field is looked up by id and type, and the
 * protocol text, the open-VIP button and the close icon get debounced click listeners that all
 * call the activity's single onClick. The three clickable views are also kept here so that unbind
 * can detach their listeners and clear every field. Construction does the binding, and unbind
 * undoes it exactly once.
 */
package com.alribex.dawn.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MemberCenterActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the bindings as cleared.
     */
    private MemberCenterActivity target;
    /**
     * Clickable views are kept here so their listeners can still be removed after the activity's
     * fields are nulled.
     */
    private View view7f0a0847;
    private View view7f0a0874;
    private View view7f0a02f3;

    public MemberCenterActivity_ViewBinding(MemberCenterActivity target) {
        // With no root given, views are looked up from the activity window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MemberCenterActivity_ViewBinding(final MemberCenterActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an error naming the field if the id is missing or the
        // view has a different type; the description string only feeds that message.
        target.iv_profile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'iv_profile'", CircleImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.recycler_member_card = Utils.findRequiredViewAsType(source, R.id.recycler_member_card, "field 'recycler_member_card'", RecyclerView.class);
        target.recycler_privilege = Utils.findRequiredViewAsType(source, R.id.recycler_privilege, "field 'recycler_privilege'", RecyclerView.class);
        target.recycler_course = Utils.findRequiredViewAsType(source, R.id.recycler_course, "field 'recycler_course'", RecyclerView.class);
        // The view is found once and then serves both as the field and as the click target.
        view = Utils.findRequiredView(source, R.id.tv_member_protocol, "field 'tv_member_protocol' and method 'onClick'");
        target.tv_member_protocol = Utils.castView(view, R.id.tv_member_protocol, "field 'tv_member_protocol'", TextView.class);
        view7f0a0847 = view;
        // The debouncing listener ignores a click that arrives before the reset it posts after the
        // previous click has run, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_introduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tv_introduction'", TextView.class);
        target.tv_member_state = Utils.findRequiredViewAsType(source, R.id.tv_member_state, "field 'tv_member_state'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_top_card = Utils.findRequiredViewAsType(source, R.id.iv_top_card, "field 'iv_top_card'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_open_vip, "field 'tv_open_vip' and method 'onClick'");
        target.tv_open_vip = Utils.castView(view, R.id.tv_open_vip, "field 'tv_open_vip'", TextView.class);
        view7f0a0874 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_medal = Utils.findRequiredViewAsType(source, R.id.tv_medal, "field 'tv_medal'", TextView.class);
        // The close icon has no field; only its view is kept, for its listener.
        view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
        view7f0a02f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MemberCenterActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_profile = null;
        target.tv_name = null;
        target.recycler_member_card = null;
        target.recycler_privilege = null;
        target.recycler_course = null;
        target.tv_member_protocol = null;
        target.tv_introduction = null;
        target.tv_member_state = null;
        target.toolbar = null;
        target.iv_top_card = null;
        target.tv_open_vip = null;
        target.tv_medal = null;

        // Listeners are removed so the views no longer reference the activity through them.
        view7f0a0847.setOnClickListener(null);
        view7f0a0847 = null;
        view7f0a0874.setOnClickListener(null);
        view7f0a0874 = null;
        view7f0a02f3.setOnClickListener(null);
        view7f0a02f3 = null;
    }
}
