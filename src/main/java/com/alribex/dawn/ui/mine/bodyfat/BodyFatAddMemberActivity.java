/*
 * Collects a new member's sex, nickname, birth date and height, then passes them as intent extras
 * to BodyFatWeightActivity. createView sets up the screen: it seeds the sex toggle, builds the
 * birth-date picker once in initBirthOptions and watches the nickname field. The next button's
 * selected state works as a readiness flag. Three places recompute it: the nickname watcher, the
 * height dialog callback and the date picker callback. Each one requires a non-empty nickname plus
 * the statusHeight and statusTime flags. onViewClicked handles every tap; on next it either
 * forwards the values or toasts the first missing field.
 */
package com.alribex.dawn.ui.mine.bodyfat;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.bodyfat.dialog.HeightDailog;
import com.alribex.dawn.utils.DensityUtil;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.utils.HToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 添加成员
 **/
public class BodyFatAddMemberActivity extends BaseMvpActivity {

    @BindView(R.id.iv_nv)
    ImageView ivNv;
    @BindView(R.id.ll_nv)
    LinearLayout llNv;
    @BindView(R.id.iv_nan)
    ImageView ivNan;
    @BindView(R.id.ll_nan)
    LinearLayout llNan;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.titlebar_title)
    TextView titlebarTitle;
    /**
     * Pixel widths computed in createView from 106dp and 90dp; dealSelect gives the chosen sex
     * option the wider one.
     */
    private int selectWidth;
    private int unselectWidth;

    /**
     * Picker colours and confirm label; createView must assign these before initBirthOptions,
     * because the builder reads them when the picker is built.
     */
    int submitColorRes;
    int cancelColorRes;
    String pickerSubmit;

    private Context mContext = this;
    /**
     * "2" goes with the ll_nv option (position 0) and "1" with ll_nan (position 1); the value is
     * sent unchanged as the "sex" extra.
     */
    private String sex;

    /**
     * These three fields are filled only when next is tapped, from the views' current text.
     */
    private String name;
    private String birth;
    private String height;
    /**
     * Copied from the "state" extra and passed on unchanged; start() adds no extras, so it is null
     * when the screen is opened that way.
     */
    private String state;
    /**
     * Created on the first height tap and reused on every later tap.
     */
    private HeightDailog heightDailog;

    /**
     * Launches the screen with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BodyFatAddMemberActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_body_fat_add_member;
    }

    @Override
    protected void createView() {
        state = getIntent().getStringExtra("state");
        // 初始化ColorRes
        submitColorRes = ContextCompat.getColor(BodyFatAddMemberActivity.this, R.color.colorTxt9293);
        cancelColorRes = ContextCompat.getColor(BodyFatAddMemberActivity.this, R.color.colorTxt99);
        pickerSubmit = getString(R.string.confirm);
        
        titlebarTitle.setText("添加家庭成员");
        // Converts dp to pixels for the current screen density.
        selectWidth = DensityUtil.dip2px(BodyFatAddMemberActivity.this, 106);
        unselectWidth = DensityUtil.dip2px(BodyFatAddMemberActivity.this, 90);
        // The initial visual selection (position 0) has to agree with sex = "2", which is set a
        // few lines below.
        setSelectPosition(0);
        // 初始出生日期选择控件
        initBirthOptions();

        sex = "2";
        // Next starts unready; it becomes selected only after a nickname, a birth date and a
        // height are all present.
        tvNext.setSelected(false);

        etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty nickname always clears readiness. A non-empty one sets it only when
                // both flags are true. Otherwise the state is left alone, and it is already false
                // then, because every path that sets it needs both flags.
                if (s.toString().length() == 0) {
                    tvNext.setSelected(false);
                } else if (statusHeight && statusTime)
                    tvNext.setSelected(true);
            }
        });

    }

    /**
     * Set to true by the height dialog and the date picker, and never reset, so clearing the
     * nickname is the only way readiness drops again.
     */
    private boolean statusHeight, statusTime;

    @Override
    protected void loadData() {

    }

    /**
     * Position 0 selects ll_nv; any other value selects ll_nan.
     */
    private void setSelectPosition(int position) {
        if (position == 0) {
            dealSelect(selectWidth, unselectWidth, true, false);
        } else {
            dealSelect(unselectWidth, selectWidth, false, true);
        }
    }

    /**
     * Widths are in pixels and are applied through each container's layout params. The selected
     * flag is then set on both the icon and its container, so state selectors in the layout can
     * restyle them.
     */
    private void dealSelect(int nv, int nan, boolean nvSelect, boolean nanSelect) {
        ViewGroup.LayoutParams paramsNv = llNv.getLayoutParams();
        paramsNv.width = nv;
        llNv.setLayoutParams(paramsNv);
        ViewGroup.LayoutParams paramsNan = llNan.getLayoutParams();
        paramsNan.width = nan;
        llNan.setLayoutParams(paramsNan);

        ivNv.setSelected(nvSelect);
        llNv.setSelected(nvSelect);
        ivNan.setSelected(nanSelect);
        llNan.setSelected(nanSelect);
    }

    /**
     * Handles every tappable view on the screen, switching on the view id.
     */
    @OnClick({R.id.left_layout, R.id.ll_nv, R.id.ll_nan, R.id.tv_time, R.id.tv_height, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_layout:
                finish();
                break;
            case R.id.ll_nv:
                sex = "2";
                setSelectPosition(0);
                break;
            case R.id.ll_nan:
                sex = "1";
                setSelectPosition(1);
                break;
            case R.id.tv_time:
                //时间选择器
                Dialog mDialog = pvTime.getDialog();
                // pvTime is built in createView. Before each show, its container is pinned to the
                // bottom at full width, and its window gets the bottom animation and gravity.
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

                break;
            case R.id.tv_height:
                showHeightDialog();
                break;
            case R.id.tv_next:

                // The nickname is trimmed; birth and height are taken exactly as displayed.
                name = etNickname.getText().toString().trim();
                birth = tvTime.getText().toString();
                height = tvHeight.getText().toString();
                // Selected means all three inputs are present. The height text carries the "cm"
                // that showHeightDialog appends, and it is stripped here, so "170cm" is sent as
                // "170".
                if (tvNext.isSelected()) {
                    height = height.replace("cm", "");
                    startActivity(new Intent(mContext, BodyFatWeightActivity.class)
                            .putExtra("sex", sex)
                            .putExtra("name", name)
                            .putExtra("height", height)
                            .putExtra("birth", birth)
                            .putExtra("state", state));
                    // Removes this screen from the back stack once the data has been handed on.
                    finish();
                } else {
                    // The checks run in the order nickname, birthday, height; the first empty one
                    // shows its toast and stops the handler.
                    if (TextUtils.isEmpty(name)) {
                        HToastUtil.showShort("请输入昵称");
                        return;
                    }
                    if (TextUtils.isEmpty(birth)) {
                        HToastUtil.showShort("请选择用户生日");
                        return;
                    }
                    if (TextUtils.isEmpty(height)) {
                        HToastUtil.showShort("请选择用户身高");
                        return;
                    }
                }
                break;
        }
    }

    private void showHeightDialog() {
        // Constructed with the literal "2" as its second argument.
        if (heightDailog == null) {
            heightDailog = new HeightDailog(BodyFatAddMemberActivity.this, "2");
        }
        if (!heightDailog.isShowing()) {
            heightDailog.show();
            // The confirm listener is registered again on every show.
            heightDailog.setOnConfirListener(new HeightDailog.OnConfirListener() {

                @Override
                public void onConfirm(String height) {
                    // Appends the unit for display, so a value of "165" shows as "165cm"; next
                    // strips it again.
                    tvHeight.setText(height + "cm");
                    statusHeight = true;
                    // Readiness checks the untrimmed nickname text here, unlike the trimmed name
                    // read on next.
                    if (!TextUtils.isEmpty(etNickname.getText().toString()) && statusTime) {
                        tvNext.setSelected(true);
                    } else {
                        tvNext.setSelected(false);
                    }
                }
            });
        }
    }

    @Override
    public void onLoadFail(String msg) {

    }

    /**
     * Built once by initBirthOptions during createView and shown from onViewClicked; it is null
     * before that.
     */
    private TimePickerView pvTime;

    /**
     * With Y as the current year, the range runs from Y−65 to Y−18 on today's month and day, so
     * only birth dates for ages 18 to 65 can be picked. The wheels show year, month and day only.
     */
    private void initBirthOptions() {

        // The initial date is now, which falls after endDate.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        int year = endDate.get(Calendar.YEAR);
        startDate.set(year - 65, endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
        endDate.set(year - 18, endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));

        // Called through returnData: it marks statusTime, writes the date as yyyy-MM-dd into
        // tvTime, then recomputes readiness from the nickname and statusHeight.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                try {
                    statusTime = true;
                    Calendar mCalendar = Calendar.getInstance();
                    mCalendar.setTime(date);

                    String time = getTime(date);
                    tvTime.setText(time);

                    if (!TextUtils.isEmpty(etNickname.getText().toString()) && statusHeight) {
                        tvNext.setSelected(true);
                    } else {
                        tvNext.setSelected(false);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        })
                .setLayoutRes(R.layout.body_fat_birthday_dialog, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout's own buttons drive the picker. Confirm calls
                        // returnData, which fires onTimeSelect, and then dismisses. Cancel only
                        // dismisses, leaving tvTime and statusTime unchanged.
                        final TextView tv_confirm = (TextView) v.findViewById(R.id.tv_confirm);
                        final TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);

                        tv_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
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
                .setItemVisibleCount(3)
                .setLineSpacingMultiplier(3)
                .setContentTextSize(18)
                .setDividerType(WheelView.DividerType.WRAP)//设置分割线的类型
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

    /**
     * Creates a new SimpleDateFormat on each call, using the default locale, producing a
     * four-digit year and two-digit month and day separated by hyphens.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
