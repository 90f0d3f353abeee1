/*
 * Shows question rows that expand in place. Each row's open state is stored on its DataBean, so it
 * survives view recycling, and dealClick both applies that state and stores it.
 */
package com.alribex.dawn.ui.mine.setting.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.setting.entity.QuestionEntity;
import com.sellano.common_sdk.utils.SizeUtils;

import java.util.List;

public class SetQuestionAdapter extends BaseQuickAdapter<QuestionEntity.DataBean, BaseViewHolder> {


  public SetQuestionAdapter(List<QuestionEntity.DataBean> data) {
    super(R.layout.item_question, data);

  }

  @Override
  protected void convert(BaseViewHolder helper, final QuestionEntity.DataBean item) {

    helper.setText(R.id.tv_question,item.getQuestion());
    // Icon view whose selected state and size follow the open state.
    View view=helper.getView(R.id.iv);
    boolean open=item.getSelected();
    // Rebinding restores the stored state: an open item gets a 17 by 10 dp icon, a closed one 10
    // by 17.
    dealClick(helper , item ,view,open,open, open ? 17 : 10, open ? 10 : 17);
    helper.getView(R.id.rl_question).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Reads the item's flag at click time rather than the captured open value, so each tap
        // flips the current state.
        if(!item.getSelected()){
          dealClick(helper , item ,view,true,true, 17, 10);
        }else {
          dealClick(helper , item ,view,false,false, 10, 17);
        }
      }
    });
  }
  /**
   * showAnswer sets answer visibility and icon selection, selected is stored on the item, and
   * widthDp and heightDp are the icon's width and height in dp.
   */
  private void dealClick(BaseViewHolder helper, QuestionEntity.DataBean item, View view, boolean showAnswer, boolean selected, int widthDp, int heightDp) {
    // setGone shows the answer panel when showAnswer is true and hides it with GONE otherwise.
    helper.setGone(R.id.rl_answer,showAnswer);
    helper.setText(R.id.tv_answer,item.getAnswer());
    view.setSelected(showAnswer);
    item.setSelected(selected);
    // Both sizes are converted to pixels with the adapter's context and then written into the
    // icon's existing layout params.
    int dpwidth=SizeUtils.dp2px(mContext,widthDp);
    int dpheight=SizeUtils.dp2px(mContext,heightDp);
    ViewGroup.LayoutParams layoutParams=view.getLayoutParams();
    layoutParams.width=dpwidth;
    layoutParams.height=dpheight;
    view.setLayoutParams(layoutParams);
  }
}
