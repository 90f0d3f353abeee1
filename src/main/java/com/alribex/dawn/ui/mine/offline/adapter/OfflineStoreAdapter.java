/*
 * Renders each offline store record as one row of a list, filling a rounded-corner icon and three
 * text fields from the entity in convert.
 */
package com.alribex.dawn.ui.mine.offline.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.network.ImageLoader2;
import com.alribex.dawn.ui.mine.offline.entity.OfflineStoreEntity;

public class OfflineStoreAdapter extends BaseQuickAdapter<OfflineStoreEntity, BaseViewHolder> {
    private Context context;

    public OfflineStoreAdapter(Context context) {
        super(R.layout.item_offline_store);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OfflineStoreEntity item) {
        ImageView imgIcon = helper.getView(R.id.img_icon);
        // The icon is loaded from the entity's icon value with corners rounded by the pt_12
        // dimension, showing the square placeholder until it loads; this call uses the base
        // adapter's own mContext rather than the context stored by the constructor.
        ImageLoader2.withRound(mContext,item.getIcon(),R.dimen.pt_12,R.drawable.placeholder_square, imgIcon);

        helper.setText(R.id.txt_title,item.getTitle());
        helper.setText(R.id.txt_phone,item.getPhone());
        helper.setText(R.id.txt_address,item.getAddress());
    }
}
