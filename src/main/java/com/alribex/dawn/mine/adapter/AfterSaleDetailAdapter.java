/*
 * Shows a list of after-sale images, where each string is an image address that is loaded into the
 * row's cover with rounded corners and a square placeholder. The after-sale record list uses it
 * for its nested picture strip.
 */
package com.alribex.dawn.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.network.ImageLoader2;

import java.util.List;

public class AfterSaleDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public AfterSaleDetailAdapter(List<String> data) {
        super(R.layout.item_after_sale_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageLoader2.withRound(mContext, item, R.dimen.pt_16, R.drawable.placeholder_square, (ImageView) helper.getView(R.id.iv_cover));
    }
}
