/*
 * Binds the views of a WeightDialogFragment layout into the fragment's fields, sends clicks on
 * four views to its single onViewClicked method, and undoes all of this on unbind. The constructor
 * finds each view by resource id inside the given root and assigns it straight into the target's
 * fields, so those fields must be visible to this class. The four clickable views are also kept
 * here so that unbind can remove their listeners. unbind may run only once; after it, every bound
 * field of the fragment is null and the fragment holds no reference to the old views.
 */
package com.alribex.dawn.ui.mine.bodyfat.dialogfragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.razerdp.widget.animatedpieview.AnimatedPieView;

public class WeightDialogFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private WeightDialogFragment target;

    /**
     * Kept only so that unbind can remove the click listener set in the constructor; the same
     * holds for the three fields below.
     */
    private View llWeightContrastView;
    private View llHistoryManagerView;
    private View ivBackView;
    private View llWeightManagerView;

    public WeightDialogFragment_ViewBinding(final WeightDialogFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an IllegalStateException naming the quoted field if the id is not in
        // source or the view has another type. A layout change therefore fails here, during
        // binding, rather than later as a NullPointerException.
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.txtWeight = Utils.findRequiredViewAsType(source, R.id.txt_weight, "field 'txtWeight'", TextView.class);
        target.txtWeight1 = Utils.findRequiredViewAsType(source, R.id.txt_weight1, "field 'txtWeight1'", TextView.class);
        target.txtWeight2 = Utils.findRequiredViewAsType(source, R.id.txt_weight2, "field 'txtWeight2'", TextView.class);
        target.txtWeight3 = Utils.findRequiredViewAsType(source, R.id.txt_weight3, "field 'txtWeight3'", TextView.class);
        target.txtTip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'txtTip'", TextView.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.txtText = Utils.findRequiredViewAsType(source, R.id.txt_text, "field 'txtText'", TextView.class);
        target.llWaistHip = Utils.findRequiredViewAsType(source, R.id.ll_waist_hip, "field 'llWaistHip'", LinearLayout.class);
        target.tvWaistHipRatio = Utils.findRequiredViewAsType(source, R.id.tv_waist_hip_ratio, "field 'tvWaistHipRatio'", TextView.class);
        target.llBodyRound = Utils.findRequiredViewAsType(source, R.id.ll_body_round, "field 'llBodyRound'", LinearLayout.class);
        target.tvBodyRound = Utils.findRequiredViewAsType(source, R.id.tv_body_round, "field 'tvBodyRound'", TextView.class);
        target.rvBodyRound = Utils.findRequiredViewAsType(source, R.id.rv_body_round, "field 'rvBodyRound'", RecyclerView.class);
        target.rvManager = Utils.findRequiredViewAsType(source, R.id.rv_manager, "field 'rvManager'", RecyclerView.class);
        target.rvRead = Utils.findRequiredViewAsType(source, R.id.rv_read, "field 'rvRead'", RecyclerView.class);
        target.mAnimatedPieView = Utils.findRequiredViewAsType(source, R.id.animatedPieView, "field 'mAnimatedPieView'", AnimatedPieView.class);
        // The one local variable is reused for each clickable view. Only the id lookup is done,
        // with no type cast, because nothing beyond setOnClickListener is needed.
        view = Utils.findRequiredView(source, R.id.ll_weight_contrast, "method 'onViewClicked'");
        llWeightContrastView = view;
        // DebouncingOnClickListener drops further clicks until the main thread has run the
        // re-enable step it posts. A fast double tap therefore does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four views call the same method, and p0, the clicked view, is the only thing
                // that tells the four sources apart.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_history_manager, "method 'onViewClicked'");
        llHistoryManagerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_weight_manager, "method 'onViewClicked'");
        llWeightManagerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WeightDialogFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so this binding keeps no reference to the fragment
        // afterwards.
        this.target = null;

        target.nestedScrollView = null;
        target.toolbar = null;
        target.txtWeight = null;
        target.txtWeight1 = null;
        target.txtWeight2 = null;
        target.txtWeight3 = null;
        target.txtTip = null;
        target.rvData = null;
        target.txtText = null;
        target.llWaistHip = null;
        target.tvWaistHipRatio = null;
        target.llBodyRound = null;
        target.tvBodyRound = null;
        target.rvBodyRound = null;
        target.rvManager = null;
        target.rvRead = null;
        target.mAnimatedPieView = null;

        // Each listener is removed before its reference is dropped, so a later click cannot reach
        // the fragment through a listener this binding installed.
        llWeightContrastView.setOnClickListener(null);
        llWeightContrastView = null;
        llHistoryManagerView.setOnClickListener(null);
        llHistoryManagerView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llWeightManagerView.setOnClickListener(null);
        llWeightManagerView = null;
    }
}
