/*
 * Renders logistics tracking entries as a vertical timeline. The first row gets a red dot and an
 * accent text color, and every other row gets a grey dot and the text view's original colors.
 */
package com.alribex.dawn.ui.mine.shop_order.adapter;

import android.content.res.ColorStateList;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.shop_order.entity.LogisticsBean;

import java.util.List;

public class LogisticsAdapter extends BaseQuickAdapter<LogisticsBean.ListBean, BaseViewHolder> {
    public LogisticsAdapter(List<LogisticsBean.ListBean> data) {
        super(R.layout.item_logistics_track, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LogisticsBean.ListBean item) {
        // setGone(id, false) hides the connector view v on the last row, and every other row shows
        // it. With three entries, only position 2 loses its line.
        if (holder.getAdapterPosition() == getData().size() - 1) {
            holder.setGone(R.id.v, false);
        } else {
            holder.setVisible(R.id.v, true);
        }
        holder.setText(R.id.tv_info, item.getText());
        holder.setText(R.id.tv_time, item.getTime());
        ImageView iv = holder.getView(R.id.iv);
        TextView tvInfo = holder.getView(R.id.tv_info);
        // The view's original text colors are cached once in a tag keyed by its own id. A recycled
        // view that was tinted as the first row can then get its default colors back in the else
        // branch.
        if (tvInfo.getTag(R.id.tv_info) == null) {
            tvInfo.setTag(R.id.tv_info, tvInfo.getTextColors());
        }
        if (holder.getAdapterPosition() == 0) {
            iv.setImageResource(R.drawable.circle_red);
            tvInfo.setTextColor(mContext.getResources().getColor(R.color.color4A42));
        } else {
            iv.setImageResource(R.drawable.shape_dddd_cirlce);
            tvInfo.setTextColor((ColorStateList) tvInfo.getTag(R.id.tv_info));
        }
    }

}
