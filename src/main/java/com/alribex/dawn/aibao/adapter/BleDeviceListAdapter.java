/*
 * Binds Bluetooth device category rows with an image, title and description. Tapping a row opens
 * the device list screen in AIBAO_BIND_LIST mode and passes it the row's type and title.
 */
package com.alribex.dawn.aibao.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.aibao.activity.AibaoListActivity;
import com.alribex.dawn.aibao.bean.BleDevice1;
import com.alribex.dawn.network.ImageLoader2;
import com.alribex.dawn.utils.NavigationUtils;

import java.util.List;

public class BleDeviceListAdapter extends BaseQuickAdapter<BleDevice1, BaseViewHolder> {

    public BleDeviceListAdapter(List<BleDevice1> data) {
        super(R.layout.item_aibao_bluetooth_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BleDevice1 item) {
        ImageLoader2.with(mContext,item.img,R.drawable.aibao_placeholder_rectangle,(ImageView)helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_aibao_type, item.title);
        helper.setText(R.id.tv_aibao_name, item.desc);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the item from this bind, so when a recycled holder is
                // rebound, it gets a new listener for the new item.
                NavigationUtils.aibaoList(mContext,AibaoListActivity.AIBAO_BIND_LIST,item.type, item.title);
            }
        });
    }

}
