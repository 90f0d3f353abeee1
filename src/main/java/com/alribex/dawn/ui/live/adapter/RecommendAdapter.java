/*
 * Binds product entries to item_recommend rows with cover, title, price and income share, and
 * swaps between two explain labels by the entry's top flag. Taps on the delete icon and on either
 * label go to the adapter's item-child click listener.
 */
package com.alribex.dawn.ui.live.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.live.entity.LiveGoodBean;
import com.sellano.common_sdk.image.ImageLoader;

import java.util.List;

public class RecommendAdapter extends BaseQuickAdapter<LiveGoodBean.ListBean, BaseViewHolder> {
    public RecommendAdapter(@Nullable List<LiveGoodBean.ListBean> data) {
        super(R.layout.item_recommend, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LiveGoodBean.ListBean bean) {
        ImageLoader.loadImageError(mContext ,"http://media.example/" + bean.getCover() , (ImageView) helper.getView(R.id.iv) );
        helper.setText(R.id.tv_name , bean.getTitle());
        helper.setText(R.id.tv_price , "¥" + bean.getMin_amount());
        // Rows are reused, so each branch sets both labels: a top value of "1" hides tv_explain
        // and shows tv_explaining, and any other value, null included, does the reverse.
        if("1".equals(bean.getTop())){
            helper.setGone(R.id.tv_explain , false);
            helper.setVisible(R.id.tv_explaining , true);
        }else {
            helper.setGone(R.id.tv_explaining  , false);
            helper.setVisible(R.id.tv_explain , true);
        }
        // A proportion of "12" gives a label ending in "12%".
        helper.setText(R.id.tv_income , "单件收益：" + bean.getProportion() + "%");
        helper.addOnClickListener(R.id.iv_delete , R.id.tv_explaining , R.id.tv_explain);
    }
}
