/*
 * Binds each redeemable goods item to a row showing its cover image, title, purchase limit, price
 * and redeemed count. The redeem button is tinted by remaining stock, and taps on it are reported
 * through the adapter's child click listener.
 */
package com.alribex.dawn.ui.mine.integralmall.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.integralmall.entity.IntergralGoodEntity;
import com.sellano.common_sdk.image.ImageLoader;

public class IntegralGoodsAdapter extends BaseQuickAdapter<IntergralGoodEntity, BaseViewHolder> {

    public IntegralGoodsAdapter() {
        super(R.layout.integral_goods_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntergralGoodEntity item) {
        // The cover value is a path appended to a fixed image host prefix.
        ImageLoader.loadImageError(mContext, "http://images.example/" + item.getCover(), helper.getView(R.id.iv_goods));
        helper.setText(R.id.tv_name,item.getTitle());
        TextView tvNum = helper.getView(R.id.txt_num);
        // A limit of 0 hides the limit label.
        if (item.getNumber() ==0 ){
            tvNum.setVisibility(View.GONE);
        }else{
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setText(mContext.getString(R.string.limit_num,String.valueOf(item.getNumber())));
        }
        // Type 1 costs points only; any other type shows money plus points, for example
        // "¥5+100积分".
        if (item.getType()==1){//积分兑换
            helper.setText(R.id.tv_points,item.getIntegral() + "积分");
        }else{//积分+金额兑换
            helper.setText(R.id.tv_points,"¥" +item.getMoney() +"+" +item.getIntegral() + "积分");
        }
        //number：限制数量   num：剩余数量
        if (item.getNum() == 0){//已兑完
            helper.setText(R.id.tv_person_num,mContext.getString(R.string.finished));
            helper.setBackgroundRes(R.id.tv_redeem_now,R.drawable.shape_integral_gray_12);
        }else {
            // Redeemed count is the limit minus what remains: a limit of 50 with 12 left shows
            // "38人已兑".
            helper.setText(R.id.tv_person_num,item.getNumber()-item.getNum() + "人已兑");
            helper.setBackgroundRes(R.id.tv_redeem_now,R.drawable.shape_integral_red_12);

        }
        helper.addOnClickListener(R.id.tv_redeem_now);
    }
}
