/*
 * Shows one question per row: its title, plus the author's avatar, nickname, first answer and
 * agree and comment counts from the nested list bean.
 */
package com.alribex.dawn.mine.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.mine.bean.QuestionAnswer;
import com.alribex.dawn.network.ImageLoader2;

import java.util.List;

public class QuestionListAdapter extends BaseQuickAdapter<QuestionAnswer, BaseViewHolder> {

    public QuestionListAdapter(@Nullable List<QuestionAnswer> data) {
        super(R.layout.item_question_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionAnswer item) {

        QuestionAnswer.ListBean bean = item.list;
        List<QuestionAnswer.ListBean.AnswerBean> answer = bean.answer;

        ImageLoader2.withHeader(mContext, bean.avatar, R.drawable.placeholder_header, helper.getView(R.id.iv_profile));
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_name, bean.nickname);
        // Shows only the first answer, or empty text when the answer list is null or empty.
        helper.setText(R.id.tv_content, answer != null && answer.size() > 0 ? answer.get(0).content : "");
        helper.setText(R.id.tv_zan_comment, bean.zan + " 赞同    " + bean.comment + " 评论");

    }
}
