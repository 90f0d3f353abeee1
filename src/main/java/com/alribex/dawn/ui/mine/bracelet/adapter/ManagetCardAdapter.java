/*
 * Card-management list. Each BraceletCardBean row shows its name and a status icon. Clicks on the
 * icon, and on the up arrow where it is shown, go to the adapter's item-child click listener.
 */
package com.alribex.dawn.ui.mine.bracelet.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.fenretra.im_lib.box.bracelet_car.BraceletCardBean;

import java.util.List;

public class ManagetCardAdapter  extends BaseQuickAdapter<BraceletCardBean, BaseViewHolder> {

    public ManagetCardAdapter(List<BraceletCardBean> data){
        super(R.layout.item_manager_card,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BraceletCardBean item) {
        helper.setText(R.id.tv_name,item.getName());

        ImageView img_status_icon = helper.getView(R.id.img_status_icon);
        helper.addOnClickListener(R.id.img_status_icon);
        // Status "0" gives the remove icon and a visible, clickable up arrow. Any other status
        // gives the add icon and hides the arrow. A null status throws NullPointerException.
        if (item.getStatus().equals("0")){
            img_status_icon.setImageResource(R.drawable.card_remove_icon);
            helper.setGone(R.id.img_up,true);
            helper.addOnClickListener(R.id.img_up);
        }else {
            img_status_icon.setImageResource(R.drawable.card_add_icon);
            helper.setGone(R.id.img_up,false);
        }
    }
}
