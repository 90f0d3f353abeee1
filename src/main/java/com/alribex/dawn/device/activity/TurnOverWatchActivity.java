/*
 * Shows one switch for the wristband's turn-over-wrist setting. initData sets the switch from the
 * value SPWristbandConfigInfo holds. A tap sends the switch's new state to WristbandManager. If
 * that call returns false, the switch is flipped back and a toast is shown, so the switch does not
 * show a state the band refused. The state layout is set to success at once because nothing loads
 * asynchronously.
 */
package com.alribex.dawn.device.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.wosmart.ukprotocollibary.WristbandManager;
import com.wosmart.ukprotocollibary.util.SPWristbandConfigInfo;

/**
 * @Description 转腕亮屏
 */
public class TurnOverWatchActivity extends BaseActivity {


    @BindView(R.id.sc_turn_over)
    SwitchCompat sc_turn_over;


    @Override
    protected int contentView() {
        return R.layout.activity_turn_over_watch;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("转腕亮屏");
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        readTurnOver();
    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onStateEmpty() {

    }

    @Override
    public void onLoadFail(String result) {

    }
    @OnClick({R.id.sc_turn_over})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sc_turn_over:
                // SwitchCompat toggles itself before its click listener runs, so isChecked here is
                // already the newly requested state.
                if (!WristbandManager.getInstance(this).setTurnOverWrist(sc_turn_over.isChecked())) {
                    // Flipping back restores the value shown before the tap; returning skips any
                    // later handling.
                    sc_turn_over.setChecked(!sc_turn_over.isChecked());
                    showToast("设置失败，请再试一下");
                    return;
                }
                break;
            default:
                break;
        }
    }


    /**
     * --读取翻转手腕信息
     */
    private void readTurnOver() {
        // Reads the locally stored value rather than asking the band, so the switch shows whatever
        // was last saved there.
        boolean sw = SPWristbandConfigInfo.getControlSwitchTurnOverWrist(this);
        sc_turn_over.setChecked(sw);
    }
}
