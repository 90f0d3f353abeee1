/*
 * Lists scanned Bluetooth devices with a name, a signal icon and a percentage, and marks at most
 * one row: the row whose adapter position equals selectPosition.
 */
package com.alribex.dawn.ui.mine.bracelet.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.bracelet.deviceopt.bean.BleDevice;

public class BraceletSearchDeviceAdapter  extends BaseQuickAdapter<BleDevice, BaseViewHolder> {
    private int selectPosition = -1;   //使用-1，当没有点击时，默认都不会被选中。如果置成0.则第一个则被默认选中。
    public BraceletSearchDeviceAdapter() {
        super(R.layout.adapter_search_device);
    }

    /**
     * Only stores the position. Rows change their selected state when they are next bound, so
     * callers need to refresh the adapter after calling this. Passing -1 clears the selection.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }


    @Override
    protected void convert(BaseViewHolder helper, BleDevice item) {
        ImageView selector = helper.getView(R.id.iv_selector);
        if(selectPosition == helper.getAdapterPosition()){
            selector.setSelected(true);
        }else {
            selector.setSelected(false);
        }
        helper.setText(R.id.tv_device_name, item.getName());
        ImageView ivRssi = (ImageView)helper.getView(R.id.iv_rssi);
        int rssi = item.getRssi();
        // The absolute RSSI is used as the drawable level, and 100 minus it as the shown number. For
        // example, -60 gives level 60 and the text "40%".
        rssi = Math.abs(rssi);
        ivRssi.getDrawable().setLevel(rssi);     //该对象的图片会随着rssi值的改变而改变
        // The clamp stops the text from going negative: -120 gives level 120 and the text "0%".
        helper.setText(R.id.tv_device_rssi, Math.max(0, 100 - rssi)+"%");

    }


}
