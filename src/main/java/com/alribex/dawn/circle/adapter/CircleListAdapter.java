/*
 * Binds circle feed rows and picks one of two layouts by item type. Type 1 rows show a post with
 * its author, counters, image or video covers and an optional card for the post it reposts. Type 4
 * rows show a question with tag labels and a preview of its first answer. Every bind first wires a
 * long press on the content text that copies it and a tap that opens a detail screen, then
 * branches on the view type. Taps on other child views are only registered here and reach the
 * item-child listener set on the adapter. The constructor's type value is fixed per adapter and
 * decides which type 1 rows show the follow button and the permission icon.
 */
package com.alribex.dawn.circle.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.circle.bean.CircleList;
import com.alribex.dawn.mall.widget.FlowLayout;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.mine.activity.MagicViewPagerActivity;
import com.alribex.dawn.network.ImageLoader2;
import com.alribex.dawn.utils.ClipboardUtils;
import com.alribex.dawn.utils.DawnUtils;
import com.alribex.dawn.utils.NavigationUtils;

import java.util.List;

/**
 * types :1:动态 4:问答
 * kind  0：文本  1：相册  2视频
 */
public class CircleListAdapter extends BaseMultiItemQuickAdapter<CircleList, BaseViewHolder> {
    /**
     * Mode value passed by the owner, separate from each item's types field; only the values 2 and
     * 5 change anything, in the visibility checks of type 1 rows.
     */
    private int type;

    /**
     * Registers the two layouts against item types 1 and 4, so the base adapter inflates
     * item_circle_dynamic or item_circle_question from the type each CircleList reports; no layout
     * is registered here for any other type.
     */
    public CircleListAdapter(int type, List<CircleList> list) {
        super(list);
        this.type = type;
        addItemType(1, R.layout.item_circle_dynamic);
        addItemType(4, R.layout.item_circle_question);
    }

    /**
     * Runs on every bind, including recycled holders, so each branch must set or hide every view
     * it uses, or the view keeps what an earlier item put there. BaseViewHolder.setGone(id, true)
     * shows a view and setGone(id, false) hides it.
     */
    @Override
    protected void convert(BaseViewHolder helper, CircleList item) {
        // Returning true consumes the long press, so lifting the finger does not also run the
        // tap listener below.
        helper.setOnLongClickListener(R.id.tv_content, v -> {
            ClipboardUtils.copyText(((TextView) helper.getView(R.id.tv_content)).getText());
            ToastUtils.showShort("复制成功");
            return true;
        });

        // Tap routing uses the item's types string, not the view type: "1" opens the post detail,
        // "4" opens the question detail, and any other value does nothing.
        helper.setOnClickListener(R.id.tv_content, v -> {

            if (TextUtils.equals(item.types, "1")) {
                NavigationUtils.dynamicDetail(mContext, item.id, item);
            } else if (TextUtils.equals(item.types, "4")) {
                // When MagicViewPagerActivity is already in the back stack, a question tap skips
                // the question screen and opens its first answer as a post detail titled with the
                // question; a null or empty answer list makes the tap do nothing.
                if (!ActivityUtils.isActivityExistsInStack(MagicViewPagerActivity.class)) {
                    NavigationUtils.questionDetail(mContext, item.id, item);
                } else {
                    if (item.list != null && item.list.size() != 0) {
                        CircleList circleList = item.list.get(0);
                        NavigationUtils.dynamicDetail(mContext, item.title, circleList.id, circleList);
                    }
                }
            }
        });
        switch (helper.getItemViewType()) {
            case 1:
                TextView tvFollow = helper.getView(R.id.tv_follow);
                TextView tvZan = helper.getView(R.id.tv_zan);

                //用户图像
                ImageLoader2.withHeader(mContext, item.avatar, R.drawable.placeholder_header, (ImageView) helper.getView(R.id.iv_profile));
                //用户名
                helper.setText(R.id.tv_name, item.nickname);
                //发布时间
                helper.setText(R.id.tv_date, DawnUtils.createTime(item.create_time * 1000L));
                //关注
                helper.setText(R.id.tv_follow, item.is_follow == 1 ? "已关注" : "+关注");
                //文本内容
                helper.setText(R.id.tv_content, item.content);
                //转发
                helper.setText(R.id.tv_forward, item.forward == 0 ? "转发" : String.valueOf(item.forward));
                //评论
                helper.setText(R.id.tv_comment, item.comment == 0 ? "评论" : String.valueOf(item.comment));
                //点赞
                helper.setText(R.id.tv_zan, item.zan == 0 ? "点赞" : String.valueOf(item.zan));
                //原文用户
                helper.setText(R.id.tv_p_s_content, !TextUtils.isEmpty(item.p_s_nickname) ? DawnUtils.nickNameContent(item.p_s_nickname, item.p_s_content) : "");
                //隐藏显示 控制文本内容的显示
                helper.setGone(R.id.tv_p_s_content, !TextUtils.isEmpty(item.p_s_nickname));
                // The quote line above and the content are each shown only when their text is
                // non-empty.
                helper.setGone(R.id.tv_content, !TextUtils.isEmpty(item.content));

                //权限
                helper.setGone(R.id.iv_permission, isOneself(item.user_id) && type == 5);
                //关注权限
                helper.setGone(R.id.tv_follow, !isOneself(item.user_id) && type != 2 && type != 5);
                //关注的颜色
                helper.setTextColor(R.id.tv_follow, ContextCompat.getColor(mContext, item.is_follow == 1 ? R.color.c32a57c : R.color.white));
                //点赞的颜色
                helper.setTextColor(R.id.tv_zan, ContextCompat.getColor(mContext, item.is_zan == 1 ? R.color.cee3f4c : R.color.c3f3f40));
                //关注的背景
                tvFollow.setBackgroundResource(item.is_follow == 1 ? R.drawable.shape_circle_stroke_32a57c_1pt_solid_white : R.drawable.shape_circle_gradient_left_77ddbd_right_c39ba92);
                //点赞的图标
                tvZan.setCompoundDrawablesWithIntrinsicBounds(item.is_zan == 1 ? R.drawable.circle_dynamic_is_zan : R.drawable.circle_dynamic_zan, 0, 0, 0);
                //设置封面
                setCoverType(helper, item);

                //动态原文视图
                if (!TextUtils.isEmpty(item.p_nickname)) {
                    // With is_delete 1 the card shows a fixed deleted image and message and clears
                    // the nickname and content, which a recycled holder would otherwise keep from
                    // an earlier row. Otherwise it loads the cover from DawnUtils.forwardPicUrl
                    // and shows the video badge only for p_kind 2.
                    if (item.is_delete == 1) {
                        helper.setGone(R.id.ll_p_content, true);
                        helper.setImageResource(R.id.iv_p_cover, R.drawable.circle_list_delete_p_user);
                        helper.setGone(R.id.iv_video_flag, false);
                        helper.setText(R.id.tv_deleted, "原动态已删除");
                        helper.setText(R.id.tv_p_nickname, "");
                        helper.setText(R.id.tv_p_content, "");
                    } else {
                        helper.setGone(R.id.ll_p_content, true);
                        ImageLoader2.with(mContext, DawnUtils.forwardPicUrl(item), R.drawable.placeholder_square, (ImageView) helper.getView(R.id.iv_p_cover));
                        helper.setGone(R.id.iv_video_flag, item.p_kind == 2);
                        helper.setText(R.id.tv_deleted, "");
                        helper.setText(R.id.tv_p_nickname, item.p_nickname);
                        helper.setText(R.id.tv_p_content, item.p_content);
                    }
                } else {
                    // With no original nickname the whole reposted-post card is hidden.
                    helper.setGone(R.id.ll_p_content, false);
                }


                // These calls only mark the views as clickable children; each tap goes to the
                // adapter's item-child click listener with the view and position, so its handling
                // lives with whoever sets that listener.
                helper.addOnClickListener(R.id.iv_cover);
                helper.addOnClickListener(R.id.iv_cover1);
                helper.addOnClickListener(R.id.iv_cover2);
                helper.addOnClickListener(R.id.iv_cover3);
                helper.addOnClickListener(R.id.tv_zan);
                helper.addOnClickListener(R.id.tv_follow);
                helper.addOnClickListener(R.id.fl_video);
                helper.addOnClickListener(R.id.tv_comment);
                helper.addOnClickListener(R.id.tv_forward);
                helper.addOnClickListener(R.id.iv_permission);
                helper.addOnClickListener(R.id.iv_profile);
                break;
            case 4:
                helper.setText(R.id.tv_title, item.title);
                setFlowLabs(helper, item.lid_title);

                // Only the first entry of item.list is previewed; question stays null when the
                // list is null or empty, which leads to the no-answer state below. For 3
                // collections, 10 likes and 2 comments the counter line reads "3收藏   10点赞   2评论".
                CircleList question = null;
                if (item.list != null && item.list.size() != 0) {
                    question = item.list.get(0);
                    helper.setText(R.id.tv_collect_zan_comment, question == null ? "" : question.collection + "收藏   " + question.zan + "点赞   " + question.comment + "评论");
                }
                if (question == null) {
                    helper.setGone(R.id.tv_no_answer, true);
                    helper.setGone(R.id.ll_photo, false);
                    helper.setGone(R.id.fl_video, false);
                    helper.setGone(R.id.tv_collect_zan_comment, false);
                } else {
                    // Answer kinds use the same codes as posts (0 text, 1 images, 2 video). Each
                    // branch shows the answer's author, and the date falls back to the question's
                    // create_time when the answer's is 0; seconds are multiplied by 1000 to get
                    // milliseconds, so 60 becomes 60000.
                    if (question.kind == 0) {//纯文本
                        helper.setGone(R.id.tv_no_answer, false);
                        helper.setGone(R.id.ll_photo, true);
                        helper.setGone(R.id.iv_cover, false);
                        helper.setGone(R.id.fl_video, false);
                        helper.setGone(R.id.tv_collect_zan_comment, true);
                        ImageLoader2.withHeader(mContext, question.avatar, R.drawable.placeholder_header, (ImageView) helper.getView(R.id.iv_profile));
                        helper.setText(R.id.tv_name, question.nickname);
                        helper.setText(R.id.tv_date, DawnUtils.createTime((question.create_time == 0 ? item.create_time : question.create_time) * 1000L));
                        helper.setText(R.id.tv_content, question.content);
                    } else if (question.kind == 1) {//有图
                        helper.setGone(R.id.tv_no_answer, false);
                        helper.setGone(R.id.ll_photo, true);
                        helper.setGone(R.id.iv_cover, true);
                        helper.setGone(R.id.fl_video, false);
                        helper.setGone(R.id.tv_collect_zan_comment, true);
                        helper.setGone(R.id.iv_cover, true);
                        ImageLoader2.withHeader(mContext, question.avatar, R.drawable.placeholder_header, (ImageView) helper.getView(R.id.iv_profile));
                        // Only the first image is shown; a null or empty list passes an empty
                        // string instead of indexing into the list.
                        ImageLoader2.withRound(mContext, question.imgs_arr == null ? "" : (question.imgs_arr.size() == 0 ? "" : question.imgs_arr.get(0)), R.dimen.pt_12, R.drawable.placeholder_square, (ImageView) helper.getView(R.id.iv_cover));
                        helper.setText(R.id.tv_name, question.nickname);
                        helper.setText(R.id.tv_date, DawnUtils.createTime((question.create_time == 0 ? item.create_time : question.create_time) * 1000L));
                        helper.setText(R.id.tv_content, question.content);
                    } else if (question.kind == 2) {//视频
                        helper.setGone(R.id.tv_no_answer, false);
                        helper.setGone(R.id.ll_photo, true);
                        helper.setGone(R.id.fl_video, true);
                        helper.setGone(R.id.tv_collect_zan_comment, true);
                        helper.setGone(R.id.iv_cover, false);
                        ImageLoader2.withHeader(mContext, question.avatar, R.drawable.placeholder_header, (ImageView) helper.getView(R.id.iv_profile));
                        // The video cover goes into iv_video inside fl_video, while iv_cover is
                        // hidden.
                        ImageLoader2.withRound(mContext, question.cover, R.dimen.pt_12, R.drawable.placeholder_rectangle, (ImageView) helper.getView(R.id.iv_video));
                        helper.setText(R.id.tv_name, question.nickname);
                        helper.setText(R.id.tv_date, DawnUtils.createTime((question.create_time == 0 ? item.create_time : question.create_time) * 1000L));
                        helper.setText(R.id.tv_content, question.content);
                    } else {
                        helper.setGone(R.id.tv_no_answer, true);
                        helper.setGone(R.id.ll_photo, false);
                        helper.setGone(R.id.fl_video, false);
                        helper.setGone(R.id.tv_collect_zan_comment, false);
                    }
                }
                // Only the avatar is registered as a child click for question rows; taps on the
                // content go through the listener set at the top of convert.
                helper.addOnClickListener(R.id.iv_profile);
                break;

        }
    }

    /**
     * 是否是自己
     */
    private boolean isOneself(int user_id) {
        // The item id is an int and UserManager returns a string, so both are compared as strings;
        // TextUtils.equals returns false, without throwing, when the stored id is null.
        return TextUtils.equals(String.valueOf(user_id), UserManager.getInstance().getUserId());
    }


    /**
     * Sets the cover area of a type 1 row from kind: 0 hides every cover, 1 lays out images by
     * count, 2 shows the video frame with its cover. Any other kind changes none of these views,
     * so they keep the visibility from the previous bind.
     */
    private void setCoverType(BaseViewHolder helper, CircleList item) {
        if (item.kind == 0) {
            helper.setGone(R.id.iv_cover, false);
            helper.setGone(R.id.ll_covers, false);
            helper.setGone(R.id.fl_video, false);
        } else if (item.kind == 1) {
            helper.setGone(R.id.fl_video, false);
            List<String> imgs_arr = item.imgs_arr;
            if (imgs_arr == null || imgs_arr.size() == 0) {
                helper.setGone(R.id.iv_cover, false);
                helper.setGone(R.id.ll_covers, false);
            } else if (imgs_arr.size() == 1) {
                helper.setGone(R.id.iv_cover, true);
                helper.setGone(R.id.ll_covers, false);
                ImageLoader2.withRound(mContext, imgs_arr.get(0), R.dimen.pt_12, R.drawable.placeholder_square, (ImageView) helper.getView(R.id.iv_cover));
            } else if (imgs_arr.size() == 2) {
                helper.setGone(R.id.iv_cover, false);
                helper.setGone(R.id.ll_covers, true);
                helper.setGone(R.id.iv_cover3, false);
                helper.setGone(R.id.tv_img_count, false);
                ImageLoader2.withRound(mContext, imgs_arr.get(0), R.dimen.pt_12, R.drawable.placeholder_square, (ImageView) helper.getView(R.id.iv_cover1));
                ImageLoader2.withRound(mContext, imgs_arr.get(1), R.dimen.pt_12, R.drawable.placeholder_square, (ImageView) helper.getView(R.id.iv_cover2));
            } else {
                helper.setGone(R.id.iv_cover, false);
                helper.setGone(R.id.ll_covers, true);
                helper.setGone(R.id.iv_cover3, true);
                ImageLoader2.withRound(mContext, imgs_arr.get(0), R.dimen.pt_12, R.drawable.placeholder_square, (ImageView) helper.getView(R.id.iv_cover1));
                ImageLoader2.withRound(mContext, imgs_arr.get(1), R.dimen.pt_12, R.drawable.placeholder_square, (ImageView) helper.getView(R.id.iv_cover2));
                ImageLoader2.withRound(mContext, imgs_arr.get(2), R.dimen.pt_12, R.drawable.placeholder_square, (ImageView) helper.getView(R.id.iv_cover3));
                helper.setGone(R.id.tv_img_count, imgs_arr.size() > 3);
                helper.setText(R.id.tv_img_count, "+" + (imgs_arr.size() - 3));
            }

        } else if (item.kind == 2) {
            helper.setGone(R.id.iv_cover, false);
            helper.setGone(R.id.ll_covers, false);
            helper.setGone(R.id.fl_video, true);
            // The video cover is loaded without the rounding used for image covers.
            ImageLoader2.with(mContext, item.cover, R.drawable.placeholder_rectangle, (ImageView) helper.getView(R.id.iv_video));
        }
    }

    /**
     * 设置标签
     */
    private void setFlowLabs(BaseViewHolder helper, List<String> lid_titles) {
        // Clears the flow first because holders are reused, so a null list leaves it empty instead
        // of keeping an earlier row's tags.
        FlowLayout flow = helper.getView(R.id.flow_labs);
        flow.removeAllViews();

        if (lid_titles == null) {
            return;
        }
        // One layoutParams object is shared by every label. With padding p, each label gets p of
        // inner spacing top and bottom, 2p left and right, and 2p of outer margin top and bottom;
        // the margin value is applied only on the right, between labels.
        int margin = AdaptScreenUtils.pt2Px(mContext.getResources().getDimension(R.dimen.pt_26));
        int padding = AdaptScreenUtils.pt2Px(mContext.getResources().getDimension(R.dimen.pt_8));
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = margin;
        layoutParams.topMargin = padding + padding;
        layoutParams.bottomMargin = padding + padding;

        for (int i = 0; i < lid_titles.size(); i++) {
            TextView tvLable = new TextView(mContext);
            tvLable.setText(lid_titles.get(i));
            tvLable.setGravity(Gravity.CENTER);
            tvLable.setPadding(padding * 2, padding, padding * 2, padding);
            // The size 26 is given in TypedValue point units, not in scaled pixels.
            tvLable.setTextSize(TypedValue.COMPLEX_UNIT_PT, 26);
            tvLable.setTextColor(ContextCompat.getColor(mContext, R.color.c32a57c));
            tvLable.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_solid_ce6f9f1));
            tvLable.setLayoutParams(layoutParams);
            flow.addView(tvLable);
        }
    }
}
