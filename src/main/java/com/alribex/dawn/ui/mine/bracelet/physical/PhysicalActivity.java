/*
 * Runs a guided workout screen. A four-step count-in comes first, then a one-second ticker
 * advances the elapsed time and derives pace, calories, whole-number split marks and per-minute
 * cadence, stride and distance buckets. A bound step-counting service pushes samples into
 * listStrideOriginal and rewrites the distance text, and the ticker reads that text back for pace,
 * calories and splits. startTime is the shared run flag: pausing clears it through the ticker's
 * message 1, while the count-in, continue and the short-session dialog set it and repost message
 * 0. Holding the over button for three seconds, or pressing back, either offers the too-short
 * dialog or uploads the session, and success leads to the day-data request and then the detail
 * screen.
 */
package com.alribex.dawn.ui.mine.bracelet.physical;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.alribex.dawn.R;
import com.alribex.dawn.entity.MoveMentEvent;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.mvp.bracelet.move_ment.RepairDayDataPresenter;
import com.alribex.dawn.mvp.bracelet.move_ment.RepairWeekDataHandle;
import com.alribex.dawn.mvp.bracelet.move_ment.upMotionPresenter;
import com.alribex.dawn.mvp.common.SucceedHandle;
import com.alribex.dawn.ui.mine.bodyfat.dialog.BodyFatDialog;
import com.alribex.dawn.ui.mine.bracelet.BraceletDataDetailActivity;
import com.alribex.dawn.ui.mine.bracelet.deviceopt.bean.StepCountBean;
import com.alribex.dawn.ui.mine.bracelet.dialog.PhysicalTipDialog;
import com.alribex.dawn.ui.mine.bracelet.entity.SpeedEntity;
import com.alribex.dawn.ui.mine.bracelet.fragment.entity.MoveMentEntity;
import com.alribex.dawn.ui.mine.bracelet.physical.step_count.UpdateUiCallBack;
import com.alribex.dawn.ui.mine.bracelet.physical.step_count.service.BindService;
import com.alribex.dawn.utils.CustomPoPupAnim;
import com.alribex.dawn.utils.DateUtils;
import com.alribex.dawn.utils.FloatUtil;
import com.alribex.dawn.utils.LogUtil;
import com.alribex.dawn.utils.NavigationUtils;
import com.alribex.dawn.view.CircleProgress;
import com.alribex.dawn.view.SlideLockView;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * succeed and repairWeekData are the callbacks of the two implemented interfaces, through which
 * the upload and day-data presenters report back.
 */
public class PhysicalActivity extends BaseMvpActivity implements SucceedHandle, RepairWeekDataHandle {
    @BindView(R.id.iv_num)
    ImageView ivNum;
    @BindView(R.id.circle_progress)
    CircleProgress circleProgress;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.titlebar_title)
    TextView titlebarTitle;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_progress_time)
    TextView tvProgressTime;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_sudu)
    TextView tvSudu;
    @BindView(R.id.tv_kaluli)
    TextView tvKaluli;
    @BindView(R.id.rl_start)
    RelativeLayout rlStart;
    @BindView(R.id.ll_pause)
    LinearLayout llPause;
    @BindView(R.id.iv_ditu)
    ImageView ivDitu;
    @BindView(R.id.iv_over)
    ImageView ivOver;
    @BindView(R.id.iv_bofang)
    ImageView ivBofang;
    @BindView(R.id.slideLockView)
    SlideLockView slideLockView;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    private Context mContext = this;
    /**
     * Read from the end: mIndex starts at 4, so the count-in shows mNum[3] "3", then "2", "1" and
     * "GO" before the workout view appears.
     */
    private String[] mNum = new String[]{"GO", "1", "2", "3"};
    private int mIndex = 4;
    /**
     * The only message what MyHandler acts on; it ignores any other value.
     */
    private static final int minus = 0x01;
    /**
     * Drives only the count-in and holds the activity weakly.
     */
    private MyHandler mHandler;
    /**
     * Ticker: what 0 advances one second and reschedules itself while startTime is set, and what 1
     * clears startTime.
     */
    private Handler myhandler;

    /**
     * Advanced only by the ticker, so time spent paused is not counted.
     */
    int second = 0; //s为单位
    /**
     * Last pace as whole seconds per shown distance unit (second / distance, truncated), uploaded
     * as is.
     */
    long rate = 0;//平均速度
    /**
     * Passed to the upload as its last argument; nothing here assigns it, so it stays null.
     */
    String map = null;
    /**
     * Split marks already recorded, as integer strings, so each mark is added only once.
     */
    private List<String> listStr = new ArrayList<>();
    private List<SpeedEntity> listSpeed = new ArrayList<>();
    /**
     * Set while the slide lock covers the controls; the too-short dialog uses it to restore the
     * locked view instead of resuming.
     */
    private boolean isLock;
    /**
     * Created on first need and reused, and dismissed on upload success or failure.
     */
    BodyFatDialog dialog;

    /**
     * position must be a numeric string, because it is later compared with "0" and parsed with
     * Integer.valueOf.
     */
    public static void start(Context context, String position, String adress, int res, String temperature) {
        Intent intent = new Intent(context, PhysicalActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("address", adress);
        intent.putExtra("res", res);
        intent.putExtra("temperature", temperature);
        context.startActivity(intent);
    }

    String address;
    private String position;
    int res;
    String temperature;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_physical;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Set only when the three-second hold completes; releasing earlier shows the hold tip instead.
     */
    private boolean isOver = false;
    /**
     * Every sample the service pushes, in arrival order; the per-minute buckets index into it.
     */
    List<StepCountBean> listStrideOriginal = new ArrayList<>();//临时对象用来计算用到的
    /**
     * One entry per minute bucket; its size field stores listStrideOriginal's size at that minute,
     * which marks where the next bucket starts.
     */
    List<StepCountBean> listStride = new ArrayList<>();
    /**
     * Per minute: the steps in the bucket, the latest running step total and the elapsed second.
     */
    List<StepCountBean> listCadence = new ArrayList<>();
    List<StepCountBean> listDistance = new ArrayList<>();
    private float distanceResult = 0;


    @InjectPresenter
    upMotionPresenter mUpMotionPresenter;

    @InjectPresenter
    RepairDayDataPresenter repairDayData;

    /**
     * The over button is not handled here but by its touch listener in createView.
     */
    @OnClick({R.id.iv_start, R.id.iv_continue, R.id.iv_over, R.id.iv_lock})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_start:
                // Shows the paused controls and sends what 1, so the tick already queued runs once
                // more and then stops rescheduling.
                llPause.setVisibility(View.VISIBLE);
                rlStart.setVisibility(View.GONE);
                titlebarTitle.setText("已暂停");
                myhandler.sendEmptyMessage(1);
                break;
            case R.id.iv_continue:
                llPause.setVisibility(View.GONE);
                rlStart.setVisibility(View.VISIBLE);
                titlebarTitle.setText("运动中");
                startTime = true;
                bindService.setStop(false);
                // Removing any queued tick before posting keeps a single one-second chain, so the
                // clock never advances twice in a second.
                myhandler.removeMessages(0);
                myhandler.sendMessageDelayed(Message.obtain(myhandler, 0), 1000);
                break;
            case R.id.iv_lock:
                isLock = true;
                slideLockView.setVisibility(View.VISIBLE);
                rlStart.setVisibility(View.GONE);
                break;
        }
    }


    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder must be the service's LcBinder, or this cast fails.
            BindService.LcBinder lcBinder = (BindService.LcBinder) service;
            bindService = lcBinder.getService();
            bindService.registerCallback(new UpdateUiCallBack() {
                @Override
                public void updateUi(StepCountBean stepCountBean) {
                    // Samples are kept even while paused so the per-minute buckets still count
                    // them; only the display update waits for startTime.
                    listStrideOriginal.add(stepCountBean);
                    if (startTime) {
                        stepSum = stepCountBean.getStepSum();
                        step = stepCountBean.getStep();
                        float everyDistance = 0;
                        // Distance is the sum of stepLength times step over all samples,
                        // recomputed on each sample. For example, "70" with step 20 adds 1400,
                        // which shows as 0.014 after dividing by 100000.
                        for (int i = 0; i < listStrideOriginal.size(); i++) {
                            everyDistance += (Float.valueOf(listStrideOriginal.get(i).getStepLength())) * (listStrideOriginal.get(i).getStep());
                        }
                        // The view can already be unbound when a late sample arrives.
                        if (tvDistance != null) {
                            tvDistance.setText(FloatUtil.getFloatValue(String.valueOf(everyDistance / 100000)));
                        }
                    } else {
                        // While paused, each sample stops the service and marks it stopped, and
                        // the ticker starts it again once it sees isStop.
                        stopService(mIntent);
                        bindService.setStop(true);
                    }
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };
    private Intent mIntent;
    /**
     * Holds bindService's result; onDestroy unbinds and stops the service only when it is true.
     */
    private boolean isBind;
    /**
     * Null until onServiceConnected runs; the ticker and the continue paths call it directly, so
     * they rely on the connection being made by then.
     */
    private BindService bindService;
    private int step;
    private int stepSum;
    /**
     * Hold progress in hundredths, reset to 0 on each new press.
     */
    private int progress = 0;
    //更新进度条
    private void freshProgress() {
        // Each tick adds 0.01, so about 100 ticks over the 3000 ms hold at 30 ms bring the ring
        // near 1.0 by onFinish.
        progress++;
        float countProgress = progress * 1.0f / 100;
        circleProgress.setProgress(countProgress);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Binds first so the callback can register for samples, then starts the service so it runs
     * apart from the binding; both calls use the same intent.
     */
    private void stepCount() {
        mIntent = new Intent(mContext, BindService.class);
        isBind = bindService(mIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        startService(mIntent);
    }

    @Override
    protected void transparentLightStatusBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor("#3B9293").statusBarDarkFont(true, 0.2f).init();
    }

    /**
     * Only position "0" sets this to 1.036; for any other position it stays 0, and every calorie
     * value comes out 0.
     */
    private float speedK;

    @Override
    protected void createView() {
        // Clears the split lists so a re-created view starts without old marks.
        listStr.clear();
        listSpeed.clear();
        address = getIntent().getStringExtra("address");
        res = getIntent().getIntExtra("res", -1);
        temperature = getIntent().getStringExtra("temperature");
        position = getIntent().getStringExtra("position");
        if (position.equals("0")) {
            speedK = 1.036f;
        }
        ivDitu.setVisibility(View.GONE);
        stepCount();
        mHandler = new MyHandler(this);
        // Only queues the first count-in message; it runs after this method returns, by which time
        // myhandler below is assigned.
        mHandler.sendEmptyMessage(minus);
        myhandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0) {
                    second++;
                    if (tvTime != null) {
                        tvTime.setText(DateUtils.getTimes(second));
                    }
                    if (startTime) {
                        myhandler.sendMessageDelayed(Message.obtain(myhandler, 0), 1000);
                    }
                    // Restarts the service when the callback stopped it during a pause.
                    if (mIntent != null && bindService.isStop()) {
                        startService(mIntent);
                    }
                    // An empty profile weight counts as 0; a non-empty one must parse as a float.
                    float weight;
                    if (!TextUtils.isEmpty(UserManager.getInstance().getUser().getWeight())) {
                        weight = Float.valueOf(UserManager.getInstance().getUser().getWeight());
                    } else {
                        weight = 0;
                    }

                    // Every 60 seconds of workout time, the samples since the previous bucket form
                    // a new one. For example, at 60 s with 10 samples all 10 are summed and size
                    // 10 is stored, and at 120 s the sum starts from index 10.
                    if (second % 60 == 0) {
                        StepCountBean cadenceBean = new StepCountBean();//步频
                        distanceResult = 0;
                        StepCountBean distanceBean = new StepCountBean();
                        // With fewer than two samples the handler returns here, which also skips
                        // this tick's split and pace updates.
                        if (listStrideOriginal.size() < 2) {
                            return;
                        }
                        int stepSum = 0;
                        float stepLengthResult = 0;
                        if (listStride.size() == 0) {
                            for (int i = 0; i < listStrideOriginal.size(); i++) {
                                distanceResult = distanceResult + (Float.valueOf(listStrideOriginal.get(i).getStepLength())) * (listStrideOriginal.get(i).getStep());
                                stepSum = stepSum + listStrideOriginal.get(i).getStep();
                                stepLengthResult = stepLengthResult + (Float.valueOf(listStrideOriginal.get(i).getStepLength()));
                            }
                            distanceBean.setDistanceSum(distanceResult / 100000);
                            // Bucket calorie is the raw distance sum times weight, divided by
                            // 100000, times speedK.
                            distanceBean.setCalcSum((distanceResult * weight / 100000) * speedK);
                            listDistance.add(distanceBean);
                            cadenceBean.setStepSum(listStrideOriginal.get(listStrideOriginal.size() - 1).getStepSum());
                            cadenceBean.setStep(stepSum);
                            cadenceBean.setSecond(second);
                            listCadence.add(cadenceBean);
                        } else {
                            distanceResult = 0;
                            // The previous bucket's stored sample count is where this bucket
                            // starts.
                            int size = listStride.get(listStride.size() - 1).getSize();
                            for (int i = size; i < listStrideOriginal.size(); i++) {
                                distanceResult = distanceResult + (Float.valueOf(listStrideOriginal.get(i).getStepLength())) * (listStrideOriginal.get(i).getStep());
                                stepSum = stepSum + listStrideOriginal.get(i).getStep();
                                stepLengthResult = stepLengthResult + (Float.valueOf(listStrideOriginal.get(i).getStepLength()));
                            }

                            distanceBean.setDistanceSum(distanceResult / 100000);
                            distanceBean.setCalcSum((distanceResult * weight / 100000) * speedK);
                            listDistance.add(distanceBean);
                            cadenceBean.setStepSum(listStrideOriginal.get(listStrideOriginal.size() - 1).getStepSum());
                            cadenceBean.setStep(stepSum);
                            cadenceBean.setSecond(second);
                            listCadence.add(cadenceBean);

                        }
                        StepCountBean stepCountBean = new StepCountBean();
                        stepCountBean.setStepSum(listStrideOriginal.get(listStrideOriginal.size() - 1).getStepSum());
                        stepCountBean.setStep(stepSum);
                        stepCountBean.setStepLength(String.valueOf(stepLengthResult));
                        // Stores the current sample count so the next bucket starts where this one
                        // ended.
                        stepCountBean.setSize(listStrideOriginal.size());
                        listStride.add(stepCountBean);
                    }

                    float distance=0;
                    // Reads back the formatted text the callback wrote, so pace and calories
                    // follow the shown distance; the text must parse as a float.
                    if (tvDistance.getText().toString() != null) {
                        distance = Float.valueOf(tvDistance.getText().toString());
                    }

                    // The integer part of the shown distance is a split mark. Each mark of 1 or
                    // more is recorded only once,
                    // together with the shown distance and the second when it first appeared.
                    if (distance > 0) {
                        // For example, 1.37 gives mark "1", while 0.8 gives "0", which the dd > 0
                        // test drops.
                        String dis = String.valueOf(distance);
                        if (dis.contains(".")) {
                            int dot = dis.indexOf(".");
                            dis = dis.substring(0, dot);
                        }
                        LogUtil.i("distance----" + dis);
                        int ind = listStr.indexOf(dis);
                        int dd = (new Double(dis)).intValue();
                        if (ind == -1 && dd > 0) {
                            listStr.add(dis);
                            SpeedEntity speedEntity = new SpeedEntity();
                            speedEntity.setIndex(dis);
                            speedEntity.setDistance(distance);
                            speedEntity.setSecond(second);
                            listSpeed.add(speedEntity);
                        }

                    }


                    if (distance > 0) {
                        // For example, 600 s over 1.5 gives 400, which secondToTime formats.
                        double rate1 = (second / distance);

                        rate = (long) rate1;
                        if (rate <= 0) {
                            tvSudu.setText(("0.00"));
                        } else {
                            tvSudu.setText((DateUtils.secondToTime(rate)));
                        }
                        // For example, distance 2.0, weight 60 and speedK 1.036 give 124.32.
                        float calorie = distance * weight * speedK;
                        tvKaluli.setText(FloatUtil.getFloatValue(String.valueOf(calorie)));
                    }
                } else if (msg.what == 1) {
                    startTime = false;
                }
            }
        };

        //设置解锁监听事件
        slideLockView.setmLockListener(new SlideLockView.OnLockListener() {
            @Override
            public void onOpenLockSuccess() {
                isLock = false;
                slideLockView.setVisibility(View.GONE);
                rlStart.setVisibility(View.VISIBLE);
            }
        });
        // A press starts a fresh 3-second timer, and a release cancels it and shows a tip if the
        // hold did not finish. Returning true keeps this gesture's later events coming here.
        ivOver.setOnTouchListener((View v, MotionEvent event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN://按下
                    // A new press restarts the ring from zero instead of continuing the earlier
                    // hold.
                    if (myCountDownTimer != null) {//重新按下先归零
                        myCountDownTimer.cancel();
                        isOver = false;
                        progress = 0;
                        circleProgress.setProgress(0);
                    }
                    circleProgress.setVisibility(View.VISIBLE);
                    long millisInFuture = 3000;//3000ms=3s
                    long countDownInterval = 30;
                    myCountDownTimer = new MyCountDownTimer(millisInFuture, countDownInterval);
                    myCountDownTimer.start();
                    break;
                // Cancel is treated like release, so the timer stops when the gesture is lost.
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP://抬起就停止
                    if (!isOver) {
                        PhysicalTipDialog physicalTipDialog = new PhysicalTipDialog(this);
                        physicalTipDialog.setBackgroundColor(0);
                        physicalTipDialog.setPopupGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                        physicalTipDialog.showPopupWindow(circleProgress);
                    }
                    circleProgress.setVisibility(View.GONE);
                    myCountDownTimer.cancel();
                    break;
                default:
                    break;
            }
            return true;
        });
    }


    private MyCountDownTimer myCountDownTimer;

    @Override
    protected void onStart() {
        super.onStart();

    }


    // 长按结束按钮的倒计时，结束后保存运动记录
    public class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            freshProgress();
        }

        @Override
        public void onFinish() {
            freshProgress();
            isOver = true;

            // Sessions under 0.2 shown distance or under 120 seconds are not uploaded; the dialog
            // offers to end or continue instead. The back key applies the same test.
            if ((Float.valueOf(tvDistance.getText().toString()) < 0.2f) || (second < 120)) {
                showDistanceDialog();
            } else {
                // Uploads position plus one (for example "0" becomes "1") and the shown distance
                // times 1000 (for example 1.25 becomes 1250.0).
                int pos = Integer.valueOf(position) + 1;
                mUpMotionPresenter.upMotion(String.valueOf(second), String.valueOf(pos), String.valueOf(rate), String.valueOf((Float.valueOf(tvDistance.getText().toString()) * 1000)), tvKaluli.getText().toString(), map);
            }
        }
    }


    private void showDistanceDialog() {
        // Builds the dialog and its listener once; later calls only show it again.
        if (dialog == null) {
            dialog = new BodyFatDialog(PhysicalActivity.this, "1");
            dialog.show();
            dialog.setTitle("本次运动的时间或距离过短，无法保\n存记录，确定结束吗?");
            dialog.setCancel("结束");
            dialog.setConfirm("继续运动");
            dialog.setOnConfirListener2(new BodyFatDialog.OnConfirListener2() {
                @Override
                public void onConfirm(String cancel) {
                    // "1" closes the screen without uploading, and any other value resumes.
                    if (cancel.equals("1")) {
                        dialog.dismiss();
                        finish();
                    } else {
                        // When locked, only the lock view returns and the run flag is left as it
                        // was.
                        if (isLock) {
                            slideLockView.setVisibility(View.VISIBLE);
                            rlStart.setVisibility(View.GONE);
                        } else {
                            llPause.setVisibility(View.GONE);
                            rlStart.setVisibility(View.VISIBLE);
                            titlebarTitle.setText("运动中");
                            bindService.setStop(false);
                            // Reposts the tick only if it had stopped, so a running chain is not
                            // doubled.
                            if (!startTime) {
                                startTime = true;
                                myhandler.sendMessageDelayed(Message.obtain(myhandler, 0), 1000);
                            }
                        }
                        dialog.dismiss();
                    }
                }
            });
        } else {
            dialog.show();
        }
    }

    /**
     * Static, holding the activity only through a weak reference, so queued count-in messages do
     * not keep it strongly reachable; onDestroy also clears its queue.
     */
    public static class MyHandler extends Handler {
        WeakReference<PhysicalActivity> activityReference;

        private MyHandler(PhysicalActivity activity) {
            activityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final PhysicalActivity activity = activityReference.get();
            // A message that arrives while the activity is paused is dropped here, and onResume
            // posts the count-in again.
            if (!activity.isPause) {
                // Each message shows the next label with a scale animation and posts itself again
                // one second later. At mIndex 0 it hides the number, shows the workout view, sets
                // startTime and starts the ticker.
                if (msg.what == minus) {
                    if (activity.mIndex > 0) {
                        activity.tvNum.setText(activity.mNum[activity.mIndex - 1]);
                        CustomPoPupAnim.startScaleAnimation(activity.tvNum);
                        activity.mIndex--;
                        activity.mHandler.sendEmptyMessageDelayed(minus, 1000);
                    } else {
                        activity.tvNum.setVisibility(View.GONE);
                        activity.llContent.setVisibility(View.VISIBLE);
                        activity.startTime = true;
                        activity.myhandler.sendMessageDelayed(Message.obtain(activity.myhandler, 0), 1000);
                    }
                }
            }

        }
    }

    /**
     * Set in onPause and cleared in onResume; the count-in handler drops messages while it is set.
     */
    boolean isPause;
    @Override
    protected void onResume() {
        super.onResume();
        if (isPause) {
            isPause = false;
            // Restarts the count-in only while the number is still visible; it resumes from the
            // current mIndex, and removing first keeps a single chain.
            if (mHandler != null && tvNum != null && tvNum.getVisibility() != View.GONE) {
                mHandler.removeMessages(minus);
                mHandler.sendEmptyMessage(minus);
            }
        }
    }



    @Override
    protected void onPause() {
        super.onPause();
        if (!isPause) {
            isPause = true;

        }
    }

    @Override
    public void succeed() {
        // Posts the event with position plus one, then requests today's day data in yyyy-MM-dd
        // form.
        MoveMentEvent moveMentEvent = new MoveMentEvent(100);
        int newPosition = Integer.valueOf(position) + 1;
        moveMentEvent.setPosition(String.valueOf(newPosition));
        EventBus.getDefault().post(moveMentEvent);
        if (dialog != null) {
            dialog.dismiss();
        }
        repairDayData.repairDayData(DateUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd"), "1");
    }

    @Override
    public void repairWeekData(List<MoveMentEntity> list) {
        // The list must be non-empty. Its last entry receives the four collected lists and goes to
        // the detail screen with the launch extras, and then this screen closes.
        MoveMentEntity moveMentEntity = list.get(list.size() - 1);
        moveMentEntity.setListCadence(listCadence);
        moveMentEntity.setListDistance(listDistance);
        moveMentEntity.setListStride(listStride);
        moveMentEntity.setListSpeed(listSpeed);
        BraceletDataDetailActivity.start(mContext, moveMentEntity, address, res, temperature, "1");
        finish();
    }

    /**
     * True while running and false while paused; the count-in also sets it true before the first
     * tick.
     */
    private boolean startTime = true;

    @Override
    public void onLoadFail(String error) {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        // An error containing the account-suspended text sends the user to login and closes this
        // screen; any other error is only shown as a toast.
        if (error.contains("账号已被封停")) {
            HToastUtil.showShort("您的账号已被封停");
            NavigationUtils.login(this);
            finish();
        } else {
            HToastUtil.showShort(error);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back runs the same save-or-confirm decision as the hold-to-finish button and is not
        // passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((Float.valueOf(tvDistance.getText().toString()) < 0.2f) || (second < 120)) {
                showDistanceDialog();
            } else {
                int pos = Integer.valueOf(position) + 1;
                mUpMotionPresenter.upMotion(String.valueOf(second), String.valueOf(pos), String.valueOf(rate), String.valueOf((Float.valueOf(tvDistance.getText().toString()) * 1000)), tvKaluli.getText().toString(), map);
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isBind) {
            unbindService(serviceConnection);//解除绑定
            // Unbinding alone would leave the started service running, so it is stopped as well.
            stopService(mIntent);//停止服务，和解除绑定不是一个概念
        }
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        // Clears both handlers so no queued count-in step or tick runs after destroy.
        mHandler.removeCallbacksAndMessages(null);
        myhandler.removeCallbacksAndMessages(null);
    }

}
