/*
 * Shows fixed product cards. The String items only decide how many rows there are; what each row
 * shows comes from its position. Position 0 and position 1 each have their own image and name, and
 * every later position repeats the wristband card. All rows use the same price text.
 */
package com.alribex.dawn.ui.mine.user.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;

import java.util.List;

public class SmartDeviceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SmartDeviceAdapter(List<String> data) {
        super(R.layout.smart_device_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imgCover = (ImageView)helper.getView(R.id.img_cover);
        TextView txtName = (TextView)helper.getView(R.id.txt_name);
        TextView priceTxt = (TextView)helper.getView(R.id.txt_price);

        // getLayoutPosition is the adapter position, so if header views are added they shift which
        // card each row gets.
        if (helper.getLayoutPosition() == 0) {
            imgCover.setImageResource(R.drawable.treadmill_item_icon);
            txtName.setText("智能动感单车");
            priceTxt.setText("¥1999");
        } else if (helper.getLayoutPosition() == 1) {
            imgCover.setImageResource(R.drawable.treadmill_items_icon);
            txtName.setText("键能跑步机");
            priceTxt.setText("¥1999");
        } else {
            imgCover.setImageResource(R.drawable.wristband_item_icon);
            txtName.setText("智能手环");
            priceTxt.setText("¥1999");
        }
    }

}
