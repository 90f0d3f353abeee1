/*
 * Shows help steps as rows, each with a numbered title and an image loaded from the bean's img
 * with a rectangular placeholder.
 */
package com.alribex.dawn.aibao.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.aibao.bean.MiniHelps;
import com.alribex.dawn.network.ImageLoader2;

import java.util.List;

public class InstructionsAdapter extends BaseQuickAdapter<MiniHelps.ListBean, BaseViewHolder> {

    public InstructionsAdapter(List<MiniHelps.ListBean> data) {
        super(R.layout.item_aibao_instructions, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MiniHelps.ListBean miniMapList) {
        // Numbers are 1-based from the adapter position, so the third row reads "3. " followed by
        // its title; a row whose position is unknown would get 0.
        holder.setText(R.id.tv_title, (holder.getAdapterPosition() + 1) + ". " + miniMapList.title);
        ImageLoader2.with(mContext, miniMapList.img, R.drawable.placeholder_rectangle, (ImageView) holder.getView(R.id.iv_image));
    }
}
