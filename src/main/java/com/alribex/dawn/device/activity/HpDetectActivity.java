/*
 * Lets the user turn the wristband's automatic blood-pressure measuring on or off, together with a
 * private mode that has low and high pressure limits. readBpMeasure fills the switches and the
 * limit text from SPWristbandConfigInfo. Each switch tap or limit choice is sent to the band
 * through WristbandManager, and the screen keeps the change only when that call returns true. A
 * WristbandManagerCallback is registered in initView and unregistered in onDestroy, and its
 * handlers only log what the band reports.
 */
package com.alribex.dawn.device.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.device.dialog.BottomWheelDialog;
import com.alribex.dawn.device.manager.WatchDataManager;
import com.lxj.xpopup.XPopup;
import com.wosmart.ukprotocollibary.WristbandManager;
import com.wosmart.ukprotocollibary.WristbandManagerCallback;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerBp2ControlPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerBpItemPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerBpPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerPrivateBpPacket;
import com.wosmart.ukprotocollibary.util.SPWristbandConfigInfo;

import java.util.ArrayList;
import java.util.List;

public class HpDetectActivity extends BaseActivity {

    @BindView(R.id.rl_private_hp_data)
    RelativeLayout rl_private_hp_data;
    @BindView(R.id.rl_private_hp)
    RelativeLayout rl_private_hp;
    @BindView(R.id.sc_hp)
    SwitchCompat sc_hp;
    @BindView(R.id.sc_private_hp)
    SwitchCompat sc_private_hp;
    @BindView(R.id.tv_private_hp_data)
    TextView tv_private_hp_data;

    /**
     * Low-pressure entries "60" through "90" (31 values) and, on the next line, high-pressure
     * entries "90" through "140" (51 values). Both are filled in initData and indexed by the
     * two-wheel dialog.
     */
    private List<String> mLowerHp = new ArrayList<>();
    private List<String> mUpperHp = new ArrayList<>();

    @Override
    protected void initView() {
        mNavigationView.setTitle("血压自动检测");
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
        // The callback field is initialized with the instance, so it already exists here. The same
        // object must be passed to unRegisterCallback in onDestroy.
        WristbandManager.getInstance(this).registerCallback(callback);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Reads only stored config into views, so it does not depend on the wheel lists filled
        // below.
        readBpMeasure();
        for (int i = 60; i <= 90; i++) {
            mLowerHp.add(String.valueOf(i));
        }
        for (int i = 90; i <= 140; i++) {
            mUpperHp.add(String.valueOf(i));
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WristbandManager.getInstance(this).unRegisterCallback(callback);
    }

    @OnClick({R.id.rl_private_hp_data, R.id.sc_hp, R.id.sc_private_hp})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_private_hp_data:
                showPrivateHpDialog();
                break;
            case R.id.sc_hp:
                // By the time onClick runs the switch has already toggled, so isChecked gives the
                // state being requested.
                boolean open = sc_hp.isChecked();
                // The private-mode rows are shown only while automatic measuring is on.
                if (setBp2Control(open)) {
                    if (open) {
                        rl_private_hp.setVisibility(View.VISIBLE);
                        rl_private_hp_data.setVisibility(View.VISIBLE);
                    } else {
                        rl_private_hp.setVisibility(View.GONE);
                        rl_private_hp_data.setVisibility(View.GONE);
                    }
                } else {
                    // Restores the previous position. setChecked does not fire the click listener,
                    // so this does not loop back into onClick.
                    sc_hp.setChecked(!open);
                    showToast("设置失败");
                }
                break;
            case R.id.sc_private_hp:
                boolean isPrivateOpen = sc_private_hp.isChecked();
                // Only a failed send needs handling, because on success the switch already shows
                // the new state.
                if (!setPrivateBp(isPrivateOpen)) {
                    sc_private_hp.setChecked(!isPrivateOpen);
                    showToast("设置失败");
                }
                break;
        }
    }

    private void readBpMeasure() {
        boolean bp = SPWristbandConfigInfo.getBpMeasure(this);
        // 血压检测开关
        sc_hp.setChecked(bp);
        // The private switch and its limits are read only when measuring is on. Otherwise they
        // stay hidden and keep their layout defaults.
        if (bp) {
            // 血压看护功能开关
            boolean privateBp = SPWristbandConfigInfo.getBpPrivateMode(this);
            sc_private_hp.setChecked(privateBp);
            int low = SPWristbandConfigInfo.getBpPrivateLow(this);
            int high = SPWristbandConfigInfo.getBpPrivateHigh(this);
            tv_private_hp_data.setText(low + "/" + high);
            rl_private_hp.setVisibility(View.VISIBLE);
            rl_private_hp_data.setVisibility(View.VISIBLE);
        } else {
            rl_private_hp.setVisibility(View.GONE);
            rl_private_hp_data.setVisibility(View.GONE);
        }
    }

    private boolean setBp2Control(boolean open) {
        ApplicationLayerBp2ControlPacket packet = new ApplicationLayerBp2ControlPacket();
        packet.setOpen(open);
        return WristbandManager.getInstance(this).setBp2Control(packet);
    }

    /**
     * Toggles private mode while resending the stored limits, so switching it does not change the
     * low and high values.
     */
    private boolean setPrivateBp(boolean open) {
        return setPrivateBp(SPWristbandConfigInfo.getBpPrivateLow(this), SPWristbandConfigInfo.getBpPrivateHigh(this), open);
    }


    private void showPrivateHpDialog() {
        // Preselects each wheel at the stored limit's position in its list. For example, a stored
        // low of 80 is index 20 in mLowerHp, and a stored high of 120 is index 30 in mUpperHp.
        int finalLowIndex = WatchDataManager.getIndexByList(mLowerHp, String.valueOf(SPWristbandConfigInfo.getBpPrivateLow(this)));
        int finalHighIndex = WatchDataManager.getIndexByList(mUpperHp, String.valueOf(SPWristbandConfigInfo.getBpPrivateHigh(this)));
        BottomWheelDialog privateBottomWheelDialog = new BottomWheelDialog(this, mLowerHp, "低压", finalLowIndex, mUpperHp, "高压", finalHighIndex, new BottomWheelDialog.OnBottomWheelCallback() {
            @Override
            public void onWheel(int... index) {
                // index[0] comes from the low wheel and index[1] from the high wheel, matching the
                // order the lists were passed to the dialog.
                int lowIndex = index[0];
                int highIndex = index[1];
                int low = Integer.parseInt(mLowerHp.get(lowIndex));
                int high = Integer.parseInt(mUpperHp.get(highIndex));
                // Sends the chosen pair with the switch's current state, so picking limits does
                // not turn private mode on or off. The text updates only when the send succeeds.
                if (setPrivateBp(low, high, sc_private_hp.isChecked())) {
                    tv_private_hp_data.setText(low + "/" + high);
                } else {
                    showToast("设置失败");
                }
            }
        });
        new XPopup.Builder(this).asCustom(privateBottomWheelDialog).show();
    }

    /**
     * Builds one packet carrying both limits and the on/off flag, and passes the manager's boolean
     * result straight back to the caller.
     */
    private boolean setPrivateBp(int lowValue, int highValue, boolean open) {
        ApplicationLayerPrivateBpPacket packet = new ApplicationLayerPrivateBpPacket();
        packet.setLowValue(lowValue);
        packet.setHighValue(highValue);
        packet.setOpen(open);
        return WristbandManager.getInstance(this).setPrivateBp(packet);
    }

    private WristbandManagerCallback callback = new WristbandManagerCallback() {
        @Override
        public void onBpDataReceiveIndication(ApplicationLayerBpPacket bpPacket) {
            super.onBpDataReceiveIndication(bpPacket);
            // Each item is one reading. The high and low values are only logged, not shown on
            // screen.
            List<ApplicationLayerBpItemPacket> bpItems = bpPacket.getBpItems();
            for (ApplicationLayerBpItemPacket itemPacket : bpItems) {
                int highValue = itemPacket.getmHighValue();
                int lowValue = itemPacket.getmLowValue();
                LogUtils.e("onBpDataReceiveIndication", "bp high :" + highValue + " low : " + lowValue);
            }
        }

        @Override
        public void onDeviceCancelSingleBpRead() {
            super.onDeviceCancelSingleBpRead();
            // Only logs that the band stopped a single reading; the screen's switches are left as
            // they are.
            LogUtils.e("onDeviceCancelSingleBpRead", "stop measure bp ");
        }

        @Override
        public void onBp2Control(ApplicationLayerBp2ControlPacket bp2ControlPacket) {
            super.onBp2Control(bp2ControlPacket);
            // Logs the packet the band reports for the measuring switch, without changing sc_hp.
            LogUtils.e("onBp2Control", "on bp2 control " + bp2ControlPacket.toString());
        }
    };

    @Override
    protected int contentView() {
        return R.layout.activity_hp_detect;
    }

    @Override
    public void onLoadFail(String errInfo) {

    }

    @Override
    public void onStateEmpty() {

    }

    @Override
    public void onStateError() {

    }
}
