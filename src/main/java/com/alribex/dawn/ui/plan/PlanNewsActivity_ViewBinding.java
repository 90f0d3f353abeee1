/*
 * Fills the activity's no-network layout and retry text on top of the views its list superclass
 * binds. The one-argument constructor searches the window's decor view, and findRequiredViewAsType
 * fails if either id is missing or has another view type. unbind clears both fields and drops the
 * target, so a second call throws IllegalStateException.
 */
package com.alribex.dawn.ui.plan;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.ui.commonList.CommonListActivity_ViewBinding;

public class PlanNewsActivity_ViewBinding extends CommonListActivity_ViewBinding {
    private PlanNewsActivity target;

    public PlanNewsActivity_ViewBinding(PlanNewsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PlanNewsActivity_ViewBinding(PlanNewsActivity target, View source) {
        super(target, source);
        this.target = target;

        target.rlNoNetwork = Utils.findRequiredViewAsType(source, R.id.rl_no_network, "field 'rlNoNetwork'", RelativeLayout.class);
        target.txtRetry = Utils.findRequiredViewAsType(source, R.id.txt_retry, "field 'txtRetry'", TextView.class);
    }

    @Override
    public void unbind() {
        PlanNewsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rlNoNetwork = null;
        target.txtRetry = null;

        super.unbind();
    }
}
