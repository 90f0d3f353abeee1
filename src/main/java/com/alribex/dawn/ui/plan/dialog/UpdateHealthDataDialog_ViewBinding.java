/*
 * Connects UpdateHealthDataDialog's annotated fields and click handler to the views under a given
 * root; init creates it through ButterKnife.bind with the inflated layout as the source. The
 * constructor writes each view straight into the dialog's package-private fields and routes both
 * click ids to the dialog's onClick. unbind reverses this once, clearing the fields and detaching
 * the listeners.
 */
package com.alribex.dawn.ui.plan.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class UpdateHealthDataDialog_ViewBinding implements Unbinder {
    private UpdateHealthDataDialog target;

    private View viewImgClose;
    private View viewTxtConfirm;

    /**
     * Uses the dialog window's decor view as the source, so it finds the views only after the
     * content has been set.
     */
    public UpdateHealthDataDialog_ViewBinding(UpdateHealthDataDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public UpdateHealthDataDialog_ViewBinding(final UpdateHealthDataDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the source or the view has another type;
        // the quoted text names the field in that error.
        target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
        target.txtTile = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTile'", TextView.class);
        target.rlBlood = Utils.findRequiredViewAsType(source, R.id.rl_blood, "field 'rlBlood'", RelativeLayout.class);
        target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
        target.txtUnit = Utils.findRequiredViewAsType(source, R.id.txt_unit, "field 'txtUnit'", TextView.class);
        target.editBlood = Utils.findRequiredViewAsType(source, R.id.edit_blood, "field 'editBlood'", EditText.class);
        // The close and confirm views get no field in the dialog; they are kept only so unbind can
        // detach their listeners.
        viewImgClose = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
        viewImgClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewTxtConfirm = Utils.findRequiredView(source, R.id.txt_confirm, "method 'onClick'");
        viewTxtConfirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UpdateHealthDataDialog target = this.target;
        // A second unbind throws here, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBg = null;
        target.txtTile = null;
        target.rlBlood = null;
        target.editContent = null;
        target.txtUnit = null;
        target.editBlood = null;

        viewImgClose.setOnClickListener(null);
        viewImgClose = null;
        viewTxtConfirm.setOnClickListener(null);
        viewTxtConfirm = null;
    }
}
