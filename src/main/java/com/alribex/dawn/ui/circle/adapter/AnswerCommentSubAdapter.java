/*
 * Renders the replies under one comment: avatar, nickname, and a line built from the
 * comment_content string with the replied-to nickname and the reply text, colored with spans.
 * Avatar taps go to the adapter's child click listener.
 */
package com.alribex.dawn.ui.circle.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.circle.entity.CommentReplyListEntity;
import com.sellano.common_sdk.image.ImageLoader;

import java.util.List;

/**
 * 回答子评论适配器
 */
public class AnswerCommentSubAdapter extends BaseQuickAdapter<CommentReplyListEntity, BaseViewHolder> {
    private String name;

    public AnswerCommentSubAdapter(List<CommentReplyListEntity> data, String name) {
        super(R.layout.item_answer_comment_sub, data);
        this.name = name;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentReplyListEntity item) {
        ImageLoader.loadImageError(mContext, "http://images.example/" + item.getAvatar(), R.drawable.def_avatar, (ImageView) helper.getView(R.id.cv_avatar));
        helper.addOnClickListener(R.id.cv_avatar);
        helper.setText(R.id.txt_nickname, item.getNickname());
        // The comment_content resource is filled with the replied-to nickname first and the reply
        // text second.
        String commentStr = mContext.getResources().getString(R.string.comment_content, item.getP_nickname(), item.getContent());
        SpannableString builder = new SpannableString(commentStr);
        // Colors the first two characters, then the nickname starting at index 3. For the nickname
        // "Ana" that span is 3 to 6. The offsets depend on how the resource text is laid out, and
        // setSpan throws if an end passes the string's length.
        builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorTxt66)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorTxt24)), 3, item.getP_nickname().length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.txt_comment_content, builder);
    }
}
