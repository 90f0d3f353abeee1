/*
 * Binds each PicEntity into a preview cell with an image and a close button, and the entity's
 * isNet flag picks the image source. The close button is registered as a child-click view, so the
 * owning adapter's child-click listener gets its taps.
 */
package com.alribex.dawn.ui.mine.shop_order.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.shop_order.entity.PicEntity;
import com.sellano.common_sdk.image.ImageLoader;

import java.util.List;

public class EvaluationPreviewAdapter extends BaseQuickAdapter<PicEntity, BaseViewHolder> {

    public EvaluationPreviewAdapter(List<PicEntity> data) {
        super(R.layout.item_evaluation_preview, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PicEntity item) {
        helper.addOnClickListener(R.id.img_close);
        ImageView ivImage = helper.getView(R.id.img_item_image);
        ImageView img_close = helper.getView(R.id.img_close);
        // Only network pictures show the close button. Local ones use GONE, so the button also
        // takes no layout space.
        if (item.isNet()) {
            img_close.setVisibility(View.VISIBLE);
        } else {
            img_close.setVisibility(View.GONE);
        }
        if (item.isNet()) {
            // A network entry holds a relative path, so it is appended to a fixed host base before
            // loading.
            ImageLoader.loadImage(mContext, "http://images.example/" + item.getNetPic(), ivImage);
        } else {
            ImageLoader.loadImage(mContext, item.getLocalPic(), ivImage);
        }
    }

}
