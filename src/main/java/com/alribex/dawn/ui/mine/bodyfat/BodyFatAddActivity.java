package com.alribex.dawn.ui.mine.bodyfat;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alribex.dawn.R;
import com.alribex.dawn.entity.BodyBluetooshEvent;
import com.alribex.dawn.entity.WeDuEvent;
import com.alribex.dawn.mvp.body_fat.wedu.AddWeDuPresenter;
import com.alribex.dawn.mvp.body_fat.BodyFatUserListHandle;
import com.alribex.dawn.mvp.body_fat.BodyFatUserListPresenter;
import com.alribex.dawn.mvp.body_fat.weight.WeightUserUpDataPresenter;
import com.alribex.dawn.mvp.body_fat.weight.WeightUserUpErrorDataPresenter;
import com.alribex.dawn.mvp.common.SucceedHandle;
import com.alribex.dawn.mvp.body_fat.weight.WeightDataJsonHandle;
import com.alribex.dawn.mvp.body_fat.weight.WeightDataJsonPresenter;
import com.alribex.dawn.mvp.body_fat.weight.WeightUserDataHandle;
import com.alribex.dawn.mvp.body_fat.weight.WeightUserDataPresenter;
import com.alribex.dawn.ui.mine.bodyfat.adapter.BodyFatAdapter;
import com.alribex.dawn.ui.mine.bodyfat.dialogfragment.WeightDialogFragment;
import com.alribex.dawn.ui.mine.bodyfat.dialogfragment.entity.WeDuDataEntity;
import com.alribex.dawn.ui.mine.bodyfat.dialogfragment.entity.WeightEntity;
import com.alribex.dawn.ui.mine.bodyfat.entity.BodyFatDataJson;
import com.alribex.dawn.ui.mine.bodyfat.entity.BodyFatUserEntity;
import com.alribex.dawn.ui.mine.bodyfat.entity.ConnectMessage;
import com.alribex.dawn.ui.mine.bodyfat.entity.WeightMessage;
import com.alribex.dawn.ui.mine.bodyfat.profile.BleProfileService;
import com.alribex.dawn.ui.mine.bodyfat.profile.BodyFatServiceReadActivity;
import com.alribex.dawn.ui.mine.bodyfat.setting.BodyFatDeviceManager;
import com.alribex.dawn.ui.mine.bodyfat.setting.RSCService;
import com.alribex.dawn.ui.mine.bodyfat.status.MeasureStatus;
import com.alribex.dawn.ui.mine.bodyfat.status.ResultStatus;
import com.alribex.dawn.ui.mine.bodyfat.thread.BodyFatData;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The measuring screen of one family member (extra "id"; with none, the first member), picked from the strip of
 * members (BodyFatAdapter; its last row adds a member, and the strip is reloaded when the members change): it binds the scale's
 * service (RSCService), loads the member, the indicator texts (dataJson) and the member's latest measurement, and
 * shows the report (WeightDialogFragment) over it. With no scale connected its tip opens the scale search; the
 * scale's readings (WeightMessage) show while measuring, and the result is computed for the member, uploaded
 * (a failed impedance measurement as an error reading) and the report reloaded. A tap on the report's
 * body-circumference cells opens their entry (BodyFatAddDetailActivity), whose record is stored for the member.
 */
public class BodyFatAddActivity extends BodyFatServiceReadActivity<BleProfileService.LocalBinder> implements BodyFatUserListHandle, WeightDataJsonHandle, WeightUserDataHandle, SucceedHandle {
    private TextView titlebarTitle;
    private TextView tvTip;
    @InjectPresenter
    BodyFatUserListPresenter mBodyFatUserListPresenter;
    @InjectPresenter
    WeightDataJsonPresenter mWeightDataJsonPresenter;
    @InjectPresenter
    WeightUserDataPresenter mWeightUserDataPresenter;
    @InjectPresenter
    WeightUserUpDataPresenter mWeightUserUpDataPresenter;
    @InjectPresenter
    WeightUserUpErrorDataPresenter mWeightUserUpErrorDataPresenter;
    @InjectPresenter
    AddWeDuPresenter mAddWeDuPresenter;
    private String id;
    private BodyFatUserEntity member;
    private List<BodyFatDataJson> dataJson;
    private BodyFatAdapter mAdapter;

    public static void start(Context context, String id) {
        // From the report on this screen, the member's body circumferences are entered; the record comes back here.
        if (context instanceof BodyFatAddActivity) {
            BodyFatAddDetailActivity.start(context, null);
            return;
        }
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
        tvTip.setOnClickListener(v -> {
            if (!isDeviceConnected()) {
                BodySearchBluetoothActivity.start(this);
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new BodyFatAdapter(null);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            BodyFatUserEntity item = mAdapter.getItem(position);
            if (TextUtils.isEmpty(item.getName())) {
                BodyFatAddMemberActivity.start(this);
                return;
            }
            id = String.valueOf(item.getId());
            succeed();
        });
        // The report's status bar lays the screen under the bar; once no report is left, this screen's own bar is set again.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                transparentLightStatusBar();
            }
        });
        EventBus.getDefault().register(this);
        showTip();
    }

    private void showTip() {
        tvTip.setText(isDeviceConnected() ? "请光脚站上体脂秤开始测量" : "点击连接体脂秤");
    }

    @Override
    protected Class<? extends BleProfileService> getServiceClass() {
        return RSCService.class;
    }

    @Override
    protected void onServiceBound(BleProfileService.LocalBinder binder) {
        BodyFatDeviceManager.getInstance(this).setServiceBound(true);
    }

    @Override
    protected void onServiceUnbound() {
        BodyFatDeviceManager.getInstance(this).setServiceBound(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectMessage(ConnectMessage message) {
        showTip();
    }

    /**
     * Code 101: a member was added or deleted; the strip is loaded again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBodyBluetooshEvent(BodyBluetooshEvent event) {
        if (event.getCode() == 101) {
            succeed();
        }
    }

    /**
     * A frame taken while measuring shows the weight; the result is computed for the member and uploaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeightMessage(WeightMessage message) {
        if (member == null) {
            return;
        }
        if (message.getMeasureStatus() == MeasureStatus.process) {
            tvTip.setText("正在测量：" + Integer.parseInt(message.getWeight()) / 100f + "kg");
            return;
        }
        WeightEntity entity = new WeightEntity();
        entity.setId(member.getId());
        entity.setSex(member.getSex());
        entity.setAge(Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(member.getBirth().substring(0, 4)));
        entity.setHeight(member.getHeight());
        entity.setData(new WeightEntity.DataBean());
        WeightEntity.DataBean d = BodyFatData.getResultData(entity).getData();
        WeightEntity.DatePoint p = entity.getDatePoint();
        if (message.getResultStatus() == ResultStatus.success) {
            tvTip.setText("测量完成，正在上传");
            mWeightUserUpDataPresenter.userUpData(id, d.getWeight(), d.getBfp(), d.getMuscleWeight(), d.getWc(), d.getMq(), d.getVfg(), "",
                    d.getBoneMass(), d.getProtein(), d.getWc(), d.getWcLv(), d.getFatWeight(), d.getMuscleWeight(), d.getObesity(),
                    d.getMuscleRatio(), d.getBmi(), d.getFfbWeight(), BodyFatData.getStr(),
                    p.getIMP_LA_RA(), p.getIMP_LA_LL(), p.getIMP_LA_RL(), p.getIMP_RA_LL(), p.getIMP_RA_RL(), p.getIMP_LL_RL());
        } else {
            tvTip.setText("测量失败，请光脚重新站上体脂秤");
            mWeightUserUpErrorDataPresenter.userUpErrorData("阻抗测量失败", id, d.getWeight(), d.getBfp(), d.getMuscleWeight(), d.getWc(), d.getMq(),
                    d.getVfg(), "", d.getBoneMass(), d.getProtein(), d.getWc(), d.getWcLv(), d.getFatWeight(), d.getMuscleWeight(),
                    d.getObesity(), d.getMuscleRatio(), d.getBmi(), d.getFfbWeight(), BodyFatData.getStr(),
                    p.getIMP_LA_RA(), p.getIMP_LA_LL(), p.getIMP_LA_RL(), p.getIMP_RA_LL(), p.getIMP_RA_RL(), p.getIMP_LL_RL());
        }
    }

    /**
     * The body circumferences entered (code 100) are stored for the member, dated today.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeDuEvent(WeDuEvent event) {
        WeDuDataEntity circumferences = event.getWeDuDataEntity();
        if (event.getCode() == 100 && member != null) {
            mAddWeDuPresenter.bfsAddWeDu(id, new SimpleDateFormat("yyyy-MM-dd").format(new Date()), circumferences.getXiong(), circumferences.getYao(),
                    circumferences.getTun(), circumferences.getUp_tun(), circumferences.getMax_tui(), circumferences.getMin_tui(), String.valueOf(circumferences.getScore()));
        }
    }

    /**
     * The weighing (or the body circumferences) is stored, or another member is picked: the member (its change since the last weighing) and the report are loaded again.
     */
    @Override
    public void succeed() {
        member = null;
        mBodyFatUserListPresenter.bfsUserList();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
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
        if (member == null && !data.isEmpty()) {
            member = data.get(0);
        }
        if (member == null) {
            BodyFatAddMemberActivity.start(this);
            finish();
            return;
        }
        id = String.valueOf(member.getId());
        BodyFatDeviceManager.getInstance(this).setBodyFatUserEntity(member);
        titlebarTitle.setText(member.getName());
        // The last row, with no name, adds a member.
        data.add(new BodyFatUserEntity());
        mAdapter.setNewData(data);
        mAdapter.setId(member.getId());
        mWeightDataJsonPresenter.datajson();
    }

    @Override
    public void getDataJson(List<BodyFatDataJson> bodyFatDataJsons) {
        dataJson = bodyFatDataJsons;
        mWeightUserDataPresenter.bfsUserData(id, false);
    }

    @Override
    public void bfsUserData(WeightEntity weightEntity, boolean isFromBluetooth) {
        // A reply for a member no longer shown (another pick, or the members still reloading) makes no report.
        if (member == null || weightEntity != null && weightEntity.getId() != member.getId()) {
            return;
        }
        showTip();
        // A new report takes the place of the one shown, so that 返回 leaves the report instead of showing the earlier one;
        // a member with no weighing yet shows none.
        getSupportFragmentManager().popBackStack();
        if (weightEntity == null || weightEntity.getData() == null || TextUtils.isEmpty(weightEntity.getData().getWeight())) {
            return;
        }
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
