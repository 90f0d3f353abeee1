/*
 * Binds post-detail images given as URL strings; a lone image is shown at a height taken from its
 * bitmap, while several images load into their cells with a square placeholder.
 */
package com.alribex.dawn.circle.adapter;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.network.ImageLoader2;

import java.util.List;

public class DynamicDetailPicsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * A single params object is shared by every holder, with width filling the parent; only the
     * single-image path changes its height and applies it.
     */
    private LinearLayout.LayoutParams lp;

    public DynamicDetailPicsAdapter(List<String> data) {
        super(R.layout.item_dynamic_detail_pics, data);
        lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // With exactly one item the bitmap is loaded first so the view height can follow it, e.g.
        // a bitmap 400 pixels tall sets the height to pt2Px(400).
        if (getItemCount() == 1) {
            ImageView iv_pic = helper.getView(R.id.iv_pic);

            ImageLoader2.with(mContext, item, new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    lp.height = AdaptScreenUtils.pt2Px(resource.getHeight());
                    iv_pic.setLayoutParams(lp);
                    iv_pic.setImageBitmap(resource);
                }
            });
        } else {
            ImageLoader2.with(mContext, item, R.drawable.placeholder_square, (ImageView) helper.getView(R.id.iv_pic));
        }
    }
}
