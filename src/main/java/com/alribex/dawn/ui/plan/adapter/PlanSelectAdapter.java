/*
 * Binds plan list entries into the same item_plan_add layout as PlanAddAdapter, for picking plans
 * instead of adding them. It hides the add button, fills the cover, title, difficulty, exercise
 * count and price-type labels with the same mappings, then shows a selection icon from the item's
 * check code.
 */
package com.alribex.dawn.ui.plan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.plan.entity.PlanListEntity;
import com.sellano.common_sdk.image.ImageLoader;

public class PlanSelectAdapter extends BaseQuickAdapter<PlanListEntity, BaseViewHolder> {
    public PlanSelectAdapter() {
        super(R.layout.item_plan_add);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanListEntity item) {
        // The add button is hidden on every bind because this layout also serves PlanAddAdapter,
        // which shows it.
        helper.setGone(R.id.txt_add,false);
        ImageLoader.loadImageError(mContext, "http://assets.example/" + item.getCover(), helper.getView(R.id.img_icon));
        helper.setText(R.id.txt_title,item.getTitle());
        // Codes 1, 2 and 3 map to easy, average and hard, and any other code keeps the average
        // default. With 10 courses and code 2, the text reads 10节(一般).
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
        helper.setText(R.id.txt_time_level,item.getCourse_count()+"节("+level+")");
        helper.setText(R.id.txt_exercise_num,mContext.getString(R.string.exercise_num,item.getNum()+""));
        ImageView imgType = helper.getView(R.id.img_type);
        TextView txtType = helper.getView(R.id.txt_type);
        TextView txtCommit=helper.getView(R.id.txt_commit);
        // Type 1 hides the badge and shows the free label. Type 2 shows vip and vip_exclusives,
        // and any other value shows pay and paid_plan.
        String type=item.getType()+"";
        if(type.equals("1")){
//            免费
            imgType.setVisibility(View.GONE);
            txtType.setVisibility(View.GONE);
            txtCommit.setText(mContext.getResources().getString(R.string.free));
        }else if(type.equals("2")){
//            vip
            imgType.setVisibility(View.VISIBLE);
            txtType.setVisibility(View.VISIBLE);
            txtType.setText(mContext.getResources().getString(R.string.vip));
            txtCommit.setText(mContext.getResources().getString(R.string.vip_exclusives));
        }else {
//            付费
            imgType.setVisibility(View.VISIBLE);
            txtType.setVisibility(View.VISIBLE);
            txtType.setText(mContext.getResources().getString(R.string.pay));
            txtCommit.setText(mContext.getResources().getString(R.string.paid_plan));
        }
        ImageView imgStatus = helper.getView(R.id.img_status);
        // Check 0 hides the icon, 1 shows the under-selection drawable and 2 the selected
        // drawable. Other codes leave the icon as the reused holder last set it.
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
