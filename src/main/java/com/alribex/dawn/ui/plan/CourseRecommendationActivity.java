/*
 * Shows recommended courses: a banner built from the response's list entries, and a paged
 * RecyclerView built from its recommend entries. The base loadData sets up the list and the
 * refresh listener, then asks for the first page through onRefresh. Each request goes to
 * RecommendCoursePresenter with an offset. The answer arrives in recommend, which passes it to
 * initData; a failure arrives in onLoadFail. Pull-to-refresh is turned off, so after the first
 * page only load-more drives paging. start, previousStart and isMore carry the state of the latest
 * request across these callbacks.
 */
package com.alribex.dawn.ui.plan;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.alribex.dawn.mvp.plan.RecommendCourseHandle;
import com.alribex.dawn.mvp.plan.RecommendCoursePresenter;
import com.alribex.dawn.ui.plan.adapter.CourseRecommendationAdapter;
import com.alribex.dawn.ui.plan.entity.RecommendCourseEntity;
import com.alribex.dawn.utils.NavigationUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.stx.xhb.androidx.XBanner;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.image.ImageLoader;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.List;

public class CourseRecommendationActivity extends BaseMvpActivity implements RecommendCourseHandle, OnRefreshLoadMoreListener {

    @BindView(R.id.banner_home)
    XBanner xBanner;
    @BindView(R.id.common_rv)
    RecyclerView rv;
    @BindView(R.id.common_srl)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rl_empty_course)
    RelativeLayout rlEmptyCourse;

    @InjectPresenter
    RecommendCoursePresenter recommendCoursePresenter;

    /**
     * Offset sent to the presenter, moving in steps of 10; previousStart is its value before the
     * latest request, so onLoadFail can roll back. For example, from 20 a load-more sends 30, and
     * if that fails start goes back to 20, so the next load-more asks for 30 again.
     */
    private int start = 0;
    private int previousStart = 0;
    private Context mContext = this;
    private CourseRecommendationAdapter mCourseRecommendationAdapter;
    /**
     * Whether the latest request was a load-more; initData reads it to decide between appending
     * and replacing rows.
     */
    private boolean isMore;
    RecommendCourseEntity entity;
    List<RecommendCourseEntity.ListBean> listBeans;
    List<RecommendCourseEntity.RecommendBean> recommendBeans;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_recommendation;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, CourseRecommendationActivity.class));
    }

    @Override
    protected void createView() {
        // Turns off the pull-down gesture; the first page is requested directly from loadData, so
        // only load-more can be triggered by the user.
        mRefreshLayout.setEnableRefresh(false);
    }

    @Override
    protected void loadData() {
        initRv();
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Calls the refresh handler directly to fetch page 0 once the list and listener are ready.
        onRefresh(mRefreshLayout);
    }

    private void initRv() {
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        mCourseRecommendationAdapter = new CourseRecommendationAdapter();
        rv.setAdapter(mCourseRecommendationAdapter);
        mCourseRecommendationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the id from the adapter's current data, so the position also matches rows
                // added by later pages.
                NavigationUtils.courseDetail(mContext,
                        mCourseRecommendationAdapter.getData().get(position).getId());

            }
        });

    }

    private void initBanner() {
        // Callers check for null first; an empty list hides the banner and shows the empty-course
        // placeholder instead.
        if (listBeans.size() > 0) {
            xBanner.setVisibility(View.VISIBLE);
            rlEmptyCourse.setVisibility(View.GONE);
            xBanner.setBannerData(R.layout.banner_course_recommendation, listBeans);
            xBanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    RecommendCourseEntity.ListBean listBean = (RecommendCourseEntity.ListBean) model;
                    TextView titleTxt = (TextView) view.findViewById(R.id.txt_title);
                    TextView chapterTxt = (TextView) view.findViewById(R.id.txt_chapter);
                    // The URL is turned into a string by concatenation before it is handed to
                    // ImageLoader.
                    ImageLoader.loadImageError(mContext, listBean.getXBannerUrl() + "", (ImageView) view.findViewById(R.id.img_cover));
                    TextView introductionTxt = (TextView) view.findViewById(R.id.txt_introduction);
                    TextView joinNumTxt =(TextView)view.findViewById(R.id.txt_join_num);

                    titleTxt.setText(listBean.getTitle());
                    chapterTxt.setText(listBean.getCourse_count() + "个课时");
                    introductionTxt.setText(listBean.getContent());
                    joinNumTxt.setText("已有"+ listBean.getNum()+ "人加入该课程");
                }
            });
            xBanner.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {

                }
            });
            xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    RecommendCourseEntity.ListBean listBean = (RecommendCourseEntity.ListBean) model;
                    // A banner tap opens the same course detail screen as a list row, keyed by the
                    // entry's id.
                    NavigationUtils.courseDetail(mContext, listBean.getId());
                }
            });
            xBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            xBanner.setVisibility(View.GONE);
            rlEmptyCourse.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Autoplay runs only while the screen is in the foreground; onStop stops it.
        xBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        xBanner.stopAutoPlay();
    }

    @Override
    public void onLoadFail(String msg) {
        // The failed request could have been either kind, so both the refresh and the load-more
        // indicators are stopped.
        HToastUtil.showShort(msg);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Puts back the offset from before the failed request.
        start = previousStart;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        loadData(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        loadData(false);
    }

    /**
     * Refresh resets the offset to 0 and each load-more adds 10, so the requests go 0, 10, 20.
     * previousStart is saved first so a failure can undo the change.
     */
    private void loadData(boolean isMore) {
        this.isMore = isMore;
        previousStart = start;
        if (!isMore) {
            start=0;
        } else {
            start+=10;
        }
        recommendCoursePresenter.recommend(start);
    }

    private void initData(RecommendCourseEntity entity) {
        this.entity = entity;
        listBeans = this.entity.getList();
        recommendBeans = this.entity.getRecommend();

        // start is 0 only for a refresh, so the banner is built from the first page and the list
        // entries of later pages are ignored.
        if (start ==0) {
            if (listBeans != null) {
                initBanner();
            }
        }
        // A refresh replaces the rows, while a load-more appends to them.
        if (!isMore) {
            if (recommendBeans != null && recommendBeans.size() != 0) {
                mRefreshLayout.setVisibility(View.VISIBLE);
                mCourseRecommendationAdapter.setNewData(recommendBeans);
                mRefreshLayout.finishRefresh();
            } else {
                HToastUtil.showShort(getString(R.string.empty_no_data));
                mRefreshLayout.setVisibility(View.GONE);
                mRefreshLayout.finishRefresh();
            }
            // Clears any earlier no-more-data state so load-more works again after a reset.
            mRefreshLayout.setNoMoreData(false);
        } else {
            mCourseRecommendationAdapter.addData(recommendBeans);
            mRefreshLayout.setVisibility(View.VISIBLE);
            // Only an empty page turns off further load-more; a short page that still has rows
            // leaves it on.
            if (recommendBeans.size() == 0) {
                mRefreshLayout.setNoMoreData(true);
            }
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void recommend(RecommendCourseEntity entity) {
        initData(entity);
    }
}
