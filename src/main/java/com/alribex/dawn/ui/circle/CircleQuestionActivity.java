/*
 * Lets the user post a question with a title, an optional description and at least one chosen
 * label. loadData sets up a wrapping label list and asks SystemLablePresenter for labels, which
 * arrive in systemLable. Each tap on a label toggles that label's id in ids. The navigation bar's
 * right-hand text validates the input and sends labels, title and description to
 * ProblemAddPresenter, whose problemAdd callback closes the screen. Reported failures are handled
 * in onLoadFail.
 */
package com.alribex.dawn.ui.circle;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.gyf.immersionbar.ImmersionBar;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.BaseNavigationView;
import com.alribex.dawn.mvp.circle.ProblemAddHandle;
import com.alribex.dawn.mvp.circle.ProblemAddPresenter;
import com.alribex.dawn.mvp.system_label.SystemLableHandle;
import com.alribex.dawn.mvp.system_label.SystemLablePresenter;
import com.alribex.dawn.ui.home.entity.SystemLabel;
import com.alribex.dawn.ui.index.adapter.LiveReleaseLabelAdapter;
import com.alribex.dawn.utils.ButtonUtils;
import com.alribex.dawn.utils.NavigationUtils;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @description：提问
 */
public class CircleQuestionActivity extends BaseMvpActivity implements SystemLableHandle, ProblemAddHandle {

    @BindView(R.id.navigation)
    BaseNavigationView navigation;
    @BindView(R.id.et_question)
    EditText edit_question;
    @BindView(R.id.et_question_desc)
    EditText et_question_desc;
    @BindView(R.id.rv)
    RecyclerView rvLabel;
    private LiveReleaseLabelAdapter mCourseFeedbackAdapter;
    @InjectPresenter
    ProblemAddPresenter problemAddPresenter;
    @InjectPresenter
    SystemLablePresenter mSystemLablePresenter;


    private Context context = this;
    /**
     * Ids of the selected labels, stored as strings in tap order. An id is held at most once,
     * because a second tap on the same label removes it.
     */
    List<String> ids = new ArrayList<>();
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_total)
    TextView tvTotal;


    public static void start(Context context) {
        Intent intent = new Intent(context, CircleQuestionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void createView() {
        ImmersionBar.with(this).titleBar(navigation).init();
        navigation.setTitle("提问");
        navigation.setNegativeText("发布");
        navigation.setOnNegativeTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Publishing only proceeds when ButtonUtils.isFastDoubleClick reports no recent
                // tap on the same view id.
                if (!ButtonUtils.isFastDoubleClick(view.getId(), 2500)) {
                    // Labels are checked before the title, so with neither present only the label
                    // prompt is shown.
                    if (ids.size()==0){
                        HToastUtil.showShort("请选择标签");
                        return;
                    }

                    String title = edit_question.getText().toString().trim();
                    if (TextUtils.isEmpty(title)){
                        HToastUtil.showShort(getString(R.string.circle_question_not_null));
                        return;
                    }
                    // Labels are sent as one comma-joined string. The description is trimmed and
                    // may be empty.
                    problemAddPresenter.problemAdd(listToString1(ids), title ,et_question_desc.getText().toString().trim());
                }
            }
        });

        et_question_desc.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence arg0, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counters refresh after every edit; for example, 35 characters show 35 used
                // and 165 remaining out of 200.
                int lenght = s.length();
                tvNum.setText(lenght+"");
                tvTotal.setText(String.valueOf(200-lenght));
            }
        });
    }

    @Override
    protected void loadData() {
        // The adapter must exist before the label request is made, because the systemLable
        // callback writes straight into it.
        initRv();
        mSystemLablePresenter.systemLable("4");
    }

    private void initRv() {
        rvLabel.setHasFixedSize(true);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        //方向 主轴为水平方向，起点在左端
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        // Wrapping lets labels flow onto new rows instead of one horizontal line.
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        //设置Item在FlexboxLayout中位于主轴的位置 左对齐
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvLabel.setLayoutManager(flexboxLayoutManager);
        // The adapter starts empty; its data comes later through setNewData in systemLable.
        mCourseFeedbackAdapter = new LiveReleaseLabelAdapter(null, "1");
        rvLabel.setAdapter(mCourseFeedbackAdapter);
        mCourseFeedbackAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TextView textView = view.findViewById(R.id.txt_content);
                // Ids are compared as strings, so ids stores String.valueOf of each label's
                // numeric id. For example, tapping label 5 gives ids ["5"], and tapping it again
                // gives an empty list.
                String labelId = String.valueOf(mCourseFeedbackAdapter.getItem(position).getId());
                // Whether the label's id is already recorded decides whether this tap adds or
                // removes the label.
                if (ids.contains(labelId)) {
                    // The selected look is applied only to the tapped view and is not stored in
                    // the adapter's data.
                    textView.setSelected(false);
                    textView.setTextColor(getResources().getColor(R.color.c32a57c));
                    textView.setBackgroundResource(R.drawable.shape_circle_solid_ce6f9f1);

                    if (ids.contains(String.valueOf(mCourseFeedbackAdapter.getItem(position).getId()))) {
                        ids.remove(String.valueOf(mCourseFeedbackAdapter.getItem(position).getId()));
                    }
                } else {
                    textView.setSelected(true);
                    textView.setTextColor(getResources().getColor(R.color.white));
                    textView.setBackgroundResource(R.drawable.shape_circle_solid_c32a57c);

                    ids.add(String.valueOf(mCourseFeedbackAdapter.getItem(position).getId()));
                }
            }
        });
    }


    /**
     * Joins the items with commas and no trailing comma: ["3","8","12"] gives "3,8,12". A null or
     * empty list gives an empty string.
     */
    private String listToString1(List<String> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i < (list.size() - 1)) {
                    sb.append(list.get(i) + ",");
                } else {
                    sb.append(list.get(i));
                }
            }
        }
        return sb.toString();
    }

    @Override
    public void onLoadFail(String msg) {
        // A message containing this specific phrase sends the user to login and closes this
        // screen; any other message is only shown as a toast.
        if (msg.contains("账号已被封停")) {
            HToastUtil.showShort("您的账号已被封停");
            NavigationUtils.login(this);
            finish();
        } else {
            HToastUtil.showShort(msg);
        }
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_question;
    }

    @Override
    protected boolean isSupportLightImmerse() {
        return false;
    }

    /**
     * Replaces the adapter's whole list; earlier entries in ids are left as they are.
     */
    @Override
    public void systemLable(List<SystemLabel> list) {
        mCourseFeedbackAdapter.setNewData(list);
    }

    @Override
    public void problemAdd() {
        HToastUtil.showShort("发布成功");
        finish();
    }
}
