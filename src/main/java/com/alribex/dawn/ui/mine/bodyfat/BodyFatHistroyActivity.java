/*
 * Shows a member's history as two ViewPager pages, weight and body-round. Each page is a fragment
 * that receives the member id from the intent plus a type of "1" or "2". setTabColor marks the
 * matching tab view as selected and stores selectPosition. Swipes and tab taps both call it. The
 * manage, cancel and delete buttons are forwarded to the fragment at selectPosition, which is why
 * that field must track the visible page.
 */
package com.alribex.dawn.ui.mine.bodyfat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.bodyfat.adapter.MyFragmentPagerAdapter;
import com.alribex.dawn.ui.mine.bodyfat.fragment.BodyRoundHistroyFragment;
import com.alribex.dawn.ui.mine.bodyfat.fragment.WeightHistroyFragment;
import com.alribex.dawn.ui.mine.bodyfat.listener.MyOnPageChangeListener;
import com.socks.library.KLog;
import com.sellano.common_sdk.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

public class BodyFatHistroyActivity extends BaseMvpActivity {

    /**
     * The member id travels as the "id" extra, which createView reads back.
     */
    public static void start(Context context,String id) {
        Intent intent = new Intent(context, BodyFatHistroyActivity.class)
                .putExtra("id",id);
        context.startActivity(intent);
    }
    @BindView(R.id.titlebar_title)
    TextView titlebarTitle;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_body_round)
    TextView tvBodyRound;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private List<Fragment> fragments;
    private MyFragmentPagerAdapter myFragmentPagerAdapter;
    /**
     * tab title集合
     */
    private List<TextView> mTvTitles;
    private WeightHistroyFragment weightHistroyFragment;
    private BodyRoundHistroyFragment bodyRoundHistroyFragment;
    @BindView(R.id.tv_manager)
    TextView tvManager;
    @BindView(R.id.ll_operator)
    LinearLayout llOperator;
    private String id;
    /**
     * Index of the visible page: 0 is weight, any other value is body-round. Only setTabColor
     * writes it.
     */
    private int selectPosition;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_body_fat_histroy;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void createView() {
        titlebarTitle.setText(R.string.history_record);
        // Passed to both fragments unchanged; it is null if the activity was started without the
        // extra.
        id = getIntent().getStringExtra("id");
        weightHistroyFragment = new WeightHistroyFragment();
        Bundle bundle = new Bundle();
        // Both fragments share the same id, and only this type string tells them apart.
        bundle.putString("type","1");
        bundle.putString("id", id);
        weightHistroyFragment.setArguments(bundle);
        bodyRoundHistroyFragment = new BodyRoundHistroyFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "2");
        bundle1.putString("id", id);
        bodyRoundHistroyFragment.setArguments(bundle1);
        // The order of fragments matches the order of mTvTitles, so one index selects both the
        // page and its tab.
        fragments = new ArrayList<Fragment>();
        fragments.add(weightHistroyFragment);
        fragments.add(bodyRoundHistroyFragment);
        mTvTitles = new ArrayList<TextView>();
        mTvTitles.add(tvWeight);
        mTvTitles.add(tvBodyRound);
        // Selects tab 0 and sets selectPosition before the pager exists, matching the pager's
        // initial page.
        setTabColor(0);
        //设置适配器
        myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(myFragmentPagerAdapter);
        // Swiping pages updates the tab highlight and selectPosition; taps on a tab call
        // setTabColor themselves.
        viewPager.addOnPageChangeListener(new MyOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                setTabColor(position);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views once the base onCreate has returned.
        ButterKnife.bind(this);
    }


    @Override
    public void onLoadFail(String msg) {

    }

    @OnClick({R.id.left_layout, R.id.tv_weight, R.id.tv_body_round, R.id.tv_cancel, R.id.tv_delete, R.id.tv_manager})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_layout:
                finish();
                break;
            case R.id.tv_weight:
                viewPager.setCurrentItem(0);
                setTabColor(0);
                break;
            case R.id.tv_body_round:
                viewPager.setCurrentItem(1);
                setTabColor(1);
                break;
            // The fragment enters manage mode first, then the operator bar with cancel and delete
            // becomes visible. Cancel reverses both steps.
            case R.id.tv_manager:
                manager();
                llOperator.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_cancel:
                unManager();
                llOperator.setVisibility(View.GONE);
                break;
            case R.id.tv_delete:
                // Only forwards the delete; the operator bar stays visible.
                delete();
                break;
        }
    }

    /**
     * Deletes the ticked records of whichever page is selected.
     */
    private void delete() {
        if(selectPosition==0) {
            weightHistroyFragment.delete();
        }else {
            bodyRoundHistroyFragment.delete();
        }
    }

    /**
     * Leaves manage mode on whichever page is selected.
     */
    private void unManager() {
        if(selectPosition==0) {
            weightHistroyFragment.unManager();
        }else {
            bodyRoundHistroyFragment.unManager();
        }
    }

    /**
     * Puts the visible page into manage mode, using the same index rule as delete and unManager.
     */
    private void manager() {
        if(selectPosition==0) {
            weightHistroyFragment.manager();
        }else {
            bodyRoundHistroyFragment.manager();
        }
    }

    /**
     * Records the position, then marks only that tab selected. Example: position 1 gives tvWeight
     * unselected, tvBodyRound selected and selectPosition 1.
     */
    private void setTabColor(int position) {
        selectPosition = position;
        KLog.d("position = "+position);
        for (int i = 0; i < mTvTitles.size(); i++) {
            if (i == position) {
                mTvTitles.get(i).setSelected(true);
            } else {
                mTvTitles.get(i).setSelected(false);
            }
        }
    }

}
