/*
 * Shows a grid of goods images for an add-goods screen. A row with no cover is drawn as the add
 * placeholder with its close button hidden. A row with a cover loads the image from the CDN and
 * shows the close button. Taps on both the image and the close button are reported to the host
 * through the child-click listener.
 */
package com.alribex.dawn.ui.live.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.live.entity.ShopGoodBean;
import com.sellano.common_sdk.image.ImageLoader;

import java.util.List;

public class AddGoodAdapter extends BaseQuickAdapter<ShopGoodBean.IgoodsBean,BaseViewHolder> {
    public AddGoodAdapter(List<ShopGoodBean.IgoodsBean> data) {
        super(R.layout.item_add_good, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGoodBean.IgoodsBean data) {
        helper.addOnClickListener(R.id.img_close);
        ImageView img_item_image = helper.getView(R.id.img_item_image);
        ImageView img_close = helper.getView(R.id.img_close);
        // An empty or null cover marks the add slot, so it shows the placeholder image and hides
        // the close button.
        if (TextUtils.isEmpty(data.getCover())){
            img_close.setVisibility(View.GONE);
            img_item_image.setImageResource(R.drawable.add_img);
        }else {
            img_close.setVisibility(View.VISIBLE);
            // The cover is a relative path, so it is prefixed with the CDN base before loading.
            ImageLoader.loadImage(mContext, "http://cdn.example/"+data.getCover(),img_item_image);
        }

        // Both views report child clicks, so the host's child-click handler must check the view id
        // to tell "add or replace" apart from "remove".
        helper.addOnClickListener(R.id.img_close,R.id.img_item_image);
    }
}
