package com.alribex.dawn.ui.index.chat.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * A row of menu words shown above the pressed view at (x, y) on the screen; a tap hands the
 * item's index to the listener and closes the row.
 */
public class PopupList {
    private final Context context;

    public PopupList(Context context) {
        this.context = context;
    }

    public void showPopupListWindow(View anchor, int contextPosition, float rawX, float rawY, List<String> items, PopupListListener listener) {
        if (listener != null && !listener.showPopupList(anchor, anchor, contextPosition)) {
            return;
        }
        LinearLayout row = new LinearLayout(context);
        row.setBackgroundColor(Color.parseColor("#333333"));
        PopupWindow window = new PopupWindow(row, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            TextView item = new TextView(context);
            item.setText(items.get(i));
            item.setTextColor(Color.WHITE);
            item.setPadding(24, 16, 24, 16);
            item.setOnClickListener(v -> {
                window.dismiss();
                if (listener != null) {
                    listener.onPopupListClick(anchor, contextPosition, position);
                }
            });
            row.addView(item);
        }
        window.showAtLocation(anchor, Gravity.TOP | Gravity.START, (int) rawX, (int) rawY);
    }

    public interface PopupListListener {
        boolean showPopupList(View adapterView, View contextView, int contextPosition);

        void onPopupListClick(View contextView, int contextPosition, int position);
    }
}
