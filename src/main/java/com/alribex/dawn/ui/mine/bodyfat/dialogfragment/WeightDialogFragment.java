/*
 * Shows one body-fat measurement as a full-screen fragment. It covers weight figures, a
 * three-column grid of indicators, a composition pie chart, waist-hip and body-shape results, risk
 * tags and a short reading list. The measurement, user fields and indicator JSON come in through
 * the constructor. Each onResume runs onLoad, which fills the weight texts and builds the grid,
 * pie and tips. onLoad then starts two request chains: riskTip leads to newsList and then dataTip,
 * and weightTip's reply leads to succeedStr and then bfsGetWeDuData. In each chain, a handler
 * issues the next request. A downward fling while the scroll view is at the top pops the fragment,
 * as do the back button and back press.
 */
package com.alribex.dawn.ui.mine.bodyfat.dialogfragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.gyf.immersionbar.ImmersionBar;
import com.alribex.dawn.R;
import com.alribex.dawn.mvp.body_fat.weight.DataTipHandle;
import com.alribex.dawn.mvp.body_fat.weight.DataTipPresenter;
import com.alribex.dawn.mvp.body_fat.weight.WeightGetTip;
import com.alribex.dawn.mvp.body_fat.weight.WeightGetWeDuHandle;
import com.alribex.dawn.mvp.body_fat.weight.WeightGetWeDuPresenter;
import com.alribex.dawn.mvp.body_fat.weight.WeightRiskTipHandle;
import com.alribex.dawn.mvp.body_fat.weight.WeightRiskTipPresenter;
import com.alribex.dawn.mvp.circle.NewsListHandle;
import com.alribex.dawn.mvp.circle.NewsListPresenter;
import com.alribex.dawn.mvp.common.SucceedStringHandle;
import com.alribex.dawn.ui.circle.entity.NewsEntity;
import com.alribex.dawn.ui.mine.bodyfat.BodyFatAddActivity;
import com.alribex.dawn.ui.mine.bodyfat.BodyFatCalendarActivity;
import com.alribex.dawn.ui.mine.bodyfat.BodyFatHistroyActivity;
import com.alribex.dawn.ui.mine.bodyfat.WeightMangerActivity;
import com.alribex.dawn.ui.mine.bodyfat.adapter.BodyFatDataAdapter;
import com.alribex.dawn.ui.mine.bodyfat.adapter.BodyFatReadAdapter;
import com.alribex.dawn.ui.mine.bodyfat.adapter.BodyManagerAdapter;
import com.alribex.dawn.ui.mine.bodyfat.adapter.BodyRoundRecordAdapter;
import com.alribex.dawn.ui.mine.bodyfat.dialog.WeightDialog;
import com.alribex.dawn.ui.mine.bodyfat.dialogfragment.anim.VerticalAnimator;
import com.alribex.dawn.ui.mine.bodyfat.dialogfragment.entity.DataTipEntity;
import com.alribex.dawn.ui.mine.bodyfat.dialogfragment.entity.WeDuDataEntity;
import com.alribex.dawn.ui.mine.bodyfat.dialogfragment.entity.WeightEntity;
import com.alribex.dawn.ui.mine.bodyfat.entity.BodyFatDataBean;
import com.alribex.dawn.ui.mine.bodyfat.entity.BodyFatDataJson;
import com.alribex.dawn.ui.mine.bodyfat.entity.BodyFatManagerBean;
import com.alribex.dawn.ui.mine.bodyfat.entity.BodyFatUserEntity;
import com.alribex.dawn.ui.mine.bodyfat.entity.BodyRoundRecordBean;
import com.alribex.dawn.ui.mine.bodyfat.listener.MyOnGestureListener;
import com.alribex.dawn.utils.CreateDataUtils;
import com.alribex.dawn.utils.DensityUtil;
import com.alribex.dawn.utils.NavigationUtils;
import com.alribex.dawn.utils.UnitUtil;
import com.razerdp.widget.animatedpieview.AnimatedPieView;
import com.razerdp.widget.animatedpieview.AnimatedPieViewConfig;
import com.razerdp.widget.animatedpieview.data.SimplePieInfo;
import com.sellano.common_sdk.base.BaseFragment;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.proxy.FragmentProxyImpl;
import com.sellano.common_sdk.proxy.IFagmentMvpProxy;
import com.sellano.common_sdk.utils.HToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Implements the presenters' handler interfaces, so replies arrive through the overridden
 * callbacks below, and listens to its own scroll view to track whether it sits at the top.
 */
public class WeightDialogFragment extends BaseFragment implements NestedScrollView.OnScrollChangeListener, WeightGetWeDuHandle, SucceedStringHandle, WeightRiskTipHandle, NewsListHandle, DataTipHandle {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.animatedPieView)
    AnimatedPieView mAnimatedPieView;
    @BindView(R.id.txt_tip)
    TextView txtTip;

    @BindView(R.id.tv_waist_hip_ratio)
    TextView tvWaistHipRatio;
    @BindView(R.id.ll_waist_hip)
    LinearLayout llWaistHip;
    @BindView(R.id.tv_body_round)
    TextView tvBodyRound;
    @BindView(R.id.ll_body_round)
    LinearLayout llBodyRound;
    @BindView(R.id.txt_weight)
    TextView txtWeight;
    @BindView(R.id.txt_weight1)
    TextView txtWeight1;
    @BindView(R.id.txt_weight2)
    TextView txtWeight2;
    @BindView(R.id.txt_weight3)
    TextView txtWeight3;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.rv_manager)
    RecyclerView rvManager;
    @BindView(R.id.rv_read)
    RecyclerView rvRead;
    @BindView(R.id.rv_body_round)
    RecyclerView rvBodyRound;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    /**
     * Created in initGestureDetector and fed every touch on the scroll view by MyTouchListener.
     */
    GestureDetector mDetector;
    @BindView(R.id.txt_text)
    TextView txtText;

    private BodyFatDataAdapter mDataAdapter;

    /**
     * These lists are reused across reloads and cleared before refilling, so repeated onResume
     * calls don't stack duplicate items.
     */
    ArrayList<BodyFatDataBean> mDataBean = new ArrayList<>();
    private BodyRoundRecordAdapter mBodyRoundAdapter;
    ArrayList<BodyRoundRecordBean> mBodyRoundRecordBean = new ArrayList<>();
    ArrayList<BodyFatManagerBean> mBodyFatManagerBean = new ArrayList<>();
    ArrayList<NewsEntity> mBodyReadBean = new ArrayList<>();
    private IFagmentMvpProxy mIFagmentMvpProxy;

    private BodyManagerAdapter mManagerAdapter;
    private BodyFatReadAdapter mBodyReadAdapter;
    /**
     * Set to the same object as resultDialog by initUserData, and passed to each WeightDialog
     * opened from the grid.
     */
    private WeightEntity result;
    /**
     * Compared with MotionEvent Y coordinates, so it is measured in pixels.
     */
    protected static final float FLIP_DISTANCE = 80;
    /**
     * Together, isTop and onTopNum decide whether a downward fling closes the fragment;
     * onScrollChange keeps both in step with the scroll position.
     */
    private boolean isTop = true;
    private int onTopNum = 1;


    /**
     * Leaves resultDialog null, so onLoad returns before showing anything.
     */
    public WeightDialogFragment() {
    }

    private WeightEntity resultDialog;
    private int id;
    private int sex;
    private String birth;
    private String weightChange;
    private String weightToGoal;
    private String height;
    private WeightDialog weightDialog;

    List<BodyFatDataJson> dataJson;
    /**
     * bodyFatUserEntity must be non-null. weight2 and weight3 are kept as strings and parsed as
     * floats only in onLoad.
     */
    public WeightDialogFragment(WeightEntity resultDialog, BodyFatUserEntity bodyFatUserEntity, List<BodyFatDataJson> dataJson) {
        this.resultDialog = resultDialog;
        this.id = bodyFatUserEntity.getId();
        this.sex = bodyFatUserEntity.getSex();
        this.birth = bodyFatUserEntity.getBirth();
        this.weightChange = bodyFatUserEntity.getWeight2();
        this.weightToGoal = bodyFatUserEntity.getWeight3();
        this.height = bodyFatUserEntity.getHeight();
        this.dataJson = dataJson;
    }

    //获取公开实例
    public static WeightDialogFragment newInstance() {
        // Uses the no-argument constructor, so the returned fragment has no measurement to show.
        return new WeightDialogFragment();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // Supplies the enter and exit animation that the fragment stack uses for this fragment.
        return new VerticalAnimator();
    }

    /**
     * Any value other than "1" switches onLoad to the heavier and must-gain wording.
     */
    public void weightStatus(String changeStatus, String goalStatus) {
        this.changeStatus = changeStatus;
        this.goalStatus = goalStatus;
    }

    private String changeStatus = "1";
    private String goalStatus = "1";

    @Override
    public int getLayoutId() {
        return R.layout.body_fat_weight_dialog_fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Runs once per view creation. onResume comes after it, so the presenters bound here exist
     * before onLoad sends its first request.
     */
    @Override
    public void initView(View root) {
        //沉浸式
        ImmersionBar.with(this).titleBar(toolbar).statusBarColor(R.color.color3b9293).init();
        bindPresenter();

        mDataBean.clear();
        mBodyRoundRecordBean.clear();
        mBodyFatManagerBean.clear();
        mBodyReadBean.clear();

        // The scroll listener and the touch listener work as a pair: one tracks the top position,
        // the other detects the dismiss fling.
        nestedScrollView.setOnScrollChangeListener(this);
        nestedScrollView.setOnTouchListener(new MyTouchListener());
        initGestureDetector();

        //优化RecyclerView
        rvData.setHasFixedSize(true);
        rvBodyRound.setHasFixedSize(true);
        rvManager.setHasFixedSize(true);
        rvRead.setHasFixedSize(true);

        // Starts with no data; newsList later replaces the items with the server reply.
        mBodyReadAdapter = new BodyFatReadAdapter(null);
        rvRead.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRead.setAdapter(mBodyReadAdapter);
        mBodyReadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail page address is built by appending the tapped item's id as the query
                // value.
                NavigationUtils.webView(getContext(), "资讯详情", "http://api.wellness.example/Circle/newsSeeH5/?id=" + mBodyReadAdapter.getItem(position).getId(), "");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because loading runs on every resume, coming back from any activity opened here rebuilds
        // all lists and adapters and resends the requests.
        onLoad();
    }

    private void bindPresenter() {
        mIFagmentMvpProxy = createFragmentProxy();
        mIFagmentMvpProxy.bindAndCreatePresenter();
    }

    /**
     * Creates the proxy only once, so repeated calls return the same instance.
     */
    private IFagmentMvpProxy createFragmentProxy() {
        if (mIFagmentMvpProxy == null) {
            mIFagmentMvpProxy = new FragmentProxyImpl<>(this);
        }
        return mIFagmentMvpProxy;
    }

    @InjectPresenter
    NewsListPresenter newsListPresenter;
    @InjectPresenter
    DataTipPresenter mDataTipPresenter;
    @InjectPresenter
    WeightGetTip mWeightGetTip;
    @InjectPresenter
    WeightRiskTipPresenter mWeightRiskTipPresenter;
    @InjectPresenter
    WeightGetWeDuPresenter mWeightGetWeDuPresenter;

    /**
     * The view checks cover calls made before the views are bound; the resultDialog check covers
     * the no-argument constructor.
     */
    private void onLoad() {
        if (txtWeight == null || txtWeight1 == null || txtWeight2 == null || txtWeight3 == null || resultDialog == null)
            return;
        // The same weight string is shown twice, the second time with a "kg" suffix.
        txtWeight.setText(resultDialog.getData().getWeight());
        txtWeight1.setText(resultDialog.getData().getWeight() + "kg");
        // changeStatus and goalStatus decide the wording, and Math.abs drops the sign. Both
        // default to "1" unless weightStatus is called before onResume. weightChange and weightToGoal must
        // parse as floats.
        if (changeStatus.equals("1")) {
            txtWeight2.setText("比上次轻了：" + UnitUtil.unitString(Math.abs(Float.parseFloat(weightChange)), 1) + "kg");
        } else {
            txtWeight2.setText("比上次重了：" + UnitUtil.unitString(Math.abs(Float.parseFloat(weightChange)), 1) + "kg");
        }
        if (goalStatus.equals("1")) {
            txtWeight3.setText("距目标体重需减：" + UnitUtil.unitString(Math.abs(Float.parseFloat(weightToGoal)), 1) + "kg");
        } else {
            txtWeight3.setText("距目标体重需增：" + UnitUtil.unitString(Math.abs(Float.parseFloat(weightToGoal)), 1) + "kg");
        }


        // initUserData starts the risk, news and data-tip chain itself. weightTip then starts the
        // separate tip and waist data chain.
        initUserData();
        mWeightGetTip.weightTip(String.valueOf(id));
    }

    /**
     * 手势检测
     */
    private void initGestureDetector() {
        mDetector = new GestureDetector(getContext(), new MyOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2,
                                   float velocityX, float velocityY) {
                if (e1 != null && e2 != null) {
                    // Only a downward drag counts. Example: a touch that starts at y=200 and ends
                    // at y=300 moves 100 px, which is more than 80, so the check passes. An upward
                    // fling gives a negative difference and is ignored.
                    if (e2.getY() - e1.getY() > FLIP_DISTANCE) {
                        if (isTop) {
                            onTopNum++;
                            // onTopNum is never negative, so after the increment this check always
                            // passes; a single qualifying fling at the top pops the fragment.
                            if (onTopNum >= 1) {
                                dismiss();
                            }
                        }
                    }
                }
                // Returning false means the fling is not consumed, so the scroll view still
                // receives the touch and scrolls normally.
                return false;
            }
        });
    }

    /**
     * 滑动改变后监听
     */
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Leaving the top resets the counter, and coming back only sets isTop; the counter is not
        // reset again.
        if (scrollY == 0) {
            isTop = true;
        } else {
            isTop = false;
            onTopNum = 0;
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_history_manager, R.id.ll_weight_contrast, R.id.ll_weight_manager})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                dismiss();
                break;
            case R.id.ll_history_manager:
                BodyFatHistroyActivity.start(getContext(), String.valueOf(id));
                break;
            case R.id.ll_weight_contrast:
                BodyFatCalendarActivity.start(getContext(), String.valueOf(id));
                break;
            case R.id.ll_weight_manager:
                // tips stays null until initUserData has run, which never happens when no
                // measurement was supplied; a loading toast appears instead.
                if (tips == null) {
                    HToastUtil.showShort(getString(R.string.loading));
                    return;
                }
                // tips and bodyFatDataBeans are built together in initUserData, so entry i of each
                // describes the same indicator.
                WeightMangerActivity.start(getContext(), String.valueOf(id), tips, bodyFatDataBeans);
                break;
        }
    }

    private DataTipEntity mDataTipEntity;

    private void dismiss() {
        pop();
    }

    @Override
    public void onDestroy() {
        // Runs before the presenters are unbound, so touches can no longer reach the gesture
        // detector during teardown.
        nestedScrollView.setOnTouchListener(null);
        // The presenters' requests still running are cancelled, so no reply reaches the views unbound below.
        mIFagmentMvpProxy.unbindPresenter();
        super.onDestroy();


    }

    /**
     * Forwards every touch on the scroll view to the gesture detector and reports the detector's
     * result as the touch outcome.
     */
    public class MyTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            return mDetector.onTouchEvent(motionEvent);
        }
    }

    /**
     * Both lists stay null until the first initUserData run; each later run replaces them with new
     * lists.
     */
    private ArrayList<String> tips;
    private ArrayList<BodyFatDataBean> bodyFatDataBeans;

    private void initUserData() {
        result = resultDialog;

        if (result == null) return;

        mDataBean.clear();
        // The indicator grid, the tip list and the item clicks all use this one list built from
        // the measurement and the indicator JSON.
        List<BodyFatDataBean> bodyFatDataBean = CreateDataUtils.createBodyFatDataBean(result,dataJson);
        mDataBean.addAll(bodyFatDataBean);
        mDataAdapter = new BodyFatDataAdapter(getContext(), mDataBean);
        rvData.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        rvData.setAdapter(mDataAdapter);
        // Taps only take effect once dataTip has stored its entity.
        mDataAdapter.setOnItemClickListener(new MyDataItemClickListener());

        // initPie writes "0" into empty measurement fields, so those changes stay on the shared
        // measurement object afterwards.
        initPie();

        //建议
        tips = new ArrayList<>();
        bodyFatDataBeans = new ArrayList<>();
        for (int i = 0; i < bodyFatDataBean.size(); i++) {
            BodyFatDataBean bodyFatDataBean_i = bodyFatDataBean.get(i);

            // The three titles skipped here are the same ones MyDataItemClickListener ignores, so
            // they never produce a tip or a detail dialog.
            if (!bodyFatDataBean_i.getTitle().equals("身体年龄") && !bodyFatDataBean_i.getTitle().equals("去脂体重") && !bodyFatDataBean_i.getTitle().equals("肌肉率")) {
                // Only indicators whose standard is "2" or "3" become tips, each made of the title
                // followed by its evaluation.
                if (bodyFatDataBean.get(i).getStandard().equals("3") || bodyFatDataBean.get(i).getStandard().equals("2")) {
                    tips.add(bodyFatDataBean_i.getTitle() + bodyFatDataBean_i.getEvaluation());
                    bodyFatDataBeans.add(bodyFatDataBean_i);
                }
            }
        }

        // Called directly with the locally built list rather than through a presenter; even an
        // empty list still moves the chain on to the news request.
        riskTip(tips);
    }

    private void initPie() {

        // Defaults empty fields to "0" so the parsing below does not throw. Bfp and weight get no
        // default and must already hold numbers.
        if (TextUtils.isEmpty(resultDialog.getData().getWcLv())) {
            resultDialog.getData().setWcLv("0");
        }

        if (TextUtils.isEmpty(resultDialog.getData().getFatWeight())) {
            resultDialog.getData().setFatWeight("0");
        }

        if (TextUtils.isEmpty(resultDialog.getData().getProtein())) {
            resultDialog.getData().setProtein("0");
        }

        if (TextUtils.isEmpty(resultDialog.getData().getBoneMass())) {
            resultDialog.getData().setBoneMass("0");
        }

        double shuiPercen = 0;
        double gutPercen = 0;
        double fatPercen = 0;
        double dangPercent = 0;

        // Each slice divides by the sum of water, body fat, protein and bone. Example: water 55,
        // body fat 20, protein 18 and bone 3 give a sum of 96. With a weight of 60, the protein
        // value becomes 18/100*60 = 10.8, and a fat weight of 12 gives 0.13 for fat, 0.57 for
        // water, 0.11 for protein and 0.03 for bone.
        Float sum = Float.valueOf(resultDialog.getData().getWcLv()) + Float.valueOf(resultDialog.getData().getBfp()) + Float.valueOf(resultDialog.getData().getProtein())
                + Float.valueOf(resultDialog.getData().getBoneMass());
        // result is the same object as resultDialog here, because initUserData assigns it just
        // before calling initPie.
        float fatWeight = Float.valueOf(result.getData().getFatWeight());
        float dangFloat = Float.valueOf(resultDialog.getData().getProtein()) / 100 * Float.parseFloat(resultDialog.getData().getWeight());

        // A zero sum leaves every slice at 0 instead of letting BigDecimal divide by zero, which
        // would throw.
        if (sum != 0) {
            BigDecimal bigSumBigDecimal = new BigDecimal(sum);

            //水含量
            BigDecimal bigShuiBigDecimal = new BigDecimal(Float.valueOf(resultDialog.getData().getWcLv()));// 水含量
            //脂肪
            BigDecimal bigFatBigDecimal = new BigDecimal(fatWeight);// 脂肪(脂肪重)
            //蛋白质
            BigDecimal bigDanBigDecimal = new BigDecimal(dangFloat);// 蛋白质
            //骨量
            BigDecimal bigGutBigDecimal = new BigDecimal(Float.valueOf(resultDialog.getData().getBoneMass()));//骨量

            // Each share is rounded half-up to two decimals, so the four values may not add up to
            // exactly 1.
            BigDecimal shuiBigDecimal = bigShuiBigDecimal.divide(bigSumBigDecimal, 2, BigDecimal.ROUND_HALF_UP);
            BigDecimal warpsBigDecimal = bigFatBigDecimal.divide(bigSumBigDecimal, 2, BigDecimal.ROUND_HALF_UP);
            BigDecimal weftBigDecimal = bigGutBigDecimal.divide(bigSumBigDecimal, 2, BigDecimal.ROUND_HALF_UP);
            BigDecimal moistureBigDecimal = bigDanBigDecimal.divide(bigSumBigDecimal, 2, BigDecimal.ROUND_HALF_UP);

            shuiPercen = shuiBigDecimal.doubleValue();
            fatPercen = warpsBigDecimal.doubleValue();
            gutPercen = weftBigDecimal.doubleValue();
            dangPercent = moistureBigDecimal.doubleValue();
        }


        // Fat and protein labels show the computed kilograms to one decimal; water and bone labels
        // show the raw field strings.
        String fatText = UnitUtil.unitString(fatWeight, 1);
        String danText = UnitUtil.unitString(dangFloat, 1);

        AnimatedPieViewConfig configWeight = new AnimatedPieViewConfig();
        configWeight
                .startAngle(100)// 起始角度
                .addData(new SimplePieInfo(shuiPercen, Color.parseColor("#E8FFFF"), "水含量" + resultDialog.getData().getWcLv()))
                .addData(new SimplePieInfo(gutPercen, Color.parseColor("#18F0E3"), "骨量" + resultDialog.getData().getBoneMass()))
                .addData(new SimplePieInfo(dangPercent, Color.parseColor("#07797C"), "蛋白质" + danText))
                .addData(new SimplePieInfo(fatPercen, Color.parseColor("#E1737C"), "脂肪" + fatText))
                .drawText(true)
                .textSize(28)
                .duration(2000)
                .focusAlphaType((byte) 0x10)
                .textGravity(32)
                .textMargin(DensityUtil.dip2px(getContext(), 2))
                .guidePointRadius(DensityUtil.dip2px(getContext(), 2))
                .guideLineWidth(DensityUtil.dip2px(getContext(), 1))
                .guideLineMarginStart(DensityUtil.dip2px(getContext(), 8))
                .pieRadius(DensityUtil.dip2px(getContext(), 70))
                .strokeWidth(DensityUtil.dip2px(getContext(), 9));

        // The config must be applied before start, which runs the 2000 ms drawing animation.
        mAnimatedPieView.applyConfig(configWeight);
        mAnimatedPieView.start();
    }

    @Override
    public void succeedStr(String succeedStr) {
        txtTip.setText(succeedStr);

        mWeightGetWeDuPresenter.bfsGetWeDuData(String.valueOf(id));
    }

    @Override
    public void bfsGetWeDuData(WeDuDataEntity result) {
        if (result != null) {
            txtText.setVisibility(View.GONE);
            llWaistHip.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(result.getYao()) || TextUtils.equals(result.getYao(), "0") || TextUtils.isEmpty(result.getTun()) || Float.parseFloat(result.getTun()) == 0) {
                tvWaistHipRatio.setText("0");
            } else {
                // The waist-hip ratio is rounded half-up to one decimal. Example: waist 75 / hip
                // 95 = 0.789 is shown as 0.8. An empty or "0" waist or hip shows "0" without dividing.
                float waistHipRatio = Float.parseFloat(result.getYao()) / Float.parseFloat(result.getTun());
                float decimal = new BigDecimal(waistHipRatio).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                tvWaistHipRatio.setText(String.valueOf(decimal));
            }
            llBodyRound.setVisibility(View.VISIBLE);
            // Score 1 and score 2 choose the first two grades; any other value, 0 included, shows
            // the third.
            if (result.getScore() == 1) {
                tvBodyRound.setText("优");
            } else if (result.getScore() == 2) {
                tvBodyRound.setText("良");
            } else {
                tvBodyRound.setText("差");
            }

        } else {
            txtText.setVisibility(View.VISIBLE);
            llWaistHip.setVisibility(View.GONE);
            llBodyRound.setVisibility(View.GONE);
        }

        mBodyRoundRecordBean.clear();
        // result is passed even when it is null, and a new adapter replaces the previous one on
        // each call.
        mBodyRoundRecordBean.addAll(CreateDataUtils.createBodyRoundRecordData(result));
        mBodyRoundAdapter = new BodyRoundRecordAdapter(getContext(), mBodyRoundRecordBean);
        mBodyRoundAdapter.setOnItemClickListener(new MyBodyRoundItemClickListener());
        rvBodyRound.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        rvBodyRound.setAdapter(mBodyRoundAdapter);
    }

    @Override
    public void riskTip(List<String> riskTips) {
        if (riskTips != null && riskTips.size() > 0) {
            //标签列表
            mBodyFatManagerBean.clear();
            // The tags are laid out in rows that wrap and start from the left edge.
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
            //设置主轴排列方式
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            //设置是否换行
            flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);

            flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);

            mBodyFatManagerBean.addAll(CreateDataUtils.createBodyManager(riskTips, "1"));

            mManagerAdapter = new BodyManagerAdapter(mBodyFatManagerBean);
            rvManager.setLayoutManager(flexboxLayoutManager);
            rvManager.setAdapter(mManagerAdapter);
        }

        newsListPresenter.newsList("", "", "0", "3");
    }

    @Override
    public void newsList(List<NewsEntity> result) {
        // Replaces the reading items with the reply, then requests the indicator tips used by the
        // grid's click dialogs.
        mBodyReadAdapter.setNewData(result);
        mDataTipPresenter.dataTip(String.valueOf(id));
    }

    @Override
    public void dataTip(List<DataTipEntity> dataTipEntity, DataTipEntity map) {
        // A non-null list ends the handler with a toast, and map is ignored. Only a non-null map
        // is stored, and a null map keeps any earlier entity.
        if (dataTipEntity != null) {
            HToastUtil.showShort("数据指标为空");
            return;
        }
        if (map != null) {
            mDataTipEntity = map;
        }
    }

    @Override
    public void onLoadFail(String message) {
        HToastUtil.showShort(message);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the back press after popping the fragment off the stack.
        pop();
        return true;
    }

    /**
     * 数据指标点击事件
     */
    public class MyDataItemClickListener implements BaseQuickAdapter.OnItemClickListener {

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (mDataTipEntity == null) {
                return;
            }
            BodyFatDataBean item = mDataAdapter.getItem(position);
            if (item.getTitle().equals("身体年龄") || item.getTitle().equals("去脂体重") || item.getTitle().equals("肌肉率")) {
                return;
            }
            weightDialog = new WeightDialog(getContext(), mDataAdapter.getItem(position).getTitle(), item.getTip(), mDataTipEntity, result);
            if (!weightDialog.isShowing()) {
                weightDialog.show();
            }
        }
    }

    /**
     * 腰臀围item
     */
    public class MyBodyRoundItemClickListener implements BaseQuickAdapter.OnItemClickListener {

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            BodyFatAddActivity.start(getContext(), String.valueOf(id));
        }
    }
}
