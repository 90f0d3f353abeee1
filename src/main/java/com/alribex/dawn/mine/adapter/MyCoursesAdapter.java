/*
 * Binds each course entry into the item_my_courses row: a rounded cover image, a title, a practice
 * count, a difficulty badge and a click that opens the course detail. The adapter keeps no state
 * beyond the list passed to the constructor, and the base adapter calls convert once for each row
 * it binds.
 */
package com.alribex.dawn.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.mine.bean.MyCourses;
import com.alribex.dawn.network.ImageLoader2;
import com.alribex.dawn.utils.NavigationUtils;

import java.util.List;

/**
 * 我的课程
 */
public class MyCoursesAdapter extends BaseQuickAdapter<MyCourses, BaseViewHolder> {

    public MyCoursesAdapter(List<MyCourses> dataList) {
        // The row layout is fixed here, so every item in the list uses the same view type.
        super(R.layout.item_my_courses, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCourses item) {
        ImageView ivCover = helper.getView(R.id.iv_cover);
        // The cover is drawn with corners rounded by the pt_12 dimension, and the rectangle
        // placeholder shows until the image loads.
        ImageLoader2.withRound(mContext, item.cover, R.dimen.pt_12, R.drawable.placeholder_rectangle, ivCover);

        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_study_num, item.num + "人练习");

        TextView tvLevel = helper.getView(R.id.tv_level);
        // Difficulty 1, 2 and 3 each set their own label, text color and matching outlined
        // background. Any other value falls back to the same look as 1, so a recycled row never
        // keeps an earlier badge.
        if (item.difficulty == 1) {
            helper.setText(R.id.tv_level, "简单");
            helper.setTextColor(R.id.tv_level, ContextCompat.getColor(mContext, R.color.c32a57c));
            tvLevel.setBackgroundResource(R.drawable.shape_circle_stroke_32a57c_1pt_solid_white);
        } else if (item.difficulty == 2) {
            helper.setText(R.id.tv_level, "一般");
            helper.setTextColor(R.id.tv_level, ContextCompat.getColor(mContext, R.color.cda5d22));
            tvLevel.setBackgroundResource(R.drawable.shape_circle_stroke_da5d22_1pt_solid_white);
        } else if (item.difficulty == 3) {
            helper.setText(R.id.tv_level, "困难");
            helper.setTextColor(R.id.tv_level, ContextCompat.getColor(mContext, R.color.ce02020));
            tvLevel.setBackgroundResource(R.drawable.shape_circle_stroke_e02020_1pt_solid_white);
        } else {
            helper.setText(R.id.tv_level, "简单");
            helper.setTextColor(R.id.tv_level, ContextCompat.getColor(mContext, R.color.c32a57c));
            tvLevel.setBackgroundResource(R.drawable.shape_circle_stroke_32a57c_1pt_solid_white);
        }

        // The listener is reset on every bind, so a recycled row opens the course it now shows,
        // using that item's id.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtils.courseDetail(mContext, item.id);
            }
        });


    }

}
