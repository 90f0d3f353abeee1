/*
 * Lists scanned Bluetooth devices with name, upper-cased MAC and a signal value. Tapping a device
 * opens its detail screen and then closes the search screen.
 */
package com.alribex.dawn.aibao.adapter;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.aibao.activity.SearchAibaoBluetoothActivity;
import com.alribex.dawn.aibao.bean.AibaoBluetooth;
import com.alribex.dawn.aibao.utils.AiBaoUtils;
import com.alribex.dawn.utils.NavigationUtils;

import java.util.List;

/**
 * 搜索AIBAO蓝牙适配器
 */
public class SearchAibaoBluetoothAdapter extends BaseQuickAdapter<AibaoBluetooth, BaseViewHolder> {

    public SearchAibaoBluetoothAdapter(List<AibaoBluetooth> data) {
        super(R.layout.item_search_aibao_bluetooth, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AibaoBluetooth item) {
        holder.setText(R.id.tv_name, item.name);
        // item.mac must be non-null here, because toUpperCase is called on it directly.
        holder.setText(R.id.tv_mac, "MAC | " + item.mac.toUpperCase());

        TextView tvRssi = holder.getView(R.id.tv_rssi);
        // The raw rssi is converted by AiBaoUtils.getRealRssi before it is shown as a number.
        tvRssi.setText(String.valueOf(AiBaoUtils.getRealRssi(item.rssi)));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigationUtils.aibaoBluetoothDetail(mContext, item);
                // Finishes the search activity after starting the detail screen, so going back
                // skips the scan list.
                ActivityUtils.finishActivity(SearchAibaoBluetoothActivity.class);
            }
        });
    }
}
