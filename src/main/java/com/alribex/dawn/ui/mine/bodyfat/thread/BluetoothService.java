/*
 * Runs a 5-second polling loop while the saved scale address contains the address from the start
 * intent; each tick checks the shared connection flag and, when it is off, starts a ClientThread
 * on a new thread. When that thread reports a connection, the status, device name and address are
 * posted as a code-100 BodyBluetooshEvent on the default EventBus. The handler, runnable and
 * thread are static, so closeHandler can stop the loop from anywhere.
 */
package com.alribex.dawn.ui.mine.bodyfat.thread;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.alribex.dawn.entity.BodyBluetooshEvent;
import com.alribex.dawn.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 通用 监听蓝牙服务
 */
public class BluetoothService extends Service {
    private String  mac;
    private static Handler handler;
    private static Thread mThread;
    private static Runnable runnable;
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent can be null when the system restarts the service, so the extra is read
        // defensively and the loop is only scheduled for a non-empty address.
        String macAdress = intent == null ? null : intent.getStringExtra("mac");

        // Read once per start command; each tick compares against this value rather than rereading
        // preferences.
        mac = BodyFatConstant.getMac();
        if (!TextUtils.isEmpty(macAdress)){
            if (handler == null){
                // 创建Handler对象
                handler = new Handler();
            }
            // Cancels the earlier loop before replacing it, so repeated starts keep one chain of
            // callbacks instead of stacking them.
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
            // 定义一个Runnable对象，用于执行定时任务
            runnable = new Runnable() {
                // Reschedules itself only while the match holds; once the saved address no longer
                // contains the extra, the chain stops until the next start.
                public void run() {
                    // 在这里执行定时任务
                    if(mac.contains(macAdress)){
                        checkBluetoothConnect();
                        // 设置下一次定时任务
                        handler.postDelayed(this, 5000);
                    }

                }
            };


            // 启动定时任务
            handler.postDelayed(runnable, 5000);
        }

        return super.onStartCommand(intent, flags, startId);
    }




    /**
     * 检查蓝牙连接状态
     */
    private void checkBluetoothConnect() {

        // While BodyFatConstant reports a connection nothing happens; otherwise every tick starts
        // a fresh ClientThread.
        if (!BodyFatConstant.isIsConnet()) {

            ClientThread clientConnectThread = new ClientThread(getApplicationContext());
            clientConnectThread.setConnect(new ClientThread.isConnect() {
                @Override
                public void connect() {
                    BodyBluetooshEvent bodyBluetooshEvent = new BodyBluetooshEvent(100);
                    bodyBluetooshEvent.setStatus(BodyFatConstant.isIsConnet());
                    bodyBluetooshEvent.setDeviceName(BodyFatConstant.getNameConnect());
                    bodyBluetooshEvent.setMsc(BodyFatConstant.getMacConnect());
                    EventBus.getDefault().post(bodyBluetooshEvent);
                }
            });

            mThread = new Thread(clientConnectThread);

            mThread.start();

        }

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Also clears the connected address but keeps the handler, so a later start reuses it.
     */
    public static void closeHandler() {
        if (handler != null){
            LogUtil.i("关闭监听蓝牙服务22222");
            BodyFatConstant.setMacConnect("");
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    public boolean stopService(Intent name) {
        LogUtil.i("22222222222222222222");
        return super.stopService(name);
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            // 停止定时任务
            handler.removeCallbacks(runnable);
        }
        super.onDestroy();
    }
}
