/*
 * Binds each points-exchange record to a row with its cover image, creation time, title and points
 * cost. A cost of "0" is shown as it is, and any other cost gets a leading minus sign.
 */
package com.alribex.dawn.ui.mine.integralmall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.integralmall.entity.PointsExchangeRecordEntity;
import com.alribex.dawn.utils.DateUtils;
import com.sellano.common_sdk.image.ImageLoader;

public class IntegralRecordAdapter extends BaseQuickAdapter<PointsExchangeRecordEntity, BaseViewHolder> {

    public IntegralRecordAdapter() {
        super(R.layout.integral_record_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointsExchangeRecordEntity item) {
        ImageLoader.loadImageError(mContext, "http://images.example/" + item.getCover(), helper.getView(R.id.iv_goods));

        // The creation time is converted to a string and passed to DateUtils.timesMonDay together
        // with the pattern "yyyy-MM-dd HH:mm:ss".
        helper.setText(R.id.tv_time, DateUtils.timesMonDay(String.valueOf(item.getCreateTime()), "yyyy-MM-dd HH:mm:ss"));
        helper.setText(R.id.tv_goods_name,item.getTitle());
        // Points arrive as a string, so "0" is compared as text; for example "50" is shown as
        // "-50".
        if (item.getIntegral().equals("0")) {
            helper.setText(R.id.tv_goods_point, item.getIntegral());
        } else {
            helper.setText(R.id.tv_goods_point, "-" + item.getIntegral());
        }
    }
}
