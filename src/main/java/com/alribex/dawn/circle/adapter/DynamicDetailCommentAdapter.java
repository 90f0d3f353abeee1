/*
 * Binds each comment in a post-detail list: avatar, name with an author tag when is_author is 1,
 * time, text and a like button, plus up to two inline reply previews built as colored spans by
 * commentText. The reply block depends on the size of item.list, but the "view all" line depends
 * on item.num, the total reply count, so the preview list can be shorter than num. Clicks on the
 * reply block, comment, content, like and avatar are only registered here and are handled by
 * whatever child click listener is set on the adapter.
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

public class DynamicDetailCommentAdapter extends BaseQuickAdapter<CommentDynamicList, BaseViewHolder> {

    public DynamicDetailCommentAdapter(List<CommentDynamicList> data) {
        super(R.layout.item_dynamic_detail_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentDynamicList item) {
        ImageLoader2.withHeader(mContext, item.avatar, R.drawable.placeholder_header, (ImageView) helper.getView(R.id.iv_profile));
        helper.setText(R.id.tv_name, item.nickname + (item.is_author == 1 ? "(作者)" : ""));
        // create_time is multiplied by 1000 before formatting, so a stored value of 5 reaches
        // createTime as 5000.
        helper.setText(R.id.tv_date, DawnUtils.createTime(item.create_time * 1000));
        helper.setText(R.id.tv_content, item.content);
        //点赞
        helper.setText(R.id.tv_zan, item.clicks == 0 ? "点赞" : String.valueOf(item.clicks));
        // With zero clicks the label text replaces the count; is_zan == 1 picks the liked color
        // here and the liked icon on the next line, and any other value shows the unliked pair.
        helper.setTextColor(R.id.tv_zan, ContextCompat.getColor(mContext, item.is_zan == 1 ? R.color.cee3f4c : R.color.c3f3f40));
        ((TextView) helper.getView(R.id.tv_zan)).setCompoundDrawablesWithIntrinsicBounds(item.is_zan == 1 ? R.drawable.circle_dynamic_is_zan : R.drawable.circle_dynamic_zan, 0, 0, 0);


        // A null or empty list hides the whole reply block; one entry shows only the first line;
        // two or more show the first two and ignore the rest.
        List<CommentDynamicList> list = item.list;
        if (list == null || item.list.size() == 0) {
            helper.setGone(R.id.ll_comment, false);
        } else if (list.size() == 1) {
            helper.setGone(R.id.ll_comment, true);
            helper.setGone(R.id.tv_comment_first, true);
            helper.setGone(R.id.tv_comment_second, false);
            // The "view all" line appears only when the total is larger than the one preview
            // shown: num 3 shows it, num 1 hides it.
            helper.setGone(R.id.tv_comment_count, item.num > 1);
            helper.setText(R.id.tv_comment_count, "查看全部" + item.num + "条回复");
            helper.setText(R.id.tv_comment_first, commentText(list.get(0)));
        } else {
            helper.setGone(R.id.ll_comment, true);
            helper.setGone(R.id.tv_comment_first, true);
            helper.setGone(R.id.tv_comment_second, true);
            // The same rule with two previews: num 2 hides the link, and num 5 shows it with 5 in
            // the text.
            helper.setGone(R.id.tv_comment_count, item.num > 2);
            helper.setText(R.id.tv_comment_count, "查看全部" + item.num + "条回复");
            CommentDynamicList firstReply = list.get(0);
            CommentDynamicList secondReply = list.get(1);
            helper.setText(R.id.tv_comment_first, commentText(firstReply));
            helper.setText(R.id.tv_comment_second, commentText(secondReply));
        }

        // Registered on every bind so that recycled holders keep reporting these child clicks to
        // the adapter's listener.
        helper.addOnClickListener(R.id.ll_comment);
        helper.addOnClickListener(R.id.tv_comment);
        helper.addOnClickListener(R.id.tv_content);
        helper.addOnClickListener(R.id.tv_zan);
        helper.addOnClickListener(R.id.iv_profile);
    }

    /**
     * Builds "name : content", or "name 回复 parent : content" when p_nickname is non-empty, with
     * names in one color and the connecting text and body in another; each name gets the author
     * tag when its own author flag is 1, and a null comment yields an empty span.
     */
    private SpannableStringBuilder commentText(CommentDynamicList comment) {
        SpanUtils spanUtils = new SpanUtils();
        if (comment == null) {
            return spanUtils.create();
        }
        if (!TextUtils.isEmpty(comment.p_nickname)) {
            spanUtils.append(comment.nickname + (comment.is_author == 1 ? " (作者) " : ""))
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.c32a57c))
                    .append("回复")
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.c3f3f40))
                    .append(comment.p_nickname + (comment.p_is_author == 1 ? " (作者) " : ""))
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.c32a57c))
                    .append(" : " + comment.content)
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.c3f3f40));
        } else {
            spanUtils.append(comment.nickname + (comment.is_author == 1 ? " (作者) " : ""))
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.c32a57c))
                    .append(" : " + comment.content)
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.c3f3f40));
        }

        return spanUtils.create();
    }
}
