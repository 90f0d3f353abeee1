/*
 * Lets a user put a question, with points attached, to the person named in the start intent,
 * inside the current chat room. loadData asks GetUserIsPresenter for the points balance. The
 * answer comes back through getUserIs, which shows it and stores it in UserManager. Meanwhile the
 * screen shows the name and a live character counter. Confirming validates the points and the
 * question, debits the stored balance, sends a QUIZ message through HheClient and closes. The
 * select icon opens a bottom dialog with two fixed entries.
 */
package com.alribex.dawn.ui.index;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.alribex.dawn.R;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.mvp.course.GetUserIsHandle;
import com.alribex.dawn.mvp.course.GetUserIsPresenter;
import com.alribex.dawn.ui.index.adapter.SelectPeopleAdapter;
import com.alribex.dawn.view.TitleBarView;
import com.fenretra.im_lib.HheClient;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 提问消息
 */
public class ProblemMsgActivity extends BaseMvpActivity implements GetUserIsHandle {

    @InjectPresenter
    GetUserIsPresenter mGetUserIsPresenter;

    @BindView(R.id.titleBar)
    TitleBarView mTitleBarView;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.edit_points)
    EditText editPoints;
    @BindView(R.id.txt_points_available)
    TextView txtPointsAvailable;
    @BindView(R.id.edit_context)
    EditText editContext;
    @BindView(R.id.txt_word_count)
    TextView txtWordCount;

    private Context mContext = this;
    /**
     * Limit shown as the counter's second number; the counter only displays it and does not
     * enforce it.
     */
    private int totalLength = 300;
    private String nickname;
    private String userId;
    /**
     * Raw text from editPoints, sent unchanged in the QUIZ message.
     */
    private String points;  //提问的积分

    //聊天室编号
    private String chatNo = UserManager.getInstance().getChatNo();

    /**
     * nickname labels the screen and userId is sent with the question.
     */
    public static void start(Context context, String nickname,String userId) {
        Intent intent = new Intent(context, ProblemMsgActivity.class)
                .putExtra("nickname", nickname)
                .putExtra("user_id", userId);
        context.startActivity(intent);
    }

    /**
     * Places the title bar under the status bar with dark icons, and lets ImmersionBar adjust the
     * layout when the keyboard opens.
     */
    @Override
    protected void createView() {
        ImmersionBar.with(this)
                .titleBar(mTitleBarView)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true)
                .init();
    }

    @Override
    protected void loadData() {
        // The balance arrives through getUserIs. Until then, confirm compares against whatever
        // balance UserManager already holds.
        mGetUserIsPresenter.getUserIs("integral");

        nickname = getIntent().getStringExtra("nickname");
        userId = getIntent().getStringExtra("user_id");

        txtName.setText("主讲人·" + nickname);
        // Starts the counter at 0 out of totalLength, for example 0 and 300.
        txtWordCount.setText(getString(R.string.word_count, "0", "" + totalLength));
        //输入提问的内容
        initListenerEdit();
    }

    private void initListenerEdit() {
        editContext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts every character including spaces, while confirm trims. Typing two spaces
                // and "hi" shows 4.
                int editEnd = s.length();
                txtWordCount.setText(getString(R.string.word_count, "" + editEnd, "" + totalLength));
            }
        });
    }

    @OnClick({R.id.img_select, R.id.txt_confirm})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.img_select:
                //选择人员
                selectPeople();
                break;
            case R.id.txt_confirm:
                //提交提问
                points = editPoints.getText().toString();
                // Checks run in this order: empty, numeric, at least 5, within the balance, then
                // question text. No points are debited unless all of them pass.
                if (TextUtils.isEmpty(points)){
                    HToastUtil.showShort("请输入打赏积分");
                    return;
                }
                try {
                    // Parses only to reject text such as "12a" or values outside the int range.
                    // The result is discarded and parsed again below.
                    Integer.parseInt(points);
                } catch (NumberFormatException e) {
                    HToastUtil.showShort("打赏的积分不能多于自己的总积分");
                    return;
                }
                if (Integer.valueOf(points) < 5){
                    HToastUtil.showShort("打赏至少5积分");
                    return;
                }
                // Offering 10 against a stored balance of 8 is refused.
                if (Integer.valueOf(points) > Integer.valueOf(UserManager.getInstance().getUser().getIntegral())){
                    HToastUtil.showShort("打赏的积分不能多于自己的总积分");
                    return;
                }
                String context = editContext.getText().toString().trim();
                if (TextUtils.isEmpty(context)){
                    HToastUtil.showShort("请输入需要提出的问题");
                    return;
                }
                // Debits locally before sending. A balance of 50 and points of 20 store 30, until
                // getUserIs overwrites it on its next call.
                String integral = (Integer.valueOf(UserManager.getInstance().getUser().getIntegral()) - Integer.valueOf(points)) + "";
                UserManager.getInstance().setIntegral(integral);
                // Sends the trimmed question with an empty file address, the points, the userId
                // from start and an empty msg id.
                HheClient.sendTextMsg(chatNo, "QUIZ",context, "", points, userId, "" ,"1");
                finish();
                break;
        }
    }

    //选择人员
    private void selectPeople() {
        // Builds a new bottom dialog on each call.
        Dialog bottomDialog = new Dialog(mContext, R.style.BottomDialog);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_select_people_options, null);
        EditText editSearch = contentView.findViewById(R.id.edit_search);
        RecyclerView rv = contentView.findViewById(R.id.rv);
        bottomDialog.setContentView(contentView);
        // Width is set after setContentView, once the content view has layout params, so the sheet
        // spans the full screen width.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        SelectPeopleAdapter mSelectPeopleAdapter = new SelectPeopleAdapter();
        rv.setAdapter(mSelectPeopleAdapter);
        List<String> list = new ArrayList<>();
        list.add("主讲人·小林");
        list.add("助教·小周");
        mSelectPeopleAdapter.setNewData(list);
    }

    /**
     * Stores the balance as text, so 120 becomes "120", which the confirm checks parse back.
     */
    @Override
    public void getUserIs(int data) {
        //获取用户的总积分
        txtPointsAvailable.setText(getString(R.string.points_available, String.valueOf(data)));
        UserManager.getInstance().setIntegral(String.valueOf(data));
    }

    /**
     * Presenter failures are shown as a toast with the error text.
     */
    @Override
    public void onLoadFail(String error) {
        HToastUtil.showShort(error);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_problem_msg;
    }
}
