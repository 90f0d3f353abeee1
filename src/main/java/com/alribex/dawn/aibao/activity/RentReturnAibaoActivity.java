/*
 * Shows a progress screen while a device is rented out or returned, and turns status events from
 * the event bus into dialogs or navigation. Intent extras read in initData choose rent or return
 * mode and the title text, then start a 4-second linear animation from 0 to 99 that drives the bar
 * and percent label. Each AibaoTypeStatus event is routed by its type string to one handler; a
 * type with no case is ignored. A handler opens the shared one-button dialog through showDialog,
 * leaves for an order or use detail page, or returns home through goAibaoHome. In return mode a
 * retry dialog restarts the animation and sends the device id to the server through codeFromBack.
 */
package com.alribex.dawn.aibao.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.alribex.dawn.R;
import com.alribex.dawn.aibao.bean.AiBaoEvent;
import com.alribex.dawn.aibao.bean.AibaoTypeStatus;
import com.alribex.dawn.aibao.dialog.ReturnAibaoDialog;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.EventbusConstant;
import com.alribex.dawn.base_new.http.BaseListSubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.utils.EventBusUtils;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.home.dialog.CommonDialog1;
import com.alribex.dawn.utils.NavigationUtils;
import com.lxj.xpopup.XPopup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 开锁成功，正在等待艾宝移动 Activity
 */
public class RentReturnAibaoActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.pb_aibao_progress)
    ProgressBar pb_aibao_progress;
    @BindView(R.id.tv_aibao_progress)
    TextView tv_aibao_progress;

    /**
     * 0租1还
     */
    private int type;
    /**
     * Intent extra; with createOrder 1, a value of 1 picks the two-line rent title that also names
     * the companion item.
     */
    private int parts;
    /**
     * Intent extra; 1 shows the rent instructions and tv_message, any other value shows the
     * confirming-status text and hides tv_message.
     */
    private int createOrder;
    /**
     * Created in initView, canceled by finishProgress and by the network-failure path of
     * codeFromBack, and nulled in onDestroy.
     */
    private ValueAnimator valueAnimator;
    /**
     * The only field sent by codeFromBack; stays null if the intent has no device_id extra.
     */
    private String device_id;
    /**
     * The dialog last opened by showDialog; showDialog, showReturnAibaoDialog and the abBack 2/3
     * branch dismiss it first if it is showing, so these dialogs don't stack.
     */
    private CommonDialog1 commonDialog1;
    private ReturnAibaoDialog returnAibaoDialog;


    /**
     * 租借状态
     */
    public static final int AIBAO_STATE_RENT = 0;
    /**
     * 归还状态
     */
    public static final int AIBAO_STATE_RETURN = 1;
    /**
     * Shared popup builder; every popup on this screen is shown with outside-touch dismissal
     * turned off.
     */
    private XPopup.Builder builder;


    @Override
    protected void initView() {
        EventBusUtils.sendEvent(new AiBaoEvent(EventbusConstant.AIBAO_SOCKET_BUILD));
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
        builder = new XPopup.Builder(this);
        // 设置进度条动画
        valueAnimator = ValueAnimator.ofInt(0, 99);
        valueAnimator.setDuration(4000);
        valueAnimator.setInterpolator(new LinearInterpolator());
    }

    @Override
    protected int contentView() {
        return R.layout.activity_returning_aibao;
    }

    @Override
    protected void initData(Bundle _savedInstanceState) {
        // getIntentExtras starts the animator, so initView must already have created it.
        getIntentExtras();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onStateError() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // finishProgress calls into valueAnimator, so the field is nulled only after it.
        finishProgress();
        valueAnimator = null;
    }

    @Override
    public void onLoadFail(String message) {

    }

    @Override
    protected boolean isRegisterEventBus() {
        // Turns on subscription so both onEventBus overloads receive posted events.
        return true;
    }

    @Override
    public void onStateEmpty() {

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(BaseEventBus event) {
        // Only a socket close is acted on, ending this screen; other codes are ignored.
        switch (event.code) {
            case EventbusConstant.SOCKET_CONNECT_CLOSE:
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(AibaoTypeStatus aibaoTypeStatus) {
        String type = aibaoTypeStatus.type;
        int status;
        // type must be non-null, since a switch on a String throws NullPointerException for null.
        switch (type) {
            case "abOut":
                // 租借失败反馈
                status = aibaoTypeStatus.status;
                abOut(status);
                break;
            case "abOutHcOut":
                // 出货失败反馈
                status = aibaoTypeStatus.status;
                abOutHcOut(status);
                break;
            // abTake and abHcTake receive the same status numbers with opposite meanings for 0 and
            // 1, as the inline notes say.
            case "abTake":
                //口取走反馈
                status = aibaoTypeStatus.status;//0超时未取走1用户正常取走
                //传递订单order_no
                abTake(status, aibaoTypeStatus.order_no);
                break;
            case "abHcTake":
                //艾宝伴侣口取走反馈
                status = aibaoTypeStatus.status;//0用户正常取走1超时未取走
                // 传递订单order_no
                abHcTake(status, aibaoTypeStatus.order_no);
                break;
            case "hcTake":
                //艾宝伴侣口异常反馈
                status = aibaoTypeStatus.status;//0异常
                hcTake(status);
                break;
            case "canbillOrder":
                //是否关单
                status = aibaoTypeStatus.status;//1设备被租借订单已关闭
                canbillOrder(status);
                break;
            case "abBack":
                //归还口反馈
                status = aibaoTypeStatus.status;//0异常1艾宝正常2、3未检测到艾宝 4艾宝正常
                abBack(status, aibaoTypeStatus.order_no);
                break;
            case "abQuality":
                //是否健康检测
                status = aibaoTypeStatus.status;
                abQuality(status, aibaoTypeStatus.order_no);
                break;
        }
    }

    /**
     * With no extras, type is rent and createOrder is 0, so the confirming-status text is shown; a
     * type other than 0 or 1 sets no text and starts no animation.
     */
    private void getIntentExtras() {//0租1还
        Intent intent = getIntent();
        type = intent.getIntExtra("type", AIBAO_STATE_RENT);
        parts = intent.getIntExtra("parts", 0);
        createOrder = intent.getIntExtra("createOrder", 0);
        device_id = intent.getStringExtra("device_id");
        if (type == AIBAO_STATE_RENT) {
            if (createOrder == 1) {
                if (parts == 1) {
                    tv_title.setText(rentEquipmentParts());
                } else {
                    tv_title.setText(rentEquipment());
                }
                tv_message.setVisibility(View.VISIBLE);
                mNavigationView.setTitle("租借中…");
            } else {
                tv_title.setText("正在确认艾宝租借状态…");
                tv_message.setVisibility(View.GONE);
                mNavigationView.setTitle("正在确认艾宝租借状态…");
            }
            startProgressAnim();
        } else if (type == AIBAO_STATE_RETURN) {// 归还
            mNavigationView.setTitle("归还中…");
            tv_title.setText(returnText());
            tv_message.setVisibility(View.GONE);
            startProgressAnim();
        }
    }

    /**
     * appendLine ends the first line after "取走艾宝", so the companion phrase sits on a second line;
     * only the position phrase uses the cfa6400 color, the rest c3f3f40.
     */
    private SpannableStringBuilder rentEquipmentParts() {
        return new SpanUtils()
                .append("请等待消毒后从")
                .setForegroundColor(ContextCompat.getColor(this, R.color.c3f3f40))
                .append("上图指示位置")
                .setForegroundColor(ContextCompat.getColor(this, R.color.cfa6400))
                .appendLine("取走艾宝")
                .setForegroundColor(ContextCompat.getColor(this, R.color.c3f3f40))
                .append("和艾宝伴侣")
                .setForegroundColor(ContextCompat.getColor(this, R.color.c3f3f40))
                .create();
    }

    /**
     * Same wording as rentEquipmentParts on a single line, without the companion phrase.
     */
    private SpannableStringBuilder rentEquipment() {
        return new SpanUtils()
                .append("请等待消毒后从")
                .setForegroundColor(ContextCompat.getColor(this, R.color.c3f3f40))
                .append("上图指示位置")
                .setForegroundColor(ContextCompat.getColor(this, R.color.cfa6400))
                .append("取走艾宝")
                .setForegroundColor(ContextCompat.getColor(this, R.color.c3f3f40))
                .create();
    }

    /**
     * start() runs the animator from 0 again on each call, which is how a retry from
     * showReturnAibaoDialog restarts the bar; the listener copies each value into the bar and
     * label, e.g. 50 gives "50%".
     */
    private void startProgressAnim() {
        valueAnimator.start();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofInt produces Integer values, which this cast unboxes.
                int animatedValue = (int) animation.getAnimatedValue();
                pb_aibao_progress.setProgress(animatedValue);
                tv_aibao_progress.setText(animatedValue + "%");
            }
        });
    }

    /**
     * cancel leaves the bar at its last value, so 100 is written explicitly whether or not the
     * animation was running.
     */
    private void finishProgress() {
        if (valueAnimator.isRunning()) {
            valueAnimator.cancel();
        }
        // 进度条动画
        pb_aibao_progress.setProgress(100);
        tv_aibao_progress.setText("100%");
    }

    /**
     * Status 1 needs no action; 0 shows a failure dialog whose button goes home; any other value
     * is ignored.
     */
    private void abOut(int status) {
        // 租借失败反馈
        if (status == 1) {
            return;
        }
        if (status == 0) {
            showDialog("系统提示", "艾宝未租借成功，您可重新扫码租借，若已选艾宝伴侣，请及时取走艾宝伴侣。", "我知道了", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goAibaoHome();
                }
            });
        }
    }

    /**
     * 0 ends with a dialog leading home, 1 is ignored, and 2 shows a notice whose button only
     * closes it, so the screen stays open for later feedback.
     */
    private void abOutHcOut(int status) {
        // 出货失败反馈
        if (status == 0) {
            showDialog("系统提示", "出货失败，订单已为您结束", "我知道了", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goAibaoHome();
                }
            });
        } else if (status == 1) {
            return;
        } else if (status == 2) {
            showDialog("系统提示", "艾宝伴侣出货失败，将单独计算艾宝租借费用。若由于无艾宝伴侣不想继续租借，不要取出艾宝，待艾宝自动回收后，订单将自动结束，不计费用。", "我知道了", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }


    /**
     * 0 shows a timeout dialog leading home, 1 opens the use detail page, other values are
     * ignored.
     */
    private void abTake(int status, String order_no) {
        //口取走反馈
        if (status == 0) {//0超时未取走
            showDialog("系统提示", "超时未取走艾宝，订单已为你自动结束。", "我知道了", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goAibaoHome();
                }
            });
        } else if (status == 1) {//1用户正常取走
            goRentSuccessPage(order_no);
        }
    }


    /**
     * 0 and 2 both open the use detail page; 1 and 3 both show a timeout dialog leading home and
     * differ only in text.
     */
    private void abHcTake(int status, String order_no) {
        //艾宝伴侣口取走反馈
        if (status == 0) {//0用户正常取走
            goRentSuccessPage(order_no);
        } else if (status == 1) {//1超时未取走
            showDialog("系统提示", "超时未取走艾宝，订单将单独计算艾宝伴侣费用，请尽快在艾宝伴侣出仓口取走艾宝伴侣", "我知道了", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goAibaoHome();
                }
            });
        } else if (status == 2) {
            goRentSuccessPage(order_no);
        } else if (status == 3) {
            showDialog("系统提示", "超时未取走艾宝，订单已为您自动结束。", "我知道了", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goAibaoHome();
                }
            });
        }
    }

    /**
     * Only status 0 is handled, with a dialog leading home.
     */
    private void hcTake(int status) {
        //艾宝伴侣口异常反馈
        if (status == 0) {//0异常
            showDialog("系统提示", "检测到艾宝伴侣出口有艾宝伴侣未取走，请取走艾宝伴侣后再进行租借。", "我知道了", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goAibaoHome();
                }
            });
        }
    }

    /**
     * Only status 1 is handled; the order is closed and the dialog leads home.
     */
    private void canbillOrder(int status) {
        //是否关单
        if (status == 1) {//1设备已被租借，订单关闭
            showDialog("系统提示", "当前设备已有用户正在租借，您的订单将自动关闭，请重新扫码租借。", "我知道了", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goAibaoHome();
                }
            });
        }
    }

    /**
     * 1 and 4 both finish through abQuality, passing 1 and 0 respectively; 0 offers a retry; 2 and
     * 3 offer a choice between reporting an error and retrying.
     */
    private void abBack(int status, String order_no) {
        //归还口反馈
        if (status == 0) {//0异常
            showDialog("归还失败", "请取出艾宝，重新按照正确方向归还。", "重新归还", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showReturnAibaoDialog();
                }
            });
        } else if (status == 1) {// 1艾宝正常
            abQuality(1, order_no);
        } else if (status == 2 || status == 3) {// 2、3未检测到艾宝
            // This dialog is local and never stored in commonDialog1, so later dismiss checks on
            // commonDialog1 don't reach it.
            CommonDialog1 dialog = new CommonDialog1(RentReturnAibaoActivity.this, "未检测到艾宝", "请点击“继续归还”，并将艾宝按照正确方向归还。若已归还艾宝，但是订单未结束，请点击“订单异常”", "订单异常", "继续归还");
            if (commonDialog1 != null && commonDialog1.isShow()) {
                commonDialog1.dismiss();
            }
            dialog.setOnClickLeftListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Left button opens the return-error flow and closes this screen.
                    NavigationUtils.aibaoReturnError(RentReturnAibaoActivity.this);
                    finish();
                }
            });
            dialog.setOnClickRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Right button leads back into the retry flow.
                    showReturnAibaoDialog();
                }
            });
            builder.dismissOnTouchOutside(false).asCustom(dialog).show();
        } else if (status == 4) {
            abQuality(0, order_no);
        }
    }

    /**
     * One-line return instruction, built with the same colors as the rent texts.
     */
    private SpannableStringBuilder returnText() {
        return new SpanUtils()
                .append("请将艾宝按照")
                .setForegroundColor(ContextCompat.getColor(this, R.color.c3f3f40))
                .append("上图指示位置")
                .setForegroundColor(ContextCompat.getColor(this, R.color.cfa6400))
                .append("进行归还")
                .setForegroundColor(ContextCompat.getColor(this, R.color.c3f3f40))
                .create();
    }

    /**
     * Confirming closes this dialog, restarts the progress animation and calls codeFromBack; until
     * then the bar keeps whatever value it had.
     */
    private void showReturnAibaoDialog() {
        if (commonDialog1 != null && commonDialog1.isShow()) {
            commonDialog1.dismiss();
        }
        returnAibaoDialog = new ReturnAibaoDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnAibaoDialog.dismiss();
                startProgressAnim();
                codeFromBack();
            }
        });
        builder.dismissOnTouchOutside(false).asCustom(returnAibaoDialog).show();
    }

    /**
     * The button runs listener before the dismiss, and the dismiss acts on whatever commonDialog1
     * refers to at that moment.
     */
    private void showDialog(String title, String contentP, String yes, View.OnClickListener listener) {
        if (commonDialog1 != null && commonDialog1.isShow()) {
            commonDialog1.dismiss();
        }
        commonDialog1 = new CommonDialog1(RentReturnAibaoActivity.this, title, contentP, yes, true);
        commonDialog1.setOnClickRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                commonDialog1.dismiss();
            }
        });
        builder.dismissOnTouchOutside(false).asCustom(commonDialog1).show();
    }

    /**
     * 1 opens the order detail with true and 0 with false, then closes this screen; other values
     * do nothing.
     */
    private void abQuality(int status, String order_no) {
        if (status == 0) {
            NavigationUtils.aibaoOrderDetail(this, order_no, false);
            finish();
        } else if (status == 1) {
            NavigationUtils.aibaoOrderDetail(this, order_no, true);
            finish();
        }
    }


    /**
     * Success data is ignored. A server error code closes the screen, toasts its message and
     * returns true; a transport failure stops the animation and offers a retry through
     * showReturnAibaoDialog.
     */
    private void codeFromBack() {
        Map<String, String> map = new HashMap<>();
        map.put("device_id", device_id);
        BaseListSubscriber<String> subscriber = BaseRetrofit.dawn().codeFromBack(map).compose(BaseRxSchedulers.io_main()).subscribeWith(new BaseListSubscriber<String>() {
            @Override
            public void onSuccess(List<String> data, String message) {
            }

            @Override
            public boolean onFailureCode(String code, String msg) {
                finish();
                showToast(msg);
                return true;
            }

            @Override
            public void onFailure(Throwable e) {
                valueAnimator.cancel();
                showDialog("系统提示", "网络异常，请重新归还。", "重新归还", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showReturnAibaoDialog();
                    }
                });
            }
        });
        // Registered through addDisposable so the subscription is tracked with this activity.
        addDisposable(subscriber);
    }

    /**
     * Sets the bar to 100 before finishing; 1 is passed as the third argument to aibaoUseDetail.
     */
    private void goRentSuccessPage(String order_no) {
        NavigationUtils.aibaoUseDetail(this, order_no, 1);
        finishProgress();
        finish();
    }

    /**
     * Closes the order list and order detail activities if they are open, posts MAIN_TAB with
     * value 2, then finishes this screen.
     */
    private void goAibaoHome() {
        ActivityUtils.finishActivity(AibaoOrderActivity.class);
        ActivityUtils.finishActivity(AibaoOrderDetailActivity.class);
        EventBusUtils.sendEvent(new BaseEventBus(EventbusConstant.MAIN_TAB, 2));
        finish();
    }
}
