/*
 * Binds AddWechatWithdrawActivity's avatar, bind button and name views under a source view; the
 * one-argument constructor takes that view from the window's decor view. The bind view is looked
 * up once and cast to TextView for its field. It also gets a debouncing listener that forwards to
 * onClick, so it serves as both a field and a click target. unbind nulls all three fields and
 * detaches that listener. It throws IllegalStateException if the bindings were already cleared.
 */
package com.alribex.dawn.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddWechatWithdrawActivity_ViewBinding implements Unbinder {
    private AddWechatWithdrawActivity target;

    /**
     * Kept so unbind can detach the bind view's click listener.
     */
    private View view2131363616;

    public AddWechatWithdrawActivity_ViewBinding(AddWechatWithdrawActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public AddWechatWithdrawActivity_ViewBinding(final AddWechatWithdrawActivity target, View source) {
        this.target = target;

        target.iv_profile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'iv_profile'", CircleImageView.class);

        View view;
        // One lookup serves both the tv_bind field and the click wiring, so the error text names
        // both.
        view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tv_bind' and method 'onClick'");
        target.tv_bind = Utils.castView(view, R.id.tv_bind, "field 'tv_bind'", TextView.class);
        view2131363616 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    }

    @Override
    public void unbind() {
        AddWechatWithdrawActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_profile = null;
        target.tv_bind = null;
        target.tv_name = null;

        // The listener is removed from the saved view reference, since the target's tv_bind field
        // was nulled just above.
        view2131363616.setOnClickListener(null);
        view2131363616 = null;
    }
}
