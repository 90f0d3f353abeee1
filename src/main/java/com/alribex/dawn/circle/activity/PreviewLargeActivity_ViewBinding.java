/*
 * Connects PreviewLargeActivity's pager, counter text and save button to its layout. The
 * constructor looks up each view by id, fails when one is missing, and wires the save button to
 * savePhotoToSDCard. unbind releases these references, and it may run only once.
 */
package com.alribex.dawn.circle.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.circle.adapter.PreviewLargeViewPager;

public class PreviewLargeActivity_ViewBinding implements Unbinder {
    private PreviewLargeActivity target;
    private View flSavePhoto;

    public PreviewLargeActivity_ViewBinding(PreviewLargeActivity target) {
        // The window's decor view serves as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    public PreviewLargeActivity_ViewBinding(
            final PreviewLargeActivity target,
            View view) {
        this.target = target;
        target.view_pager = Utils.findRequiredViewAsType(view, R.id.view_pager,
                "field 'view_pager'",
                PreviewLargeViewPager.class);
        target.tv_current_count = Utils.findRequiredViewAsType(view,
                R.id.tv_current_count, "field 'tv_current_count'",
                TextView.class);
        view = Utils.findRequiredView(view, R.id.fl_save_photo,
                "method 'savePhotoToSDCard'");
        flSavePhoto = view;
        // The debouncing listener drops rapid repeated taps, so one burst of taps starts a single
        // save.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.savePhotoToSDCard();
            }
        });
    }

    public void unbind() {
        PreviewLargeActivity target = this.target;
        // target is nulled below, so a second call lands here and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.view_pager = null;
        target.tv_current_count = null;
        // Removing the listener stops the button from keeping the activity reachable.
        flSavePhoto.setOnClickListener(null);
        flSavePhoto = null;
    }
}
