/*
 * Lets the user type a report about an item and submit it. start packs a type and an id into the
 * intent, createView reads them back, and loadData turns the title bar's second right-hand slot
 * into a submit button. A submit click passes type, id and trimmed text to ReportPresenter. The
 * outcome returns through succeed or onLoadFail, both of which close the progress dialog.
 */
package com.alribex.dawn.ui.circle;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.alribex.dawn.R;
import com.alribex.dawn.mvp.common.SucceedHandle;
import com.alribex.dawn.mvp.report.ReportPresenter;
import com.alribex.dawn.utils.ButtonUtils;
import com.alribex.dawn.view.TitleBarView;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

/*
举报
* */
public class ReportActivity extends BaseMvpActivity  implements SucceedHandle{

    @BindView(R.id.tb_title)
    TitleBarView mTitleBarView;

    @BindView(R.id.edit_report)
    EditText editReport;

    @InjectPresenter
    ReportPresenter mReportPresenter;

   /**
    * type and cid are forwarded unchanged to the presenter; getStringExtra leaves them null when
    * start was not used to supply them.
    */
   String type;
   String cid;
    String content;

    public static void start(Context activity, String type, String cid) {
        activity.startActivity(new Intent(activity, ReportActivity.class)
                .putExtra("type", type)
                .putExtra("cid", cid));
    }

    @Override
    protected void createView() {
        type = getIntent().getStringExtra("type");
        cid = getIntent().getStringExtra("cid");



    }

    @Override
    protected void loadData() {

        mTitleBarView.setRightText2(getString(R.string.commit));
        mTitleBarView.getRightLayout2().setVisibility(View.VISIBLE);
        mTitleBarView.getRightText2().setTextColor(getResources().getColor(R.color.colorTxt24));
        // The listener reads type and cid at click time, so they must be set by createView before
        // any tap.
        mTitleBarView.setOnRight2ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on the same view id that ButtonUtils flags as a repeat, with 2500 passed
                // as the interval, is ignored, so one report is not sent twice.
                if (!ButtonUtils.isFastDoubleClick(v.getId(),2500)){
                    // The trimmed text is checked, so input of only spaces counts as empty and
                    // shows a toast saying the report content cannot be empty.
                    content=editReport.getText().toString().trim();
                    if (TextUtils.isEmpty(content)){
                        HToastUtil.showShort("举报内容不能为空");
                        return;
                    }
                    showProgressDialog("提交中...");
                    mReportPresenter.report(type,cid,content);
                }
            }
        });

    }






    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    public void succeed() {
        dismissLoadingProgress();
        HToastUtil.showShort("举报成功");
        finish();
    }

    @Override
    public void onLoadFail(String message) {
        dismissLoadingProgress();
        HToastUtil.showShort(message);
    }
}
