/*
 * Lists Bluetooth scan results by device name, falling back to the device address when the name is
 * empty or null, and marks one row as selected. setSelectPosition stores that row and rebinds all
 * rows. The starting value of -1 selects no row.
 */
package com.alribex.dawn.ui.mine.bodyfat.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;

import java.util.List;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

public class BodyFatSearchDeviceAdapter extends BaseQuickAdapter<ScanResult, BaseViewHolder> {

    private int selectPosition = -1;

    public BodyFatSearchDeviceAdapter(List<ScanResult> data) {
        super(R.layout.adapter_search_device, data);
    }

    public void setSelectPosition(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ScanResult item) {
        ImageView ivSelect = helper.getView(R.id.iv_selector);

        // The selector state is set on both branches because holders are reused across positions.
        if (selectPosition == helper.getAdapterPosition()) {
            ivSelect.setSelected(true);
        } else {
            ivSelect.setSelected(false);
        }
        if (!TextUtils.isEmpty(item.getDevice().getName())) {
            helper.setText(R.id.tv_device_name, item.getDevice().getName());
        } else {
            helper.setText(R.id.tv_device_name, item.getDevice().getAddress());
        }

        // The signal-strength views are hidden on every row.
        helper.setGone(R.id.iv_rssi, false);
        helper.setGone(R.id.tv_device_rssi, false);
    }
}
