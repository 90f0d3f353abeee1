// Stand-in for the card-swipe library com.lin.cardlib (JCenter; no registry serves it): lays the first three items
// out as a stack of cards, centred, each further one a little smaller and lower, the first on top; the touch
// helper swipes the top card while this layout is the list's.
package com.lin.cardlib;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lin.cardlib.utils.ReItemTouchHelper;

public class CardLayoutManager extends RecyclerView.LayoutManager {
    private static final int SHOWN = 3;
    private final ReItemTouchHelper touchHelper;

    public CardLayoutManager(ReItemTouchHelper touchHelper, CardSetting setting) {
        this.touchHelper = touchHelper;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        touchHelper.attachToRecyclerView(view);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        touchHelper.attachToRecyclerView(null);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        for (int i = Math.min(getItemCount(), SHOWN) - 1; i >= 0; i--) {
            View card = recycler.getViewForPosition(i);
            addView(card);
            measureChildWithMargins(card, 0, 0);
            int width = getDecoratedMeasuredWidth(card), height = getDecoratedMeasuredHeight(card);
            int left = (getWidth() - width) / 2, top = (getHeight() - height) / 2 + i * height / 20;
            layoutDecoratedWithMargins(card, left, top, left + width, top + height);
            card.setScaleX(1 - i * 0.05f);
            card.setScaleY(1 - i * 0.05f);
        }
    }
}
