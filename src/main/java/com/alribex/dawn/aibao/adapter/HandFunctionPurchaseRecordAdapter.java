/*
 * Binds hand-function rows for a usage-record list (intentType 0) or, for any other value, a
 * purchase-record list. Usage mode shows a use label for paid items and an expired badge driven by
 * on_time. Purchase mode always shows the price and a delisted badge for status 2. It also shows a
 * day-bucket header from getBuyTime only when that bucket differs from the previous row's. Rows
 * with status 2 ignore taps; other rows open the function detail by tid.
 */
package com.alribex.dawn.aibao.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.aibao.bean.AibaoBluetooth;
import com.alribex.dawn.aibao.bean.AibaoHandFunction;
import com.alribex.dawn.device.manager.WatchDataManager;
import com.alribex.dawn.mall.utils.StoreUtils;
import com.alribex.dawn.network.ImageLoader2;
import com.alribex.dawn.utils.NavigationUtils;

import java.util.List;

public class HandFunctionPurchaseRecordAdapter extends BaseQuickAdapter<AibaoHandFunction, BaseViewHolder> {
    //0使用记录，1购买记录
    private int intentType;
    private AibaoBluetooth aibaoBluetooth;

    public HandFunctionPurchaseRecordAdapter(int intentType, AibaoBluetooth aibaoBluetooth, List<AibaoHandFunction> data) {
        super(R.layout.item_hand_function_purchase_record, data);
        this.intentType = intentType;
        this.aibaoBluetooth = aibaoBluetooth;
    }

    @Override
    protected void convert(BaseViewHolder helper, AibaoHandFunction item) {
        ImageLoader2.withRound(mContext, item.cover, R.dimen.pt_24, R.drawable.aibao_placeholder_rectangle, (ImageView) helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_title, item.title);

        if (item.is_pay == 1 && intentType == 0) {
            helper.setText(R.id.tv_price, "去使用");
            helper.setTextColor(R.id.tv_price, ContextCompat.getColor(mContext, R.color.c63c6a3));
        } else {
            helper.setText(R.id.tv_price, "¥ " + StoreUtils.subZeroAndDot(item.money));
            helper.setTextColor(R.id.tv_price, ContextCompat.getColor(mContext, R.color.cef2e63));
        }


        if (intentType == 0) {
            helper.setGone(R.id.tv_time, false);
        } else {
            // The computed bucket is also stored on the bean's buyTime field.
            item.buyTime = getBuyTime(item.create_time);
            helper.setText(R.id.tv_time, item.buyTime);
            helper.setGone(R.id.tv_time, !TextUtils.equals(item.buyTime, findPrevious(helper.getAdapterPosition())));
        }

        if (intentType == 0) {
            helper.setText(R.id.tv_expiration, "已过期");//1有效（0、1），2已过期
            // The badge is hidden when on_time is 1 and shown for any other value.
            helper.setGone(R.id.tv_expiration, item.on_time == 1 ? false : true);
        } else {
            helper.setText(R.id.tv_expiration, "已下架");
            // The badge is visible only when status is 2, which is also the status for which the
            // click below does nothing.
            helper.setGone(R.id.tv_expiration,item.status != 2 ? false : true);
        }


        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.status != 2) {
                    NavigationUtils.aibaoBluetoothHandFunctionDetail(mContext, item.tid, aibaoBluetooth);
                }
            }
        });
    }

    /**
     * Converts seconds to milliseconds and compares the result with todayTime and with a point two
     * days (172,800,000 ms) before it. A time strictly after todayTime gets the today label, and
     * one strictly after the earlier point gets the within-three-days label. Anything else gets
     * the earlier label, including a time exactly equal to a boundary, which falls into the older
     * bucket. Example: one day before todayTime lands in the middle bucket.
     */
    private String getBuyTime(long create_time) {
        long createMillis = create_time * 1000L;
        int[] ints = WatchDataManager.getTodayDate();
        long todayTime = WatchDataManager.getTodayMillis(ints[0], ints[1], ints[2]);
        long yesterTime = todayTime - 2 * 24 * 60 * 60 * 1000;

        if (createMillis > todayTime) {
            return "今天";
        } else if (createMillis > yesterTime) {
            return "三天内";
        } else {
            return "更早";
        }

    }

    /**
     * Recomputes the previous row's bucket from its create_time instead of reading its stored
     * buyTime. An out-of-range index, such as -1 for the first row, returns "", so the first row's
     * header is always shown.
     */
    private String findPrevious(int adapterPosition) {
        int position = adapterPosition - 1;
        if (position >= 0 && position < getData().size()) {
            return getBuyTime(getData().get(position).create_time);
        }
        return "";

    }
}
