/*
 * Shows selectable modes from a JZYHome response as cards with an image, a title and a
 * description. A checked mode takes its colours from the bean's own t_color and b_color hex
 * strings. If t_color cannot be parsed, app default colours are used instead. Unchecked modes
 * always get grey text on a white card.
 */
package com.alribex.dawn.aibao.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.aibao.bean.JZYHome;
import com.alribex.dawn.network.ImageLoader2;
import com.alribex.dawn.utils.UiUtils;

import java.util.List;

public class JZYModelAdapter extends BaseQuickAdapter<JZYHome.ModelListBean, BaseViewHolder> {

    private List<String> instructList;

    public JZYModelAdapter(List<JZYHome.ModelListBean> data, List<String> aibaoInstructList) {
        super(R.layout.item_jzy_model, data);
        this.instructList = aibaoInstructList;
    }

    @Override
    protected void convert(BaseViewHolder holder, JZYHome.ModelListBean modelListBean) {
        ImageLoader2.with(mContext, modelListBean.img, R.drawable.placeholder_square, (ImageView) holder.getView(R.id.iv_state));
        holder.setText(R.id.tv_model, modelListBean.title);
        holder.setText(R.id.tv_desc, modelListBean.desc);
        final CardView cv_container = holder.getView(R.id.cv_container);
        if (modelListBean.isChecked) {
            int tColor = tColor(modelListBean);
            int bColor = bColor(modelListBean);
            // The fallback depends on tColor alone: when t_color fails (0), text and background
            // both use defaults even if b_color is valid; when t_color parses, bColor is used as
            // returned, including 0.
            holder.setTextColor(R.id.tv_model, tColor == 0 ? UiUtils.getColor(R.color.c32a57c) : tColor);
            holder.setTextColor(R.id.tv_desc, tColor == 0 ? UiUtils.getColor(R.color.c32a57c) : tColor);
            cv_container.setCardBackgroundColor(tColor == 0 ? UiUtils.getColor(R.color.cf1f7f5) : bColor);
        } else {
            holder.setTextColor(R.id.tv_model, UiUtils.getColor(R.color.c797878));
            holder.setTextColor(R.id.tv_desc, UiUtils.getColor(R.color.c797878));
            cv_container.setCardBackgroundColor(UiUtils.getColor(R.color.white));
        }
    }

    /**
     * Prefixes "#" to b_color, so the field must hold bare hex digits, e.g. "f1f7f5" parses to
     * 0xFFF1F7F5; bad or null input (giving "#null") throws, and the exception is caught and
     * mapped to 0.
     */
    private int bColor(JZYHome.ModelListBean listBean) {
        try {
            return Color.parseColor("#" + listBean.b_color);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Same parsing for t_color; the 0 result is what convert reads as "no usable colour".
     */
    private int tColor(JZYHome.ModelListBean listBean) {
        try {
            return Color.parseColor("#" + listBean.t_color);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
