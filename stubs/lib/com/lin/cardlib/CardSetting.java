// Stand-in for the card-swipe library com.lin.cardlib (JCenter; no registry serves it): the settings of a card
// stack, here only the listener its swipes are told to.
package com.lin.cardlib;

public class CardSetting {
    private OnSwipeCardListener listener;

    public void setSwipeListener(OnSwipeCardListener listener) {
        this.listener = listener;
    }

    OnSwipeCardListener getListener() {
        return listener;
    }
}
