/*
 * Binds plan list entries into item_exclusive_plan rows. Each row gets a cover from the asset
 * host, the title, a lesson count with a bracketed difficulty, an exercise count formatted by a
 * string resource, and a status icon driven by the item's check code.
 */
package com.alribex.dawn.ui.plan.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.plan.entity.PlanListEntity;
import com.sellano.common_sdk.image.ImageLoader;

public class ExclusivePlanAdapter extends BaseQuickAdapter<PlanListEntity, BaseViewHolder> {
    public ExclusivePlanAdapter() {
        super(R.layout.item_exclusive_plan);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanListEntity item) {
        ImageLoader.loadImageError(mContext, "http://assets.example/" + item.getCover(), helper.getView(R.id.img_cover));
        helper.setText(R.id.txt_title,item.getTitle());
        // Codes 1, 2 and 3 map to easy, average and hard. Any other code keeps this average
        // default.
        String level = "一般";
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
        // With 8 courses and difficulty 1, the text is 8节(简单): the count, the lesson suffix, and
        // the easy label in brackets.
        helper.setText(R.id.txt_time_level,item.getCourse_count()+"节("+level+")");
        helper.setText(R.id.txt_exercise_num,mContext.getString(R.string.exercise_num,item.getNum()+""));
        ImageView imgStatus = helper.getView(R.id.img_status);
        // Check 0 hides the icon, 1 shows the item_select_plan_under drawable and 2 shows
        // item_select_plan. Any other value sets nothing, so the icon keeps whatever the reused
        // holder last showed.
        switch (item.getCheck()){
            case 0:{
                imgStatus.setVisibility(View.GONE);
            }break;
            case 1:{
                imgStatus.setVisibility(View.VISIBLE);
                imgStatus.setImageResource(R.drawable.item_select_plan_under);
            }break;
            case 2:{
                imgStatus.setVisibility(View.VISIBLE);
                imgStatus.setImageResource(R.drawable.item_select_plan);
            }break;
        }
    }
}
