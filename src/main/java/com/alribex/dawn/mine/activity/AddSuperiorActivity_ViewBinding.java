/*
 * Binds AddSuperiorActivity's code field and sends debounced clicks on the confirm view to its
 * onClick. Both views are looked up under a source view, which defaults to the window's decor
 * view. unbind nulls the field and detaches the listener. Because the first call clears the target
 * reference, a second call throws IllegalStateException.
 */
package com.alribex.dawn.mine.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class AddSuperiorActivity_ViewBinding implements Unbinder {
    private AddSuperiorActivity target;

    /**
     * Holds the confirm view so unbind can remove its listener.
     */
    private View view2131363683;

    public AddSuperiorActivity_ViewBinding(AddSuperiorActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public AddSuperiorActivity_ViewBinding(final AddSuperiorActivity target, View source) {
        this.target = target;

        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        view2131363683 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddSuperiorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_code = null;

        view2131363683.setOnClickListener(null);
        view2131363683 = null;
    }
}
