/*
 * Binds answers under a question: avatar, name, content, counts of saves, likes and comments,
 * time, and a media area chosen by kind. kind 0 hides all media, 1 shows images from imgs_arr, and
 * 2 shows a video cover from item.cover. Only the avatar click is registered for the adapter's
 * listener.
 */
package com.alribex.dawn.circle.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.circle.bean.CircleList;
import com.alribex.dawn.network.ImageLoader2;
import com.alribex.dawn.utils.DawnUtils;

import java.util.List;

public class QuestionDetailCommentAdapter extends BaseQuickAdapter<CircleList, BaseViewHolder> {

    public QuestionDetailCommentAdapter(List<CircleList> data) {
        super(R.layout.item_question_detail_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleList item) {
        ImageLoader2.withHeader(mContext, item.avatar, R.drawable.placeholder_header, (ImageView) helper.getView(R.id.iv_profile));

        helper.setText(R.id.tv_name, item.nickname);
        helper.setText(R.id.tv_content, item.content);
        helper.setText(R.id.tv_collect_zan_comment, item.collection + "收藏  " + item.zan + "点赞 " + item.comment + "评论");
        // create_time is multiplied by 1000 before formatting, e.g. 7 becomes 7000.
        helper.setText(R.id.tv_date, DawnUtils.createTime(item.create_time * 1000));

        helper.addOnClickListener(R.id.iv_profile);

        // Each branch sets visibility on every media view it uses because holders are recycled and
        // may still carry a previous item's state.
        if (item.kind == 0) {
            helper.setGone(R.id.iv_cover, false);
            helper.setGone(R.id.ll_covers, false);
            helper.setGone(R.id.fl_video, false);
        } else if (item.kind == 1) {
            helper.setGone(R.id.fl_video, false);
            List<String> imgs_arr = item.imgs_arr;
            // One image uses the large single cover; two fill the first two grid cells, with the
            // third cell and the count badge hidden.
            if (imgs_arr.size() == 1) {
                helper.setGone(R.id.iv_cover, true);
                helper.setGone(R.id.ll_covers, false);
                ImageLoader2.withRound(mContext, imgs_arr.get(0), R.dimen.pt_12, R.drawable.placeholder_rectangle, (ImageView) helper.getView(R.id.iv_cover));
            } else if (imgs_arr.size() == 2) {
                helper.setGone(R.id.iv_cover, false);
                helper.setGone(R.id.ll_covers, true);
                helper.setGone(R.id.iv_cover1, true);
                helper.setGone(R.id.iv_cover2, true);
                helper.setGone(R.id.iv_cover3, false);
                helper.setGone(R.id.tv_img_count, false);
                ImageLoader2.withRound(mContext, imgs_arr.get(0), R.dimen.pt_12, R.drawable.placeholder_rectangle, (ImageView) helper.getView(R.id.iv_cover1));
                ImageLoader2.withRound(mContext, imgs_arr.get(1), R.dimen.pt_12, R.drawable.placeholder_rectangle, (ImageView) helper.getView(R.id.iv_cover2));
            } else {
                helper.setGone(R.id.iv_cover, false);
                helper.setGone(R.id.ll_covers, true);
                helper.setGone(R.id.iv_cover1, true);
                helper.setGone(R.id.iv_cover2, true);
                helper.setGone(R.id.iv_cover3, true);
                helper.setGone(R.id.tv_img_count, true);
                ImageLoader2.withRound(mContext, imgs_arr.get(0), R.dimen.pt_12, R.drawable.placeholder_rectangle, (ImageView) helper.getView(R.id.iv_cover1));
                ImageLoader2.withRound(mContext, imgs_arr.get(1), R.dimen.pt_12, R.drawable.placeholder_rectangle, (ImageView) helper.getView(R.id.iv_cover2));
                ImageLoader2.withRound(mContext, imgs_arr.get(2), R.dimen.pt_12, R.drawable.placeholder_rectangle, (ImageView) helper.getView(R.id.iv_cover3));
                // This sets the badge's final visibility and overrides the line above: 3 images
                // hide it, and 5 images show "+2".
                helper.setGone(R.id.tv_img_count, imgs_arr.size() > 3);
                helper.setText(R.id.tv_img_count, "+" + (imgs_arr.size() - 3));
            }
        } else if (item.kind == 2) {
            helper.setGone(R.id.iv_cover, false);
            helper.setGone(R.id.ll_covers, false);
            helper.setGone(R.id.fl_video, true);
            // Video items load item.cover into the video frame, not imgs_arr, using plain loading
            // without rounding.
            ImageLoader2.with(mContext, item.cover, R.drawable.placeholder_rectangle, (ImageView) helper.getView(R.id.iv_video));
        }
    }
}
