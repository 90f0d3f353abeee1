/*
 * Binds the device-id text and password field of AibaoOpenEquipmentActivity, connects the confirm
 * view to its onClick, and undoes both in unbind().
 */
package com.alribex.dawn.aibao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class AibaoOpenEquipmentActivity_ViewBinding implements Unbinder {
    private AibaoOpenEquipmentActivity target;
    private View viewTvConfirm;
    public AibaoOpenEquipmentActivity_ViewBinding(AibaoOpenEquipmentActivity activity){
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(activity,activity.getWindow().getDecorView());
    }

    public AibaoOpenEquipmentActivity_ViewBinding(AibaoOpenEquipmentActivity target, View view) {
        this.target = target;
        target.tv_device_id = Utils.findRequiredViewAsType(view,R.id.tv_device_id,"field 'tv_device_id'", TextView.class);
        target.et_password = Utils.findRequiredViewAsType(view, R.id.et_password, "field 'et_password'", EditText.class);
        // Kept in a field so that unbind() can clear its listener.
        viewTvConfirm = Utils.findRequiredView(view, R.id.tv_confirm, "method 'onClick'");
        // Quick repeated taps on confirm are reduced to one onClick call, so a double tap sends
        // one verify request.
        viewTvConfirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AibaoOpenEquipmentActivity activity = target;
        // A second unbind() throws, because target is already null.
        if(activity==null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        activity.tv_device_id = null;
        activity.et_password = null;
        viewTvConfirm.setOnClickListener(null);
        viewTvConfirm = null;
    }
}
