/*
 * Fills RHBCouponDetailActivity's ten view fields from its layout and clears them again in unbind.
 * No listeners are attached here, because the activity sets its own click listener in
 * initListener. Each lookup fails at construction if an id is missing or has the wrong type. The
 * target reference marks whether the binding is active: unbind nulls it first, and a second unbind
 * throws.
 */
package com.alribex.dawn.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

/**
 * 兑换 详情
 */
public class RHBCouponDetailActivity_ViewBinding implements Unbinder {
    private RHBCouponDetailActivity target;

    /**
     * Searches from the window's decor view, so the activity's layout must already be set.
     */
    public RHBCouponDetailActivity_ViewBinding(RHBCouponDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RHBCouponDetailActivity_ViewBinding(RHBCouponDetailActivity target, View source) {
        this.target = target;

        // Each description names its field, so a failed lookup reports which binding broke.
        target.tv_exchange_count = Utils.findRequiredViewAsType(source, R.id.tv_exchange_count, "field 'tv_exchange_count'", TextView.class);
        target.tv_validity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'tv_validity'", TextView.class);
        target.tv_exchanged_count = Utils.findRequiredViewAsType(source, R.id.tv_exchanged_count, "field 'tv_exchanged_count'", TextView.class);
        target.tv_last_name = Utils.findRequiredViewAsType(source, R.id.tv_last_name, "field 'tv_last_name'", TextView.class);
        target.tv_last_time = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tv_last_time'", TextView.class);
        target.tv_head_time = Utils.findRequiredViewAsType(source, R.id.tv_head_time, "field 'tv_head_time'", TextView.class);
        target.tv_face_time = Utils.findRequiredViewAsType(source, R.id.tv_face_time, "field 'tv_face_time'", TextView.class);
        target.tv_body_time = Utils.findRequiredViewAsType(source, R.id.tv_body_time, "field 'tv_body_time'", TextView.class);
        target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
        target.tv_exchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'tv_exchange'", TextView.class);
    }

    @Override
    public void unbind() {
        RHBCouponDetailActivity target = this.target;
        // Guards against a double unbind. The local copy keeps the activity reachable while its
        // fields are nulled after this.target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_exchange_count = null;
        target.tv_validity = null;
        target.tv_exchanged_count = null;
        target.tv_last_name = null;
        target.tv_last_time = null;
        target.tv_head_time = null;
        target.tv_face_time = null;
        target.tv_body_time = null;
        target.iv_status = null;
        target.tv_exchange = null;
    }
}
