/*
 * Binds plan list entries into item_plan_add rows with an add button. The difficulty and
 * price-type mapping works as in the other plan adapters. The type also picks a commit label, and
 * txt_add is shown and registered as a child click so the host handles adding.
 */
package com.alribex.dawn.ui.plan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.plan.entity.PlanListEntity;
import com.sellano.common_sdk.image.ImageLoader;

public class PlanAddAdapter extends BaseQuickAdapter<PlanListEntity, BaseViewHolder> {
    private Context context;

    public PlanAddAdapter(Context context) {
        super(R.layout.item_plan_add);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanListEntity item) {
        ImageLoader.loadImageError(mContext, "http://assets.example/" + item.getCover(), helper.getView(R.id.img_icon));
        helper.setText(R.id.txt_title,item.getTitle());
        // Codes 1, 2 and 3 map to easy, average and hard, and any other code stays average. With 5
        // courses and code 3, txt_time_level reads 5节(困难).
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
        // The type is compared as text. Code 1 hides the badge and labels the plan free, code 2
        // shows the vip badge and vip_exclusives, and any other value shows the pay badge and
        // paid_plan.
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
        // The add button is made visible on every bind because PlanSelectAdapter hides it in this
        // same layout.
        helper.getView(R.id.txt_add).setVisibility(View.VISIBLE);
        helper.addOnClickListener(R.id.txt_add);
    }
}
