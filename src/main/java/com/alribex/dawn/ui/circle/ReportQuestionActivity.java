/*
 * Lets the user report a question or, when the type is "5", an answer, showing the quoted text and
 * a live character count while typing. start packs type, id and question text into the intent.
 * createView reads them, sets the labels and attaches the counter, and loadData makes the title
 * bar's second right slot the submit button. Submission goes through ReportPresenter and ends in
 * succeed or onLoadFail.
 */
package com.alribex.dawn.ui.circle;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alribex.dawn.R;
import com.alribex.dawn.mvp.common.SucceedHandle;
import com.alribex.dawn.mvp.report.ReportPresenter;
import com.alribex.dawn.utils.ButtonUtils;
import com.alribex.dawn.utils.NavigationUtils;
import com.alribex.dawn.view.TitleBarView;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

/*
举报
* */
public class ReportQuestionActivity extends BaseMvpActivity implements SucceedHandle {

    @BindView(R.id.tb_title)
    TitleBarView mTitleBarView;

    @BindView(R.id.edit_report)
    EditText editReport;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.tv_num)
    TextView tvNum;

    @BindView(R.id.tv_total)
    TextView tvTotal;

    @InjectPresenter
    ReportPresenter mReportPresenter;

    String type;
    String cid;
    String content;
    String question;

    /**
     * Note the argument order: question comes before cid here, unlike ReportActivity.start.
     */
    public static void start(Context activity, String type, String question,String cid) {
        activity.startActivity(new Intent(activity, ReportQuestionActivity.class)
                .putExtra("type", type)
                .putExtra("cid", cid)
                .putExtra("question", question)
        );
    }


    @Override
    protected int getLayoutId() {
        // Sets the keyboard to pan the window instead of resizing it, as a side effect of being
        // asked for the layout id.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_question_report;
    }

    @Override
    protected void createView() {
        type = getIntent().getStringExtra("type");
        cid = getIntent().getStringExtra("cid");
        question = getIntent().getStringExtra("question");
        // Only type "5" changes the label, to one saying this answer is being reported; other
        // types keep the layout's label. type must be present, since equals is called on it.
        if (type.equals("5")) {
            tvType.setText("举报此回答:");
        }
        tvQuestion.setText(question);


        editReport.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // For 37 characters the two views read "37/" and "163", so tvTotal shows what is
                // left of 200 rather than the total.
                int cont = editable.length();
                tvNum.setText(cont + "/");
                tvTotal.setText(String.valueOf(200 - cont));
            }
        });


    }

    @Override
    protected void loadData() {

        mTitleBarView.setRightText2(getString(R.string.commit));
        mTitleBarView.getRightLayout2().setVisibility(View.VISIBLE);
        mTitleBarView.getRightText2().setTextColor(getResources().getColor(R.color.colorTxt24));
        mTitleBarView.setOnRight2ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guard as ReportActivity: a repeat that ButtonUtils flags for this view id,
                // given 2500, is ignored, and whitespace-only text is rejected with a toast.
                if (!ButtonUtils.isFastDoubleClick(v.getId(), 2500)) {
                    content = editReport.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        HToastUtil.showShort("举报内容不能为空");
                        return;
                    }
                    showProgressDialog("提交中...");
                    mReportPresenter.report(type, cid, content);
                }
            }
        });

    }


    @Override
    public void succeed() {
        dismissLoadingProgress();
        HToastUtil.showShort("举报成功");
        finish();
    }

    @Override
    public void onLoadFail(String message) {
        // A message containing the suspended-account phrase shows a suspension toast, opens login
        // through NavigationUtils and closes this screen. Any other message is toasted after the
        // progress dialog is dismissed.
        if (message.contains("账号已被封停")) {
                HToastUtil.showShort("您的账号已被封停");
            NavigationUtils.login(this);
            finish();
        } else {
            dismissLoadingProgress();
            HToastUtil.showShort(message);
        }
    }
}
