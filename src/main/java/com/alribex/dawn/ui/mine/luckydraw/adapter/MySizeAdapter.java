/*
 * Binds each MyPrizeEntity to a lucky_my_size_item row: an icon, a title built from the prize type
 * and amount, and the creation time formatted by DateUtils.toNianYueRi.
 */
package com.alribex.dawn.ui.mine.luckydraw.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.luckydraw.entity.MyPrizeEntity;
import com.alribex.dawn.utils.DateUtils;
import com.sellano.common_sdk.image.ImageLoader;

public class MySizeAdapter extends BaseQuickAdapter<MyPrizeEntity, BaseViewHolder> {

    public MySizeAdapter() {
        super(R.layout.lucky_my_size_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyPrizeEntity entity) {
        // The icon path is appended to a fixed base URL; if the load fails, the integral drawable
        // is shown instead.
        ImageLoader.loadImageError(mContext, "http://oss.example/" + entity.getIocn(), R.drawable.mysize_integral, (ImageView) holder.getView(R.id.iv_cover));
        // Type 1 reads as points earned, with getNum() as the amount; any other type is read as
        // getNum() days of regular membership.
        if (entity.getType() == 1) {
            holder.setText(R.id.tv_title, "恭喜您获得" + entity.getNum() + "积分");
        } else {
            holder.setText(R.id.tv_title, "恭喜您" + entity.getNum() + "天的普通会员");
        }
        holder.setText(R.id.tv_time, DateUtils.toNianYueRi(entity.getCreate_time()));

    }
}
