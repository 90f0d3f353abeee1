// Stand-in for LoadSir (com.kingja.loadsir, JCenter): puts the wrapped view in a frame; showCallback lays the state
// page of a Callback class over it (a tap on the page asks to reload), showSuccess shows the content again.
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

public class LoadService {
    private final FrameLayout container;
    private final View content;
    private final Callback.OnReloadListener onReloadListener;
    private View stateView;

    LoadService(View content, Callback.OnReloadListener onReloadListener) {
        this.content = content;
        this.onReloadListener = onReloadListener;
        container = new FrameLayout(content.getContext());
        ViewGroup parent = (ViewGroup) content.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(content);
            ViewGroup.LayoutParams params = content.getLayoutParams();
            parent.removeView(content);
            parent.addView(container, index, params);
        }
        container.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void showCallback(Class<? extends Callback> callback) {
        Callback page;
        try {
            java.lang.reflect.Constructor<? extends Callback> c = callback.getDeclaredConstructor();
            c.setAccessible(true);
            page = c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("The Callback (" + callback.getName() + ") cannot be made", e);
        }
        if (stateView != null) container.removeView(stateView);
        stateView = page.createView(container);
        stateView.setOnClickListener(v -> {
            if (onReloadListener != null) onReloadListener.onReload(v);
        });
        container.addView(stateView);
        content.setVisibility(View.INVISIBLE);
    }

    public void showSuccess() {
        if (stateView != null) container.removeView(stateView);
        stateView = null;
        content.setVisibility(View.VISIBLE);
    }
}
