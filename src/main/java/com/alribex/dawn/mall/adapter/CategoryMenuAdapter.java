/*
 * Shows each category as a list row with a cover image and a title; ImageLoader2 loads the cover
 * and is given a square placeholder drawable.
 */
package com.alribex.dawn.mall.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.mall.bean.MallBean;
import com.alribex.dawn.network.ImageLoader2;

import java.util.List;

public class CategoryMenuAdapter extends BaseQuickAdapter<MallBean.Category, BaseViewHolder> {

    public CategoryMenuAdapter(List<MallBean.Category> data) {
        super(R.layout.item_category_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallBean.Category item) {
        ImageView iv_cover = helper.getView(R.id.iv_cover);
        ImageLoader2.with(mContext, item.cover, R.drawable.placeholder_square, iv_cover);

        helper.setText(R.id.tv_title, item.title);
    }

}
