/*
 * Binds recommended-course entries into item_course_recommendation rows, one convert call per row
 * as holders are recycled. Each row gets a cover loaded from the fixed asset host plus the item's
 * cover path, the title, a difficulty label joined to the course count, and a price badge picked
 * from the item's type code.
 */
package com.alribex.dawn.ui.plan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.plan.entity.RecommendCourseEntity;
import com.sellano.common_sdk.image.ImageLoader;

public class CourseRecommendationAdapter extends BaseQuickAdapter<RecommendCourseEntity.RecommendBean, BaseViewHolder> {
    public CourseRecommendationAdapter() {
        super(R.layout.item_course_recommendation);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendCourseEntity.RecommendBean item) {
        ImageLoader.loadImageError(mContext, "http://assets.example/" + item.getCover(), helper.getView(R.id.img_icon));
        helper.setText(R.id.txt_title,item.getTitle());
        // Difficulty codes 1, 2 and 3 map to the easy, average and hard labels. Any other code
        // keeps this easy default, so a code of 0 also shows as easy.
        String level = "简单";
        switch (item.getDifficulty()) {
            case 1:
                level = "简单";
                break;
            case 2:
                level = "一般";
                break;
            case 3:
                level = "困难";
                break;
        }
        // For difficulty 3 and 12 courses, the chapter text is the hard label, a middle dot, then
        // 12.
        helper.setText(R.id.txt_chapter, level+"·"+item.getCourse_count());
        ImageView imgType = helper.getView(R.id.img_type);
        TextView txtType = helper.getView(R.id.txt_type);
        // The type is joined to an empty string and compared as text. Code 1 hides both badge
        // views, code 2 shows the vip string, and every other value falls to the paid branch. Each
        // branch sets both visibilities because a reused holder may still hold the last row's
        // state.
        String type=item.getType()+"";
        if(type.equals("1")){
//            免费
            imgType.setVisibility(View.GONE);
            txtType.setVisibility(View.GONE);
        }else if(type.equals("2")){
//            vip
            imgType.setVisibility(View.VISIBLE);
            txtType.setVisibility(View.VISIBLE);
            txtType.setText(mContext.getResources().getString(R.string.vip));
        }else {
//            付费
            imgType.setVisibility(View.VISIBLE);
            txtType.setVisibility(View.VISIBLE);
            txtType.setText(mContext.getResources().getString(R.string.pay));
        }
    }
}
