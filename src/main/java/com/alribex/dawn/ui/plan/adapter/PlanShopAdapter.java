/*
 * Shows shop items as rows with a cover, title and formatted price. The add-to-cart icon is
 * registered as a child click target for the host to handle.
 */
package com.alribex.dawn.ui.plan.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.circle.entity.MyFavoriteEntity;
import com.sellano.common_sdk.image.ImageLoader;

public class PlanShopAdapter extends BaseQuickAdapter<MyFavoriteEntity, BaseViewHolder> {
    public PlanShopAdapter() {
        super(R.layout.item_plan_shop);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFavoriteEntity item) {
        // keep only the first image of a comma-separated cover list
        if(item.getCover().contains(","))
            item.setCover(item.getCover().split(",")[0]);
        // The trim is written back into the entity, so a cover "a.jpg,b.jpg" stays "a.jpg" for
        // later binds and for any other code that reads the item.
        ImageLoader.loadImageError(mContext, "http://assets.example/" + item.getCover(), helper.getView(R.id.img_cover));
        helper.setText(R.id.txt_content,item.getTitle());
        // The minimum amount is passed as the argument to the rmb_price format string.
        helper.setText(R.id.txt_price,mContext.getString(R.string.rmb_price,item.getMin_amount()));
        helper.addOnClickListener(R.id.img_add_cart);
    }
}
