/*
 * Renders product reviews, each with the author's avatar and nickname, a time, the text, a star
 * rating, the chosen SKU, an optional merchant reply and up to three thumbnails with a "+N" badge
 * for the rest. When the adapter's context is a ProductDetailActivity, it shows a compact form:
 * text capped at two lines, with the SKU and the reply hidden. Elsewhere the full form is used.
 * Tapping a thumbnail opens a large preview of all the review's images, starting at the tapped
 * one.
 */
package com.alribex.dawn.mall.adapter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.mall.activity.ProductDetailActivity;
import com.alribex.dawn.mall.bean.GoodsComment;
import com.alribex.dawn.network.ImageLoader2;
import com.alribex.dawn.utils.DawnUtils;
import com.alribex.dawn.utils.NavigationUtils;
import com.alribex.dawn.view.RatingBar;

import java.util.List;

public class CommentListAdapter extends BaseQuickAdapter<GoodsComment, BaseViewHolder> {

    public CommentListAdapter(List<GoodsComment> data) {
        super(R.layout.item_comment_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsComment item) {
        ImageView iv_cover = helper.getView(R.id.iv_cover);
        ImageLoader2.withHeader(mContext, item.avatar, R.drawable.placeholder_header, iv_cover);

        helper.setText(R.id.tv_title, item.nickname);
        // create_time is in seconds and is turned into milliseconds as a long; millis2String then
        // formats it with that utility's default pattern.
        helper.setText(R.id.tv_time, TimeUtils.millis2String(item.create_time * 1000L));
        helper.setText(R.id.tv_content, item.content);
        helper.setText(R.id.tv_sku, item.sku_name);

        // An empty reply gives an empty string instead of a reply heading with no text under it.
        helper.setText(R.id.tv_shop_reply, TextUtils.isEmpty(item.reply) ? "" : replyText(item.reply));

        RatingBar star = helper.getView(R.id.star);
        TextView tv_content = helper.getView(R.id.tv_content);
        star.setStar(item.star);
        // The type of the context decides the layout, and the product detail page gets the short
        // preview.
        if (mContext instanceof ProductDetailActivity) {
            tv_content.setMaxLines(2);
            helper.setGone(R.id.tv_sku, false);
            helper.setGone(R.id.tv_shop_reply, false);
        } else {
            // 999 serves as a practically unlimited cap, so the whole text shows.
            tv_content.setMaxLines(999);
            helper.setGone(R.id.tv_sku, true);
            // The reply block is shown only when a reply exists.
            helper.setGone(R.id.tv_shop_reply, !TextUtils.isEmpty(item.reply));
        }

        List<String> images = item.images;
        // No images hides the whole picture row; otherwise the branches below show one slot per
        // image, up to three.
        if (images == null || images.size() == 0)
            helper.setGone(R.id.ll_picture, false);
        else {
            helper.setGone(R.id.ll_picture, true);
            if (images.size() == 1) {
                helper.setGone(R.id.iv_img1, true);
                helper.setGone(R.id.iv_img2, false);
                helper.setGone(R.id.iv_img3, false);
                helper.setGone(R.id.tv_img_count, false);

                ImageLoader2.with(mContext, images.get(0), R.drawable.placeholder_square, (ImageView) helper.getView(R.id.iv_img1));
            } else if (images.size() == 2) {
                helper.setGone(R.id.iv_img1, true);
                helper.setGone(R.id.iv_img2, true);
                helper.setGone(R.id.iv_img3, false);
                helper.setGone(R.id.tv_img_count, false);

                ImageLoader2.with(mContext, images.get(0), R.drawable.placeholder_square, (ImageView) helper.getView(R.id.iv_img1));
                ImageLoader2.with(mContext, images.get(1), R.drawable.placeholder_square, (ImageView) helper.getView(R.id.iv_img2));
            } else if (images.size() >= 3) {
                helper.setGone(R.id.iv_img1, true);
                helper.setGone(R.id.iv_img2, true);
                helper.setGone(R.id.iv_img3, true);
                // The badge counts the images beyond three; for example, 5 images show three
                // thumbnails and "+2".
                helper.setGone(R.id.tv_img_count, images.size() > 3);

                ImageLoader2.with(mContext, images.get(0), R.drawable.placeholder_square, (ImageView) helper.getView(R.id.iv_img1));
                ImageLoader2.with(mContext, images.get(1), R.drawable.placeholder_square, (ImageView) helper.getView(R.id.iv_img2));
                ImageLoader2.with(mContext, images.get(2), R.drawable.placeholder_square, (ImageView) helper.getView(R.id.iv_img3));

                helper.setText(R.id.tv_img_count, "+" + (images.size() - 3));
            }
        }

        // Each slot's listener passes the full image array and its own image as the starting one;
        // a slot can be tapped only while it is shown.
        helper.setOnClickListener(R.id.iv_img1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] pics = DawnUtils.listToArrayPics(images);
                NavigationUtils.previewLarge(mContext, pics, images.get(0));
            }
        });
        helper.setOnClickListener(R.id.iv_img2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] pics = DawnUtils.listToArrayPics(images);
                NavigationUtils.previewLarge(mContext, pics, images.get(1));
            }
        });
        helper.setOnClickListener(R.id.iv_img3, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] pics = DawnUtils.listToArrayPics(images);
                NavigationUtils.previewLarge(mContext, pics, images.get(2));
            }
        });
    }

    /**
     * Two lines in the same grey colour and pt_38 size: a bold "merchant reply" heading, then the
     * reply text.
     */
    private SpannableStringBuilder replyText(String item) {
        return new SpanUtils()
                .appendLine("商家回复").setForegroundColor(ContextCompat.getColor(mContext, R.color.c3f3f40)).setFontSize((int) mContext.getResources().getDimension(R.dimen.pt_38)).setBold()
                .append(item).setForegroundColor(ContextCompat.getColor(mContext, R.color.c3f3f40)).setFontSize((int) mContext.getResources().getDimension(R.dimen.pt_38))
                .create();
    }
}
