/*
 * Shows a watch-settings hub. On start it asks the wristband for the long-sit setting and the Bp
 * control state, shows the device's Bluetooth address, and opens a settings screen for each tapped
 * row. Replies arrive through the onLongSitSettingReceive and onBp2Control hooks, which set the
 * two on/off labels. The camera row puts the watch into camera control and opens CameraActivity.
 * Shutter presses reported through onTakePhotoRsp are rebroadcast on the event bus.
 */
package com.alribex.dawn.device.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.EventbusConstant;
import com.alribex.dawn.base_new.utils.EventBusUtils;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.ui.index.chat.CameraActivity;
import com.alribex.dawn.ui.mine.shop_order.entity.PreConst;
import com.alribex.dawn.utils.NavigationUtils;
import com.wosmart.ukprotocollibary.WristbandManager;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerBp2ControlPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerSitPacket;

public class WatchFunctionActivity extends WatchBaseActivity {
  @BindView(R.id.tv_sedentary_reminder)
  TextView tv_sedentary_reminder;
  @BindView(R.id.tv_detect)
  TextView tv_detect;
  @BindView(R.id.tv_mac)
  TextView tv_mac;
  @BindView(R.id.tv_turn_over)
  TextView tv_turn_over;

  @Override
  protected int contentView() {
    return R.layout.activity_watch_function;
  }

  @Override
  protected void initView() {
    mNavigationView.setTitle("GT3智能手环");
    mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    // Both requests are sent without waiting. The labels change only when the matching reply hook
    // fires, so they keep their layout text until then.
    WristbandManager.getInstance(this).sendLongSitRequest();
    WristbandManager.getInstance(this).setBpControlRequest();
    String mac = WristbandManager.getInstance(this).getBluetoothAddress();
    // The address is read once, when the data is initialised. It is not refreshed if the
    // connection changes later.
    tv_mac.setText("MAC地址: " + mac);
  }

  @Override
  protected void initListener() {
  }

  @OnClick({R.id.tv_light_duration, R.id.tv_finding_device, R.id.tv_disturb, R.id.tv_function_switch,
      R.id.rl_sedentary_reminder, R.id.tv_message_remind, R.id.rl_hp_detect, R.id.rl_alarm, R.id.rl_turn_over, R.id.tv_camera})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.rl_alarm:
        NavigationUtils.alarm(this);
        break;
      case R.id.tv_message_remind:
        NavigationUtils.messageRemind(this);
        break;
      case R.id.rl_sedentary_reminder:
        NavigationUtils.sedentaryReminder(this);
        break;
      case R.id.tv_function_switch:
        NavigationUtils.functionSwitch(this);
        break;
      case R.id.tv_disturb:
        NavigationUtils.disturb(this);
        break;
      case R.id.tv_finding_device:
        NavigationUtils.findingDevice(this);
        break;
      case R.id.tv_light_duration:
        NavigationUtils.lightDuration(this);
        break;
      case R.id.rl_hp_detect:
        NavigationUtils.hpDetect(this);
        break;
      case R.id.rl_turn_over:
        NavigationUtils.turnOverWatch(this);
        break;
      case R.id.tv_camera:
        // Put the watch into camera-control mode, then open the in-app camera
        WristbandManager.getInstance(this).sendCameraControlCommand(true);
        // Request code 100 is used, and the extra sets PreConst.type to PreConst.pic.
        startActivityForResult(new Intent(this, CameraActivity.class)
            .putExtra(PreConst.type, PreConst.pic), 100);
        break;
      default:
        break;
    }
  }

  @Override
  public void onLongSitSettingReceive(ApplicationLayerSitPacket packet) {
    super.onLongSitSettingReceive(packet);
    // The label is rewritten on each reply, so the latest packet from the watch always wins.
    tv_sedentary_reminder.setText(packet.getmEnable() ? "已开启" : "未开启");
  }

  @Override
  public void onBp2Control(ApplicationLayerBp2ControlPacket packet) {
    super.onBp2Control(packet);
    // Uses the same enabled and disabled strings as the long-sit label, keyed here on isOpen.
    tv_detect.setText(packet.isOpen() ? "已开启" : "未开启");
  }

  @Override
  public void onStateEmpty() {

  }

  @Override
  public void onStateError() {

  }

  @Override
  public void onLoadFail(String s) {

  }

  @Override
  public void onTakePhotoRsp() {
    // The super call reaches an empty default and adds no behaviour before the event is sent.
    super.onTakePhotoRsp();
    // Forward the watch's shutter press to the camera screen
    EventBusUtils.sendEvent(new BaseEventBus(EventbusConstant.WATCH_TRUN_PICTURE));
  }
}
