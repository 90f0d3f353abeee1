package com.alribex.dawn.ui.mine.bracelet.physical.step_count.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.ui.mine.bracelet.deviceopt.bean.StepCountBean;
import com.alribex.dawn.ui.mine.bracelet.physical.step_count.UpdateUiCallBack;

/**
 * The indoor run's step counter: listens to the phone's step detector while bound and hands each step to the
 * registered callback, with the steps so far and the step length in centimetres (0.415 of the user's height, or
 * 70 cm when the height is not set). A device without a step detector counts no steps.
 */
public class BindService extends Service implements SensorEventListener {
    private final LcBinder lcBinder = new LcBinder();
    private UpdateUiCallBack callback;
    private SensorManager sensorManager;
    private int stepSum;
    private boolean stop;

    public class LcBinder extends Binder {
        public BindService getService() {
            return BindService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor detector = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        if (detector != null) {
            sensorManager.registerListener(this, detector, SensorManager.SENSOR_DELAY_FASTEST);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return lcBinder;
    }

    public void registerCallback(UpdateUiCallBack callback) {
        this.callback = callback;
    }

    public boolean isStop() {
        return stop;
    }

    public void setStop(boolean stop) {
        this.stop = stop;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (callback == null) {
            return;
        }
        String height = UserManager.getInstance().getUser().getHeight();
        StepCountBean bean = new StepCountBean();
        bean.setStep(1);
        bean.setStepSum(++stepSum);
        bean.setStepLength(String.valueOf(TextUtils.isEmpty(height) ? 70f : Float.valueOf(height) * 0.415f));
        callback.updateUi(bean);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroy() {
        sensorManager.unregisterListener(this);
        super.onDestroy();
    }
}
