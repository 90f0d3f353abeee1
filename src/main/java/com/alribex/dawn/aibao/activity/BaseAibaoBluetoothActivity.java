/*
 * Base class for screens that depend on Bluetooth. It registers a state listener on the shared
 * client in initListener and removes it in onDestroy. When the adapter turns off, it shows a
 * blocking notice whose only button closes the screen. Subclasses supply the layout, initData and
 * the state callbacks.
 */
package com.alribex.dawn.aibao.activity;

import android.os.Bundle;
import android.view.View;

import com.alribex.dawn.aibao.manager.ClientManager;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.home.dialog.CommonDialog1;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.lxj.xpopup.XPopup;

/**
 * 蓝牙相关基类
 */
public abstract class BaseAibaoBluetoothActivity extends BaseActivity {

    @Override
    protected abstract int contentView();

    @Override
    protected void initListener() {
        // A subclass that overrides initListener must call super, or the listener is never
        // registered.
        ClientManager.getClient().registerBluetoothStateListener(bluetoothStateListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client comes from a static getter, so without this call the listener would keep a
        // reference to the destroyed activity.
        ClientManager.getClient().unregisterBluetoothStateListener(bluetoothStateListener);
    }

    /**
     * One instance per activity, so registration and removal use the same object.
     */
    private BluetoothStateListener bluetoothStateListener = new BluetoothStateListener() {
        @Override
        public void onBluetoothStateChanged(boolean openOrClosed) {
            // Runs when the adapter is switched off, and offers only "确认", which closes the
            // screen.
            if (openOrClosed) {
                return;
            }
            CommonDialog1 dialog = new CommonDialog1(BaseAibaoBluetoothActivity.this, "温馨提示", "无法连接，请尝试重启蓝牙", "确认", true);
            dialog.setOnClickRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            // dismissOnTouchOutside(false) keeps the notice open until the button is pressed, so
            // the screen cannot carry on with Bluetooth off.
            new XPopup.Builder(BaseAibaoBluetoothActivity.this).dismissOnTouchOutside(false).asCustom(dialog).show();
        }
    };

    @Override
    protected abstract void initData(Bundle savedInstanceState);

    @Override
    public abstract void onStateError();

    @Override
    public abstract void onStateEmpty();

}
