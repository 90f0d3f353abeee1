/*
 * Connects PersonalPageActivity to its layout. The constructor looks up eleven views by id and
 * stores each in the matching activity field. Clicks on five of those views are routed to the
 * activity's single onClick method. Those clickable views are also kept in this object's own
 * fields, so unbind can still detach their listeners after the activity fields are cleared. The
 * one-argument constructor searches the window's decor view, so it needs the activity's content to
 * be set first. unbind may run only once.
 */
package com.alribex.dawn.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 个人主页
 */
public class PersonalPageActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled here. unbind sets this to null, and that null is how a
     * repeated unbind is detected.
     */
    private PersonalPageActivity target;

    /**
     * Clickable views are held here as well as in the activity, so unbind can remove their
     * listeners independently of the activity fields.
     */
    private View tvMedalView;
    private View tvFollowView;
    private View tvFansView;
    private View tvEditInformationView;
    private View tvFollowStateView;

    public PersonalPageActivity_ViewBinding(PersonalPageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root of the view tree that is searched. Each findRequired lookup throws if the
     * id is absent or the view has the wrong type, and the quoted description names the binding in
     * the error.
     */
    public PersonalPageActivity_ViewBinding(final PersonalPageActivity target, View source) {
        this.target = target;

        View view;
        target.iv_profile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'iv_profile'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        // A clickable view is fetched untyped first and then cast. This lets one reference fill
        // the field, be kept for unbind, and receive the listener.
        view = Utils.findRequiredView(source, R.id.tv_medal, "field 'tv_medal' and method 'onClick'");
        target.tv_medal = Utils.castView(view, R.id.tv_medal, "field 'tv_medal'", TextView.class);
        tvMedalView = view;
        // ButterKnife's debouncing listener lets a rapid double tap reach onClick only once. Each
        // clickable view passes itself to the same target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.magic_tab = Utils.findRequiredViewAsType(source, R.id.magic_tab, "field 'magic_tab'", MagicIndicator.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tv_follow' and method 'onClick'");
        target.tv_follow = Utils.castView(view, R.id.tv_follow, "field 'tv_follow'", TextView.class);
        tvFollowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fans, "field 'tv_fans' and method 'onClick'");
        target.tv_fans = Utils.castView(view, R.id.tv_fans, "field 'tv_fans'", TextView.class);
        tvFansView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", TextView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_edit_information, "field 'tv_edit_information' and method 'onClick'");
        target.tv_edit_information = Utils.castView(view, R.id.tv_edit_information, "field 'tv_edit_information'", TextView.class);
        tvEditInformationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_follow_state, "field 'tv_follow_state' and method 'onClick'");
        target.tv_follow_state = Utils.castView(view, R.id.tv_follow_state, "field 'tv_follow_state'", TextView.class);
        tvFollowStateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalPageActivity target = this.target;
        // The local copy is taken before this.target is cleared, so the activity fields can still
        // be nulled afterwards. A second unbind finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_profile = null;
        target.tv_name = null;
        target.tv_medal = null;
        target.magic_tab = null;
        target.view_pager = null;
        target.tv_follow = null;
        target.tv_fans = null;
        target.tv_like = null;
        target.tv_desc = null;
        target.tv_edit_information = null;
        target.tv_follow_state = null;

        // Each anonymous listener captures the activity, so removing the listeners drops those
        // references along with the field values.
        tvMedalView.setOnClickListener(null);
        tvMedalView = null;
        tvFollowView.setOnClickListener(null);
        tvFollowView = null;
        tvFansView.setOnClickListener(null);
        tvFansView = null;
        tvEditInformationView.setOnClickListener(null);
        tvEditInformationView = null;
        tvFollowStateView.setOnClickListener(null);
        tvFollowStateView = null;
    }
}
