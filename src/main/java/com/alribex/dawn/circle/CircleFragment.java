/*
 * Builds the circle screen: a four-tab ViewPager with a MagicIndicator title strip above it, plus
 * top-bar icons for following, searching and posting. The tab order is fixed by position: the
 * titles in setIndicator, the fragments in setVpAdapter and the case numbers in onClick and
 * switchTab must all stay in the same order (0 recommend, 1 follow, 2 dynamic, 3 question). When a
 * page is selected, either by swiping or by tapping a title, switchTab shows the one action icon
 * that fits that tab. The search icon opens a search whose type depends on the current page.
 */
package com.alribex.dawn.circle;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseFragment;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.circle.fragment.CircleListFragment;
import com.alribex.dawn.home.activity.SearchActivity;
import com.alribex.dawn.home.widget.ColorFontTransitionPagerTitleView;
import com.alribex.dawn.mine.ViewPagerAdapter;
import com.alribex.dawn.ui.circle.AddBuddyActivity;
import com.alribex.dawn.ui.circle.CircleQuestionActivity;
import com.alribex.dawn.ui.circle.RecommendedPostActivity;
import com.alribex.dawn.utils.NavigationUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CircleFragment extends BaseFragment {
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.iv_dynamic)
    ImageView iv_dynamic;
    @BindView(R.id.iv_ask)
    ImageView iv_ask;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;

    /**
     * Sets up the status bar first, then the title strip, then the pages. switchTab is not called
     * here, so the icon visibility is only changed once a page is selected.
     */
    @Override
    public void initView() {
        // Lets ImmersionBar fit the top bar rl_top under the status bar.
        ImmersionBar.with(this).titleBar(rl_top).init();
        // Shows the content state at once, since this fragment has nothing of its own to load
        // (initData is empty).
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
        setIndicator();
        setVpAdapter();
    }

    @Override
    public int contentView() {
        return R.layout.fragment_circle1;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Each page change is sent to switchTab so the action icons follow the selected tab.
        view_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switchTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onStateError() {

    }



    @Override
    public void onStateEmpty() {

    }

    @Override
    public void onLoadFail(String message) {

    }


    /**
     * Handles all four top icons; each case opens a new screen from mActivity.
     */
    @OnClick({R.id.iv_follow, R.id.iv_search, R.id.iv_dynamic, R.id.iv_ask})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_follow: {
                //关注
                AddBuddyActivity.start(mActivity, AddBuddyActivity.TYPE_ADD_FRIEND, -1);
            }
            break;
            case R.id.iv_search: {
                //搜索类型随当前页签而定
                switch (view_pager.getCurrentItem()){
                    case 0:{
                        //推荐
                        NavigationUtils.search(mActivity, SearchActivity.TYPE_DYNAMIC);
                    }
                    break;
                    case 1:{
                        //关注
                        NavigationUtils.search(mActivity, SearchActivity.TYPE_USER);
                    }
                    break;
                    case 2: {
                        //动态
                        NavigationUtils.search(mActivity, SearchActivity.TYPE_DYNAMIC);
                    }
                    break;
                    case 3: {
                        //问答
                        NavigationUtils.search(mActivity, SearchActivity.TYPE_QUESTION);
                    }
                    break;
                }
            }
            break;
            case R.id.iv_dynamic: {
                //动态发布页面
                RecommendedPostActivity.start(mActivity);
            }
            break;
            case R.id.iv_ask: {
                //问答添加
                CircleQuestionActivity.start(mActivity);
            }
            break;
        }
    }

    private void setIndicator() {
        // The order of these titles must match the fragment order in setVpAdapter, or titles will
        // label the wrong pages.
        final List<String> titles = new ArrayList<>();
        titles.add("推荐");
        titles.add("关注");
        titles.add("动态");
        titles.add("问答");
        final CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new ColorFontTransitionPagerTitleView(context);
                // Selected and normal colours are both white, so the title text does not change
                // colour between states.
                titleView.setSelectedColor(getResources().getColor(R.color.white));
                titleView.setNormalColor(getResources().getColor(R.color.white));
                titleView.setText(titles.get(index));
                // The size is in points, not sp, so it does not follow the user's font-size
                // setting.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PT, 46);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moves the pager, then calls switchTab directly. For a different tab,
                        // onPageSelected also calls it; the direct call covers a tap on the tab
                        // that is already selected, which the pager does not report as a page
                        // change.
                        view_pager.setCurrentItem(index);
                        switchTab(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In wrap-content mode the underline matches the width of the title text, and the
                // large corner radius gives it fully rounded ends.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setRoundRadius(90);
                indicator.setColors(ContextCompat.getColor(mActivity, R.color.white));
                return indicator;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        // Links the strip to the pager so the underline and titles follow swipes.
        ViewPagerHelper.bind(magic_indicator, view_pager);
    }


    /**
     * Shows iv_dynamic only on page 2 and iv_ask only on page 3; pages 0 and 1 hide both. Any
     * other position leaves both as they are.
     */
    private void switchTab(int position) {
        switch (position) {
            case 0: {
                //推荐
                iv_dynamic.setVisibility(View.GONE);
                iv_ask.setVisibility(View.GONE);
            }
            break;
            case 1: {
                //关注
                iv_dynamic.setVisibility(View.GONE);
                iv_ask.setVisibility(View.GONE);
            }
            break;
            case 2: {
                //动态
                iv_dynamic.setVisibility(View.VISIBLE);
                iv_ask.setVisibility(View.GONE);
            }
            break;
            case 3: {
                //问答
                iv_dynamic.setVisibility(View.GONE);
                iv_ask.setVisibility(View.VISIBLE);
            }
            break;
        }
    }

    private void setVpAdapter() {
        // Each page is a CircleListFragment of a different type, in the same order as the titles.
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(CircleListFragment.newInstance(CircleListFragment.CIRCLE_RECOMMEND));
        fragments.add(CircleListFragment.newInstance(CircleListFragment.CIRCLE_FOLLOW));
        fragments.add(CircleListFragment.newInstance(CircleListFragment.CIRCLE_DYNAMIC));
        fragments.add(CircleListFragment.newInstance(CircleListFragment.CIRCLE_QUESTION));
        // Uses the child fragment manager so the page fragments belong to this fragment and not to
        // the activity.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), fragments);
        view_pager.setAdapter(adapter);
    }
}
