/*
 * Wires AibaoTopUpActivity to its layout. The constructor assigns the recycler and the two check
 * icons, and sends debounced clicks from the WeChat row, the Alipay row and the pay button to the
 * same target.onClick. The activity tells them apart by view id. unbind clears the fields and the
 * three listeners once.
 */
package com.alribex.dawn.aibao.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class AibaoTopUpActivity_ViewBinding implements Unbinder {
    private AibaoTopUpActivity target;

    /**
     * The three clickable views, rl_wetchat, rl_alipay and tv_pay, are kept so unbind can detach
     * their listeners.
     */
    private View view7f0a05c9;

    private View view7f0a052f;

    private View view7f0a088d;

    @UiThread
    public AibaoTopUpActivity_ViewBinding(AibaoTopUpActivity target) {
        // With no root given, views are searched in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AibaoTopUpActivity_ViewBinding(final AibaoTopUpActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type makes these required lookups throw during
        // binding.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.iv_wechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'iv_wechat'", ImageView.class);
        target.iv_alipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'iv_alipay'", ImageView.class);
        // The local view is reused for each clickable, and each is stored in its field before its
        // listener is attached.
        view = Utils.findRequiredView(source, R.id.rl_wetchat, "method 'onClick'");
        view7f0a05c9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_alipay, "method 'onClick'");
        view7f0a052f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
        view7f0a088d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AibaoTopUpActivity target = this.target;
        // Clearing target first makes a repeated unbind throw instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.iv_wechat = null;
        target.iv_alipay = null;

        // Listeners are removed so the views no longer hold the activity through the anonymous
        // classes.
        view7f0a05c9.setOnClickListener(null);
        view7f0a05c9 = null;
        view7f0a052f.setOnClickListener(null);
        view7f0a052f = null;
        view7f0a088d.setOnClickListener(null);
        view7f0a088d = null;
    }
}
