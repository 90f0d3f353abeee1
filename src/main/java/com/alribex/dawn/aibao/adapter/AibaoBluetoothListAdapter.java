/*
 * Lists products with their cover image, type and title, and opens the device search screen for
 * the tapped product. The deviceType and deviceName given at construction are the same for every
 * row, and each tap passes them, with that row's aibao_type, to
 * NavigationUtils.searchAibaoBluetooth.
 */
package com.alribex.dawn.aibao.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.aibao.bean.AibaoProduct;
import com.alribex.dawn.network.ImageLoader2;
import com.alribex.dawn.utils.NavigationUtils;

import java.util.List;

/**
 * 艾宝蓝牙列表Adapter
 */

public class AibaoBluetoothListAdapter extends BaseQuickAdapter<AibaoProduct, BaseViewHolder> {

    /**
     * Held only to be forwarded when a row is tapped.
     */
    private String deviceType;
    private String deviceName;

    public AibaoBluetoothListAdapter(List<AibaoProduct> data, String deviceType, String deviceName) {
        super(R.layout.item_aibao_bluetooth_list, data);
        this.deviceType = deviceType;
        this.deviceName = deviceName;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AibaoProduct item) {
        // Shows the placeholder image until the cover image loads.
        ImageLoader2.with(mContext, item.cover, R.drawable.aibao_placeholder_rectangle, helper.<ImageView>getView(R.id.iv_icon));
        helper.setText(R.id.tv_aibao_type, item.aibao_type);                            // 艾宝名称
        helper.setText(R.id.tv_aibao_name, item.title);                                 // 艾宝产品名称
        // The listener is created again on every bind, so it always captures the item now bound to
        // this row.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtils.searchAibaoBluetooth(mContext, item.aibao_type, deviceType, deviceName);
            }
        });
    }
}
