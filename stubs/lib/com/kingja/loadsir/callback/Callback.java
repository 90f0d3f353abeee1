// Stand-in for LoadSir (com.kingja.loadsir, JCenter): a state page (loading, empty, error) that a LoadService shows
// over the content it wraps; a subclass gives its layout.
package com.kingja.loadsir.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {
    protected abstract int onCreateView();

    /** The state page, inflated for parent. */
    public View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(onCreateView(), parent, false);
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
