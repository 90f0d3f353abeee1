/*
 * Binds each points-history entry to a row. The row title is picked from the entry's type code,
 * the time is formatted from its creation time, and the amount is signed by its flow type.
 */
package com.alribex.dawn.ui.mine.integralmall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.integralmall.entity.IntegralEntity;
import com.alribex.dawn.utils.DateUtils;

public class MyIntergralAdapter extends BaseQuickAdapter<IntegralEntity.ListBean, BaseViewHolder> {

    public MyIntergralAdapter() {
        super(R.layout.my_integral_item, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, IntegralEntity.ListBean item) {

        // This title stays for any type code the switch does not match, including 14 and anything
        // above 15.
        String title = "打赏支出" ;
        switch (item.getType()){
            case 1:
                title = "抽奖";
                break;
            case 2:
                title = "看视频或者资讯";
                break;
            case 3:
                title = "观看课程完成训练评价";
                break;
            case 4:
                title = "完成后在分享获得";
                break;
            case 5:
                title = "购买课程vip获得";
                break;
            case 6:
                title = "邀请新用户获得";
                break;
            case 7:
                title = "获得打赏";
                break;
            case 8:
                title = "提问收入";
                break;
            case 9:
                title = "提出支出";
                break;
            case 10:
                title = "提问支出";
                break;
            case 11:
                title = "兑换商品";
                break;
            case 12:
                title = "兑换优惠券";
                break;
            case 13:
                title = "抽奖会员转为积分";
                break;
            case 15:
                title = "运动打卡积分";
                break;

        }
        holder.setText(R.id.tv_title,  title  );
        // The creation time is converted to a string and passed to DateUtils.towNian.
        holder.setText(R.id.tv_time,DateUtils.towNian( String.valueOf(item.getCreateTime()) ));
        // Flow type 1 gets a plus sign and every other value a minus, so an amount of 20 shows as
        // "+20" or "-20".
        holder.setText(R.id.tv_num, (item.getFlowType()==1?"+":"-") + item.getMoney() );
    }
}
