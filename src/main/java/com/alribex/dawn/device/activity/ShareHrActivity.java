/*
 * Builds a one-screen summary card from Intent extras and offers it for sharing as an image.
 * getIntentExtras picks heart rate, steps, blood pressure or temperature by intentType and fills
 * the centre figure and up to four detail texts. It hides the unused detail views. On each resume,
 * a posted call checks permissions and then runs showShareDialog. That method screenshots the
 * screen, saves the image to the album and shows a ShareDialog popup. A long press on the card
 * shows the same popup again.
 */
package com.alribex.dawn.device.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.device.dialog.ShareDialog;
import com.alribex.dawn.mall.utils.StoreUtils;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.network.ImageLoader2;
import com.alribex.dawn.ui.start.entity.User;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

public class ShareHrActivity extends BaseActivity {

    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.iv_profile)
    CircleImageView iv_profile;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_centre_text)
    TextView tv_centre_text;
    @BindView(R.id.tv_centre_data)
    TextView tv_centre_data;
    @BindView(R.id.tv_data1)
    TextView tv_data1;
    @BindView(R.id.tv_data2)
    TextView tv_data2;
    @BindView(R.id.tv_data3)
    TextView tv_data3;
    @BindView(R.id.tv_data4)
    TextView tv_data4;
    @BindView(R.id.tv_data5)
    TextView tv_data5;
    @BindView(R.id.tv_data6)
    TextView tv_data6;
    /**
     * Stays null until the first screenshot is saved; after that it holds the one popup that every
     * later call reuses.
     */
    private BasePopupView sharePw;

    private int averageHr, minHr, maxHr;
    private int year, month, day;
    private Bitmap mShareBitmap;
    /**
     * Values for the "intentType" extra. WATCH_SLEEP, or any other value, matches no branch in
     * getIntentExtras, so only the date is written.
     */
    public static final int WATCH_HR = 0;
    public static final int WATCH_STEP = 1;
    public static final int WATCH_BP = 2;
    public static final int WATCH_TEMP = 3;
    public static final int WATCH_SLEEP = 4;

    @Override
    protected void initView() {
        mNavigationView.setTitle("");
        mNavigationView.setVisibility(View.GONE);
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        User user = UserManager.getInstance().getUser();
        if (user != null) {
            ImageLoader2.withHeader(this, user.getAvatar(), R.drawable.placeholder_header, iv_profile);
            tv_name.setText(user.getNickname());
        }
        getIntentExtras();
    }

    @Override
    protected int contentView() {
        return R.layout.activity_share_hr;
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so coming back to this screen shows the share popup again if it
        // was dismissed.
        super.onResume();
        // Posted, so that the card is captured once it has been laid out and drawn.
        ll_container.post(this::getPermissions);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void getIntentExtras() {
        Intent intent = getIntent();
        // -1 is used when the extra is absent, and it matches none of the types.
        int intentType = intent.getIntExtra("intentType", -1);
        year = intent.getIntExtra("year", 0);
        month = intent.getIntExtra("month", 0);
        day = intent.getIntExtra("day", 0);
        if (intentType == WATCH_HR) {
            averageHr = intent.getIntExtra("averageHr", 0);
            minHr = intent.getIntExtra("minHr", 0);
            maxHr = intent.getIntExtra("maxHr", 0);
            tv_centre_text.setText("平均心率");
            tv_centre_data.setText(valueCentreText(String.valueOf(averageHr), "心率（次/分）"));
            tv_data1.setText(valueText(minHr + "~" + maxHr, "心率范围"));
            tv_data2.setText(valueText(String.valueOf(averageHr), "静息心率"));
            tv_data3.setVisibility(View.INVISIBLE);
            tv_data4.setVisibility(View.INVISIBLE);
            tv_data5.setVisibility(View.INVISIBLE);
            tv_data6.setVisibility(View.INVISIBLE);
        } else if (intentType == WATCH_STEP) {
            long distance = intent.getLongExtra("distance", 0);
            long step = intent.getLongExtra("step", 0);
            long calorie = intent.getLongExtra("calorie", 0);
            int target_step = intent.getIntExtra("stepTarget", 0);
            // Metres are divided as a double, so 2,500 becomes 2.5.
            String kilometre = StoreUtils.retailFormatPrice(distance / 1000D);
            // Integer division truncates, so a calorie extra of 123,456 shows as 123 千卡.
            int kcal = (int)(calorie / 1000);

            tv_centre_text.setText("今日步数");
            tv_centre_data.setText(valueCentreText(String.valueOf(step),"步"));
            tv_data1.setText(valueText(kilometre,"距离"));
            tv_data2.setText(valueText(kcal + "千卡","消耗"));
            tv_data3.setText(valueText(String.valueOf(target_step),"目标步数"));
            // The step count is divided as a double, then scaled and truncated. For example, 7,500
            // of 10,000 gives 75, and 7,499 gives 74.
            int completion = (int) ((step / (double)target_step) * 100);
            tv_data4.setText(valueText(String.valueOf(completion),"达成百分比"));
            tv_data5.setVisibility(View.INVISIBLE);
            tv_data6.setVisibility(View.INVISIBLE);

        } else if (intentType == WATCH_BP) {
            int lowAverage = intent.getIntExtra("lowAverage", 0);
            int highAverage = intent.getIntExtra("highAverage", 0);
            int minBp = intent.getIntExtra("minBp", 0);
            int maxBp = intent.getIntExtra("maxBp", 0);
            tv_centre_text.setText("平均血压");
            // Blood pressure is written as plain text without the two-size span, high value over
            // low, e.g. 120/80.
            tv_centre_data.setText(highAverage + "/" + lowAverage);
            tv_data1.setText(valueText(minBp + "~" + maxBp, "血压范围"));
            tv_data2.setVisibility(View.INVISIBLE);
            tv_data3.setVisibility(View.INVISIBLE);
            tv_data4.setVisibility(View.INVISIBLE);
            tv_data5.setVisibility(View.INVISIBLE);
            tv_data6.setVisibility(View.INVISIBLE);
        } else if (intentType == WATCH_TEMP) {
            float average = intent.getFloatExtra("average", 0.0f);
            float minTemp = intent.getFloatExtra("minTemp", 0.0f);
            float maxTemp = intent.getFloatExtra("maxTemp", 0.0f);
            tv_centre_text.setText("平均体温");
            tv_centre_data.setText(valueCentreText(String.valueOf(average), "℃"));
            // The range uses the floats' default string form, so 36.5 and 37.2 show as 36.5~37.2.
            tv_data1.setText(valueText(minTemp + "~" + maxTemp, "体温范围"));
            tv_data2.setVisibility(View.INVISIBLE);
            tv_data3.setVisibility(View.INVISIBLE);
            tv_data4.setVisibility(View.INVISIBLE);
            tv_data5.setVisibility(View.INVISIBLE);
            tv_data6.setVisibility(View.INVISIBLE);

        }

        tv_date.setText(year + "/" + month + "/" + day);
    }

    @OnLongClick(R.id.ll_container)
    public boolean OnLongClick(View view) {
        switch (view.getId()) {
            case R.id.ll_container:
                showShareDialog();
                break;
        }
        return true;
    }

    @OnClick(R.id.iv_finish)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                // 关闭界面
                finish();
                break;
        }
    }

    private SpannableStringBuilder valueCentreText(String value, String unit) {
        // Dimensions are read in pixels and truncated to int for the span font sizes.
        int value_size = (int) getResources().getDimension(R.dimen.pt_116);
        int unit_size = (int) getResources().getDimension(R.dimen.pt_36);
        // appendLine ends the value with a line break, so the large value sits above the smaller
        // unit in one TextView.
        return new SpanUtils().appendLine(value).setFontSize(value_size).append(unit).setFontSize(unit_size).create();
    }

    private SpannableStringBuilder valueText(String value, String unit) {
        int value_size = (int) getResources().getDimension(R.dimen.pt_52);
        int unit_size = (int) getResources().getDimension(R.dimen.pt_38);
        return new SpanUtils().appendLine(value).setFontSize(value_size).append(unit).setFontSize(unit_size).create();
    }

    private void getPermissions() {
        // Without the permissions, a request is made first. If it is granted, the popup opens; if
        // it is denied, the activity closes.
        if (!PermissionUtils.isGranted("CAMERA", "STORAGE")) { // 无权限
            PermissionUtils.permission("STORAGE").callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(List<String> permissionsGranted) {
                    showShareDialog();
                }

                @Override
                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                    finish();
                }
            }).request();
        } else {
            showShareDialog();
        }
    }

    private void showShareDialog() {
        // The card is captured, saved and its popup built on the first call only. Later calls
        // re-show that same popup when it has been dismissed.
        if (sharePw == null) {
            // The screenshot covers the whole current screen, so it is taken after layout, through
            // the post in onResume.
            mShareBitmap = ScreenUtils.screenShot(this);
            File file = ImageUtils.save2Album(mShareBitmap, Bitmap.CompressFormat.JPEG);
            // If saving fails, sharePw stays null, so the next resume or long press tries the
            // capture again.
            if (file == null || !file.exists())
                return;
            // The dialog receives the absolute path of the saved image.
            ShareDialog dialog = new ShareDialog(this, 9, "", file.getAbsolutePath());
            sharePw = new XPopup.Builder(this).dismissOnTouchOutside(false).hasShadowBg(false).asCustom(dialog).show();
        }
        // If the popup is still showing, nothing happens; it is shown again only after it has been
        // dismissed.
        if (sharePw.isDismiss()) {
            sharePw.show();
        }
    }

    @Override
    public void onLoadFail(String msg) {

    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onStateEmpty() {

    }
}
