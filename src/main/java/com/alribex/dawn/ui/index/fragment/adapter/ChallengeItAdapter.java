/*
 * Binds each challenge entry to a card with its cover, title, count and text, and fills a
 * horizontal list inside the card with the entry's sub-items through ChallengeItSubAdapter. The
 * adapter starts with no rows. A tap on any sub-item opens the course detail of the outer entry.
 */
package com.alribex.dawn.ui.index.fragment.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.index.fragment.entity.ChallengeItEntity;
import com.alribex.dawn.utils.NavigationUtils;
import com.sellano.common_sdk.image.ImageLoader;

public class ChallengeItAdapter extends BaseQuickAdapter<ChallengeItEntity, BaseViewHolder> {

    public ChallengeItAdapter() {
        super(R.layout.item_challenge_it);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChallengeItEntity item) {
        ImageView img_icon = helper.getView(R.id.img_icon);
        // The cover path is appended to a fixed media host prefix, and the merchandise drawable is
        // shown if loading fails.
        ImageLoader.loadImageError(mContext, "http://media.example/" + item.getCover(), R.drawable.merchandise, img_icon);

        helper.setText(R.id.txt_title, item.getTitle());
        helper.setText(R.id.txt_count, item.getCount());
        helper.setText(R.id.txt_content, item.getContent());
        // A fresh layout manager and sub adapter are made on every bind, so a recycled card never
        // keeps the previous entry's sub-items.
        RecyclerView rv = helper.getView(R.id.rv);
        LinearLayoutManager layout = new LinearLayoutManager(mContext);
        layout.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(layout);
        ChallengeItSubAdapter challengeItSubAdapter = new ChallengeItSubAdapter(item.getListData());
        rv.setAdapter(challengeItSubAdapter);
        challengeItSubAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the outer entry's id, so every sub-item in one card leads to the same
                // course.
                NavigationUtils.courseDetail(mContext, item.getId());
            }
        });


    }
}
