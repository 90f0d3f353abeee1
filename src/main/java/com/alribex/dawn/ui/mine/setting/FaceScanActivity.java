/*
 * Shows a camera preview on a surface sized to a 640 by 480 ratio at full screen width, with a
 * three-second countdown label. createView sizes the surface and then starts the preview, and
 * loadData starts the countdown. When the label reaches 0s, the activity returns result code 888
 * to its caller and closes. onPause tears the camera down and sets a flag, onResume restarts the
 * preview only when that flag is set, and onDestroy cancels the timer.
 */
package com.alribex.dawn.ui.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alribex.dawn.R;
import com.alribex.dawn.utils.CountDownTimerUtil;
import com.alribex.dawn.view.RecordVideoInterface;
import com.alribex.dawn.view.RecordVideoSurfaceView;
import com.sellano.common_sdk.base.BaseMvpActivity;

/**
 * 类描述: 人脸识别
 */
public class FaceScanActivity extends BaseMvpActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, FaceScanActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.movieRecordSurfaceView)
    RecordVideoSurfaceView surFaceViewPreview;
    @BindView(R.id.txt_time)
    TextView txtTime;

    private Context mContext = this;
    /**
     * The preview frame size, used here only for the surface's aspect ratio.
     */
    private int PREVIEW_WIDTH = 640;
    private int PREVIEW_HEIGHT = 480;
    private DisplayMetrics metrics;
    private int width;
    private int height;
    private CountDownTimerUtil mTimer;
    /**
     * Set by onPause so that onResume knows the preview must be started again; it starts false
     * because createView already starts the first preview.
     */
    private boolean mCameraDestroyed = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_scan;
    }

    @Override
    protected void createView() {
        setSurfaceSize();
        // The 1.333f ratio matches 640 / 480.
        RecordVideoInterface.getInstance(mContext).doStartPreview(surFaceViewPreview.getSurfaceHolder(), 1.333f);
    }

    /**
     * 动态设置surfaceView的长宽
     */
    private void setSurfaceSize() {
        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        width = metrics.widthPixels;
        // The height is the width times 640/480, so the surface is taller than it is wide: a
        // screen 1080 pixels wide gives a surface 1440 pixels tall.
        height = (int) (((float) width * PREVIEW_WIDTH / PREVIEW_HEIGHT));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        surFaceViewPreview.setLayoutParams(params);
    }


    @Override
    protected void loadData() {
        handlerPostDelayed();
    }

    private void handlerPostDelayed() {
        mTimer = new CountDownTimerUtil(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Counts down from the remaining time. 2000–2999 ms left gives 2, 1000–1999 gives 1,
                // and under 1000 gives 0.
                long time = millisUntilFinished / 1000;
                txtTime.setText(time + "s");
                // Closing depends on the label text: the tick that writes 0s sets result 888 with
                // an empty intent and finishes, and onFinish does nothing.
                if (txtTime.getText().toString().trim().equals("0s")) {
                    Intent intent = new Intent();
                    setResult(888, intent);
                    finish();
                }

            }

            @Override
            public void onFinish(long millisUntilFinished) {

            }
        }.start();
    }

    @Override
    public void onLoadFail(String msg) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mCameraDestroyed) {
            mCameraDestroyed = false;
            RecordVideoInterface.getInstance(mContext).doStartPreview(surFaceViewPreview.getSurfaceHolder(), 1.333f);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCameraDestroyed = true;
        // Each time the activity leaves the foreground, it stops recording, releases the recorder
        // and then destroys the camera, in that order.
        RecordVideoInterface.getInstance(mContext).stopRecord();
        RecordVideoInterface.getInstance(mContext).releaseRecord();
        RecordVideoInterface.getInstance(mContext).doDestroyCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching txtTime or calling finish after the
        // activity is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
