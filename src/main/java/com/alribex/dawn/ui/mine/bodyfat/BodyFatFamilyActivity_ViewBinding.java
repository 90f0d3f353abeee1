/*
 * Connects BodyFatFamilyActivity to its layout. It looks up five required views, casts them into
 * the activity's fields, and routes clicks on right_layout2 and left_layout to onViewClicked
 * through ButterKnife debouncing listeners. unbind reverses all of this and may be called only
 * once.
 */
package com.alribex.dawn.ui.mine.bodyfat;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class BodyFatFamilyActivity_ViewBinding implements Unbinder {
    private BodyFatFamilyActivity target;

    private View rightLayout2ClickTarget;
    private View leftLayoutClickTarget;

    public BodyFatFamilyActivity_ViewBinding(BodyFatFamilyActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public BodyFatFamilyActivity_ViewBinding(final BodyFatFamilyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent; the text names the field and method for
        // that error.
        view = Utils.findRequiredView(source, R.id.right_layout2, "field 'rightLayout2' and method 'onViewClicked'");
        target.rightLayout2 = Utils.castView(view, R.id.right_layout2, "field 'rightLayout2'", RelativeLayout.class);
        // Kept so unbind can detach the listener later.
        rightLayout2ClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.titlebarTitle = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'titlebarTitle'", TextView.class);
        target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
        target.editText = Utils.findRequiredViewAsType(source, R.id.titlebar_right_text2, "field 'editText'", TextView.class);
        // left_layout has no field; it is looked up only to attach the click handler.
        view = Utils.findRequiredView(source, R.id.left_layout, "method 'onViewClicked'");
        leftLayoutClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BodyFatFamilyActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the view fields so the activity no longer points at the views.
        target.rightLayout2 = null;
        target.recyclerView = null;
        target.titlebarTitle = null;
        target.vDivider = null;
        target.editText = null;

        // Detaches the listeners, whose anonymous classes capture the activity.
        rightLayout2ClickTarget.setOnClickListener(null);
        rightLayout2ClickTarget = null;
        leftLayoutClickTarget.setOnClickListener(null);
        leftLayoutClickTarget = null;
    }
}
