/*
 * Shows a weight-management screen built from the extras passed in through start: a list of tip
 * strings and a list of BodyFatDataBean items. createView reads the extras, feeds the tips through
 * riskTip into a horizontal grid of three rows, and gives the data list to a vertical dietary
 * list. ButterKnife binding fills the view fields and routes the back button to finish. Presenter
 * results arrive through riskTip, weightMeal and onLoadFail.
 */
package com.alribex.dawn.ui.mine.bodyfat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.alribex.dawn.R;
import com.alribex.dawn.mvp.body_fat.weight.WeightMealHandle;
import com.alribex.dawn.mvp.body_fat.weight.WeightMealPresenter;
import com.alribex.dawn.mvp.body_fat.weight.WeightRiskTipHandle;
import com.alribex.dawn.mvp.body_fat.weight.WeightRiskTipPresenter;
import com.alribex.dawn.ui.mine.bodyfat.adapter.BodyFatDietaryAdapter;
import com.alribex.dawn.ui.mine.bodyfat.adapter.WeightManagerAdapter;
import com.alribex.dawn.ui.mine.bodyfat.entity.BodyFatDataBean;
import com.alribex.dawn.ui.mine.bodyfat.entity.BodyFatManagerBean;
import com.alribex.dawn.ui.mine.bodyfat.entity.DietaryPointBean;
import com.alribex.dawn.ui.mine.bodyfat.entity.WeightMangerBean;
import com.alribex.dawn.utils.CreateDataUtils;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 体重管理
 */
public class WeightMangerActivity extends BaseMvpActivity implements WeightRiskTipHandle, WeightMealHandle {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_direction)
    RecyclerView rvDirection;
    WeightManagerAdapter mManagerAdapter;
    /**
     * Backing list for the direction grid; riskTip appends to it rather than replacing it, so each
     * call adds rows after those already there.
     */
    ArrayList<BodyFatManagerBean> mBodyFatManagerBean = new ArrayList<>();
    ArrayList<DietaryPointBean> dietaryPointBeans = new ArrayList<>();
    @BindView(R.id.rv_dietary_point)
    RecyclerView rvDietaryPoint;
    private BodyFatDietaryAdapter mDietaryAdapter;
    //风险提示
    @InjectPresenter
    WeightRiskTipPresenter mWeightRiskTipPresenter;
    @InjectPresenter
    WeightMealPresenter mWeightMealPresenter;
    /**
     * These hold the intent extras read in createView; data also becomes the dietary adapter's
     * list.
     */
    private List<String> tips;
    private String id;
    private List<BodyFatDataBean> data;

    /**
     * Packs the three arguments under the keys "id", "tips" and "data", which createView reads
     * back under the same keys; renaming a key on only one side leaves the matching field null.
     */
    public static void start(Context context, String id, ArrayList<String> s, ArrayList<BodyFatDataBean> bodyFatDataBeans) {
        context.startActivity(new Intent(context, WeightMangerActivity.class)
                .putExtra("id", id)
                .putStringArrayListExtra("tips", s)
                .putParcelableArrayListExtra("data", bodyFatDataBeans));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weight_manger;
    }

    @Override
    protected boolean isSupportLightImmerse() {
        return false;
    }

    @Override
    protected void createView() {
        // Colors the status bar and pads the toolbar so it sits below it; this relies on the
        // toolbar field being bound already.
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .statusBarColor(R.color.color3b9293)
                .init();
        tips = getIntent().getStringArrayListExtra("tips");
        id = getIntent().getStringExtra("id");
        data = getIntent().getParcelableArrayListExtra("data");
        // Reuses the presenter callback to build the grid straight from the passed tips, so the
        // grid appears without any request.
        riskTip(tips);
        rvDietaryPoint.setLayoutManager(new LinearLayoutManager(this));
        // The list's size does not depend on its contents, so RecyclerView can skip a full
        // relayout when items change.
        rvDietaryPoint.setHasFixedSize(true);
        mDietaryAdapter = new BodyFatDietaryAdapter(data);
        rvDietaryPoint.setAdapter(mDietaryAdapter);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void riskTip(List<String> riskTips) {
        // Three rows laid out horizontally: items fill a column of three from top to bottom, and
        // further columns scroll sideways.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, RecyclerView.HORIZONTAL, false);
        // CreateDataUtils turns the tips into manager beans, with "2" passed as its second
        // argument.
        mBodyFatManagerBean.addAll(CreateDataUtils.createBodyManager(riskTips, "2"));
        // A fresh adapter and layout manager are set on every call.
        mManagerAdapter = new WeightManagerAdapter(mBodyFatManagerBean);
        rvDirection.setLayoutManager(gridLayoutManager);
        rvDirection.setAdapter(mManagerAdapter);
    }

    @Override
    public void weightMeal(List<WeightMangerBean> weightMangerBeans) {

    }

    @Override
    public void onLoadFail(String message) {
        // Shows the presenter's failure message as a short toast.
        HToastUtil.showShort(message);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // The back icon closes the screen.
        this.finish();
    }
}
