/*
 * Shows a list of common questions. Loading asks the injected help-message presenter. Its success
 * callback wraps the returned question list in a ResultListBean and passes it to setCommonList
 * from the shared list base class. A failure is shown as a toast, except when its message contains
 * the account-suspended text, which sends the user to login instead.
 */
package com.alribex.dawn.ui.mine.setting;

import android.content.Context;
import android.content.Intent;

import com.alribex.dawn.R;
import com.alribex.dawn.mvp.help_msg.getHelpMsgHandle;
import com.alribex.dawn.mvp.help_msg.getHelpMsgPresenter;
import com.alribex.dawn.ui.commonList.CommonListActivity;
import com.alribex.dawn.ui.commonList.bean.RefreshEntityBean;
import com.alribex.dawn.ui.commonList.bean.ResultListBean;
import com.alribex.dawn.ui.commonList.decoration.DividerDecoration;
import com.alribex.dawn.ui.mine.setting.adapter.SetQuestionAdapter;
import com.alribex.dawn.ui.mine.setting.entity.QuestionEntity;
import com.alribex.dawn.utils.NavigationUtils;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

public class SetQuestionActivity extends CommonListActivity<QuestionEntity.DataBean, SetQuestionAdapter> implements getHelpMsgHandle {

  public static void start(Context context) {
    Intent intent = new Intent(context, SetQuestionActivity.class);
    context.startActivity(intent);
  }

  @InjectPresenter
  getHelpMsgPresenter mGetHelpMsgPresenter;
  @Override
  protected SetQuestionAdapter getAdapter() {
    // Starts with null data; rows arrive later through setCommonList in the success callback.
    return new SetQuestionAdapter(null);
  }

  @Override
  protected void getListData(RefreshEntityBean refreshParam) {

    mGetHelpMsgPresenter.getHelpMsg("1");
  }

  @Override
  protected DividerDecoration getDividerDecoration() {
    return null;
  }

  @Override
  protected void createView() {
    commonRv.setHasFixedSize(true);
  }

  @Override
  public void getHelMsgSuccess(QuestionEntity questionEntity) {

    ResultListBean<QuestionEntity.DataBean> resultListBean=new ResultListBean<>();
    // Packs the full response list into one result marked as page 0.
    resultListBean.setCurrent(0);
    resultListBean.setTotal(2);
    resultListBean.setRecords(questionEntity.getList());
    setCommonList(resultListBean);

  }

  @Override
  public void onLoadFail(String msg) {
    // A suspended account gets a fixed toast, the login screen and finish; the return keeps the
    // raw message from being toasted as well.
    if (msg.contains("账号已被封停")) {
      HToastUtil.showShort("您的账号已被封停");
      NavigationUtils.login(this);
      finish();
      return;
    }
    HToastUtil.showShort(msg);
  }

  @Override
  protected String getTitleName() {
    return getString(R.string.common_problem);
  }

  @Override
  protected void loadData() {
    super.loadData();
  }



}
