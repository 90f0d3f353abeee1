// Stand-in for the card-swipe library com.lin.cardlib (JCenter; no registry serves it): what a card stack tells the
// screen while a card is dragged (direction as ItemTouchHelper counts it: 1 up, 2 down, 4 left, 8 right), when it
// is swiped out, and when no card is left.
package com.lin.cardlib;

import androidx.recyclerview.widget.RecyclerView;

public interface OnSwipeCardListener<T> {
    void onSwiping(RecyclerView.ViewHolder viewHolder, float dx, float dy, int direction);

    void onSwipedOut(RecyclerView.ViewHolder viewHolder, T item, int direction);

    void onSwipedClear();
}
