package com.alribex.dawn.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that scrolls itself slowly upwards between start() and stop(), like a news ticker (the lucky draw's
 * winners).
 */
public class AutoScrollRecyclerView extends RecyclerView {

    private static final long FRAME = 16;
    private boolean running;

    private final Runnable scroll = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            scrollBy(0, 1);
            postDelayed(this, FRAME);
        }
    };

    public AutoScrollRecyclerView(Context context) {
        super(context);
    }

    public AutoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        if (running) return;
        running = true;
        postDelayed(scroll, FRAME);
    }

    public void stop() {
        running = false;
        removeCallbacks(scroll);
    }
}
