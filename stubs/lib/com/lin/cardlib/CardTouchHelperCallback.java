// Stand-in for the card-swipe library com.lin.cardlib (JCenter; no registry serves it): a card swiped out leaves
// the list the adapter shows, and the setting's listener hears of the drag, the swipe and the last card's going.
package com.lin.cardlib;

import androidx.recyclerview.widget.RecyclerView;

import com.lin.cardlib.utils.ReItemTouchHelper;

import java.util.List;

public class CardTouchHelperCallback<T> extends ReItemTouchHelper.Callback {
    private final RecyclerView recyclerView;
    private final List<T> data;
    private final CardSetting setting;

    public CardTouchHelperCallback(RecyclerView recyclerView, List<T> data, CardSetting setting) {
        this.recyclerView = recyclerView;
        this.data = data;
        this.setting = setting;
    }

    @Override
    public void onSwiping(RecyclerView.ViewHolder viewHolder, float dx, float dy, int direction) {
        if (setting.getListener() != null) setting.getListener().onSwiping(viewHolder, dx, dy, direction);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        if (position < 0 || position >= data.size()) return;
        T item = data.remove(position);
        recyclerView.getAdapter().notifyDataSetChanged();
        if (setting.getListener() == null) return;
        setting.getListener().onSwipedOut(viewHolder, item, direction);
        if (data.isEmpty()) setting.getListener().onSwipedClear();
    }
}
