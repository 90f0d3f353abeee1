/*
 * Renders one sub-item of a challenge entry, with its cover and section text, inside the
 * horizontal list that ChallengeItAdapter builds for each card. The rows are passed in at
 * construction.
 */
package com.alribex.dawn.ui.index.fragment.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.index.fragment.entity.ChallengeItEntity;
import com.sellano.common_sdk.image.ImageLoader;

import java.util.List;

public class ChallengeItSubAdapter extends BaseQuickAdapter<ChallengeItEntity.DataBean, BaseViewHolder> {

    public ChallengeItSubAdapter(List<ChallengeItEntity.DataBean> data) {
        super(R.layout.item_challenge_it_sub, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChallengeItEntity.DataBean item) {
        ImageView img_icon = helper.getView(R.id.img_icon);
        // Uses the same media host prefix as the outer card, with the merchandise drawable on load
        // failure.
        ImageLoader.loadImageError(mContext,"http://media.example/" + item.getCover(),R.drawable.merchandise,img_icon);
        helper.setText(R.id.txt_content, item.getSection());
    }
}
