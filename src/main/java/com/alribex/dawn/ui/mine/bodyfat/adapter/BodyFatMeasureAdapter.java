/*
 * Binds a measuring-tip row with a fixed title and fixed content, the same for every item; the
 * BodyFatMeasureBean's contents are never read, so only the length of the list matters.
 */
package com.alribex.dawn.ui.mine.bodyfat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.bodyfat.entity.BodyFatMeasureBean;

import java.util.List;

public class BodyFatMeasureAdapter extends BaseQuickAdapter<BodyFatMeasureBean, BaseViewHolder> {
    public BodyFatMeasureAdapter(List<BodyFatMeasureBean> list) {
        super(R.layout.body_fat_measure_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BodyFatMeasureBean item) {
        helper.setText(R.id.tv_title, "光脚");
        helper.setText(R.id.tv_content, "一定确保脚底干净，穿着袜子和鞋可能会测不出来~");
    }
}
