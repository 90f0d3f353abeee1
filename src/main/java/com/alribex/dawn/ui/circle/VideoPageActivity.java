/*
 * Shows a list of favorite videos as full-screen pages in a vertical pager, one page per entry
 * from VerticalViewPagerAdapter. start puts the list into the intent as a Serializable, and
 * initView reads it back under the same "entityList" key. createView builds the pager first and
 * then sets up the refresh layout, whose load-more callback uses the list and adapter that
 * initView created. Load-more stays off until the user lands on the last page.
 */
package com.alribex.dawn.ui.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alribex.dawn.R;
import com.alribex.dawn.ui.circle.adapter.VerticalViewPagerAdapter;
import com.alribex.dawn.ui.circle.entity.MyFavoriteEntity;
import com.alribex.dawn.view.video.VerticalViewPager2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sellano.common_sdk.base.BaseMvpActivity;

import java.io.Serializable;
import java.util.List;

/**
 * Desc: 竖向滑动沉浸式视页面
 */
public class VideoPageActivity extends BaseMvpActivity {

    @BindView(R.id.vvp_back_play)
    VerticalViewPager2 vvpBackPlay;
    @BindView(R.id.srl_page)
    SmartRefreshLayout srlPage;
    private List<MyFavoriteEntity> entityList;
    private VerticalViewPagerAdapter pagerAdapter;

    /**
     * 传递数据跳转页面
     *
     * @param context    上下文
     * @param entityList 视频集合
     */
    public static void start(Context context, List<MyFavoriteEntity> entityList) {
        Intent intent = new Intent(context, VideoPageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("entityList", (Serializable) entityList);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_page;
    }

    @Override
    protected void createView() {
        initView();
        addListener();
    }

    private void addListener() {
        // Load-more starts disabled, and onPageSelected turns it on only when the last page is
        // showing.
        srlPage.setEnableAutoLoadMore(false);
        srlPage.setEnableLoadMore(false);
        srlPage.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                srlPage.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Appends the list to itself, so 3 entries become 6: the same 3 repeated
                        // in order.
                        entityList.addAll(entityList);
                        // The adapter gets the same list again and is notified, so the pager
                        // builds pages for the new entries.
                        pagerAdapter.setEntityList(entityList);
                        pagerAdapter.notifyDataSetChanged();
                        // Ends the loading indicator that the refresh layout showed while the
                        // delay ran.
                        srlPage.finishLoadMore();
                    }
                }, 2000);
            }
        });
    }

    private void initView() {
        // Unchecked cast: the result is null when the activity was started without the
        // "entityList" extra.
        entityList = (List<MyFavoriteEntity>) getIntent().getSerializableExtra("entityList");
        pagerAdapter = new VerticalViewPagerAdapter(getSupportFragmentManager());
        // Keeps up to 10 pages on each side of the current one alive, so nearby video fragments
        // are not torn down while swiping.
        vvpBackPlay.setOffscreenPageLimit(10);
        pagerAdapter.setEntityList(entityList);
        vvpBackPlay.setAdapter(pagerAdapter);
        //监听页面滚动
        vvpBackPlay.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // With 5 entries, selecting index 4 enables load-more. After the list doubles to
                // 10, index 4 is no longer last, so the next selection turns load-more off again.
                if (position == entityList.size() - 1) {
                    srlPage.setEnableAutoLoadMore(true);
                    srlPage.setEnableLoadMore(true);
                } else {
                    srlPage.setEnableAutoLoadMore(false);
                    srlPage.setEnableLoadMore(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onLoadFail(String message) {

    }

}
