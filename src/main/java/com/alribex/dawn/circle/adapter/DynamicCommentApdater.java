/*
 * Binds the comment rows of a post: avatar, name with an author tag, relative time, comment text
 * with an optional reply prefix, and a like counter whose color and icon follow is_zan. Taps on
 * the comment, like, content and avatar views are only registered here and are handled by the
 * adapter's item-child click listener.
 */
package com.alribex.dawn.circle.adapter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.circle.bean.CommentDynamicList;
import com.alribex.dawn.network.ImageLoader2;
import com.alribex.dawn.utils.DawnUtils;

import java.util.List;

/**
 * 评论
 */
public class DynamicCommentApdater extends BaseQuickAdapter<CommentDynamicList, BaseViewHolder> {
    /**
     * Holds a color resource id that is resolved with ContextCompat.getColor on each bind, so
     * callers must pass an R.color value, not an ARGB int.
     */
    private int backgroundColor = R.color.white;

    public DynamicCommentApdater(List<CommentDynamicList> data) {
        super(R.layout.item_dynamic_detail_comment, data);
    }

    /**
     * 传颜色显示不同背景
     */
    public DynamicCommentApdater(List<CommentDynamicList> data, int  color) {
        super(R.layout.item_dynamic_detail_comment, data);
        this.backgroundColor = color;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentDynamicList item) {
        helper.setBackgroundColor(R.id.ll_container, ContextCompat.getColor(mContext, backgroundColor));

        ImageLoader2.withHeader(mContext, item.avatar, R.drawable.placeholder_header, (ImageView) helper.getView(R.id.iv_profile));
        helper.setText(R.id.tv_name, item.nickname + (item.is_author == 1 ? "(作者)" : ""));
        // create_time is in seconds and is multiplied by 1000 for milliseconds, so 90 becomes
        // 90000.
        helper.setText(R.id.tv_date, DawnUtils.createTime(item.create_time * 1000L));
        helper.setText(R.id.tv_content, commentText(item));
        helper.setText(R.id.tv_zan, item.clicks == 0 ? "点赞" : String.valueOf(item.clicks));
        helper.setTextColor(R.id.tv_zan, ContextCompat.getColor(mContext, item.is_zan == 1 ? R.color.cee3f4c : R.color.c3f3f40));
        TextView tvZan = helper.getView(R.id.tv_zan);
        tvZan.setCompoundDrawablesWithIntrinsicBounds(item.is_zan == 1 ? R.drawable.circle_dynamic_is_zan : R.drawable.circle_dynamic_zan, 0, 0, 0);

        // The layout's nested reply block is always hidden in this adapter.
        helper.setGone(R.id.ll_comment, false);
        helper.addOnClickListener(R.id.tv_comment);
        helper.addOnClickListener(R.id.tv_zan);
        helper.addOnClickListener(R.id.tv_content);
        helper.addOnClickListener(R.id.iv_profile);
    }

    /**
     * SpanUtils applies each setForegroundColor to the segment appended just before it. A reply
     * reads "回复", then the parent nickname and " : " in c45bf93, then the content, while a plain
     * comment is only its content.
     */
    private SpannableStringBuilder commentText(CommentDynamicList item) {
        SpanUtils spanUtils = new SpanUtils();
        if (TextUtils.isEmpty(item.p_nickname)) {
            spanUtils.append(item.content)
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.c3f3f40));
        } else {
            spanUtils.append("回复")
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.c3f3f40))
                    .append(item.p_nickname + " : ")
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.c45bf93))
                    .append(item.content)
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.c3f3f40));
        }
        return spanUtils.create();
    }
}
