/*
 * Assigns FaceScanActivity's preview surface and countdown text from views looked up by id,
 * throwing IllegalStateException that names the field if either view is missing or of another
 * type. unbind sets both fields and the stored activity to null, and a repeated unbind throws.
 */
package com.alribex.dawn.ui.mine.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.view.RecordVideoSurfaceView;

public class FaceScanActivity_ViewBinding implements Unbinder {
    private FaceScanActivity target;

    @UiThread
    public FaceScanActivity_ViewBinding(FaceScanActivity target) {
        // The decor view is the lookup root, so the layout must already be set on the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FaceScanActivity_ViewBinding(FaceScanActivity target, View source) {
        this.target = target;

        target.surFaceViewPreview = Utils.findRequiredViewAsType(source, R.id.movieRecordSurfaceView, "field 'surFaceViewPreview'", RecordVideoSurfaceView.class);
        target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FaceScanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.surFaceViewPreview = null;
        target.txtTime = null;
    }
}
