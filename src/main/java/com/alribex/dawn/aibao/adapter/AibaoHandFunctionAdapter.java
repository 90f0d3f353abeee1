/*
 * Binds the hand functions offered for one Bluetooth device: each row shows a cover, a title and a
 * status label chosen from the item's type, payment flag and price, and opens that function's
 * detail for the device.
 */
package com.alribex.dawn.aibao.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.aibao.bean.AibaoBluetooth;
import com.alribex.dawn.aibao.bean.AibaoHandFunction;
import com.alribex.dawn.mall.utils.StoreUtils;
import com.alribex.dawn.network.ImageLoader2;
import com.alribex.dawn.utils.NavigationUtils;

import java.util.List;

public class AibaoHandFunctionAdapter extends BaseQuickAdapter<AibaoHandFunction, BaseViewHolder> {
    /**
     * The device that every row's detail screen is opened for; it is set once in the constructor
     * and shared by all rows.
     */
    private AibaoBluetooth aibaoBluetooth;

    public AibaoHandFunctionAdapter(AibaoBluetooth aibaoBluetooth, List<AibaoHandFunction> data) {
        super(R.layout.item_aibao_hand_white, data);
        this.aibaoBluetooth = aibaoBluetooth;
    }

    @Override
    protected void convert(BaseViewHolder helper, AibaoHandFunction item) {
        ImageLoader2.with(mContext, item.cover, R.drawable.aibao_placeholder_rectangle, (ImageView) helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_title, item.title);
        // type 1 takes precedence, so such rows show the free label whatever is_pay holds.
        // Otherwise is_pay 1 shows the use label and any other value shows the price.
        if (item.type == 1) {
            helper.setText(R.id.tv_type, "免费");
            helper.setTextColor(R.id.tv_type, ContextCompat.getColor(mContext, R.color.cef2e63));
        } else {
            if (item.is_pay == 1) {
                helper.setText(R.id.tv_type, "去使用");
                helper.setTextColor(R.id.tv_type, ContextCompat.getColor(mContext, R.color.c63c6a3));
            }else {
                // The price text is "¥ " followed by money as formatted by
                // StoreUtils.subZeroAndDot.
                helper.setText(R.id.tv_type, "¥ " + StoreUtils.subZeroAndDot(item.money));
                helper.setTextColor(R.id.tv_type, ContextCompat.getColor(mContext, R.color.cef2e63));
            }
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtils.aibaoBluetoothHandFunctionDetail(mContext, item.id, aibaoBluetooth);
            }
        });
    }
}
