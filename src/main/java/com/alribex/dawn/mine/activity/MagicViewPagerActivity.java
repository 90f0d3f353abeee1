/*
 * Hosts one of five tabbed list screens, picked by the int "type" extra. getIntentExtras stores
 * that value in mType, and every builder below branches on mType to produce the page title, the
 * navigation bar's negative icon, the tab titles, the title views, the line indicator and the page
 * fragments. The titles from indicatorTitles and the fragments from fragments() come from parallel
 * branches, so position i of one list must stay the tab for position i of the other.
 * ViewPagerHelper links the MagicIndicator to the ViewPager so swipes move the indicator, and each
 * title's click handler moves the pager. An unrecognized type yields no tabs, no pages and an
 * empty title.
 */
package com.alribex.dawn.mine.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.BaseFragment;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.home.activity.CourseListActivity;
import com.alribex.dawn.home.widget.ColorFontTransitionPagerTitleView;
import com.alribex.dawn.mine.ViewPagerAdapter;
import com.alribex.dawn.mine.fragment.CollectListFragment;
import com.alribex.dawn.mine.fragment.ConponListFragment;
import com.alribex.dawn.mine.fragment.MyCoursesFragment;
import com.alribex.dawn.mine.fragment.OrderListFragment;
import com.alribex.dawn.mine.fragment.RHBCouponListFragment;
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

/**
 * @description: ViewPager Tab 切换集合
 */
public class MagicViewPagerActivity extends BaseActivity {

    /**
     * Filled in by MagicViewPagerActivity_ViewBinding from the layout returned by contentView,
     * before initData runs.
     */
    @BindView(R.id.indicator_tabs)
    MagicIndicator indicator_tabs;
    @BindView(R.id.view_pager)
    ViewPager view_pager;

    /**
     * Set once in getIntentExtras; holds -1 when the extra is absent, which matches none of the
     * constants below.
     */
    private int mType;
    // 页面标识
    public static final int ACTIVITY_COLLECT_LIST = 0;  // 我的收藏 商品 + 资讯 + 问答
    public static final int ACTIVITY_COUPON_LIST = 1;   // 我的优惠券  商品优惠券 + 课程优惠券
    public static final int ACTIVITY_MY_COURSE = 2;  // 我的课程 已加入课程 + 已购买课程
    public static final int ACTIVITY_ORDER_LIST = 3;  // 商城订单 全部 + 待付款 + 待收货 + 待评价 + 售后
    public static final int ACTIVITY_RHB_COUPON_LIST = 4;  // 设备使用券 待使用+已使用+已过期






    /**
     * This layout must contain both R.id.indicator_tabs and R.id.view_pager, because the binding
     * requires both views.
     */
    @Override
    protected int contentView() {
        return R.layout.activity_magic_viewpager;
    }

    /**
     * No-op: the activity makes no requests of its own, so it has no load failure to react to.
     */
    @Override
    public void onLoadFail(String err) {

    }

    @Override
    public void onStateEmpty() {

    }

    @Override
    public void onStateError() {

    }

    @Override
    protected void initView() {
        // Shows the content state at once, since the activity has nothing to load before the tabs
        // can appear.
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must run first: every following step branches on mType, which is still 0
        // (ACTIVITY_COLLECT_LIST) until this assignment.
        this.getIntentExtras();
        this.setTabIndicator();
        // The fragment list built here must match the tab titles built in setTabIndicator in count
        // and order.
        this.setVpAdapter();
        mNavigationView.setTitle(this.navigationTitle());
        mNavigationView.setNegativeIcon(this.negativeIcon());
    }

    @Override
    protected void initListener() {
        // The click acts only on the course screen; for every other type the handler does nothing,
        // and negativeIcon gives those types no drawable anyway.
        mNavigationView.setOnNegativeIconListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mType == ACTIVITY_MY_COURSE){
                    // 我的课程，课程列表
                    NavigationUtils.courseList(MagicViewPagerActivity.this,CourseListActivity.LIST_COURSE);
                }
            }
        });
    }

    private void getIntentExtras(){
        mType = getIntent().getIntExtra("type",-1);
    }

    private String navigationTitle(){
        // Stays empty for a type that matches no branch.
        String title = "";
        if (mType == ACTIVITY_COLLECT_LIST){
            title = "我的收藏";
        }else if (mType == ACTIVITY_COUPON_LIST){
            title = "我的优惠券";
        }else if (mType == ACTIVITY_MY_COURSE){
            title = "我的课程";
        }else if (mType == ACTIVITY_ORDER_LIST){
            title = "商城订单";
        }else if (mType == ACTIVITY_RHB_COUPON_LIST){
            title = "设备使用券";
        }
        return title;
    }

    private int negativeIcon(){
        // Only ACTIVITY_MY_COURSE gets a drawable; every other type, including
        // ACTIVITY_RHB_COUPON_LIST, which has no branch, returns 0.
        int icon = 0;
        if (mType == ACTIVITY_COLLECT_LIST){
            icon = 0;
        }else if (mType == ACTIVITY_COUPON_LIST){
            icon = 0;
        }else if (mType == ACTIVITY_MY_COURSE){
            icon = R.drawable.icon_add_negative;
        }else if (mType == ACTIVITY_ORDER_LIST){
            icon = 0;
        }
        return icon;
    }

    /*------------------------------------------Tabs切换--------------------------------------------*/

    private void setTabIndicator() {
        // Declared final so the anonymous adapter can capture it; its size becomes the tab count.
        final List<String> titles = indicatorTitles();
        CommonNavigator commonNavigator = this.commonNavigator();
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                return iPagerTitleView(context, index, titles);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return linePagerIndicator(context);
            }
        });
        // The navigator goes on the indicator first, then ViewPagerHelper forwards the pager's
        // page and scroll events to the indicator.
        indicator_tabs.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator_tabs, view_pager);
    }

    /**
     * The order here is the tab order and must match fragments(); for example, the order screen's
     * five titles pair with the five OrderListFragment states in the same sequence.
     */
    private List<String> indicatorTitles() {
        List<String> titles = new ArrayList<>();
        if (mType == ACTIVITY_COLLECT_LIST){
            titles.add("商品");
            titles.add("资讯");
            titles.add("问答");
        }else if (mType == ACTIVITY_COUPON_LIST){
            titles.add("商品优惠券");
            titles.add("课程优惠券");
        }else if (mType == ACTIVITY_MY_COURSE){
            titles.add("已加入课程");
            titles.add("已购买课程");
        }else if (mType == ACTIVITY_ORDER_LIST){
            titles.add("全部");
            titles.add("待付款");
            titles.add("待收货");
            titles.add("待评价");
            titles.add("售后");
        }else if (mType == ACTIVITY_RHB_COUPON_LIST){
            titles.add("待使用");
            titles.add("已使用");
            titles.add("已过期");
        }
        return titles;
    }

    /**
     * Each of the five known types turns adjust mode on, which makes the titles share the
     * indicator's width rather than scroll; an unknown type keeps the navigator's default.
     */
    private CommonNavigator commonNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        if (mType == ACTIVITY_COLLECT_LIST){
            commonNavigator.setAdjustMode(true);
        }else if (mType == ACTIVITY_COUPON_LIST){
            commonNavigator.setAdjustMode(true);
        }else if (mType == ACTIVITY_MY_COURSE){
            commonNavigator.setAdjustMode(true);
        }else if (mType == ACTIVITY_ORDER_LIST){
            commonNavigator.setAdjustMode(true);
        }else if (mType == ACTIVITY_RHB_COUPON_LIST){
            commonNavigator.setAdjustMode(true);
        }
        return commonNavigator;
    }

    /**
     * The first three types get a ColorFontTransitionPagerTitleView at 50pt, while the order and
     * RHB coupon screens get a plain SimplePagerTitleView at 40pt. Both kinds use the same
     * selected and normal color resources, and the subclass can be stored in the
     * SimplePagerTitleView variable.
     */
    private IPagerTitleView iPagerTitleView(Context context, final int index, final List<String> titles) {
        SimplePagerTitleView simplePagerTitleView = null;
        if (mType == ACTIVITY_COLLECT_LIST){
            ColorFontTransitionPagerTitleView colorFontPagerTitleView = new ColorFontTransitionPagerTitleView(context);
            colorFontPagerTitleView.setSelectedColor(getResources().getColor(R.color.c32a57c));
            colorFontPagerTitleView.setNormalColor(getResources().getColor(R.color.c3f3f40));
            colorFontPagerTitleView.setText(titles.get(index));
            // COMPLEX_UNIT_PT reads 50 as points (1/72 inch), so the text scales with physical
            // screen size, not with the user's font scale.
            colorFontPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PT, 50);
            simplePagerTitleView = colorFontPagerTitleView;
        }else if (mType == ACTIVITY_COUPON_LIST){
            ColorFontTransitionPagerTitleView colorFontPagerTitleView = new ColorFontTransitionPagerTitleView(context);
            colorFontPagerTitleView.setSelectedColor(getResources().getColor(R.color.c32a57c));
            colorFontPagerTitleView.setNormalColor(getResources().getColor(R.color.c3f3f40));
            colorFontPagerTitleView.setText(titles.get(index));
            colorFontPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PT, 50);
            simplePagerTitleView = colorFontPagerTitleView;
        }else if (mType == ACTIVITY_MY_COURSE){
            ColorFontTransitionPagerTitleView colorFontPagerTitleView = new ColorFontTransitionPagerTitleView(context);
            colorFontPagerTitleView.setSelectedColor(getResources().getColor(R.color.c32a57c));
            colorFontPagerTitleView.setNormalColor(getResources().getColor(R.color.c3f3f40));
            colorFontPagerTitleView.setText(titles.get(index));
            colorFontPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PT, 50);
            simplePagerTitleView = colorFontPagerTitleView;
        }else if (mType == ACTIVITY_ORDER_LIST){
            simplePagerTitleView = new SimplePagerTitleView(context);
            simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.c32a57c));
            simplePagerTitleView.setNormalColor(getResources().getColor(R.color.c3f3f40));
            simplePagerTitleView.setText(titles.get(index));
            simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PT, 40);
        }else if (mType == ACTIVITY_RHB_COUPON_LIST){
            simplePagerTitleView = new SimplePagerTitleView(context);
            simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.c32a57c));
            simplePagerTitleView.setNormalColor(getResources().getColor(R.color.c3f3f40));
            simplePagerTitleView.setText(titles.get(index));
            simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PT, 40);
        }

        // This line is reached only for the five known types, because an unknown mType yields an
        // empty title list, so the adapter never asks for a title view.
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moving the pager also updates the indicator through the ViewPagerHelper binding,
                // so the click does not touch the indicator itself.
                view_pager.setCurrentItem(index);
            }
        });
        return simplePagerTitleView;
    }

    /**
     * On the collect screen the line spans the full title width but is transparent, so only the
     * title color shows the selection there. The other four screens get a rounded line sized to
     * the title text, drawn in the selected-title color.
     */
    private LinePagerIndicator linePagerIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        if (mType == ACTIVITY_COLLECT_LIST){
            indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
            indicator.setColors(Color.TRANSPARENT);
        }else if (mType == ACTIVITY_COUPON_LIST){
            indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
            indicator.setRoundRadius(8f);
            indicator.setColors(ContextCompat.getColor(this, R.color.c32a57c));
        }else if (mType == ACTIVITY_MY_COURSE){
            indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
            indicator.setRoundRadius(8f);
            indicator.setColors(ContextCompat.getColor(this, R.color.c32a57c));
        }else if (mType == ACTIVITY_ORDER_LIST){
            indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
            indicator.setRoundRadius(8f);
            indicator.setColors(ContextCompat.getColor(this, R.color.c32a57c));
        }else if (mType == ACTIVITY_RHB_COUPON_LIST){
            indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
            indicator.setRoundRadius(8f);
            indicator.setColors(ContextCompat.getColor(this, R.color.c32a57c));
        }
        return indicator;
    }

    private void setVpAdapter() {
        // The adapter receives the activity's support FragmentManager together with the per-type
        // fragment list.
        ViewPagerAdapter vpAdapter = new ViewPagerAdapter(getSupportFragmentManager(), this.fragments());
        view_pager.setAdapter(vpAdapter);
    }

    /**
     * Builds one fragment per title, in the same order as indicatorTitles. The RHB coupon tabs all
     * pass 1 together with "1", "2" and "3" in title order.
     */
    private List<BaseFragment> fragments() {
        List<BaseFragment> fragments = new ArrayList<>();
        if (mType == ACTIVITY_COLLECT_LIST){
            // 商品
            fragments.add(CollectListFragment.newInstance(CollectListFragment.STYLE_PRODUCT));
            // 资讯
            fragments.add(CollectListFragment.newInstance(CollectListFragment.STYLE_NEWS));
            // 问答
            fragments.add(CollectListFragment.newInstance(CollectListFragment.STYLE_QUESTION));
        }else if (mType == ACTIVITY_COUPON_LIST){
            // 商品优惠券
            fragments.add(ConponListFragment.newInstance(ConponListFragment.COUPON_PRODUCT));
            // 课程优惠券
            fragments.add(ConponListFragment.newInstance(ConponListFragment.COUPON_COURSE));
        }else if (mType == ACTIVITY_MY_COURSE){
            // 已加入课程
            fragments.add(MyCoursesFragment.newInstance(MyCoursesFragment.COURSE_JOIN));
            // 已购买课程
            fragments.add(MyCoursesFragment.newInstance(MyCoursesFragment.COURSE_COST));

        }else if (mType == ACTIVITY_ORDER_LIST){
            // 全部
            fragments.add(OrderListFragment.newInstance(OrderListFragment.STATE_ALL));
            // 待付款
            fragments.add(OrderListFragment.newInstance(OrderListFragment.STATE_NON_PAYMENT));
            // 待收货
            fragments.add(OrderListFragment.newInstance(OrderListFragment.STATE_WAITING_RECEIVE));
            // 待评价
            fragments.add(OrderListFragment.newInstance(OrderListFragment.STATE_WAITING_EVALUATE));
            // 售后
            fragments.add(OrderListFragment.newInstance(OrderListFragment.STATE_AFTER_SALE));
        }else if (mType == ACTIVITY_RHB_COUPON_LIST){
            // 待使用
            fragments.add(RHBCouponListFragment.newInstance(1,"1"));
            // 已使用
            fragments.add(RHBCouponListFragment.newInstance(1,"2"));
            // 已过期
            fragments.add(RHBCouponListFragment.newInstance(1,"3"));
        }
        return fragments;
    }



}
