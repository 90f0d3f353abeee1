// Stand-in for the card-swipe library com.lin.cardlib (JCenter; no registry serves it): a drag on the top card
// moves it; let go a quarter of the list's width (or height) away, it is swiped out that way (1 up, 2 down, 4 left,
// 8 right, as ItemTouchHelper counts), else it goes back.
package com.lin.cardlib.utils;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

public class ReItemTouchHelper implements RecyclerView.OnItemTouchListener {

    public abstract static class Callback {
        public abstract void onSwiping(RecyclerView.ViewHolder viewHolder, float dx, float dy, int direction);

        public abstract void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);
    }

    private final Callback callback;
    private RecyclerView recyclerView;
    private RecyclerView.ViewHolder dragged;
    private float downX, downY;

    public ReItemTouchHelper(Callback callback) {
        this.callback = callback;
    }

    public void attachToRecyclerView(RecyclerView view) {
        if (recyclerView != null) recyclerView.removeOnItemTouchListener(this);
        recyclerView = view;
        if (view != null) view.addOnItemTouchListener(this);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
            // the card added last lies on top
            View top = rv.getChildCount() == 0 ? null : rv.getChildAt(rv.getChildCount() - 1);
            dragged = top == null ? null : rv.getChildViewHolder(top);
            return false;
        }
        return dragged != null && e.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.hypot(e.getX() - downX, e.getY() - downY) > ViewConfiguration.get(rv.getContext()).getScaledTouchSlop();
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (dragged == null) return;
        float dx = e.getX() - downX, dy = e.getY() - downY;
        int direction = Math.abs(dx) > Math.abs(dy) ? (dx < 0 ? 4 : 8) : (dy < 0 ? 1 : 2);
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            dragged.itemView.setTranslationX(dx);
            dragged.itemView.setTranslationY(dy);
            callback.onSwiping(dragged, dx, dy, direction);
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            RecyclerView.ViewHolder card = dragged;
            dragged = null;
            card.itemView.setTranslationX(0);
            card.itemView.setTranslationY(0);
            if (e.getActionMasked() == MotionEvent.ACTION_UP
                    && (Math.abs(dx) > rv.getWidth() / 4f || Math.abs(dy) > rv.getHeight() / 4f)) {
                callback.onSwiped(card, direction);
            }
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
