/*
 * Shows a single list of dynamics in a one-page ViewPager, using the same list fragment as the
 * dynamic tab of the circle screen. The title bar gets a search icon that opens a dynamic search.
 * The page is added in initData, and the title bar is set up in initView.
 */
package com.alribex.dawn.circle.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.BaseFragment;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.circle.fragment.CircleListFragment;
import com.alribex.dawn.home.activity.SearchActivity;
import com.alribex.dawn.mine.ViewPagerAdapter;
import com.alribex.dawn.utils.NavigationUtils;

import java.util.ArrayList;
import java.util.List;

public class CircleListActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager view_pager;

    @Override
    protected void initView() {
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
        // mNavigationView is the title bar provided by BaseActivity; its negative icon is used
        // here as the search button.
        mNavigationView.setTitle("动态列表");
        mNavigationView.setNegativeIcon(R.drawable.circle_top_search);
        mNavigationView.setOnNegativeIconListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtils.search(CircleListActivity.this, SearchActivity.TYPE_DYNAMIC);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Only one page is added, so the pager cannot be swiped to another page.
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(CircleListFragment.newInstance(CircleListFragment.CIRCLE_DYNAMIC));
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        view_pager.setAdapter(adapter);
    }

    @Override
    protected int contentView() {
        return R.layout.activity_circle_list;
    }

    @Override
    protected void initListener() {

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
}
