/*
 * Binds a video dynamic row: cover, release time, content and the forward, comment and like
 * counters. A counter of zero or less shows a text label in place of the number. The like text
 * takes the liked color when is_click is 1, and otherwise goes back to its original colors, kept
 * in the view's tag on first bind.
 */
package com.alribex.dawn.ui.circle.adapter;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.circle.entity.ItemDynamic;
import com.alribex.dawn.utils.DateUtils;
import com.sellano.common_sdk.image.ImageLoader;

import java.util.List;

public class VideoAdapter extends BaseQuickAdapter<ItemDynamic, BaseViewHolder> {

    public VideoAdapter(List<ItemDynamic> itemDynamics) {
        super(R.layout.item_video, itemDynamics);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemDynamic item) {
        // Cover paths are relative and joined to this media host prefix.
        String url = "http://media.example/";
        ImageLoader.loadImageError(mContext, url + item.getCover(), (ImageView) helper.getView(R.id.img_cover));
        // The creation time is converted to a string before formatting, then followed by the
        // release label text.
        helper.setText(R.id.txt_time, DateUtils.towYueTian("" + item.getCreate_time()) + mContext.getString(R.string.release));
        helper.setText(R.id.txt_content, item.getContent());
        if (item.getForward() > 0) {
            helper.setText(R.id.txt_forward, item.getForward() + "");
        } else {
            helper.setText(R.id.txt_forward, mContext.getString(R.string.forward));
        }

        if (item.getComment() > 0) {
            helper.setText(R.id.txt_comment, item.getComment() + "");
        } else {
            helper.setText(R.id.txt_comment, mContext.getString(R.string.comment));
        }

        TextView txtZan = helper.getView(R.id.txt_zan);
        if (item.getZan() > 0) {
            txtZan.setText(item.getZan() + "");
        } else {
            txtZan.setText(mContext.getString(R.string.like));
        }
        Resources resources = mContext.getResources();
        // The original text colors are saved once, before any liked color is applied, so a
        // recycled view shown as liked earlier can be reset later.
        if (txtZan.getTag(R.id.txt_zan) == null) {
            txtZan.setTag(R.id.txt_zan, txtZan.getTextColors());
        }
        // Only the value 1 counts as liked; every other value gets the plain icon and the saved
        // colors.
        if (item.getIs_click() == 1) {
            @SuppressLint("UseCompatLoadingForDrawables")
            Drawable drawable = resources.getDrawable(R.drawable.likes);
            txtZan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            txtZan.setTextColor(Color.parseColor("#F98B3B"));
        } else {
            @SuppressLint("UseCompatLoadingForDrawables")
            Drawable drawable = resources.getDrawable(R.drawable.like);
            txtZan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            txtZan.setTextColor((ColorStateList) txtZan.getTag(R.id.txt_zan));
        }
        // Forward, comment and like each report their own child click, so the owner can tell which
        // counter was tapped.
        helper.addOnClickListener(R.id.txt_forward).addOnClickListener(R.id.txt_comment).addOnClickListener(R.id.txt_zan);
    }
}
