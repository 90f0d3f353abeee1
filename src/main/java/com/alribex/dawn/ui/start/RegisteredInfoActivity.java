/*
 * Collects a newly registered user's sex, birthday, height and weight, submits them through the
 * presenter, and then moves on to LabelActivity. The User parcel passed to start() supplies the
 * nickname, mobile, invite code and device number. Those values are forwarded as extras whether
 * the user submits or skips with the next button. Birthday, height and weight are picked in a date
 * wheel and two dialogs, which write their results into TextViews. The done handler reads those
 * TextViews back into fields that succeed() reuses later, so succeed() depends on the done path
 * having run first.
 */
package com.alribex.dawn.ui.start;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.alribex.dawn.R;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.mvp.common.SucceedHandle;
import com.alribex.dawn.mvp.register.ThreeLoginInfoPresenter;
import com.alribex.dawn.ui.mine.bodyfat.dialog.BodyWeightDialog;
import com.alribex.dawn.ui.mine.bodyfat.dialog.HeightDailog;
import com.alribex.dawn.ui.start.entity.User;
import com.alribex.dawn.utils.ButtonUtils;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class RegisteredInfoActivity extends BaseMvpActivity implements SucceedHandle {

    private Context mContext = this;
    private User user;


    /**
     * Date picker built once in initBirthOptions(). Its confirmed date is written into tvTime as
     * yyyy-MM-dd.
     */
    private TimePickerView pvTime;
    String pickerSubmit;
    /**
     * These hold resolved color ints from ContextCompat.getColor, not resource ids, and are set in
     * initBirthOptions().
     */
    int submitColorRes;
    int cancelColorRes;


    @BindView(R.id.rg_sex)
    RadioGroup rg_sex;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @InjectPresenter
    ThreeLoginInfoPresenter mThreeLoginInfoPresenter;
    private HeightDailog heightDailog;
    private BodyWeightDialog weightDialog;
    /**
     * Values read from the TextViews when done is pressed. Height and weight still carry their
     * two-character unit suffix here, and it is stripped only when they are sent or saved.
     */
    private String height;
    private String weight;
    /**
     * Defaults to "2". It is recomputed from the radio group on each submit, where only rb_man
     * gives "1".
     */
    private String sex = "2";
    private String time;


    /**
     * Puts the user under the "user" extra, which createView() reads back with getParcelableExtra.
     */
    public static void start(Context context, User user) {
        context.startActivity(new Intent(context, RegisteredInfoActivity.class).putExtra("user", user));
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void createView() {

        // This must happen before any click, since the next branch and succeed() dereference user.
        user = getIntent().getParcelableExtra("user");

        initBirthOptions();

    }


    /**
     * Single handler for all five bound views, dispatched on view id. Every branch guards its
     * action with ButtonUtils.isFastDoubleClick over a 2000 ms window for that view id.
     */
    @OnClick({R.id.tv_next, R.id.rl_time, R.id.tv_done, R.id.tv_height, R.id.tv_weight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The skip path forwards the user's details to LabelActivity with type "2" and
            // finishes, so back does not return to this screen.
            case R.id.tv_next:
                if (!ButtonUtils.isFastDoubleClick(view.getId(), 2000)) {
                    Intent intent = new Intent(mContext, LabelActivity.class);
                    intent.putExtra("nickname", user.getNickname());
                    intent.putExtra("phone", user.getMobile());
                    intent.putExtra("code", user.getInviteCode());
                    intent.putExtra("invitationCode", user.getInviteCode());
                    intent.putExtra("deviceNumber", user.getDeviceNumber());
                    intent.putExtra("type", "2");
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.rl_time:
                if (!ButtonUtils.isFastDoubleClick(view.getId(), 2000)) {
                    // The picker is built as a dialog. Before every show, its container is laid
                    // out full width at the bottom and the window gets a bottom animation.
                    Dialog mDialog = pvTime.getDialog();
                    if (mDialog != null) {

                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                Gravity.BOTTOM);

                        params.leftMargin = 0;
                        params.rightMargin = 0;
                        pvTime.getDialogContainerLayout().setLayoutParams(params);

                        Window dialogWindow = mDialog.getWindow();
                        if (dialogWindow != null) {
                            dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);//修改动画样式
                            dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                        }
                    }
                    pvTime.show();
                }
                break;
            case R.id.tv_done:

                // Fields are checked in the order birthday, height, weight. The first one that is
                // empty or still shows its prompt text toasts that prompt and stops the handler.
                time = tvTime.getText().toString();

                if (TextUtils.isEmpty(time) || TextUtils.equals(time, "请选择您的生日")) {
                    HToastUtil.showShort("请选择您的生日");
                    return;
                }

                height = tvHeight.getText().toString();
                if (TextUtils.isEmpty(height) || TextUtils.equals(height, "请选择您的身高")) {
                    HToastUtil.showShort("请选择您的身高");
                    return;
                }

                weight = tvWeight.getText().toString();
                if (TextUtils.isEmpty(weight) || TextUtils.equals(weight, "请选择您的体重")) {
                    HToastUtil.showShort("请选择您的体重");
                    return;
                }
                // Validation failures return before this check, so only a complete form reaches
                // the double-click guard and the request.
                boolean hasAthen = ButtonUtils.isFastDoubleClick(view.getId(), 2000);
                if (!hasAthen) {
                    showProgressDialog("提交中");
                    // (sex，birthday，height，weight)
                    sex = rg_sex.getCheckedRadioButtonId() == R.id.rb_man ? "1" : "2";

                    // Units are stripped by dropping the last two characters, e.g. "170cm" becomes
                    // "170" and "65kg" becomes "65". The presenter's result arrives later in
                    // succeed() or onLoadFail().
                    mThreeLoginInfoPresenter.threeLoginInfo(sex, time, height.substring(0, height.length() - 2), weight.substring(0, weight.length() - 2));
                }

                break;
            case R.id.tv_height:
                if (!ButtonUtils.isFastDoubleClick(view.getId(), 2000)) {
                    showHeightDialog();
                }
                break;
            case R.id.tv_weight:
                if (!ButtonUtils.isFastDoubleClick(view.getId(), 2000)) {
                    showWeightDialog();
                }
                break;
        }
    }

    /**
     * Builds the birthday picker once with a custom layout whose confirm and cancel buttons drive
     * it. It opens on today, and its range runs from a fixed 1900 start to the current day.
     */
    private void initBirthOptions() {
        submitColorRes = ContextCompat.getColor(mContext, R.color.c32a57c);
        cancelColorRes = ContextCompat.getColor(mContext, R.color.c797878);


        //时间选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        final Calendar endDate = Calendar.getInstance();

        final int year = endDate.get(Calendar.YEAR);
        final int month = endDate.get(Calendar.MONTH);
        final int day = endDate.get(Calendar.DAY_OF_MONTH);

        startDate.set(1900, 1, 1);
        endDate.set(year, month, day);//改成当前的时间
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Formats the chosen date through getTime, e.g. 3 May 1990 becomes "1990-05-03",
                // and shows it in tvTime, which the done handler later reads as the birthday.
                try {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    String time = getTime(date);
                    tvTime.setText(time);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        })
                .setLayoutRes(R.layout.body_fat_birthday_dialog, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = v.findViewById(R.id.tv_confirm);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // returnData() makes the picker deliver its current selection to
                                // onTimeSelect. Cancel only dismisses, which leaves tvTime
                                // unchanged.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.dismiss();
                            }
                        });
                    }
                })

                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .isCyclic(true)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setItemVisibleCount(3)//最多显示个数
                .setLineSpacingMultiplier(3.0f)//设置间距倍数
                .setContentTextSize(18)
                .setDividerType(WheelView.DividerType.WRAP)
                .setSubmitColor(submitColorRes)
                .setSubmitText(pickerSubmit)
                .setDecorView((ViewGroup) findViewById(R.id.rl))
                .setCancelColor(cancelColorRes)
                .setTextColorCenter(submitColorRes)
                .setDividerColor(submitColorRes)
                .setTitleBgColor(ContextCompat.getColor(this, R.color.white))
                .isDialog(true)
                .build();
    }


    private String getTime(Date date) {
        // A new formatter is made on each call, and the pattern gives zero-padded dates such as
        // 2001-01-09.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    /**
     * Creates the height dialog lazily and reuses it afterwards. When it is not already showing,
     * it is shown and its listener set again. The listener appends "cm" so the done handler can
     * strip exactly two characters.
     */
    private void showHeightDialog() {
        if (heightDailog == null) {
            heightDailog = new HeightDailog(mContext, "1");
        }
        if (!heightDailog.isShowing()) {
            heightDailog.show();
            heightDailog.setOnConfirListener(new HeightDailog.OnConfirListener() {
                @Override
                public void onConfirm(String strOne) {
                    tvHeight.setText(strOne + "cm");
                }
            });
        }
    }


    /**
     * Same pattern as showHeightDialog, but it appends "kg". The listener here is also a
     * HeightDailog.OnConfirListener.
     */
    private void showWeightDialog() {
        if (weightDialog == null) {
            weightDialog = new BodyWeightDialog(mContext);
        }
        if (!weightDialog.isShowing()) {
            weightDialog.show();
            weightDialog.setOnConfirListener(new HeightDailog.OnConfirListener() {
                @Override
                public void onConfirm(String strOne) {
                    tvWeight.setText(strOne + "kg");
                }
            });
        }
    }

    @Override
    public void succeed() {
        // Saves the values captured in the done branch, with unit suffixes removed the same way as
        // for the request. It then continues to LabelActivity with the same extras as the skip
        // path and finishes.
        dismissLoadingProgress();

        UserManager.getInstance().saveBirthday(time);
        UserManager.getInstance().saveWeight(weight.substring(0, weight.length() - 2));
        UserManager.getInstance().saveHeight(height.substring(0, height.length() - 2));
        UserManager.getInstance().saveSex(sex);

        Intent intent = new Intent(mContext, LabelActivity.class);
        intent.putExtra("nickname", user.getNickname());
        intent.putExtra("phone", user.getMobile());
        intent.putExtra("code", user.getInviteCode());
        intent.putExtra("invitationCode", user.getInviteCode());
        intent.putExtra("deviceNumber", user.getDeviceNumber());
        intent.putExtra("type", "2");
        startActivity(intent);
        finish();
    }

    @Override
    public void onLoadFail(String payload) {
        // Closes the progress dialog opened on submit and shows the failure text. The picked
        // values stay in their TextViews, so pressing done again retries.
        dismissLoadingProgress();
        HToastUtil.showShort(payload);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registered_info;
    }
}
