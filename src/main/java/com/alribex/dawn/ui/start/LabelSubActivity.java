/*
 * Shows the parent labels chosen on an earlier screen, lets the user pick sub-labels under them,
 * and submits the result. loadData reads the registration fields and the parent list from the
 * launching Intent and gives that list to the adapter. On the done tap, onViewClicked checks the
 * adapter's selection against the parents, builds a map from parent id to sub-label ids, and sends
 * it through mRegisterPresenter with the registration fields or through mobileLabelPresenter
 * alone, depending on the type extra. Replies come back through registerSuccess,
 * threeLoginMobileLabel or onLoadFail.
 */
package com.alribex.dawn.ui.start;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.mvp.register.RegisterHandle;
import com.alribex.dawn.mvp.register.RegisterPresenter;
import com.alribex.dawn.mvp.wei_xin_login.ThreeLoginMobileLabelHandle;
import com.alribex.dawn.mvp.wei_xin_login.ThreeLoginMobileLabelPresenter;
import com.alribex.dawn.ui.start.adapter.LabelSubAdapter;
import com.alribex.dawn.ui.start.entity.LabelEntity;
import com.alribex.dawn.ui.start.entity.LabelSubEntity;
import com.alribex.dawn.ui.start.entity.User;
import com.fenretra.im_lib.HheClient;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LabelSubActivity extends BaseMvpActivity implements RegisterHandle, ThreeLoginMobileLabelHandle {

    @BindView(R.id.rv_label)
    RecyclerView rvLabel;

    Context context = this;

    private LabelSubAdapter mLabelSubAdapter;

    @InjectPresenter
    RegisterPresenter mRegisterPresenter;
    @InjectPresenter
    ThreeLoginMobileLabelPresenter mobileLabelPresenter;

    private String nickname;
    private String phone;
    private String code;
    private String invitationCode;
    private String deviceNumber;
    /**
     * loadData replaces this initial empty list with the Intent's label_list.
     */
    private List<LabelEntity> mSelectList = new ArrayList<>();

    private List<String> mStrList;
    private List<LabelSubEntity> mLabelSubList = new ArrayList<>();
    private String type;
    /**
     * The type value that selects the registration path in onViewClicked; any other value goes
     * through mobileLabelPresenter instead.
     */
    private String app_regist = "1";

    @Override
    protected void createView() {
        transparentStatusBar(R.id.v_title);
    }

    @Override
    protected void loadData() {
        nickname = getIntent().getStringExtra("nickname");
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
        invitationCode = getIntent().getStringExtra("invitationCode");
        deviceNumber = getIntent().getStringExtra("deviceNumber");
        // Unchecked cast: the launcher must put label_list as a serializable List of LabelEntity,
        // or the later get calls fail with a ClassCastException.
        mSelectList = (List<LabelEntity>) getIntent().getSerializableExtra("label_list");
        type = getIntent().getStringExtra("type");
        initRv();
    }

    private void initRv() {
        rvLabel.setLayoutManager(new LinearLayoutManager(context));
        mLabelSubAdapter = new LabelSubAdapter(context);
        rvLabel.setAdapter(mLabelSubAdapter);
        // The adapter holds the parent labels itself; getSelectLabel later returns the ListBean
        // items picked under them.
        mLabelSubAdapter.setNewData(mSelectList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_label_sub;
    }

    @OnClick({R.id.img_close, R.id.txt_carry_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.txt_carry_out:
                // The ticked sub-labels, each carrying the fatherId of the parent it was picked
                // under.
                List<LabelEntity.ListBean> selectLabel = mLabelSubAdapter.getSelectLabel();
                // Counts are compared here: 3 parent labels need exactly 3 selected sub-labels;
                // the loop below checks that each parent got one.
                if (selectLabel.size() != mSelectList.size()) {
                    HToastUtil.showShort("请完善标签");
                } else {
                    // Groups each selected sub-label id under the parent whose id equals its
                    // fatherId. A parent with no match stops the submit with the same prompt.
                    for (int i = 0; i < mSelectList.size(); i++) {
                        LabelSubEntity mLabelSubEntity = new LabelSubEntity();
                        // A fresh list for each parent, so every map entry gets its own sub-id
                        // list rather than a shared one.
                        mStrList = new ArrayList<>();
                        for (int j = 0; j < selectLabel.size(); j++) {
                            if (mSelectList.get(i).getId() == selectLabel.get(j).getFatherId()) {
                                // Ids are turned into strings with + "" because the entity and the
                                // map both hold String ids.
                                mLabelSubEntity.setId(mSelectList.get(i).getId() + "");
                                mStrList.add(selectLabel.get(j).getId() + "");
                                mLabelSubEntity.setSubIdList(mStrList);
                            }
                        }
                        if (mStrList.isEmpty()) {
                            HToastUtil.showShort("请完善标签");
                            return;
                        }
                        mLabelSubList.add(mLabelSubEntity);
                    }
                    // Example: parents 7 and 9 with picks (id 21, fatherId 7) and (id 30, fatherId
                    // 9) give the map 7 -> [21] and 9 -> [30].
                    Map<String, List<String>> map = new HashMap<>();
                    for (int i = 0; i < mLabelSubList.size(); i++) {
                        // HashMap keys are parent ids, so two entries with the same id keep only
                        // the last list put.
                        map.put(mLabelSubList.get(i).getId(),mLabelSubList.get(i).getSubIdList());
                    }
                    // equals is called on type, which comes from the Intent, so the launcher has
                    // to set it.
                    if (type.equals(app_regist)){
                        mRegisterPresenter.register(nickname, phone, code, invitationCode, deviceNumber,map);
                    }else {
                        mobileLabelPresenter.threeLoginMobileLabel(map);
                    }
                }
                break;
        }
    }

    @Override
    public void registerSuccess(User user) {
        // The user and token are saved, and HheClient is given the device id and token, before
        // connectIMServer and loginWS are called with the user id. Only then does the main screen
        // open and this one close.
        UserManager.getInstance().saveUser(user);
        HheClient.setDeviceId(deviceNumber);
        HheClient.setToken(user.getToken());
        UserManager.getInstance().saveUserToken(user.getToken());
        HheClient.connectIMServer(String.valueOf(user.getId()));
        HheClient.loginWS();
        UserManager.goMain(this);
        finish();
    }

    @Override
    public void onLoadFail(String tips) {
        // Failures from either presenter end here with a toast. The screen stays open, so the user
        // can tap done again.
        HToastUtil.showShort(tips);
    }


    @Override
    public void threeLoginMobileLabel(String tips) {
        // Unlike registerSuccess, this path saves nothing, ignores tips, and leaves this activity
        // unfinished.
        UserManager.goMain(this);
    }
}
