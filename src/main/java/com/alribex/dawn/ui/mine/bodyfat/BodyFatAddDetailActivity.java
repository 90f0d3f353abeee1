/*
 * Collects up to six body-circumference measurements (chest, waist, hip, upper arm, thigh, calf),
 * scores them against height- and sex-based standard values, and publishes the result. createView
 * reads the optional prior entry from the intent and the user's height and sex, then builds two
 * index-aligned lists: the six TextViews and their standard values. Tapping a row opens a shared
 * picker dialog that writes into that row's TextView. The confirm button parses the filled rows,
 * sums per-item scores, posts a WeDuEvent on the default EventBus, and then shows a success
 * dialog. The back key and the title-bar back button only finish directly when all six rows are
 * filled; otherwise they show a confirm dialog.
 */
package com.alribex.dawn.ui.mine.bodyfat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.entity.WeDuEvent;
import com.alribex.dawn.ui.mine.bodyfat.dialog.BodyFatAddSuccessDialog;
import com.alribex.dawn.ui.mine.bodyfat.dialog.BodyFatDialog;
import com.alribex.dawn.ui.mine.bodyfat.dialog.BodyRoundDialog;
import com.alribex.dawn.ui.mine.bodyfat.dialogfragment.entity.WeDuDataEntity;
import com.alribex.dawn.ui.mine.bodyfat.entity.BodyFatUserEntity;
import com.alribex.dawn.ui.mine.bodyfat.entity.BodyRoundBean;
import com.alribex.dawn.ui.mine.bodyfat.setting.BodyFatDeviceManager;
import com.socks.library.KLog;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.utils.HToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BodyFatAddDetailActivity extends BaseMvpActivity {

    /**
     * The entry is passed under the "result" key, which createView reads back with
     * getSerializableExtra; a null entry makes every picker start at "0".
     */
    public static void start(Context context, WeDuDataEntity result) {

        context.startActivity(new Intent(context, BodyFatAddDetailActivity.class)
                .putExtra("result", result));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_body_fat_add_detail;
    }

    @BindView(R.id.titlebar_title)
    TextView titlebarTitle;
    @BindView(R.id.tv_chest)
    TextView tvChest;
    @BindView(R.id.tv_waist)
    TextView tvWaist;
    @BindView(R.id.tv_hip)
    TextView tvHip;
    @BindView(R.id.tv_upper_arm)
    TextView tvUpperArm;
    @BindView(R.id.tv_thigh)
    TextView tvThigh;
    @BindView(R.id.tv_curs_surrounds)
    TextView tvCursSurrounds;
    /**
     * Created on the first call to confirm() and reused afterwards, so its listeners are only set
     * once.
     */
    BodyFatDialog dialog;
    private WeDuDataEntity result;
    /**
     * Both stay 0 when no user profile or height is stored, which makes every standard value 0 and
     * every item score 0.
     */
    private int mHeight;
    private int sex;
    private float chestSocre;
    private float waistSocre;
    private float hipSocre;
    private float upperArmSocre;
    private float thighSocre;
    private float cursSurroundSocre;
    /**
     * Rebuilt on each confirm tap and holds only the rows that had text, so its indices do not
     * match mTextViews once a row is skipped.
     */
    private List<BodyRoundBean> mBodyRoundBeans;
    /**
     * Index-aligned with mStandardSocre: chest, waist, hip, upper arm, thigh, calf, in that order.
     */
    private List<TextView> mTextViews;
    private List<Float> mStandardSocre;
    /**
     * Reset to 6 on every click and reduced once for each empty row, so the per-item weight is
     * spread over filled rows only.
     */
    private int totalItem;
    /**
     * Written in the confirm branch before showBodyFatAddSuccessDialog reads it for display.
     */
    private int socre;

    @Override
    protected void createView() {
        titlebarTitle.setText("添加体围");

        mBodyRoundBeans = new ArrayList<>();
        // Null when the activity was started without the extra; each row click then falls back to
        // "0".
        result = (WeDuDataEntity) getIntent().getSerializableExtra("result");
        BodyFatUserEntity bodyFatUserEntity = BodyFatDeviceManager.getInstance(this).getBodyFatUserEntity();
        // The stored height is a string; the parse only runs when it is non-empty, and it throws
        // if the text is not an integer.
        if (bodyFatUserEntity != null && !TextUtils.isEmpty(bodyFatUserEntity.getHeight())) {
            mHeight = Integer.parseInt(bodyFatUserEntity.getHeight());
            sex = bodyFatUserEntity.getSex();
        }
        mTextViews = new ArrayList<>();
        mTextViews.add(tvChest);
        mTextViews.add(tvWaist);
        mTextViews.add(tvHip);
        mTextViews.add(tvUpperArm);
        mTextViews.add(tvThigh);
        mTextViews.add(tvCursSurrounds);
        //胸围=身高×0.52(女)（理想值）
        //男标准=身高×0.48
        //腰围=身高×0.37(女):标准=身高×0.47
        //臀围=身高×0.54(女);标准=身高×0.51
        //上臂围=身高×0.15
        //大腿围=身高×0.31
        //小腿围=身高×0.20
        chestSocre = mHeight * (sex == 1 ? 0.48f : 0.52f);
        // A sex of 1 selects the first multiplier, and any other value selects the second. For
        // example, a height of 170 with sex 1 gives a chest of 81.6, a waist of 79.9 and a hip of
        // 86.7, while other sexes give 88.4, 62.9 and 91.8.
        waistSocre = mHeight * (sex == 1 ? 0.47f : 0.37f);
        hipSocre = mHeight * (sex == 1 ? 0.51f : 0.54f);
        upperArmSocre = mHeight * 0.15f;
        thighSocre = mHeight * 0.31f;
        cursSurroundSocre = mHeight * 0.20f;

        // Rounds each standard to two decimals with half-up rounding and converts it back to
        // float, so the scoring uses values like 25.5 and 52.7 rather than raw float products.
        chestSocre = new BigDecimal(chestSocre).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        waistSocre = new BigDecimal(waistSocre).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        hipSocre = new BigDecimal(hipSocre).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        upperArmSocre = new BigDecimal(upperArmSocre).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        thighSocre = new BigDecimal(thighSocre).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        cursSurroundSocre = new BigDecimal(cursSurroundSocre).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        // The order added here must match mTextViews, because the scoring loop pairs them by
        // index.
        mStandardSocre = new ArrayList<>();
        mStandardSocre.add(chestSocre);
        mStandardSocre.add(waistSocre);
        mStandardSocre.add(hipSocre);
        mStandardSocre.add(upperArmSocre);
        mStandardSocre.add(thighSocre);
        mStandardSocre.add(cursSurroundSocre);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click methods through
        // BodyFatAddDetailActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.left_layout, R.id.ll_chest, R.id.ll_waist, R.id.ll_hip, R.id.ll_upper_arm
            , R.id.ll_thigh, R.id.ll_crus_surrounds, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // Reset on every click so that decrements from an earlier confirm tap do not carry over.
        totalItem = 6;
        switch (view.getId()) {
            case R.id.left_layout:
                // All six rows filled lets the page close at once; any empty row asks for
                // confirmation through the shared dialog.
                if (!TextUtils.isEmpty(tvChest.getText().toString()) && !TextUtils.isEmpty(tvWaist.getText().toString())
                        && !TextUtils.isEmpty(tvHip.getText().toString()) && !TextUtils.isEmpty(tvUpperArm.getText().toString())
                        && !TextUtils.isEmpty(tvThigh.getText().toString()) && !TextUtils.isEmpty(tvCursSurrounds.getText().toString())) {
                    finish();
                } else
                    confirm();
                break;
            case R.id.ll_chest:
                // The picker is seeded with the matching value from the passed-in entry, or "0"
                // when there is none.
                if (result == null)
                    showBodyRoundDialog(tvChest, "胸围", "0");
                else
                    showBodyRoundDialog(tvChest, "胸围", result.getXiong());
                break;
            case R.id.ll_waist:
                if (result == null)
                    showBodyRoundDialog(tvWaist, "腰围", "0");
                else
                    showBodyRoundDialog(tvWaist, "腰围", result.getYao());
                break;
            case R.id.ll_hip:
                if (result == null)
                    showBodyRoundDialog(tvHip, "臀围", "0");
                else
                    showBodyRoundDialog(tvHip, "臀围", result.getTun());
                break;
            case R.id.ll_upper_arm:
                if (result == null)
                    showBodyRoundDialog(tvUpperArm, "上臂围", "0");
                else
                    showBodyRoundDialog(tvUpperArm, "上臂围", result.getUp_tun());
                break;
            case R.id.ll_thigh:
                if (result == null)
                    showBodyRoundDialog(tvThigh, "大腿围", "0");
                else
                    showBodyRoundDialog(tvThigh, "大腿围", result.getMax_tui());
                break;
            case R.id.ll_crus_surrounds:
                if (result == null)
                    showBodyRoundDialog(tvCursSurrounds, "小腿围", "0");
                else
                    showBodyRoundDialog(tvCursSurrounds, "小腿围", result.getMin_tui());
                break;
            case R.id.tv_confirm:
                // Cleared first so that repeated confirm taps do not accumulate beans from earlier
                // taps.
                mBodyRoundBeans.clear();
                // Chest, waist and hip are required; the upper arm, thigh and calf rows may stay
                // empty.
                if (TextUtils.isEmpty(tvChest.getText().toString())) {
                    HToastUtil.showShort("请输入胸围");
                    return;
                }
                if (TextUtils.isEmpty(tvWaist.getText().toString())) {
                    HToastUtil.showShort("请输入腰围");
                    return;
                }
                if (TextUtils.isEmpty(tvHip.getText().toString())) {
                    HToastUtil.showShort("请输入臀围");
                    return;
                }
                //循环得到分数
                BodyRoundBean bodyRoundBean;
                for (int i = 0; i < mTextViews.size(); i++) {
                    // An empty row is skipped and lowers totalItem, so the weight of the remaining
                    // items rises.
                    if (TextUtils.isEmpty(mTextViews.get(i).getText().toString()))
                        --totalItem;
                    else {
                        String actualText = mTextViews.get(i).getText().toString();
                        // Drops the last two characters of the picker text before parsing, so the
                        // text must end in a two-character suffix after the number.
                        float actual = Float.parseFloat(actualText.substring(0, actualText.length() - 2));
                        bodyRoundBean = new BodyRoundBean(mStandardSocre.get(i), actual);
                        KLog.d(bodyRoundBean.toString());
                        mBodyRoundBeans.add(bodyRoundBean);
                    }
                }
                //建议以 总分100 * 参数(n项) 以此类推
                float totalSocre = 0.f;
                //套用公式 1-（实际值-标准值）÷ 标准值
                for (int i = 0; i < mBodyRoundBeans.size(); i++) {
                    // Each filled item is worth 100 divided by the filled count. For example, with
                    // three filled rows the base is 33.33; a waist standard of 80 with an actual
                    // value of 88 scores (1 - 8/80) × 33.33 = 30.
                    totalSocre += catuleSocre(mBodyRoundBeans.get(i), 100.0f / totalItem);
                    KLog.d("totalSocre = " + totalSocre);
                }
                // The event carries the new entry to EventBus subscribers; this method does not
                // save it anywhere.
                WeDuEvent weDuEvent = new WeDuEvent(100);
                WeDuDataEntity weDuDataEntity = new WeDuDataEntity();
                weDuDataEntity.setXiong(tvChest.getText().toString().substring(0, tvChest.getText().toString().length() - 2));
                weDuDataEntity.setYao(tvWaist.getText().toString().substring(0, tvWaist.getText().toString().length() - 2));
                weDuDataEntity.setTun(tvHip.getText().toString().substring(0, tvHip.getText().toString().length() - 2));
                // The optional rows are set only when filled, so their entity fields keep whatever
                // default WeDuDataEntity has.
                if (!TextUtils.isEmpty(tvUpperArm.getText().toString()))
                    weDuDataEntity.setUp_tun(tvUpperArm.getText().toString().substring(0, tvUpperArm.getText().toString().length() - 2));
                if (!TextUtils.isEmpty(tvThigh.getText().toString()))
                    weDuDataEntity.setMax_tui(tvThigh.getText().toString().substring(0, tvThigh.getText().toString().length() - 2));
                if (!TextUtils.isEmpty(tvCursSurrounds.getText().toString()))
                    weDuDataEntity.setMin_tui(tvCursSurrounds.getText().toString().substring(0, tvCursSurrounds.getText().toString().length() - 2));
                // The cast truncates toward zero, so 89.9 becomes 89, and a negative total stays
                // negative.
                socre = (int) totalSocre;
                weDuDataEntity.setScore(socre);
                weDuEvent.setWeDuDataEntity(weDuDataEntity);
                EventBus.getDefault().post(weDuEvent);
                // This is called after socre is assigned, because the dialog shows that field.
                showBodyFatAddSuccessDialog();

                break;
        }
    }

    /**
     * 1-（实际值-标准值）÷ 标准值
     * 基本判定值 判断1 一个参数 的得分 例如10项参数 10/100
     *
     * @param weResultEntity
     * @param base
     */
    private float catuleSocre(BodyRoundBean weResultEntity, float base) {
        KLog.d("实际值 = " + weResultEntity.getActual() + " 标准值 = " + weResultEntity.getStandard() + " 参数分数比率 = " + base);
        // An exact match scores the full base. A deviation larger than the standard gives a
        // negative contribution, and a standard of 0 contributes nothing.
        if (weResultEntity.getStandard() == 0)
            return 0;
        // Uses the absolute deviation, so being over or under the standard costs the same. For
        // example, a standard of 50 with an actual of 45 or 55 gives 1 - 5/50 = 0.9 of the base.
        float socre = 1 - (Math.abs(weResultEntity.getActual() - weResultEntity.getStandard())) / weResultEntity.getStandard();
        return socre * base;
    }

    /**
     * 显示选择体围对话框
     */
    private BodyRoundDialog heightDailog;

    private void showBodyRoundDialog(final TextView tvResult, String title, String text) {
        // One dialog instance is shared by all six rows.
        if (heightDailog == null) {
            heightDailog = new BodyRoundDialog(this);
        }
        // A tap while the dialog is already open is ignored, so the open dialog keeps its current
        // row.
        if (!heightDailog.isShowing()) {
            heightDailog.show();
            heightDailog.setTitleAndComputeScale(title, text);
            // The listener is replaced on each open, so the confirmed value goes to the row that
            // opened the dialog.
            heightDailog.setOnConfirListener(new BodyRoundDialog.OnConfirListener() {
                @Override
                public void onConfirm(String weight) {
                    tvResult.setText(weight);
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Uses the same all-six-filled rule as the title-bar back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!TextUtils.isEmpty(tvChest.getText().toString()) && !TextUtils.isEmpty(tvWaist
                    .getText().toString()) && !TextUtils.isEmpty(tvHip.getText().toString()) && !TextUtils
                    .isEmpty(tvUpperArm.getText().toString()) && !TextUtils.isEmpty(tvThigh
                    .getText().toString()) && !TextUtils.isEmpty(tvCursSurrounds.getText().toString())) {
                finish();
            } else
                confirm();
            // Back is handled entirely by the branches above, and the super call is skipped for
            // this key.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void confirm() {
        // The dialog is built and configured once; later calls only show it again, keeping the
        // original listeners.
        if (dialog == null) {
            dialog = new BodyFatDialog(this);
            dialog.show();
            dialog.setTitle("你所选择的体围数据还没有保存，是\n否继续输入?");
            dialog.setConfirm("继续输入");
            dialog.setCancel("取消编辑");
            dialog.setOnConfirListener(new BodyFatDialog.OnConfirListener() {
                @Override
                public void onConfirm() {
                    // Confirm keeps the user on the page to continue entering values.
                    dialog.dismiss();
                }
            });
            dialog.setCancelListener(new BodyFatDialog.MyCancelListener() {
                @Override
                public void onCancel() {
                    // Cancel discards the unsaved values by closing the activity.
                    finish();
                }
            });
        } else {
            dialog.show();
        }
    }

    private BodyFatAddSuccessDialog bodyFatAddSuccessDialog;

    public void showBodyFatAddSuccessDialog() {
        // This is created lazily and reused, and it is only configured when not already showing.
        if (bodyFatAddSuccessDialog == null) {
            bodyFatAddSuccessDialog = new BodyFatAddSuccessDialog(this);
        }
        if (!bodyFatAddSuccessDialog.isShowing()) {
            bodyFatAddSuccessDialog.show();
            bodyFatAddSuccessDialog.setOnConfirListener(new BodyFatAddSuccessDialog.OnConfirListener() {
                @Override
                public void onConfirm() {
                    // Confirming the success dialog closes the page.
                    finish();
                }
            });
            String waistText = tvWaist.getText().toString();
            float waist = Float.parseFloat(waistText.substring(0, waistText.length() - 2));
            String hipText = tvHip.getText().toString();
            float hip = Float.parseFloat(hipText.substring(0, hipText.length() - 2));
            // The waist-to-hip ratio is rounded half up to two decimals; for example, a waist of
            // 70 and a hip of 90 give 0.777… and then 0.78. Both values are parsed with the same
            // two-character suffix stripping as the scoring loop.
            float ratio = waist / hip;
            BigDecimal ratioDecimal = new BigDecimal(ratio);
            float roundedRatio = ratioDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();//四舍五入
            bodyFatAddSuccessDialog.setScore(String.valueOf(roundedRatio), String.valueOf(socre));
        }
    }

    /**
     * Nothing is loaded; all data comes from the intent extra and the stored profile.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void onLoadFail(String error) {

    }
}
