/*
 * Shows a tabbed screen of BuddyTypeFragment pages in one of two modes, chosen by the "type" extra
 * passed through start. createView reads the extras and retitles the navigation bar. Outside the
 * add-friend mode it also hides the search box and the tab strip. It then builds the tab strip
 * over titles, binds that strip to the ViewPager, and finally fills fragmentList and sets the
 * pager adapter. In add-friend mode there is one fragment per title, while the other mode builds a
 * single fragment that receives the "id" extra. Tapping the search box opens the user search
 * screen.
 */
package com.alribex.dawn.ui.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.BaseNavigationView;
import com.alribex.dawn.home.activity.SearchActivity;
import com.alribex.dawn.home.adapter.TabPagerAdapter;
import com.alribex.dawn.home.widget.ColorFontTransitionPagerTitleView;
import com.alribex.dawn.ui.circle.fragment.BuddyTypeFragment;
import com.alribex.dawn.utils.NavigationUtils;
import com.alribex.dawn.utils.UiUtils;
import com.sellano.common_sdk.base.BaseMvpActivity;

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
 * Description : 添加好友
 */
public class AddBuddyActivity extends BaseMvpActivity {
    @BindView(R.id.navigation)
    BaseNavigationView navigation;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.indicator_tabs)
    MagicIndicator indicator_tabs;
    @BindView(R.id.tv_search)
    TextView tv_search;

    /**
     * Tab labels. Their count drives both the tab strip's getCount and the number of fragments
     * built in add-friend mode, and the same array is handed to TabPagerAdapter in both modes.
     */
    private String[] titles = new String[]{"推荐", "附近", "领域达人"};
    private TabPagerAdapter pagerAdapter;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Holds only the most recently created fragment, because each loop pass in initFragment
     * overwrites it; after the three-tab case it refers to the third page.
     */
    private BuddyTypeFragment mBuddyTypeFragment;
    /**
     * Values for the "type" extra. Any value other than TYPE_ADD_FRIEND takes the single-fragment
     * branch, not only TYPE_ZAN_LIST.
     */
    public static final int TYPE_ADD_FRIEND = 0;
    public static final int TYPE_ZAN_LIST = 1;
    private int mType;
    /**
     * Forwarded only to the single fragment of the non-add-friend mode; add-friend pages never see
     * it.
     */
    private int id;

    /**
     * Both extras are read back in createView under these same keys; in add-friend mode the id
     * passed here has no effect.
     */
    public static void start(Context context, int type,int id) {
        Intent intent = new Intent(context, AddBuddyActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Returns the search box text with surrounding whitespace trimmed, so a box holding only
     * spaces yields an empty string.
     */
    public String getSearchText() {
        return tv_search.getText().toString().trim();
    }

    @Override
    protected void createView() {
        ImmersionBar.with(this).titleBar(navigation).init();
        UiUtils.hideSoftInput(this);
        Intent intent = getIntent();
        // Without extras, mType keeps its field default 0, which equals TYPE_ADD_FRIEND, and id
        // stays 0, the same values the getIntExtra fallbacks give.
        if (intent != null) {
            mType = intent.getIntExtra("type", TYPE_ADD_FRIEND);
            id = intent.getIntExtra("id",0);
        }
        if (mType == TYPE_ADD_FRIEND) navigation.setTitle("添加好友");
        else {
            navigation.setTitle("收到的赞");
            tv_search.setVisibility(View.GONE);
            indicator_tabs.setVisibility(View.GONE);
        }

        // The tab strip is attached to the pager before initFragment gives the pager its adapter,
        // so the setup order is indicator, then listeners, then fragments.
        setTabIndicator();
        initListener();
        initFragment();
    }

    @OnClick({R.id.tv_search})
    public void onClick(View v) {
        if (v.getId() == R.id.tv_search) {
            NavigationUtils.search(this,SearchActivity.TYPE_USER);
        }
    }

    /**
     * 初始化Fragment
     */
    private void initFragment() {
        // Each fragment gets its page position plus one as a string "type" argument, so positions
        // 0, 1 and 2 yield "1", "2" and "3".
        if (mType == TYPE_ADD_FRIEND) {
            for (int i = 0; i < titles.length; i++) {
                mBuddyTypeFragment = new BuddyTypeFragment();
                Bundle bundle = new Bundle();
                bundle.putString("type", (i + 1) + "");
                mBuddyTypeFragment.setArguments(bundle);
                fragmentList.add(mBuddyTypeFragment);
            }
        } else {
            mBuddyTypeFragment = new BuddyTypeFragment();
            Bundle bundle = new Bundle();
            // The single-page mode uses type "4" and also carries the id extra.
            bundle.putString("type", "4");
            bundle.putInt("id",id);
            mBuddyTypeFragment.setArguments(bundle);
            fragmentList.add(mBuddyTypeFragment);
        }

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), titles, fragmentList);
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * 配置选项卡指示器
     */
    private void setTabIndicator() {
        // The navigator takes its count and labels from titles. Tapping a title moves the pager,
        // and ViewPagerHelper.bind keeps the strip in step when the pager is swiped.
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView view = new ColorFontTransitionPagerTitleView(context);
                view.setSelectedColor(AddBuddyActivity.this.getResources().getColor(R.color.c3f3f40));
                view.setNormalColor(AddBuddyActivity.this.getResources().getColor(R.color.c797878));
                view.setText(titles[index]);
                // Unit 3 is TypedValue.COMPLEX_UNIT_PT, so the label size is 46 points rather than
                // sp or px.
                view.setTextSize(3, 46);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return view;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the underline to the title's content width instead of
                // the whole tab width.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setRoundRadius(8.0F);
                indicator.setColors(ContextCompat.getColor(AddBuddyActivity.this, R.color.c45bf93));
                return indicator;
            }
        });
        indicator_tabs.setNavigator(navigator);
        ViewPagerHelper.bind(indicator_tabs, viewPager);
    }

    /**
     * 初始化事件监听
     */
    private void initListener() {
    }

    /**
     * Failures are ignored here; loadData issues no requests from this activity.
     */
    @Override
    public void onLoadFail(String msg) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_buddy;
    }

    @Override
    protected boolean isSupportLightImmerse() {
        return false;
    }

    @Override
    protected void loadData() {
    }
}
