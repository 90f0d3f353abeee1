/*
 * Binds each entry as a cover image and its acupoint_name.
 */
package com.alribex.dawn.home.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.home.bean.XueWei;
import com.alribex.dawn.network.ImageLoader2;

import java.util.List;

public class XueWeiAdapter extends BaseQuickAdapter<XueWei, BaseViewHolder> {
    private LinearLayout.LayoutParams lp;

    public XueWeiAdapter(int picHeight, List<XueWei> lists) {
        super(R.layout.item_xue_wei, lists);
        // -1 is MATCH_PARENT width; one LayoutParams instance built here is applied to every row's
        // cover, so each cover gets the same picHeight.
        lp = new LinearLayout.LayoutParams(-1, picHeight);
    }

    @Override
    protected void convert(BaseViewHolder helper, XueWei item) {
        ImageLoader2.with(mContext, item.cover, R.drawable.placeholder_rectangle, R.drawable.placeholder_rectangle, helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_xuewei, item.acupoint_name);
        ((ImageView) helper.getView(R.id.iv_cover)).setLayoutParams(lp);
    }

}
