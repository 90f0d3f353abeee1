/*
 * Shows a health-indicator screen: a caller opens it through start with an "index" string, and
 * loadData puts that string in the header and then fills a gauge with the BMI values. loadData
 * ends by calling initRv, which wires the two RecyclerViews and fills them from fixed in-memory
 * entities. The @BindView fields must already be set when loadData or onClickView runs.
 * onClickView switches the gauge between three indicator tabs by rewriting every shared header,
 * label, threshold and progress view, so the last tab tapped decides what the screen shows.
 * Tapping a reading row opens a web page for that row's id.
 */
package com.alribex.dawn.ui.plan;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.circle.entity.MyFavoriteEntity;
import com.alribex.dawn.ui.plan.adapter.HealthReadingAdapter;
import com.alribex.dawn.ui.plan.adapter.HealthUpdateInfoAdapter;
import com.alribex.dawn.ui.plan.entity.HealthUpdateInfoEntity;
import com.alribex.dawn.utils.NavigationUtils;
import com.sellano.common_sdk.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Package com.alribex.dawn.ui.plan
 * @Description: 健康指标
 * <p>
 */
public class HealthIndexActivity extends BaseMvpActivity {

    /**
     * The activity itself, kept as a field so the anonymous item-click listener and the layout
     * managers can reach a Context without a qualified this.
     */
    private Context mContext = this;
    @BindView(R.id.txt_current_index)
    TextView txtCurrentIndex;//当前选中指标
    @BindView(R.id.img_weight)
    ImageView imgWeight;
    @BindView(R.id.txt_weight)
    TextView txtWeight;
    @BindView(R.id.img_motion)
    ImageView imgMotion;
    @BindView(R.id.txt_motion)
    TextView txtMotion;
    @BindView(R.id.img_blood_pressure)
    ImageView imgBloodPressure;
    @BindView(R.id.txt_blood_pressure)
    TextView txtBloodPressure;
    @BindView(R.id.img_index)
    ImageView imgIndex;
    @BindView(R.id.txt_unit)
    TextView txtUnit; //单位
    @BindView(R.id.txt_value)
    TextView txtValue;//当前指标值
    @BindView(R.id.txt_result)
    TextView txtResult;//结果
    @BindView(R.id.txt_one_label)
    TextView txtOneLabel;//第一个label;
    @BindView(R.id.txt_two_label)
    TextView txtTwoLabel;
    @BindView(R.id.txt_three_label)
    TextView txtThreeLabel;
    @BindView(R.id.txt_four_label)
    TextView txtFourLabel;
    @BindView(R.id.pb_exp)
    ProgressBar mProgressBar;//数值进度条
    @BindView(R.id.txt_one_num)
    TextView txtOneNum;
    @BindView(R.id.txt_two_num)
    TextView txtTwoNum;
    @BindView(R.id.txt_three_num)
    TextView txtThreeNum;
    @BindView(R.id.rv_update)
    RecyclerView rvUpdate;//更新数值
    @BindView(R.id.rv_read)
    RecyclerView rvRead;//相关阅读
    /**
     * Backing rows for the update list; initUpdateData clears it before refilling, so a repeat
     * call does not duplicate rows.
     */
    private List<HealthUpdateInfoEntity> mUpdateDataList = new ArrayList<>();
    /**
     * Backing rows for the reading list; initReadData clears it before refilling, so a repeat call
     * does not duplicate rows.
     */
    private List<MyFavoriteEntity> mList = new ArrayList<>();
    private HealthUpdateInfoAdapter mHealthUpdateInfoAdapter;
    private HealthReadingAdapter mHealthReadingAdapter;

    /**
     * The index string travels as the "index" extra and is read back in loadData; a caller that
     * omits it leaves getStringExtra returning null.
     */
    public static void start(Context context, String index) {
        Intent intent = new Intent(context, HealthIndexActivity.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    protected void createView() {
        // Passes the title bar's view id to the base class's status-bar helper.
        transparentStatusBar(R.id.v_title);
    }

    @Override
    protected void loadData() {
        txtCurrentIndex.setText(getIntent().getStringExtra("index"));
        txtWeight.setText("体重");
        txtMotion.setText("运动");
        txtBloodPressure.setText("血压");
        // The initial gauge repeats the weight branch of onClickView but relies on the layout's
        // imgIndex drawable and the ProgressBar's default max of 100, so progress 18 fills 18% of
        // the bar.
        txtUnit.setText("BMI");
        txtValue.setText("18");
        txtResult.setText("(偏轻)");
        txtOneLabel.setText("偏轻");
        txtTwoLabel.setText("健康");
        txtThreeLabel.setText("超重");
        txtFourLabel.setText("肥胖");
        mProgressBar.setProgress(18);
        // The three numbers are the boundaries between the four labels above: below 18.5 is the
        // first band, 18.5 to 24 the second, 24 to 28 the third, and above 28 the fourth.
        txtOneNum.setText("18.5");
        txtTwoNum.setText("24");
        txtThreeNum.setText("28");
        // Runs last so both lists are filled after the gauge texts are set.
        initRv();
    }

    private void initRv() {
        rvUpdate.setLayoutManager(new LinearLayoutManager(mContext));
        mHealthUpdateInfoAdapter = new HealthUpdateInfoAdapter();
        rvUpdate.setAdapter(mHealthUpdateInfoAdapter);
        // Must come after the adapter is assigned, because initUpdateData calls setNewData on
        // mHealthUpdateInfoAdapter; calling it earlier would dereference null.
        initUpdateData();
        rvRead.setLayoutManager(new LinearLayoutManager(mContext));
        mHealthReadingAdapter = new HealthReadingAdapter();
        rvRead.setAdapter(mHealthReadingAdapter);
        mHealthReadingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The page address ends with the tapped row's id, so the row at position 0 with id
                // 1 opens the page with id=1; the title passed is "资讯详情".
                NavigationUtils.webView(mContext, "资讯详情", "http://api.app.example/Circle/newsSeeH5/?id=" +
                        mHealthReadingAdapter.getItem(position).getId(), "");
            }
        });
        // Same ordering rule as initUpdateData: the reading adapter must exist before initReadData
        // hands it data.
        initReadData();
    }

    private void initUpdateData() {
        mUpdateDataList.clear();
        // Builds four rows with ids 1 to 4; only the BMI row carries a time and a value, and the
        // other three get empty strings.
        HealthUpdateInfoEntity bmiItem = new HealthUpdateInfoEntity();
        bmiItem.setId(1);
        bmiItem.setName("BMI");
        bmiItem.setTime("11月13日更新");
        bmiItem.setValue("18");
        mUpdateDataList.add(bmiItem);
        HealthUpdateInfoEntity bloodPressureItem = new HealthUpdateInfoEntity();
        bloodPressureItem.setId(2);
        bloodPressureItem.setName("血压");
        bloodPressureItem.setTime("");
        bloodPressureItem.setValue("");
        mUpdateDataList.add(bloodPressureItem);
        HealthUpdateInfoEntity bloodSugarItem = new HealthUpdateInfoEntity();
        bloodSugarItem.setId(3);
        bloodSugarItem.setName("血糖");
        bloodSugarItem.setTime("");
        bloodSugarItem.setValue("");
        mUpdateDataList.add(bloodSugarItem);
        HealthUpdateInfoEntity heartRateItem = new HealthUpdateInfoEntity();
        heartRateItem.setId(4);
        heartRateItem.setName("心率");
        heartRateItem.setTime("");
        heartRateItem.setValue("");
        mUpdateDataList.add(heartRateItem);
        mHealthUpdateInfoAdapter.setNewData(mUpdateDataList);
    }

    private void initReadData() {
        mList.clear();
        // Creates three rows with ids 1, 2 and 3. Only row 1 gets a description. The view count is
        // string concatenation, so the rows show "1251", "1252" and "1253", not a sum.
        for (int i = 1; i <= 3; i++) {
            MyFavoriteEntity item = new MyFavoriteEntity();
            item.setId(i);
            item.setCover("");
            item.setContent("训练专栏 | 肌肉生长过慢的你，犯了什么“错”？");
            if (i == 1) {
                item.setDesc("健康人都爱买买买的必备品");
            }
            item.setCreate_time("1576368000");
            item.setWatch("125" + i);
            mList.add(item);
        }
        mHealthReadingAdapter.setNewData(mList);
    }

    /**
     * Failure messages are ignored and nothing is shown.
     */
    @Override
    public void onLoadFail(String msg) {

    }

    /**
     * Each tab branch resets all three tab icons and colours, so exactly one tab shows its
     * selected icon and colorTxt24 while the others show colorCC.
     */
    @OnClick({R.id.img_back, R.id.ll_weight, R.id.ll_motion, R.id.ll_blood_pressure})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_weight:
                imgWeight.setImageResource(R.drawable.body_weight_indexs_icon);
                txtWeight.setTextColor(getResources().getColor(R.color.colorTxt24));
                imgMotion.setImageResource(R.drawable.motion_icon);
                txtMotion.setTextColor(getResources().getColor(R.color.colorCC));
                imgBloodPressure.setImageResource(R.drawable.blood_pressure_icon);
                txtBloodPressure.setTextColor(getResources().getColor(R.color.colorCC));
                imgIndex.setImageResource(R.drawable.play_index_one);
                txtUnit.setText("BMI");
                txtValue.setText("18");
                txtResult.setText("(偏轻)");
                txtOneLabel.setText("偏轻");
                txtTwoLabel.setText("健康");
                txtThreeLabel.setText("超重");
                txtFourLabel.setText("肥胖");
                // setMax runs before setProgress in every branch, because ProgressBar clamps
                // progress to the current max. If motion set 3000 while the max was still 100, the
                // bar would stop at 100. The weight branch restores max 100, which the other two
                // tabs change.
                mProgressBar.setMax(100);
                mProgressBar.setProgress(18);
                txtOneNum.setText("18.5");
                txtTwoNum.setText("24");
                txtThreeNum.setText("28");
                break;
            case R.id.ll_motion:
                imgWeight.setImageResource(R.drawable.body_weight_index_icon);
                txtWeight.setTextColor(getResources().getColor(R.color.colorCC));
                imgMotion.setImageResource(R.drawable.motions_icon);
                txtMotion.setTextColor(getResources().getColor(R.color.colorTxt24));
                imgBloodPressure.setImageResource(R.drawable.blood_pressure_icon);
                txtBloodPressure.setTextColor(getResources().getColor(R.color.colorCC));
                imgIndex.setImageResource(R.drawable.play_index_two);
                // The motion tab reuses the same four label and three number views, with
                // thresholds 1000, 3000 and 5000 in place of the BMI ones.
                txtUnit.setText("J");
                txtValue.setText("3000");
                txtResult.setText("(适当)");
                txtOneLabel.setText("走路");
                txtTwoLabel.setText("慢跑");
                txtThreeLabel.setText("中跑");
                txtFourLabel.setText("冲刺");
                mProgressBar.setMax(10000);
                // 3000 of a 10000 max fills 30% of the bar.
                mProgressBar.setProgress(3000);
                txtOneNum.setText("1000");
                txtTwoNum.setText("3000");
                txtThreeNum.setText("5000");
                break;
            case R.id.ll_blood_pressure:
                imgWeight.setImageResource(R.drawable.body_weight_index_icon);
                txtWeight.setTextColor(getResources().getColor(R.color.colorCC));
                imgMotion.setImageResource(R.drawable.motion_icon);
                txtMotion.setTextColor(getResources().getColor(R.color.colorCC));
                imgBloodPressure.setImageResource(R.drawable.blood_pressures_icon);
                txtBloodPressure.setTextColor(getResources().getColor(R.color.colorTxt24));
                imgIndex.setImageResource(R.drawable.play_index_three);
                txtUnit.setText("mmHg");
                txtValue.setText("100/90");
                txtResult.setText("(正常)");
                txtOneLabel.setText("偏慢");
                txtTwoLabel.setText("正常");
                txtThreeLabel.setText("偏快");
                txtFourLabel.setText("异常");
                mProgressBar.setMax(140);
                // 60 of a 140 max fills about 43% of the bar.
                mProgressBar.setProgress(60);
                txtOneNum.setText("60");
                txtTwoNum.setText("90");
                txtThreeNum.setText("140");
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // The layout that must contain every id referenced by the @BindView and @OnClick
        // annotations.
        return R.layout.activity_health_index;
    }
}
