/*
 * Connects the views of MyTeamActivity to its fields and wires one click handler, then undoes both
 * in unbind. The constructor looks up each view by id under source and casts it to the field's
 * type, so a missing id or a wrong type fails while binding rather than later in the activity. The
 * tv_bind_superior view gets no field; it is kept in view7f0a0723 only so unbind can detach its
 * listener. unbind may be called once; a second call throws.
 */
package com.alribex.dawn.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyTeamActivity_ViewBinding implements Unbinder {
    private MyTeamActivity target;

    /**
     * Holds the tv_bind_superior view only so unbind can remove its click listener; the activity
     * never sees it as a field.
     */
    private View view7f0a0723;

    /**
     * Uses the window's decor view as the search root, so ids are resolved across the whole window
     * content, which must already be set when this runs.
     */
    public MyTeamActivity_ViewBinding(MyTeamActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyTeamActivity_ViewBinding(final MyTeamActivity target, View source) {
        this.target = target;

        View view;
        target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
        target.ll_superior = Utils.findRequiredViewAsType(source, R.id.ll_superior, "field 'll_superior'", LinearLayout.class);
        target.iv_superior = Utils.findRequiredViewAsType(source, R.id.iv_superior, "field 'iv_superior'", CircleImageView.class);
        target.tv_superior = Utils.findRequiredViewAsType(source, R.id.tv_superior, "field 'tv_superior'", TextView.class);
        target.rl_bind_superior = Utils.findRequiredViewAsType(source, R.id.rl_bind_superior, "field 'rl_bind_superior'", RelativeLayout.class);
        target.iv_profile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'iv_profile'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_invite_code = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tv_invite_code'", TextView.class);
        target.tv_team = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tv_team'", TextView.class);
        target.tv_new_team = Utils.findRequiredViewAsType(source, R.id.tv_new_team, "field 'tv_new_team'", TextView.class);
        target.recycler_team = Utils.findRequiredViewAsType(source, R.id.recycler_team, "field 'recycler_team'", RecyclerView.class);
        // Only the click is bound for tv_bind_superior, so it is fetched as a plain View with no
        // type cast.
        view = Utils.findRequiredView(source, R.id.tv_bind_superior, "method 'onClick'");
        view7f0a0723 = view;
        // The debouncing listener ignores repeat clicks that arrive before the previous one is
        // released, then hands the clicked view to the activity's onClick so it can switch on the
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyTeamActivity target = this.target;
        // Clearing target before anything else makes a repeated unbind fail fast here instead of
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind the activity holds no view references; any later use of these fields throws
        // NullPointerException.
        target.smart_refresh = null;
        target.ll_superior = null;
        target.iv_superior = null;
        target.tv_superior = null;
        target.rl_bind_superior = null;
        target.iv_profile = null;
        target.tv_name = null;
        target.tv_invite_code = null;
        target.tv_team = null;
        target.tv_new_team = null;
        target.recycler_team = null;

        // Removing the listener breaks the view's reference to the anonymous listener, which
        // captures the activity.
        view7f0a0723.setOnClickListener(null);
        view7f0a0723 = null;
    }
}
