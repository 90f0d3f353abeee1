/*
 * Shows each scan result's name, address and a signal figure derived from its RSSI.
 */
package com.alribex.dawn.device.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.device.bean.SearchResult;

import java.util.List;

public class SearchDeviceAdapter extends BaseQuickAdapter<SearchResult, BaseViewHolder> {
    public SearchDeviceAdapter(List<SearchResult> data) {
        super(R.layout.item_search_device, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResult item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_mac, item.getAddress());
        // Shows 100 minus the absolute RSSI with a percent sign. For example, -62 becomes "38%".
        helper.setText(R.id.tv_signal_strength,Math.max(0, 100 - Math.abs(item.rssi))+"%");
    }
}
