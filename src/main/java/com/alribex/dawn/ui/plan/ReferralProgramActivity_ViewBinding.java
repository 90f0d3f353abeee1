/*
 * Connects the activity's annotated view fields and click handler to the views of a layout, and
 * undoes that on unbind. The single-argument constructor uses the window's decor view as the
 * source, and each lookup requires the id to be present with the expected type. Clicks on the
 * cancel and manager views go to onClickView through debouncing listeners. Those two views are
 * kept here so unbind can remove their listeners.
 */
package com.alribex.dawn.ui.plan;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.view.TitleBarView;

public class ReferralProgramActivity_ViewBinding implements Unbinder {

    private ReferralProgramActivity target;
    /**
     * Kept only so unbind can clear their click listeners.
     */
    private View txtCancelView;
    private View txtManagerView;

    public ReferralProgramActivity_ViewBinding(ReferralProgramActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReferralProgramActivity_ViewBinding(ReferralProgramActivity target, View source) {
        this.target = target;

        target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTitleBarView'", TitleBarView.class);
        target.rvSmart = Utils.findRequiredViewAsType(source, R.id.rv_smart, "field 'rvSmart'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.txt_cancel, "field 'txtCancel' and method 'onClickView'");
        target.txtCancel = Utils.castView(view, R.id.txt_cancel, "field 'txtCancel'", TextView.class);
        txtCancelView = view;
        // The debouncing listener ignores a click that comes right after another, so a fast double
        // tap does not run onClickView twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_manager, "field 'txtManager' and method 'onClickView'");
        target.txtManager = Utils.castView(view, R.id.txt_manager, "field 'txtManager'", TextView.class);
        txtManagerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
        target.rvExclusive = Utils.findRequiredViewAsType(source, R.id.rv_exclusive, "field 'rvExclusive'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ReferralProgramActivity target = this.target;
        // A second unbind fails here, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views once the bindings end.
        target.mTitleBarView = null;
        target.rvSmart = null;
        target.txtCancel = null;
        target.txtManager = null;
        target.rvExclusive = null;

        txtCancelView.setOnClickListener(null);
        txtCancelView = null;
        txtManagerView.setOnClickListener(null);
        txtManagerView = null;
    }
}
