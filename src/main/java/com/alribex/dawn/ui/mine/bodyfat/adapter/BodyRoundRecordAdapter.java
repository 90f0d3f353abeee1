/*
 * Binds body-measurement cards into a list. Each card shows a title and a value in centimetres, or
 * shows a title-only view when the bean's isType() is false. The card size is computed once in the
 * constructor and applied to every bound row.
 */
package com.alribex.dawn.ui.mine.bodyfat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.bodyfat.entity.BodyRoundRecordBean;
import com.alribex.dawn.utils.DensityUtil;

import java.util.List;

public class BodyRoundRecordAdapter extends BaseQuickAdapter<BodyRoundRecordBean, BaseViewHolder> {

    private int height ;
    private int width ;

    public BodyRoundRecordAdapter(Context context, List<BodyRoundRecordBean> list) {
        super(R.layout.body_round_record_item, list);
        // Three cards share the screen width after 52dp is subtracted. For example, a 1080px
        // screen at density 3 loses 156px, giving (1080-156)/3 = 308px per card.
        width = (DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context,52))/3 ;
        // Keeps a 108:69 width-to-height ratio with integer division: 308*69/108 = 196px.
        height = width*69/108 ;
    }

    @Override
    protected void convert(BaseViewHolder helper, BodyRoundRecordBean bean) {
        // Exactly one of the two containers is visible per row. Both are set on every bind because
        // recycled views keep the previous row's visibility.
        if(bean.isType()){
            helper.setGone(R.id.ll_no_data, false);
            helper.setGone(R.id.ll_data, true);
            helper.setText(R.id.txt_type , bean.getTitle());
            helper.setText(R.id.tv_value , bean.getValue()+"cm");
        }else{
            helper.setGone(R.id.ll_data, false);
            helper.setGone(R.id.ll_no_data, true);
            helper.setText(R.id.tv_title , bean.getTitle());
        }
        // The size is reapplied on each bind, so the card uses the computed width and height
        // whatever the layout file declares.
        View root = helper.getView(R.id.card_item) ;
        ViewGroup.LayoutParams  layout  = root.getLayoutParams() ;
        layout.width = width ;
        layout.height = height ;
        root.setLayoutParams(layout);

    }
}
