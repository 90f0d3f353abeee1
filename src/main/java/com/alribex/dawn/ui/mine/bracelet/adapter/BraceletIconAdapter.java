/*
 * Shows each icon item's background image and title, with the check mark iv_gou visible only when
 * isOff returns true.
 */
package com.alribex.dawn.ui.mine.bracelet.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.bracelet.entity.BraceletIconBean;

import java.util.List;

public class BraceletIconAdapter extends BaseQuickAdapter<BraceletIconBean, BaseViewHolder> {
    public BraceletIconAdapter(List<BraceletIconBean> data) {
        super(R.layout.item_bracelet_item, data);
    }

    @Override
    protected void convert( BaseViewHolder helper, BraceletIconBean item) {
        // Both branches set the visibility because rows are reused; otherwise a reused row would
        // keep the previous item's check mark.
        if(item.isOff()){
            helper.setVisible(R.id.iv_gou,true);
        }else {
            helper.setVisible(R.id.iv_gou,false);
        }

        helper.setImageResource(R.id.iv_bg,item.getBg());
        helper.setText(R.id.tv_title,item.getTitle());
    }
}
