// Stand-in for GiftLibrary's GiftControl (not served): shows each gift as a row "sender giftName xN" in
// the gift layout (at most maxRows, the oldest goes first); the same sender's same gift counts up in its
// row. Without the library's animations a row stays until cleanAll; the end listener hears each count.
package org.dync.giftlibrary.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class GiftControl {
    private final Context context;
    private LinearLayout layout;
    private int maxRows;
    private final List<GiftModel> rows = new ArrayList<>();
    private GiftCountListener listener;

    public GiftControl(Context context) {
        this.context = context;
    }

    public GiftControl setGiftLayout(boolean hideMode, LinearLayout layout, int maxRows) {
        this.layout = layout;
        this.maxRows = maxRows;
        return this;
    }

    public void loadGift(GiftModel gift, boolean supportCombo) {
        GiftModel row = null;
        for (GiftModel r : rows) {
            if (supportCombo && r.giftId.equals(gift.giftId) && r.sendUserId.equals(gift.sendUserId)) row = r;
        }
        if (row == null) {
            if (rows.size() == maxRows) {
                rows.remove(0);
                layout.removeViewAt(0);
            }
            row = gift;
            row.giftCount = 0;
            rows.add(row);
            layout.addView(new TextView(context));
        }
        row.giftCount += Math.max(1, gift.hitCombo);
        ((TextView) layout.getChildAt(rows.indexOf(row))).setText(row.sendUserName + " " + row.giftName + " x" + row.giftCount);
        if (listener != null) listener.onEndGiftCount(row.giftCount, row.sendUserId, row.sendUserName);
    }

    public int getCurGiftCountByUserId(String giftId, String userId) {
        for (GiftModel r : rows) {
            if (r.giftId.equals(giftId) && r.sendUserId.equals(userId)) return r.giftCount;
        }
        return 0;
    }

    public void setEndGiftCountListener(GiftCountListener listener) {
        this.listener = listener;
    }

    public void cleanAll() {
        rows.clear();
        if (layout != null) layout.removeAllViews();
    }

    public interface GiftCountListener {
        void onEndGiftCount(int giftCount, String sendUserId, String sendUserName);
    }
}
