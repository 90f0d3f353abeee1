/*
 * Lists the questions of one help card, binding only each question's text into item_help;
 * HelpAdapter's click listener reads the answer instead.
 */
package com.alribex.dawn.ui.mine.setting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.setting.entity.QuestionEntity;

import java.util.List;

public class HelpInfoAdapter extends BaseQuickAdapter<QuestionEntity.DataBean, BaseViewHolder> {


  public HelpInfoAdapter(List<QuestionEntity.DataBean> data) {
    super(R.layout.item_help, data);

  }

  @Override
  protected void convert(BaseViewHolder helper, final QuestionEntity.DataBean item) {

    helper.setText(R.id.tv_question,item.getQuestion());


  }

}
