/*
 * Binds the recycler and indicator_sort fields of AibaoInstructionsActivity to views in its
 * layout, and clears them again in unbind().
 */
package com.alribex.dawn.aibao.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AibaoInstructionsActivity_ViewBinding implements Unbinder {
    private AibaoInstructionsActivity target;
    public AibaoInstructionsActivity_ViewBinding(AibaoInstructionsActivity activity){
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(activity,activity.getWindow().getDecorView());
    }

    public AibaoInstructionsActivity_ViewBinding(AibaoInstructionsActivity target, View view) {
        this.target = target;
        // Throws if the id is not found or the view has another type.
        target.recycler = Utils.findRequiredViewAsType(view,R.id.recycler,"field 'recycler'", RecyclerView.class);
        target.indicator_sort = Utils.findRequiredViewAsType(view, R.id.indicator_sort, "field 'indicator_sort'", MagicIndicator.class);
    }

    @Override
    public void unbind() {
        AibaoInstructionsActivity activity = target;
        // A second unbind() throws, because the first one sets target to null.
        if(activity == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        activity.recycler = null;
        activity.indicator_sort = null;
    }
}
