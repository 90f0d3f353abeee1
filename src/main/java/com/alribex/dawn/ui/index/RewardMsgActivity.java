/*
 * Lets a user send a points reward to the person named in the start intent. createView shows the
 * name, and loadData asks GetUserIsPresenter for the balance, which getUserIs displays and stores
 * in UserManager. Confirming validates the amount, debits the stored balance, sends a REWARD
 * message with no text, and closes. The select icon opens the same fixed two-entry bottom dialog
 * as the question screen.
 */
package com.alribex.dawn.ui.index;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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

import com.alribex.dawn.R;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.mvp.course.GetUserIsHandle;
import com.alribex.dawn.mvp.course.GetUserIsPresenter;
import com.alribex.dawn.ui.index.adapter.SelectPeopleAdapter;
import com.fenretra.im_lib.HheClient;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 打赏信息
 */
public class RewardMsgActivity extends BaseMvpActivity implements GetUserIsHandle {

    @InjectPresenter
    GetUserIsPresenter mGetUserIsPresenter;

    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.edit_points)
    EditText editPoints;
    @BindView(R.id.txt_points_available)
    TextView txtPointsAvailable;

    private Context mContext = this;
    private String nickname;
    private String userId;
    private String points;  //打赏的积分

    //聊天室编号
    private String chatNo = UserManager.getInstance().getChatNo();

    public static void start(Context context,String nickname,String userId) {
        Intent intent = new Intent(context, RewardMsgActivity.class)
                .putExtra("nickname", nickname)
                .putExtra("user_id", userId);
        context.startActivity(intent);
    }

    /**
     * Reads the intent extras and shows the name with its prefix.
     */
    @Override
    protected void createView() {
        nickname = getIntent().getStringExtra("nickname");
        userId = getIntent().getStringExtra("user_id");
        txtName.setText("主讲人·" + nickname);
    }

    @Override
    protected void loadData() {

        // The result comes back through getUserIs, or through onLoadFail on error.
        mGetUserIsPresenter.getUserIs("integral");
    }

    @OnClick({R.id.img_select, R.id.txt_confirm})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.img_select:
                //选择人员
                selectPeople();
                break;
            case R.id.txt_confirm:
                //提交打赏
                points = editPoints.getText().toString();
                // Uses the same check order as the question screen, but the floor here is 1 point
                // instead of 5: 1 passes and 0 is refused.
                if (TextUtils.isEmpty(points)){
                    HToastUtil.showShort("请输入打赏积分");
                    return;
                }
                try {
                    // Rejects non-numeric text and values outside the int range before
                    // Integer.valueOf runs below.
                    Integer.parseInt(points);
                } catch (NumberFormatException e) {
                    HToastUtil.showShort("打赏的积分不能多于自己的总积分");
                    return;
                }
                if (Integer.valueOf(points) < 1){
                    HToastUtil.showShort("打赏至少1积分");
                    return;
                }
                // Compares against the balance UserManager holds, which getUserIs replaces
                // whenever it answers.
                if (Integer.valueOf(points) > Integer.valueOf(UserManager.getInstance().getUser().getIntegral())){
                    HToastUtil.showShort("打赏的积分不能多于自己的总积分");
                    return;
                }
                // Local debit: 40 held minus 15 offered stores 25.
                String integral = (Integer.valueOf(UserManager.getInstance().getUser().getIntegral()) - Integer.valueOf(points)) + "";
                UserManager.getInstance().setIntegral(integral);
                // REWARD carries empty text and file address; the points go in the slot
                // LiveReplyActivity uses for voice length.
                HheClient.sendTextMsg(chatNo, "REWARD","", "", points, userId, "" ,"1");
                finish();
                break;
        }
    }

    //选择人员
    private void selectPeople() {
        // Builds a new bottom dialog on each call. Its width is set after setContentView, once
        // layout params exist, so the sheet spans the screen.
        Dialog bottomDialog = new Dialog(mContext, R.style.BottomDialog);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_select_people_options, null);
        EditText editSearch = contentView.findViewById(R.id.edit_search);
        RecyclerView rv = contentView.findViewById(R.id.rv);
        bottomDialog.setContentView(contentView);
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
     * Stores the balance as a string so the confirm checks can parse it.
     */
    @Override
    public void getUserIs(int data) {
        //获取用户的总积分
        txtPointsAvailable.setText(getString(R.string.points_available, String.valueOf(data)));
        UserManager.getInstance().setIntegral(String.valueOf(data));
    }

    /**
     * Shows the presenter's error text as a toast.
     */
    @Override
    public void onLoadFail(String error) {
        HToastUtil.showShort(error);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reward_msg;
    }
}
