/*
 * ButterKnife binding for AibaoEquipmentAdministratorActivity. Each of the five menu rows is
 * looked up in the activity's view tree and given a debouncing click listener that calls the
 * activity's onClick with the clicked view. The activity's switch on the view id picks the
 * operation. unbind checks the binding is still live, then detaches and drops all five row
 * references.
 */
package com.alribex.dawn.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class AibaoEquipmentAdministratorActivity_ViewBinding implements Unbinder {
    private AibaoEquipmentAdministratorActivity target;

    /**
     * One field per row, held only so unbind can detach that row's listener.
     */
    private View view7f0a05ab;
    private View view7f0a05ac;
    private View view7f0a058f;
    private View view7f0a058e;
    private View view7f0a0572;

    public AibaoEquipmentAdministratorActivity_ViewBinding(AibaoEquipmentAdministratorActivity target) {
        // Uses the window's decor view as the lookup root for all five rows.
        this(target, target.getWindow().getDecorView());
    }

    public AibaoEquipmentAdministratorActivity_ViewBinding(final AibaoEquipmentAdministratorActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup: if the layout lacks this id, binding fails instead of leaving a null
        // view.
        view = Utils.findRequiredView(source, R.id.rl_take_out_all, "method 'onClick'");
        view7f0a05ab = view;
        // The debouncing listener drops a click that arrives too soon after a previous one, so a
        // quick double tap starts only one operation.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_take_out_malfunction, "method 'onClick'");
        view7f0a05ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Rows are bound in a different order from the annotation list, which does not matter
        // since every row calls the same onClick and it switches on the id.
        view = Utils.findRequiredView(source, R.id.rl_replenish_aibao, "method 'onClick'");
        view7f0a058f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_replenish_accessories, "method 'onClick'");
        view7f0a058e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_lock_equipment, "method 'onClick'");
        view7f0a0572 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AibaoEquipmentAdministratorActivity target = this.target;
        // A second unbind throws, so the listener clearing below runs at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Removing each listener stops the rows from calling back into the activity after
        // unbinding.
        view7f0a05ab.setOnClickListener(null);
        view7f0a05ab = null;
        view7f0a05ac.setOnClickListener(null);
        view7f0a05ac = null;
        view7f0a058f.setOnClickListener(null);
        view7f0a058f = null;
        view7f0a058e.setOnClickListener(null);
        view7f0a058e = null;
        view7f0a0572.setOnClickListener(null);
        view7f0a0572 = null;
    }
}
