/*
 * Binds each LorenzBean to a row that shows its name from a string resource and its small image
 * from a drawable resource.
 */
package com.alribex.dawn.ui.mine.bracelet.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.bracelet.entity.LorenzBean;

import java.util.List;

public class LorenzAdapter extends BaseQuickAdapter<LorenzBean, BaseViewHolder> {

    public LorenzAdapter(List<LorenzBean> data){
        super(R.layout.adapter_lorenz,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, LorenzBean item) {
        // Both values are resource ids, not literal text or bitmaps.
        helper.setText(R.id.tv_lorenz_name,item.getLorenzNameResId());
        helper.setImageResource(R.id.iv_lorenz,item.getLorenzImgResSmallId());

    }
}
