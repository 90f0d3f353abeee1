/*
 * Shows five health readings (steps, blood pressure, blood sugar, heart rate and weight) from
 * UserManager, each as a row with a value, a unit and a formatted update time. Tapping a row's
 * child view picks an editor by the row's status: a text dialog for 1 to 3, a heart-rate picker
 * for 4 and a weight ruler for 5. Every editor sends the row's key and new value to editUserInfo.
 * The tap stores the row's key in selectedKey, and the send copies it into key. On success,
 * succeedStr saves the value with a timestamp, redraws that row and posts EventHealth.
 */
package com.alribex.dawn.ui.plan;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.alribex.dawn.entity.EventHealth;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.mvp.common.SucceedStringHandle;
import com.alribex.dawn.mvp.edit_info.EditUserInfoPresenter;
import com.alribex.dawn.ui.plan.adapter.HealthDataAdapter;
import com.alribex.dawn.ui.plan.dialog.UpdateHealthDataDialog;
import com.alribex.dawn.ui.plan.entity.HealthDataEntity;
import com.alribex.dawn.utils.DateUtils;
import com.lsp.RulerView;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 运动计划各项数据
 */
public class HealthDataActivity extends BaseMvpActivity implements SucceedStringHandle {

    @BindView(R.id.rv)
    RecyclerView rv;

    private HealthDataAdapter mHealthDataAdapter;

    /**
     * Single-column heart-rate picker, built once in loadData and shown again for each heart-rate
     * tap.
     */
    private OptionsPickerView heartRateOptions;

    /**
     * Picker colours and submit text, read in loadData before initHeartRate uses them.
     */
    private String pickerSubmit;
    private int submitColorRes;
    private int cancelColorRes;

    private int heartRatePosition;

    private List<HealthDataEntity> mList = new ArrayList<>();
    private Context mContext = this;

    @InjectPresenter
    EditUserInfoPresenter mEditUserInfoPresenter;

    /**
     * Key of the row whose update was last sent. succeedStr uses it to pick which row to refresh, so it must
     * still hold that row's key when the response arrives.
     */
    private String key;

    /**
     * Key of the last tapped row, copied into key when its update is sent.
     */
    private String selectedKey;

    public static void start(Context context) {
        context.startActivity(new Intent(context, HealthDataActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_data;
    }

    @Override
    protected void createView() {
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        mHealthDataAdapter = new HealthDataAdapter();
        rv.setAdapter(mHealthDataAdapter);

        mHealthDataAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // status selects the editor. initData gives each row its own status from 1 to 5,
                // and any other status has no case, so the tap does nothing.
                String status = mHealthDataAdapter.getData().get(i).getStatus();
                String httpData = mHealthDataAdapter.getData().get(i).getValue();
                // Recorded on every tap, even if the editor is later cancelled. Only a confirm
                // copies it into key.
                selectedKey = mHealthDataAdapter.getData().get(i).getKey();

                switch (status) {
                    case "1":
                    case "2":
                    case "3":
                        // The dialog gets the row's current value and its status. All three
                        // text-edited rows share this path.
                        UpdateHealthDataDialog updateHealthDataDialog = new UpdateHealthDataDialog(mContext, httpData, status);
                        updateHealthDataDialog.show();
                        updateHealthDataDialog.setDialogListener(new UpdateHealthDataDialog.OnDialogListener() {
                            @Override
                            public void onConfirm(String title) {
                                // key changes only when a value is actually sent, so a cancelled
                                // editor leaves succeedStr's target unchanged.
                                key = selectedKey;
                                mEditUserInfoPresenter.editUserInfo(key, title);
                            }
                        });
                        break;
                    case "4":
                        heartRatePosition = i;
                        // The picker's select callback reads selectedKey, which this tap has just
                        // set to the heart row's key.
                        heartRateOptions.show();
                        break;
                    case "5":
                        bodyWeight();
                        break;
                }
            }
        });
    }

    @Override
    protected void loadData() {
        submitColorRes = ContextCompat.getColor(mContext, R.color.colorTxt9293);
        cancelColorRes = ContextCompat.getColor(mContext, R.color.colorTxt99);
        pickerSubmit = getString(R.string.confirm);

        // initHeartRate must come after the three reads above, because the builder takes the
        // colours and text at the moment it is called.
        initData();
        initHeartRate();
    }

    private void initData() {
        // Cleared first so that a repeated call rebuilds the five rows instead of appending five
        // more.
        mList.clear();

        // Each row's value comes from the user object in UserManager, and its time is a stored
        // string formatted by DateUtils.getPlayTime. The key is the name sent to editUserInfo and
        // matched in succeedStr.
        HealthDataEntity stepData = new HealthDataEntity();
        stepData.setId(1);
        stepData.setStatus("1");
        stepData.setType("运动");
        stepData.setKey("step");
        stepData.setValue(UserManager.getInstance().getUser().getStep());
        stepData.setUnit("步");
        stepData.setTime(DateUtils.getPlayTime(UserManager.getInstance().getStepTime()));
        mList.add(stepData);

        HealthDataEntity bloodPressureData = new HealthDataEntity();
        bloodPressureData.setId(2);
        bloodPressureData.setStatus("2");
        bloodPressureData.setType("血压");
        bloodPressureData.setKey("blood");
        bloodPressureData.setValue(UserManager.getInstance().getUser().getBlood());
        bloodPressureData.setUnit("mmHg");
        bloodPressureData.setTime(DateUtils.getPlayTime(UserManager.getInstance().getBloodTime()));
        mList.add(bloodPressureData);

        HealthDataEntity bloodSugarData = new HealthDataEntity();
        bloodSugarData.setId(3);
        bloodSugarData.setStatus("3");
        bloodSugarData.setType("血糖");
        bloodSugarData.setKey("sugar");
        bloodSugarData.setValue(UserManager.getInstance().getUser().getSugar());
        bloodSugarData.setUnit("mmol/l");
        bloodSugarData.setTime(DateUtils.getPlayTime(UserManager.getInstance().getSugarTime()));
        mList.add(bloodSugarData);

        HealthDataEntity heartRateData = new HealthDataEntity();
        heartRateData.setId(4);
        heartRateData.setStatus("4");
        heartRateData.setType("心率");
        heartRateData.setKey("heart");
        heartRateData.setValue(UserManager.getInstance().getUser().getHeart());
        heartRateData.setUnit("次/分");
        heartRateData.setTime(DateUtils.getPlayTime(UserManager.getInstance().getHeartTime()));
        mList.add(heartRateData);

        HealthDataEntity weightData = new HealthDataEntity();
        weightData.setId(5);
        weightData.setStatus("5");
        weightData.setType("体重");
        weightData.setKey("weight");
        weightData.setValue(UserManager.getInstance().getUser().getWeight());
        weightData.setUnit("kg");
        weightData.setTime(DateUtils.getPlayTime(UserManager.getInstance().getWeightTime()));
        mList.add(weightData);

        // Row positions follow insertion order, from 0 for steps to 4 for weight, and succeedStr
        // relies on that order.
        mHealthDataAdapter.setNewData(mList);
    }

    private void initHeartRate() {
        List<String> list = new ArrayList<>();
        // Builds 71 options, 50 to 120 inclusive, each shown with the 次/分 suffix.
        for (int i = 50; i <= 120; i++) {
            list.add(i + "次/分");
        }
        heartRateOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String httpData = list.get(options1);
                // Drops the three-character 次/分 suffix so only the number is sent. For example,
                // index 22 gives "72次/分" and sends "72".
                httpData = httpData.substring(0, httpData.length() - 3);

                key = selectedKey;
                mEditUserInfoPresenter.editUserInfo(key, httpData);
            }
        })
                .setSubmitColor(submitColorRes)
                .setSubmitText(pickerSubmit)
                .setDecorView((ViewGroup) findViewById(R.id.rl))
                .setTitleText(getString(R.string.update_heart_rate))
                .setTitleColor(getResources().getColor(R.color.colorTxt33))
                .setCancelColor(cancelColorRes)
                .setDividerColor(submitColorRes)
                .setTitleBgColor(ContextCompat.getColor(mContext, R.color.white))
                .setTextColorCenter(submitColorRes)
                .build();
        // Single-level list, so options1 is the index into list and the other two levels are
        // unused.
        heartRateOptions.setPicker(list);
    }

    private void bodyWeight() {
        // Builds a fresh bottom dialog on each weight tap. It spans the screen width and opens at
        // the bottom with the dialog animation style.
        final Dialog bottomDialog = new Dialog(mContext, R.style.BottomDialog);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_body_weight_edit, null);
        TextView txtCancel = contentView.findViewById(R.id.txt_cancel);
        TextView txtConfirm = contentView.findViewById(R.id.txt_confirm);
        final TextView txtResult = contentView.findViewById(R.id.txt_result);
        RulerView rulerView = contentView.findViewById(R.id.rulerView);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Sets the content width to the full display width in pixels.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();

        rulerView.computeScrollTo(48);
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String httpData = txtResult.getText().toString();
                // Strips the two-character kg suffix that onScrollResult appends. For example,
                // "65.5kg" sends "65.5".
                httpData = httpData.substring(0, httpData.length() - 2);
                key = selectedKey;
                mEditUserInfoPresenter.editUserInfo(key, httpData);
                bottomDialog.dismiss();
            }
        });
        rulerView.setOnChooseResulterListener(new RulerView.OnChooseResulterListener() {
            @Override
            public void onEndResult(String result) {

            }

            @Override
            public void onScrollResult(String result) {
                // Keeps the label in step with the ruler. The kg suffix added here is what confirm
                // removes.
                txtResult.setText(result + "kg");
            }
        });
    }

    @Override
    public void onLoadFail(String str) {
        // Failures only show a toast, so the rows and UserManager keep their old values.
        HToastUtil.showShort(str);
    }

    /**
     * Runs for whichever row key was last sent. The value and the current time in epoch
     * milliseconds are stored, then the matching row is redrawn. EventHealth is posted even if the
     * key matches no case.
     */
    @Override
    public void succeedStr(String str) {
        switch (key) {
            case "step":
                UserManager.getInstance().setStep(str);
                UserManager.getInstance().setStepTime(String.valueOf(System.currentTimeMillis()));
                // Position 0 is the step row as added in initData. Its time is formatted from the
                // timestamp just stored, so the row shows the moment of the update.
                mHealthDataAdapter.getItem(0).setValue(str);
                mHealthDataAdapter.getItem(0).setTime(DateUtils.getPlayTime(UserManager.getInstance().getStepTime()));
                mHealthDataAdapter.notifyItemChanged(0);
                break;
            case "blood":
                UserManager.getInstance().setBlood(str);
                UserManager.getInstance().setBloodTime(String.valueOf(System.currentTimeMillis()));
                mHealthDataAdapter.getItem(1).setValue(str);
                mHealthDataAdapter.getItem(1).setTime(DateUtils.getPlayTime(UserManager.getInstance().getBloodTime()));
                mHealthDataAdapter.notifyItemChanged(1);
                break;
            case "sugar":
                UserManager.getInstance().setSugar(str);
                UserManager.getInstance().setSugarTime(String.valueOf(System.currentTimeMillis()));
                mHealthDataAdapter.getItem(2).setValue(str);
                mHealthDataAdapter.getItem(2).setTime(DateUtils.getPlayTime(UserManager.getInstance().getSugarTime()));
                mHealthDataAdapter.notifyItemChanged(2);
                break;
            case "heart":
                UserManager.getInstance().setHeart(str);
                UserManager.getInstance().setHeartTime(String.valueOf(System.currentTimeMillis()));
                mHealthDataAdapter.getItem(3).setValue(str);
                mHealthDataAdapter.getItem(3).setTime(DateUtils.getPlayTime(UserManager.getInstance().getHeartTime()));
                mHealthDataAdapter.notifyItemChanged(3);
                break;
            case "weight":
                UserManager.getInstance().setWeight(str);
                UserManager.getInstance().setWeightTime(String.valueOf(System.currentTimeMillis()));
                mHealthDataAdapter.getItem(4).setValue(str);
                mHealthDataAdapter.getItem(4).setTime(DateUtils.getPlayTime(UserManager.getInstance().getWeightTime()));
                mHealthDataAdapter.notifyItemChanged(4);
                break;
        }

        // Posted after every successful response so other subscribers can react. The event carries
        // no data.
        EventBus.getDefault().post(new EventHealth());
    }
}
