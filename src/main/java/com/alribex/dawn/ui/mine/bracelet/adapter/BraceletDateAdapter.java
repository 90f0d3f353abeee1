/*
 * Shows a row of days, each with a weekday label and a number, and highlights items whose
 * isSelected is true. The optional colours and the selected background come from the longer
 * constructor; a value of 0 in any of them keeps the layout's own look. Because row views are
 * reused, the unselected branch undoes what the selected branch set.
 */
package com.alribex.dawn.ui.mine.bracelet.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.bracelet.entity.BraceletDateBean;

import java.util.List;

public class BraceletDateAdapter extends BaseQuickAdapter<BraceletDateBean, BaseViewHolder> {
    private Context context;
    private int nomalColor;
    private int selectColor;
    /**
     * Drawable resource id for a selected number. When it is 0, the background is never swapped or
     * restored.
     */
    private int selectBg;
    private int titleColor;
    private int width;

    public BraceletDateAdapter(Context context, List<BraceletDateBean> data) {
        super(R.layout.bracelet_date_item, data);
        this.context = context;
    }

    public BraceletDateAdapter(Context context, List<BraceletDateBean> data, int nomalColor, int selectColor, int selectBg, int titleColor) {
        super(R.layout.bracelet_date_item, data);
        this.context = context;
        this.nomalColor = nomalColor;
        this.selectColor = selectColor;
        this.selectBg = selectBg;
        this.titleColor = titleColor;
    }

    @Override
    protected void convert(BaseViewHolder helper, BraceletDateBean item) {
        helper.getView(R.id.ll_item);

        if (item.isSelected()) {
            helper.getView(R.id.tv_number).setSelected(true);
            if (selectColor != 0) {
                helper.setTextColor(R.id.tv_number, selectColor);
            }

            if (selectBg != 0) {
                Drawable drawable = ContextCompat.getDrawable(mContext, selectBg);
                TextView tvNumber = helper.getView(R.id.tv_number);
                // The original background is saved once, in a tag keyed by R.id.tv_number.
                // Wrapping it in an array keeps the tag non-null even when that background is
                // null, so a later pass does not save the selected drawable as the original.
                if (tvNumber.getTag(R.id.tv_number) == null) {
                    tvNumber.setTag(R.id.tv_number, new Drawable[]{tvNumber.getBackground()});
                }
                tvNumber.setBackground(drawable);
            }
        } else {
            helper.getView(R.id.tv_number).setSelected(false);
            if (nomalColor != 0) {
                helper.setTextColor(R.id.tv_number, nomalColor);
            }
            Object savedBg = helper.getView(R.id.tv_number).getTag(R.id.tv_number);
            // The saved background is put back only if one was stored; a view never shown as
            // selected keeps its own background.
            if (selectBg != 0 && savedBg instanceof Drawable[]) {
                helper.getView(R.id.tv_number).setBackground(((Drawable[]) savedBg)[0]);
            }
        }

        String title = "";
        // Labels come from the adapter position, not from the item. Position 0 is Sun through
        // position 6, Sat, and any position above 6 gets an empty title.
        switch (helper.getAdapterPosition()) {//处理日期星期（英文展示）
            case 0:
                title = "Sun";
                break;
            case 1:
                title = "Mon";
                break;
            case 2:
                title = "Tues";
                break;
            case 3:
                title = "Wed";
                break;
            case 4:
                title = "Thu";
                break;
            case 5:
                title = "Fri";
                break;
            case 6:
                title = "Sat";
                break;
        }
        helper.setText(R.id.tv_title, title);
        helper.setText(R.id.tv_number, item.getNumber());

        if (titleColor != 0) {
            helper.setTextColor(R.id.tv_title, titleColor);
        }

    }
}
