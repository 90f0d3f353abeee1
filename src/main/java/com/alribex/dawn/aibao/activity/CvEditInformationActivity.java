/*
 * Lets the user fill in or edit a matching profile (nickname, sex, birthday, height, weight,
 * contact and photos) and submit it. Existing values arrive as a serialized UserinfoBean in the
 * launching intent and prefill the fields. Saving checks every field and uploads the photos
 * through AdditionPhotoAdapter. Only that adapter's success callback sends the form, plus the
 * returned resource string, to addUserinfo. A successful response is posted over EventBus and the
 * screen closes. Pickers and dialogs write their choices back as display text, which addUserinfo
 * strips of units and labels before sending.
 */
package com.alribex.dawn.aibao.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.alribex.dawn.R;
import com.alribex.dawn.aibao.adapter.AdditionPhotoAdapter;
import com.alribex.dawn.aibao.bean.JZYHome;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.EventbusConstant;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.http.BaseSubscriber;
import com.alribex.dawn.base_new.utils.EventBusUtils;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.ui.mine.bodyfat.dialog.BodyWeightDialog;
import com.alribex.dawn.ui.mine.bodyfat.dialog.HeightDailog;
import com.alribex.dawn.utils.ButtonUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.sellano.common_sdk.pictureselector.GlideEngine;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 编辑信息
 */
public class CvEditInformationActivity extends BaseActivity {
    /**
     * The bound views are where the form's values live: pickers write into the TextViews, and both
     * the save check and addUserinfo read back from them.
     */
    @BindView(R.id.et_nickname)
    EditText et_nickname;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_high)
    TextView tv_high;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.et_contact)
    EditText et_contact;
    @BindView(R.id.recycler_photo)
    RecyclerView recycler_photo;

    /**
     * Built in initData by initSex and selectBirthday; onClick dereferences them, so they must
     * exist before the rows can be tapped.
     */
    private OptionsPickerView sexOptions;
    private TimePickerView birthDayPw;
    /**
     * The height and weight dialogs are created on first use and reused afterwards.
     */
    private HeightDailog heightDailog;
    /**
     * Resolved color ints, not resource ids, filled in by initSex and shared by the sex picker's
     * builder calls.
     */
    int submitColorRes, cancelColorRes;
    private BodyWeightDialog weightDialog;
    /**
     * Holds the profile passed in the intent, then the server's copy after a successful save;
     * stays null when the intent carries no profile.
     */
    private JZYHome.UserinfoBean userinfoBean;
    /**
     * Shows the chosen photos and owns their upload; its real count and data drive both the photo
     * check and how many more images the gallery may return.
     */
    private AdditionPhotoAdapter additionPhotoAdapter;

    @Override
    protected int contentView() {
        return R.layout.activity_ev_edit_introduction;
    }

    @Override
    protected void setStatusBarColor(int color) {
        super.setStatusBarColor(color);
        // Turns on keyboard handling in the immersion bar, so the edit fields stay usable while
        // the soft keyboard is shown.
        mImmersionBar.keyboardEnable(true).init();
    }

    @Override
    protected void initView() {
        // The form needs no loading, so the state layout goes straight to its success state.
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
        mNavigationView.setTitle("匹配资料");
        // The save action tests the fields in form order and stops at the first empty one with
        // that field's toast, so each tap shows at most one message.
        mNavigationView.setNegativeText("保存")
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String nickname = et_nickname.getText().toString().trim();
                        String sex = tv_sex.getText().toString().trim();
                        String birthday = tv_birthday.getText().toString().trim();
                        String height = tv_high.getText().toString().trim();
                        String weight = tv_weight.getText().toString().trim();
                        String contact = et_contact.getText().toString().trim();
                        // The photo count is read up front, but the photo rule is tested last,
                        // after all the text fields.
                        int realNum = additionPhotoAdapter.getRealNum();
                        if (TextUtils.isEmpty(nickname)) {
                            showToast("请输入您的昵称");
                            return;
                        }
                        if (TextUtils.isEmpty(sex)) {
                            showToast("请选择您的性别");
                            return;
                        }
                        if (TextUtils.isEmpty(birthday)) {
                            showToast("请选择您的生日");
                            return;
                        }
                        if (TextUtils.isEmpty(height)) {
                            showToast("请选择您的身高");
                            return;
                        }
                        if (TextUtils.isEmpty(weight)) {
                            showToast("请选择您的体重");
                            return;
                        }
                        if (TextUtils.isEmpty(contact)) {
                            showToast("请输入您的联系方式");
                            return;
                        }
                        if (realNum == 0) {
                            showToast("请至少上传一张照片");
                            return;
                        }
                        // Saving does not call the server here; it only starts the upload, and the
                        // profile request is sent from the upload success callback set in
                        // initListener.
                        additionPhotoAdapter.upload("jz/imgs/", additionPhotoAdapter.getRealData());
                    }
                });
        // Must be created here because getIntentExtras and initListener call into it.
        additionPhotoAdapter = new AdditionPhotoAdapter(3, null);
        recycler_photo.setLayoutManager(new GridLayoutManager(this, 4));
        recycler_photo.setAdapter(additionPhotoAdapter);
        // Null starts the grid empty; getIntentExtras may then replace it with the prefilled
        // photos.
        additionPhotoAdapter.setNewData(null);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The pickers are built after the prefill but do not read it; for example, the birthday
        // picker opens on today rather than on the prefilled birthday.
        getIntentExtras();
        selectBirthday();
        initSex();
    }

    @Override
    protected void initListener() {
        additionPhotoAdapter.onTakePhotoListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Limits the gallery to the free slots: with one photo already present, 3
                        // - 1 = 2 more can be picked.
                        choosePhotoVideo(PictureMimeType.ofImage(), 3 - additionPhotoAdapter.getRealNum());
                    }
                });
        // Each upload callback is wrapped in runOnUiThread, so it may be delivered from any thread
        // while the progress and toast work stays on the main thread.
        additionPhotoAdapter.onFileUploadListener(
                new AdditionPhotoAdapter.OnFileUploadListener() {
                    @Override
                    public void onStart() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showProgress();
                            }
                        });
                    }

                    @Override
                    public void onSuccess(List<String> list, String resource) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // resource is what the adapter reports for the uploaded photos,
                                // and it is sent as the img field.
                                addUserinfo(resource);
                                dismissProgress();
                            }
                        });
                    }

                    @Override
                    public void onError() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast("照片上传失败，请重试");
                                dismissProgress();
                            }
                        });
                    }
                });
    }

    /**
     * Birthday, height and weight taps go through ButtonUtils.isFastDoubleClick with the view id
     * and 2000, so a quick repeat tap is ignored; the sex row has no such guard.
     */
    @OnClick({R.id.rl_weight, R.id.rl_high, R.id.rl_birthday, R.id.rl_sex})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_birthday:
                if (!ButtonUtils.isFastDoubleClick(v.getId(), 2000)) {
                    Dialog mDialog = birthDayPw.getDialog();
                    if (mDialog != null) {
                        // Before each show, the picker's container is stretched to full width and
                        // pinned to the bottom, and its window gets the bottom dialog animation,
                        // so the picker appears as a bottom panel.
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                Gravity.BOTTOM);
                        params.leftMargin = 0;
                        params.rightMargin = 0;
                        birthDayPw.getDialogContainerLayout().setLayoutParams(params);

                        Window dialogWindow = mDialog.getWindow();
                        if (dialogWindow != null) {
                            dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);
                            dialogWindow.setGravity(Gravity.BOTTOM);
                        }
                    }
                    birthDayPw.show();
                }
                break;
            case R.id.rl_high:
                if (!ButtonUtils.isFastDoubleClick(v.getId(), 2000)) {
                    showHeightDialog();
                }
                break;
            case R.id.rl_weight:
                if (!ButtonUtils.isFastDoubleClick(v.getId(), 2000)) {
                    showWeightDialog();
                }
                break;
            case R.id.rl_sex:
                sexOptions.show();
                break;
        }
    }

    // 获取传过来的参数
    private void getIntentExtras() {
        // The extra is optional; without it every field stays empty and the user fills in a new
        // profile.
        userinfoBean = (JZYHome.UserinfoBean) getIntent().getSerializableExtra("userinfoBean");
        if (userinfoBean != null) {
            et_nickname.setText(userinfoBean.nickname);
            // Server sex 1 maps to "男" and any other value to "女"; addUserinfo reverses this,
            // sending "1" for "男" and "2" otherwise.
            tv_sex.setText(userinfoBean.sex == 1 ? "男" : "女");
            tv_birthday.setText(userinfoBean.birthday);
            // Units are appended for display only and stripped again in addUserinfo, so height 170
            // shows as "170cm" and is sent as "170".
            tv_high.setText(userinfoBean.height + "cm");
            tv_weight.setText(userinfoBean.weight + "kg");
            et_contact.setText(userinfoBean.mobile);
            // img is a comma-separated list; each entry becomes a LocalMedia whose path is the
            // fixed prefix followed by the entry, so "a.jpg,b.jpg" gives two photos.
            String[] imgs = userinfoBean.img.split(",");
            List<LocalMedia> data = new ArrayList<>();
            for (String img : imgs) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath("@@@@@@@@@@" + img);
                data.add(localMedia);
            }
            additionPhotoAdapter.setNewData(data);
        }
    }

    // 选择出生日期
    private void selectBirthday() {
        // 时间选择器
        Calendar selectedDate = Calendar.getInstance();
        // The selectable range runs from 1 January 1900 (Calendar months start at 0) to the
        // current moment, so a future birthday cannot be chosen.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        endDate.setTimeInMillis(System.currentTimeMillis());

        // Only the year, month and day wheels are shown, and the picked date is written to
        // tv_birthday through getTime; the picker runs as a dialog over nested_scroll.
        birthDayPw = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                tv_birthday.setText(getTime(date));
            }
        })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(20)
                .setTitleText("")
                .isCyclic(true)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(ContextCompat.getColor(this, R.color.c3f3f40))
                .setSubmitColor(ContextCompat.getColor(this, R.color.c32a57c))
                .setCancelColor(ContextCompat.getColor(this, R.color.c3f3f40))
                .setBgColor(Color.WHITE)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                //是否显示为对话框样式
                .isDialog(true)
                .setDecorView((ViewGroup) findViewById(R.id.nested_scroll))
                .build();
    }

    /**
     * Formats with the pattern yyyy-MM-dd in the default locale; for example, 5 March 1990 becomes
     * "1990-03-05", the string later sent as birthday.
     */
    private String getTime(Date date) {
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    // 选择身高
    private void showHeightDialog() {
        // Reuses one dialog instance; the isShowing check prevents a second show, and the confirm
        // listener is set again on each show.
        if (heightDailog == null) {
            heightDailog = new HeightDailog(this, "1");
        }
        if (!heightDailog.isShowing()) {
            heightDailog.show();
            heightDailog.setOnConfirListener(new HeightDailog.OnConfirListener() {
                @Override
                public void onConfirm(String content) {
                    // The dialog's confirmed text gets "cm" appended, which addUserinfo removes
                    // before sending.
                    tv_high.setText(content + "cm");
                }
            });
        }
    }

    /**
     * Follows the same create-once, reuse and show pattern as showHeightDialog, with the weight
     * dialog taking HeightDailog's listener type and "kg" as the unit.
     */
    private void showWeightDialog() {
        if (weightDialog == null) {
            weightDialog = new BodyWeightDialog(this);
        }
        if (!weightDialog.isShowing()) {
            weightDialog.show();
            weightDialog.setOnConfirListener(new HeightDailog.OnConfirListener() {
                @Override
                public void onConfirm(String content) {
                    tv_weight.setText(content + "kg");
                }
            });
        }
    }

    /**
     * Builds a one-column sex picker. Its labels "男性" and "女性" differ from the text written to
     * tv_sex, which is "男" or "女" so that addUserinfo's comparison with "男" matches.
     */
    private void initSex() {
        // 颜色
        submitColorRes = ContextCompat.getColor(this, R.color.c32a57c);
        cancelColorRes = ContextCompat.getColor(this, R.color.c3f3f40);
        // SEX
        List<String> sexItems = new ArrayList<>();
        sexItems.add("男性");
        sexItems.add("女性");
        //OPTIONS
        sexOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Index 0 is the first item, "男性"; any other index yields "女".
                if (options1 == 0) {
                    tv_sex.setText("男");
                } else {
                    tv_sex.setText("女");
                }
            }
        })
                .setSubmitText("确认")
                .setCancelColor(cancelColorRes)
                .setDividerColor(submitColorRes)
                .setSubmitColor(submitColorRes)
                .setTitleBgColor(ContextCompat.getColor(this, R.color.white))
                .setTextColorCenter(submitColorRes) //设置选中项的颜色
                .build();
        sexOptions.setPicker(sexItems);//一级选择器
    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onStateEmpty() {

    }

    @Override
    public void onLoadFail(String msg) {

    }

    /**
     * Reads the fields again when the upload finishes, not at check time, so the request carries
     * whatever the views show at that moment.
     */
    private void addUserinfo(String resource) {
        String nickname = et_nickname.getText().toString().trim();
        String sex = tv_sex.getText().toString().trim();
        String birthday = tv_birthday.getText().toString().trim();
        String height = tv_high.getText().toString().trim();
        String weight = tv_weight.getText().toString().trim();
        String contact = et_contact.getText().toString().trim();
        Map<String, String> map = new HashMap<>();
        map.put("nickname", String.valueOf(nickname));
        map.put("sex", TextUtils.equals("男", sex) ? "1" : "2");
        map.put("birthday", birthday);
        // Removes the display units; for example, "170cm" becomes "170" and "60kg" becomes "60".
        map.put("height", height.replaceAll("cm", ""));
        map.put("weight", weight.replace("kg", ""));
        map.put("mobile", contact);
        map.put("img", resource);
        // Location comes from the logged-in user held by UserManager, not from the form.
        map.put("lng", UserManager.getInstance().getUser().getLng());
        map.put("lat", UserManager.getInstance().getUser().getLat());
        addDisposable(BaseRetrofit.dawn().addUserinfo(map)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<JZYHome.UserinfoBean>() {
                    @Override
                    public void onSuccess(JZYHome.UserinfoBean data, String msg) {
                        showToast(msg);
                        userinfoBean = data;
                        EventBusUtils.sendEvent(new BaseEventBus(EventbusConstant.JZY_USER_INFO_SUCCESS, userinfoBean));
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable error) {

                    }
                }));
    }

    /**
     * selectType is the maximum number of images to pick, not a type; the caller passes the number
     * of free slots.
     */
    private void choosePhotoVideo(int selectMimeType, int selectType) {
        PictureSelector.create(this)
                .openGallery(selectMimeType)
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(selectType)// 最大图片选择数量
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> list) {
                        // New picks are appended after the photos already shown, and the combined
                        // list is set back on the adapter.
                        List<LocalMedia> data = additionPhotoAdapter.getRealData();
                        data.addAll(list);
                        additionPhotoAdapter.setNewData(data);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

}
