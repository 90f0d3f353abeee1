/*
 * Binds one question row: the asker's avatar, nickname, formatted creation date and title, plus a
 * click on the answer area.
 */
package com.alribex.dawn.ui.circle.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.circle.entity.ProblemListEntity;
import com.alribex.dawn.utils.DateUtils;
import com.sellano.common_sdk.image.ImageLoader;

public class QuestionAnswerListAdapter extends BaseQuickAdapter<ProblemListEntity, BaseViewHolder> {

    public QuestionAnswerListAdapter() {
        super(R.layout.item_question_answer);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProblemListEntity item) {
        ImageView view = helper.getView(R.id.cv_avatar);
        // Avatar values are relative, so they are appended to this media host prefix; an empty
        // avatar yields just the prefix and the default avatar is shown on failure.
        String urlPre = "http://media.example/";
        String avatarUrl = urlPre + item.getAvatar();
        ImageLoader.loadImageError(mContext, avatarUrl, R.drawable.def_avatar, view);
        helper.setText(R.id.txt_nickname, item.getNickname());
        // The creation time is turned into a string by concatenation before DateUtils formats it.
        helper.setText(R.id.txt_time, DateUtils.toNianYueRi("" + item.getCreate_time()));
        helper.setText(R.id.txt_question, item.getTitle());
        helper.addOnClickListener(R.id.ll_answe);
    }
}
