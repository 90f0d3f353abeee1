package com.alribex.dawn.ui.mine.bodyfat;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.alribex.dawn.R;
import com.alribex.dawn.mvp.body_fat.BodyFatUserListHandle;
import com.alribex.dawn.mvp.body_fat.BodyFatUserListPresenter;
import com.alribex.dawn.mvp.body_fat.weight.WeightDataJsonHandle;
import com.alribex.dawn.mvp.body_fat.weight.WeightDataJsonPresenter;
import com.alribex.dawn.mvp.body_fat.weight.WeightUserDataHandle;
import com.alribex.dawn.mvp.body_fat.weight.WeightUserDataPresenter;
import com.alribex.dawn.ui.mine.bodyfat.dialogfragment.WeightDialogFragment;
import com.alribex.dawn.ui.mine.bodyfat.dialogfragment.entity.WeightEntity;
import com.alribex.dawn.ui.mine.bodyfat.entity.BodyFatDataJson;
import com.alribex.dawn.ui.mine.bodyfat.entity.BodyFatUserEntity;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.List;

/**
 * The body-fat screen of one family member (extra "id"; with none, the first member): it loads the member,
 * the indicator texts (dataJson) and the member's latest measurement, and shows the report
 * (WeightDialogFragment) over it; with no measurement yet it asks the member to step on the scale.
 */
public class BodyFatAddActivity extends BaseMvpActivity implements BodyFatUserListHandle, WeightDataJsonHandle, WeightUserDataHandle {
    private TextView titlebarTitle;
    private TextView tvTip;
    @InjectPresenter
    BodyFatUserListPresenter mBodyFatUserListPresenter;
    @InjectPresenter
    WeightDataJsonPresenter mWeightDataJsonPresenter;
    @InjectPresenter
    WeightUserDataPresenter mWeightUserDataPresenter;
    private String id;
    private BodyFatUserEntity member;
    private List<BodyFatDataJson> dataJson;

    public static void start(Context context, String id) {
        context.startActivity(new Intent(context, BodyFatAddActivity.class).putExtra("id", id));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_body_fat_add;
    }

    @Override
    protected void createView() {
        id = getIntent().getStringExtra("id");
        titlebarTitle = findViewById(R.id.titlebar_title);
        tvTip = findViewById(R.id.tv_tip);
        findViewById(R.id.left_layout).setOnClickListener(v -> finish());
    }

    @Override
    protected void loadData() {
        mBodyFatUserListPresenter.bfsUserList();
    }

    @Override
    public void bfsUserList(List<BodyFatUserEntity> data) {
        for (BodyFatUserEntity entity : data) {
            if (member == null && TextUtils.isEmpty(id) || String.valueOf(entity.getId()).equals(id)) {
                member = entity;
            }
        }
        if (member == null) {
            BodyFatAddMemberActivity.start(this);
            finish();
            return;
        }
        id = String.valueOf(member.getId());
        titlebarTitle.setText(member.getName());
        mWeightDataJsonPresenter.datajson();
    }

    @Override
    public void getDataJson(List<BodyFatDataJson> bodyFatDataJsons) {
        dataJson = bodyFatDataJsons;
        mWeightUserDataPresenter.bfsUserData(id, false);
    }

    @Override
    public void bfsUserData(WeightEntity weightEntity, boolean isFromBluetooth) {
        if (weightEntity == null || weightEntity.getData() == null || TextUtils.isEmpty(weightEntity.getData().getWeight())) {
            tvTip.setText("请光脚站上体脂秤开始测量");
            return;
        }
        tvTip.setText("");
        WeightDialogFragment fragment = new WeightDialogFragment(weightEntity, member, dataJson);
        // Weight2 is the change since the last weighing and weight3 the distance to the target weight, both signed.
        fragment.weightStatus(member.getWeight2().startsWith("-") ? "1" : "2", member.getWeight3().startsWith("-") ? "2" : "1");
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).addToBackStack(null).commit();
    }

    @Override
    public void onLoadFail(String msg) {
        HToastUtil.showShort(msg);
    }
}
