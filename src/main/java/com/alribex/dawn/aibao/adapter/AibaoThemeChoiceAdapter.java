/*
 * Binds theme cover thumbnails and draws a highlighted background behind the row whose adapter
 * position equals the stored chosen position.
 */
package com.alribex.dawn.aibao.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.aibao.bean.AibaoThemelist;
import com.alribex.dawn.network.ImageLoader2;

import java.util.List;

public class AibaoThemeChoiceAdapter extends BaseQuickAdapter<AibaoThemelist, BaseViewHolder> {
    private int chooseThemePosition;

    /**
     * Rebinds every row, so the previously chosen row and the newly chosen row both repaint their
     * backgrounds.
     */
    public void setChooseThemePosition(int chooseThemePosition) {
        this.chooseThemePosition = chooseThemePosition;
        notifyDataSetChanged();
    }

    public AibaoThemeChoiceAdapter(int chooseThemePosition, List<AibaoThemelist> data) {
        super(R.layout.item_aibao_theme_choice, data);
        this.chooseThemePosition = chooseThemePosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, AibaoThemelist item) {
        ImageLoader2.with(mContext, item.cover, R.drawable.aibao_placeholder_rectangle, (ImageView) helper.getView(R.id.iv_cover));
        // The comparison uses the adapter position, which counts any header views, so the stored
        // position must use the same numbering.
        helper.setBackgroundRes(R.id.fl_background, chooseThemePosition == helper.getAdapterPosition() ?
                R.drawable.shape_corners_24pt_solid_cf8fdfc_stroke_c32a57c : R.drawable.shape_corners_24pt_solid_cfdfdfd_stroke_cd2d2d2);
    }
}
