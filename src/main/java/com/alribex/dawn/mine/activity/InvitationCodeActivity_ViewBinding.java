/*
 * Binds the EditText field et_code and routes clicks on tv_next to the activity's onClick through
 * a debouncing listener. The next button is held in a field so unbind can remove its listener.
 * unbind also nulls et_code and throws IllegalStateException if the bindings were already cleared.
 */
package com.alribex.dawn.mine.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class InvitationCodeActivity_ViewBinding implements Unbinder {

    private InvitationCodeActivity target;
    private View tvNextView;

    public InvitationCodeActivity_ViewBinding(InvitationCodeActivity target) {
        // Uses the window's decor view as the root that both ids are searched in.
        this(target, target.getWindow().getDecorView());
    }

    public InvitationCodeActivity_ViewBinding(InvitationCodeActivity target, View source) {
        this.target = target;

        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InvitationCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind fail at the check above.
        this.target = null;

        target.et_code = null;

        tvNextView.setOnClickListener(null);
        tvNextView = null;
    }

}
