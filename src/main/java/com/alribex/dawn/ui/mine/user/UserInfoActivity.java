/*
 * Shows the signed-in user's profile and lets the user edit it. Avatar, sex, birthday, height,
 * weight and area are changed here through an image upload, pickers and dialogs; nickname,
 * introduction, shipping addresses and phone open other screens. loadData builds the sex and
 * birthday pickers and asks CitySelectPresenter for the region tree, which citySelectSuccess
 * flattens into three aligned option lists before it builds the area picker. Each in-place edit
 * updates its TextView at once, then goes through updateInfo, which records a type code in the
 * shared type field before calling EditUserInfoPresenter. succeedStr reads that code to store the
 * returned value in UserManager, and onLoadFail shows errors.
 */
package com.alribex.dawn.ui.mine.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.gyf.immersionbar.ImmersionBar;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.EventbusConstant;
import com.alribex.dawn.base_new.utils.EventBusUtils;
import com.alribex.dawn.base_new.widget.BaseNavigationView;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.mvp.city.CitySelectHandle;
import com.alribex.dawn.mvp.city.CitySelectPresenter;
import com.alribex.dawn.mvp.common.SucceedStringHandle;
import com.alribex.dawn.mvp.edit_info.EditUserInfoPresenter;
import com.alribex.dawn.network.AppExecutors;
import com.alribex.dawn.network.ImageLoader2;
import com.alribex.dawn.oss.OssUploadUtil;
import com.alribex.dawn.oss.UploadCallback;
import com.alribex.dawn.ui.mine.bodyfat.dialog.BodyWeightDialog;
import com.alribex.dawn.ui.mine.bodyfat.dialog.HeightDailog;
import com.alribex.dawn.ui.mine.user.bean.CitySelectBean;
import com.fenretra.im_lib.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.image.ImageLoader;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 编辑资料
 */

public class UserInfoActivity extends BaseMvpActivity implements CitySelectHandle, SucceedStringHandle {

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.txt_nickname)
    TextView txtNickname;
    @BindView(R.id.txt_sex)
    TextView txtSex;
    @BindView(R.id.txt_birthday)
    TextView txtBirthday;
    @BindView(R.id.txt_body_height)
    TextView txtBodyHeight;
    @BindView(R.id.txt_body_weight)
    TextView txtBodyWeight;
    @BindView(R.id.txt_introduction)
    TextView txtIntroduction;
    @BindView(R.id.txt_area)
    TextView txtArea;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.navigation)
    BaseNavigationView navigation;

    @InjectPresenter
    CitySelectPresenter mCitySelectPresenter;
    @InjectPresenter
    EditUserInfoPresenter mEditUserInfoPresenter;

    private Context context = this;

    /**
     * Filled in by the area picker listener from the selected province, city and district indexes.
     */
    private String provincename, cityname, areaname;//省市区名称

    private TimePickerView pvTime;

    /**
     * Province nodes taken from the first entry of the city-select result; the area picker
     * listener reads the province name from here by its first option index.
     */
    List<CitySelectBean.ChildBeanXX> listProvince;
    /**
     * The three option lists are index-aligned: options2Items.get(i) holds the cities of province
     * i, and options3Items.get(i).get(c) holds the districts of city c in that province.
     */
    List<String> options1Items = new ArrayList<>();//省份
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();//城市
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();//区限
    OptionsPickerView areaOptions;
    String pickerSubmit;
    int submitColorRes, cancelColorRes;
    /**
     * Becomes true only inside the main-thread runnable that hands the lists to areaOptions; until
     * then onClick shows a loading toast instead of the area picker.
     */
    private boolean isLoaded = false;
    /**
     * Local path of the chosen avatar image, set in onActivityResult and read by uploadHeadImg.
     */
    private String picUri;
    OptionsPickerView sexOptions;
    /**
     * Type code of the latest updateInfo call, from "1" for avatar to "6" for weight; succeedStr
     * switches on it, so it describes only the most recent request.
     */
    private String type;
    /**
     * Both dialogs are created on first use and reused after that.
     */
    private HeightDailog heightDailog;
    private BodyWeightDialog weightDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected boolean isSupportLightImmerse() {
        return false;
    }

    @Override
    protected void createView() {
        ImmersionBar.with(this).titleBar(navigation).init();
        navigation.setTitle("编辑资料");
    }

    /**
     * Every field is read again from UserManager on each resume, so the screen refreshes after
     * returning from the edit screens opened in onClick.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The stored avatar value is appended to a fixed base address, and def_avatar is shown if
        // loading fails.
        ImageLoader.loadImageError(context, "http://avatar-bucket.example/" + UserManager.getInstance().getUser().getAvatar(), R.drawable.def_avatar, ivAvatar);
        txtNickname.setText(UserManager.getInstance().getUser().getNickname());

        // Sex codes: "1" shows 男, "2" shows 女, and any other value shows 保密.
        String sex = UserManager.getInstance().getUser().getSex();
        if (sex.equals("1")) {
            txtSex.setText("男");
        } else if (sex.equals("2")) {
            txtSex.setText("女");
        } else {
            txtSex.setText("保密");
        }
        txtBirthday.setText(UserManager.getInstance().getUser().getBirthday());
        // The unit is added only to a non-empty value, so a missing height shows blank rather than
        // a bare "cm"; weight below follows the same rule with "kg".
        if (!TextUtils.isEmpty(UserManager.getInstance().getUser().getHeight())) {
            txtBodyHeight.setText(UserManager.getInstance().getUser().getHeight() + "cm");
        } else {
            txtBodyHeight.setText(UserManager.getInstance().getUser().getHeight());
        }
        if (!TextUtils.isEmpty(UserManager.getInstance().getUser().getWeight())) {
            txtBodyWeight.setText(UserManager.getInstance().getUser().getWeight() + "kg");
        } else {
            txtBodyWeight.setText(UserManager.getInstance().getUser().getWeight());
        }
        txtIntroduction.setText(UserManager.getInstance().getUser().getSign());
        txtArea.setText(UserManager.getInstance().getUser().getLocation());
        String mobile = UserManager.getInstance().getUser().getMobile();
        // Keeps the first three and last two digits of an eleven-digit run: 12345678901 becomes
        // 123****01. A string that does not match is shown unchanged.
        String phone = mobile.replaceAll("(\\d{3})\\d{6}(\\d{2})","$1****$2");
        txtPhone.setText(phone);
    }

    @Override
    protected void loadData() {
        // Colors and button text must be read before the pickers are built, because initSex,
        // initBirthOptions and the later initAreaPicker pass them to their builders.
        submitColorRes = ContextCompat.getColor(context, R.color.colorTxt9293);
        cancelColorRes = ContextCompat.getColor(context, R.color.colorTxt99);
        pickerSubmit = getString(R.string.confirm);

        initSex();
        initBirthOptions();
        citySelect();
    }

    @OnClick({R.id.rl_update_avatar, R.id.rl_update_nickname, R.id.rl_update_sex, R.id.rl_update_birthday,
            R.id.rl_update_body_height, R.id.rl_update_body_weight, R.id.rl_update_introduction,
            R.id.rl_update_area, R.id.rl_update_shipping_address, R.id.rl_update_phone})
    public void onClick(View view) {
        // The sex and birthday pickers exist once loadData has run. The area picker is guarded by
        // isLoaded because it is built only after the region data arrives.
        switch (view.getId()) {
            case R.id.rl_update_avatar://头像
                pickHeadImg();
                break;
            case R.id.rl_update_nickname://昵称
                EditNicknameActivity.start(context, txtNickname.getText().toString());
                break;
            case R.id.rl_update_sex://性别 1男 2女
                sexOptions.show();
                break;
            case R.id.rl_update_birthday://出生年月
                pvTime.show();
                break;
            case R.id.rl_update_body_height://身高
                showHeightDialog();
                break;
            case R.id.rl_update_body_weight://体重
                showWeightDialog();
                break;
            case R.id.rl_update_introduction://介绍
                EditIntroductionActivity.start(context, txtIntroduction.getText().toString());
                break;
            case R.id.rl_update_area://区域
                if (isLoaded) {
                    if (!areaOptions.isShowing()) {
                        areaOptions.show();
                    }
                } else {
                    ToastUtil.showShort(context,R.string.data_loading);
                }

                break;
            case R.id.rl_update_shipping_address://收货地址管理
                ShoppingAddressListActivity.start(context, "2");
                break;
            case R.id.rl_update_phone://手机号
                EditTellPhoneActivity.start(context, UserManager.getInstance().getUser().getMobile());
                break;
        }
    }

    /**
     * 选择头像
     */
    private void pickHeadImg() {
        // Opens the gallery for one compressed image; the result comes back to onActivityResult
        // under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // A null or empty selection returns without changing the avatar or starting an upload.
            if (selectList == null || selectList.size() == 0) return;
            LocalMedia localMedia = selectList.get(0);
            if (localMedia.isCompressed()) {
                //使用压缩后的图片吧
                picUri = localMedia.getCompressPath();
            } else {
                //没有压缩过的
                picUri = localMedia.getRealPath();
            }
            // The picked image is shown in the avatar view right away, before the upload finishes.
            if (picUri != null) {
                ImageLoader.loadImageError(context, picUri, R.drawable.def_avatar, ivAvatar);
                uploadHeadImg();
            }
        }
    }

    /**
     * 头像上传
     */
    private void uploadHeadImg() {
        // This progress dialog is dismissed here on upload failure, in succeedStr case "1" once
        // the avatar update succeeds, or in onLoadFail when it fails.
        showProgressDialog(getString(R.string.uploading));
        // On success, the remote address is sent to the server as the avatar field through
        // updateInfo with type "1", and succeedStr then saves it.
        OssUploadUtil.upLoadFile(picUri, 1, new UploadCallback() {
            @Override
            public void onUploadFileSuccess(final String urlRemote) {
                super.onUploadFileSuccess(urlRemote);
                updateInfo("1", "avatar", urlRemote);
            }

            @Override
            public void onUploadFileFail(String msg) {
                super.onUploadFileFail(msg);
                dismissLoadingProgress();
                // The toast goes through runOnUiThread, so it runs on the main thread whichever
                // thread calls this failure callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        HToastUtil.showShort(getString(R.string.load_fail));
                    }
                });
            }
        });
    }

    // 设置性别
    private void initSex() {
        List<String> sexItems = new ArrayList<>();
        sexItems.add("男性");
        sexItems.add("女性");
        // Option 0 (男性) is sent as "1" and option 1 (女性) as "2", matching the codes onResume
        // decodes. The picker is shown inside the view with id rl.
        sexOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (options1 == 0) {
                    txtSex.setText("男");
                } else {
                    txtSex.setText("女");
                }
                updateInfo("2", "sex", (options1 + 1) + "");
            }
        }).setSubmitColor(submitColorRes).setSubmitText(pickerSubmit)
                .setDecorView((ViewGroup) findViewById(R.id.rl))
                .setCancelColor(cancelColorRes).setDividerColor(submitColorRes)
                .setTitleBgColor(ContextCompat.getColor(context, R.color.white))
                .setTextColorCenter(submitColorRes).build();

        sexOptions.setPicker(sexItems);

    }

    // 设置出生年月
    private void initBirthOptions() {
        //选中的日期
        Calendar selectedDate = Calendar.getInstance();

        // 最小时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from zero, so this lower bound is 1 February 1900.
        startDate.set(1900, 1, 1);

        // 最大时间
        Calendar endDate = Calendar.getInstance();
        // Upper bound is today, so a future birthday cannot be chosen.
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));

        pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                try {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    // The date is formatted as yyyy-MM-dd, for example 1990-05-20, and that text
                    // is both shown and sent as the birthday.
                    String time = getTime(date);
                    txtBirthday.setText(time);
                    updateInfo("3", "birthday", time);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        })
                // 设置日期格式
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false) // 是否显示为对齐样式
                .isCyclic(true)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setSubmitColor(submitColorRes)//确定按钮文字颜色
                .setSubmitText(pickerSubmit)//确认按钮文字
                .setDecorView((ViewGroup) findViewById(R.id.rl))
                .setCancelColor(cancelColorRes)//取消按钮文字颜色
                .setTextColorCenter(submitColorRes)
                .setDividerColor(submitColorRes)//设置分割线的颜色
                .setTitleBgColor(ContextCompat.getColor(context, R.color.white))//标题背景颜色
                .build();
    }

    //身高
    private void showHeightDialog() {
        // The confirm listener is set again on each show. The value is displayed with "cm" and
        // sent without the unit.
        if (heightDailog == null) {
            heightDailog = new HeightDailog(this, "1");
        }
        if (!heightDailog.isShowing()) {
            heightDailog.show();
            heightDailog.setOnConfirListener(new HeightDailog.OnConfirListener() {
                @Override
                public void onConfirm(String height) {
                    txtBodyHeight.setText(height+"cm");
                    updateInfo("5", "height", height);
                }
            });
        }
    }

    //体重
    private void showWeightDialog() {
        if (weightDialog == null) {
            weightDialog = new BodyWeightDialog(this);
        }
        if (!weightDialog.isShowing()) {
            weightDialog.show();
            // The weight dialog takes the same listener interface as the height dialog. The weight
            // is displayed with "kg" and sent as the bare number.
            weightDialog.setOnConfirListener(new HeightDailog.OnConfirListener() {
                @Override
                public void onConfirm(String weight) {
                    txtBodyWeight.setText(weight+"kg");
                    updateInfo("6", "weight", weight);
                }
            });
        }
    }

    private void citySelect() {
        // The response arrives in citySelectSuccess, which builds the area picker.
        mCitySelectPresenter.citySelect();
    }

    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Walks province, city and district nodes and appends to the three option lists so that their
     * indexes line up with the picker's three columns.
     */
    @Override
    public void citySelectSuccess(List<CitySelectBean> result) {
        //省
        listProvince = result.get(0).getChild();
        for (int i = 0; i < listProvince.size(); i++) {
            //市
            ArrayList<String> CityList = new ArrayList<>();
            //区限
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();
            for (int c = 0; c < listProvince.get(i).getChild().size(); c++) {
                //获取市
                String CityName = listProvince.get(i).getChild().get(c).getName();
                CityList.add(CityName);
                ArrayList<String> City_AreaList = new ArrayList<>();
                //市下面没有区限
                if (listProvince.get(i).getChild().get(c).getChild() == null
                        || listProvince.get(i).getChild().get(c).getChild().size() == 0) {
                    // A city with no districts gets one empty entry, so the third column still has
                    // index 0. Picking it yields text such as "P-C-" with an empty last part.
                    City_AreaList.add("");
                } else {
                    //获取区限
                    for (int d = 0; d < listProvince.get(i).getChild().get(c).getChild().size(); d++) {
                        String AreaName = listProvince.get(i).getChild().get(c).getChild().get(d).getName();
                        City_AreaList.add(AreaName);
                    }
                }
                Province_AreaList.add(City_AreaList);
            }
            //省
            options1Items.add(listProvince.get(i).getName());
            //市
            options2Items.add(CityList);
            //区限
            options3Items.add(Province_AreaList);
        }

        // The lists are handed over in a runnable queued on the main thread. This relies on
        // initAreaPicker, called just below, having built areaOptions before the runnable runs.
        AppExecutors.getInstance().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                areaOptions.setPicker(options1Items, options2Items, options3Items);
                isLoaded = true;
            }
        });
        initAreaPicker();
    }

    private void initAreaPicker() {
        // Unlike the other pickers, this one has no setPicker call in its setup; the data is
        // attached later in the runnable queued in citySelectSuccess.
        areaOptions = new OptionsPickerBuilder(UserInfoActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int opt1, int opt2, int opt3, View v) {
                // opt1, opt2 and opt3 index the aligned lists. For example, 0, 2, 1 joins province
                // 0, city 2 of that province and district 1 of that city as
                // "province-city-district".
                provincename = listProvince.get(opt1).getName();
                cityname = options2Items.get(opt1).get(opt2);
                areaname = options3Items.get(opt1).get(opt2).get(opt3);
                String tx = provincename + "-" + cityname + "-" + areaname;
                txtArea.setText(tx);
                updateInfo("4", "location", tx);
            }
        })
                .setSubmitColor(submitColorRes)//确定按钮文字颜色
                .setSubmitText(pickerSubmit)//确认按钮文字
                .setDecorView((ViewGroup) findViewById(R.id.rl))
                .setDividerColor(submitColorRes)//设置分割线的颜色
                .setTitleBgColor(ContextCompat.getColor(context, R.color.white))//标题背景颜色
                .setCancelColor(cancelColorRes)
                .setTextColorCenter(submitColorRes)
                .build();

    }

    /**
     * The type must be stored before the request is sent, because succeedStr uses it to tell which
     * field the response belongs to.
     */
    private void updateInfo(String type, String key, String value) {
        this.type = type;
        mEditUserInfoPresenter.editUserInfo(key, value);
    }

    @Override
    public void succeedStr(String result) {
        // The value saved is the string the presenter returns, not the text already shown. Only
        // case "1" dismisses the upload progress dialog.
        switch (type) {
            case "1":
                dismissLoadingProgress();
                UserManager.getInstance().saveAvatar(result);
                // Posts SAVE_NICK_HEADER so that event subscribers elsewhere can refresh their
                // copy of the avatar.
                EventBusUtils.sendEvent(new BaseEventBus(EventbusConstant.SAVE_NICK_HEADER));
                ImageLoader2.withHeader(context, result, R.drawable.placeholder_header, R.drawable.placeholder_header, ivAvatar);
                break;
            case "2":
                UserManager.getInstance().saveSex(result);
                break;
            case "3":
                UserManager.getInstance().saveBirthday(result);
                break;
            case "4":
                UserManager.getInstance().saveLocation(result);
                break;
            case "5":
                UserManager.getInstance().saveHeight(result);
                break;
            case "6":
                UserManager.getInstance().saveWeight(result);
                break;
        }
    }

    @Override
    public void onLoadFail(String msg) {
        // Dismisses the upload progress dialog in case this failure ends an avatar update, then
        // shows the message.
        dismissLoadingProgress();
        HToastUtil.showShort(msg);
    }
}
