/*
 * Renders course schedule entries with a cover, a title, content text and a price-tier badge
 * chosen from the entry's type. Type "1" is free and hides the badge, and "2" shows the VIP badge.
 * Any other value is shown as a paid course.
 */
package com.alribex.dawn.ui.index.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.index.entity.CurriculumScheduleEntity;
import com.sellano.common_sdk.image.ImageLoader;

import java.util.List;

public class CurriculumScheduleAdapter extends BaseQuickAdapter<CurriculumScheduleEntity, BaseViewHolder> {

    public CurriculumScheduleAdapter(@Nullable List<CurriculumScheduleEntity> data) {
        super(R.layout.item_curriculum_schedule, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CurriculumScheduleEntity item) {

        ImageView videoIco = helper.getView(R.id.img_icon);
        ImageView vipIco = helper.getView(R.id.img_type);
        TextView vipTxt = helper.getView(R.id.txt_type);
        TextView contentTxt = helper.getView(R.id.txt_commit);
        // When the cover fails to load, the merchandise_video drawable is shown instead.
        ImageLoader.loadImageError(mContext, "http://media.example/" + item.getCover(),R.drawable.merchandise_video,videoIco);
        helper.setText(R.id.txt_title, item.getTitle());
        helper.setText(R.id.txt_content, item.getContent());
        String type = item.getType();
        // Every branch sets both the visibility and the text, so a recycled row from another tier
        // does not keep a stale badge or label.
        if (type.equals("1")) {
            vipIco.setVisibility(View.GONE);
            vipTxt.setVisibility(View.GONE);
            contentTxt.setText(mContext.getResources().getString(R.string.free));
        } else if (type.equals("2")) {
            vipIco.setVisibility(View.VISIBLE);
            vipTxt.setVisibility(View.VISIBLE);
            vipTxt.setText(mContext.getResources().getString(R.string.vip));
            // The VIP tier writes a literal label here, while the other tiers use string
            // resources.
            contentTxt.setText("VIP专享");
        } else {
            vipIco.setVisibility(View.VISIBLE);
            vipTxt.setVisibility(View.VISIBLE);
            vipTxt.setText(mContext.getResources().getString(R.string.pay));
            contentTxt.setText(mContext.getResources().getString(R.string.paid_course));
        }
    }
}
