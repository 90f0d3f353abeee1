/*
 * Shows one paged list, either courses or news, picked by the "listType" intent extra, with
 * system-label chips, a sort row and, for courses only, charge and difficulty filters. Labels are
 * loaded first; the first time the label grid is built it calls smart_refresh.autoRefresh(), and
 * that refresh is what fetches the first page. Every later reload goes through the same route.
 * Sort taps, label taps, filter choices, the state-layout retry and event code 2 all call
 * autoRefresh, and its listener sends the request to courseList or newsList. The paging counter,
 * label id, sort index and filter strings are fields that all of these share, so each request is
 * built from whatever they hold at that moment.
 */
package com.alribex.dawn.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.http.BaseListSubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.widget.BaseStateLayout;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.home.adapter.CourseListAdapter;
import com.alribex.dawn.home.adapter.NewsListAdapter;
import com.alribex.dawn.home.adapter.SystemLableAdapter;
import com.alribex.dawn.home.bean.HomeSearch;
import com.alribex.dawn.home.bean.Homearray;
import com.alribex.dawn.home.dialog.FiltrateDialog;
import com.alribex.dawn.home.widget.ColorFontTransitionPagerTitleView;
import com.alribex.dawn.ui.home.entity.SystemLabel;
import com.alribex.dawn.utils.NavigationUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CourseListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_more_lid)
    ImageView iv_more_lid;
    @BindView(R.id.tv_difficulty)
    TextView tv_difficulty;
    @BindView(R.id.tv_charge)
    TextView tv_charge;
    @BindView(R.id.indicator_sort)
    MagicIndicator indicator_sort;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.state_layout)
    BaseStateLayout state_layout;

    //列表类型：0课程列表，1资讯列表
    public static final int LIST_COURSE = 0;
    public static final int LIST_NEWS = 1;

    @BindView(R.id.recycler_lid)
    RecyclerView recycler_lid;
    @BindView(R.id.rl_course_sort)
    RelativeLayout rl_course_sort;
    @BindView(R.id.recycler_course)
    RecyclerView recycler_course;

    private boolean isExpand = false;//系统标签展开
    private int mListType;//列表类型
    /**
     * Page counter sent as "start". A refresh resets it to 0 and each load-more adds one. A failed
     * request puts back the value it had before.
     */
    private int mStart = 0;
    /**
     * Page size, and also the threshold for ending paging: any page that returns fewer than this
     * many items switches off load-more.
     */
    private int mLimit = 15;
    /**
     * Index of the sort title that was tapped (0, 1 or 2). It is sent unchanged as the "types"
     * parameter.
     */
    private int mSort = 0;
    /**
     * Holds one of the SORT_CHARGE strings, and mDifficulty holds one of the SORT_DIFFICULTY
     * strings. courseList turns them into numeric codes, and "全部" becomes 0.
     */
    private String mCharge = "全部";
    private String mDifficulty = "全部";

    private CourseListAdapter mCourseListAdapter;
    private List<HomeSearch.DataBeanCourse> mCourseList;
    private NewsListAdapter mNewsListAdapter;
    private List<Homearray.NewsListBean> mNewsList;

    private SystemLableAdapter mSystemLableAdapter;
    private List<SystemLabel> mSystemLabelList;
    /**
     * Id of the selected label. It is 0 for the "全部" entry that is inserted at the front of the
     * label list.
     */
    private int mLid;//系统标签id

    /**
     * Moves the sort indicator's selection by hand, because no ViewPager is attached to it.
     */
    private FragmentContainerHelper mSortIndicatorHelper = new FragmentContainerHelper();

    private final static String[] SORT_CHARGE = {"全部", "免费", "收费", "VIP"};
    private final static String[] SORT_DIFFICULTY = {"全部", "简单", "一般", "困难"};

    @Override
    protected int contentView() {
        return R.layout.activity_course_list;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
        state_layout.setStateLayout(StateLayout.STATE_SUCCESS);
        state_layout.setTopMargin(R.dimen.pt_200);
        // Error and empty views call back into onStateError and onStateEmpty, and both of those
        // simply trigger a refresh.
        state_layout.setOnStateErrorListener(this);
        state_layout.setOnStateEmptyListener(this);
        setSortIndicator();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must run before systemLable, because the label request picks its "type" from mListType.
        getIntentExtras();
        systemLable();
    }

    @Override
    protected void initListener() {
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Switches the state layout back to the success view before the reload, so a retry
                // does not keep showing an old error or empty view.
                state_layout.setStateLayout(StateLayout.STATE_SUCCESS);
                // A list type that is neither 0 nor 1 (for example the -1 default when the extra
                // is missing) makes the refresh load nothing.
                if (mListType == LIST_COURSE) {
                    courseList(true);
                } else if (mListType == LIST_NEWS) {
                    newsList(true);
                }
            }
        });

        smart_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (mListType == LIST_COURSE) {
                    courseList(false);
                } else if (mListType == LIST_NEWS) {
                    newsList(false);
                }
            }
        });
    }

    @Override
    public void onStateError() {
        smart_refresh.autoRefresh();
    }

    @Override
    public void onStateEmpty() {
        smart_refresh.autoRefresh();
    }

    @OnClick({R.id.tv_difficulty, R.id.tv_charge, R.id.iv_more_lid})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_more_lid:
                // Toggling only changes how many labels systemLableList returns; the same adapter
                // is then given the new slice.
                if (isExpand) {
                    isExpand = false;
                    iv_more_lid.setImageResource(R.drawable.icon_shrink_down);
                    setSystemLableList(systemLableList());
                } else {
                    isExpand = true;
                    iv_more_lid.setImageResource(R.drawable.icon_shrink_up);
                    setSystemLableList(systemLableList());
                }
                break;
            case R.id.tv_charge:
                // The current selection goes into the dialog as its title argument. The full
                // option list comes from the constant array.
                showFiltrateDialog(tv_charge, mCharge, Arrays.asList(SORT_CHARGE));
                break;
            case R.id.tv_difficulty:
                showFiltrateDialog(tv_difficulty, mDifficulty, Arrays.asList(SORT_DIFFICULTY));
                break;
        }
    }

    @Override
    protected void receiveEvent(BaseEventBus event) {
        super.receiveEvent(event);
        // Only event code 2 causes a reload; every other code is left to the base class.
        if (event.code == 2) {
            smart_refresh.autoRefresh();

        }
    }

    /**
     * 获取列表类型
     */
    private void getIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            // When the extra is missing the value is -1. Neither branch matches then, so the title
            // is not set, and systemLable asks for type "2".
            mListType = intent.getIntExtra("listType", -1);
            if (mListType == LIST_COURSE) {
                mNavigationView.setTitle("全部课程").setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.course_list_nav_icon, 0, 0, 0);
            } else if (mListType == LIST_NEWS) {
                mNavigationView.setTitle("资讯专栏");
                rl_course_sort.setVisibility(View.GONE);
            }
        }
    }

    private void setSortIndicator() {
        List<String> types = new ArrayList<>();
        types.add("综合");
        types.add("最新");
        types.add("最热");

        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return types.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView title = new ColorFontTransitionPagerTitleView(context);
                title.setSelectedColor(getResources().getColor(R.color.c32a57c));
                title.setNormalColor(getResources().getColor(R.color.c3f3f40));
                title.setText(types.get(index));
                title.setTextSize(TypedValue.COMPLEX_UNIT_PT, 40);
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps are ignored while a refresh or load is opening. This stops a new
                        // sort from starting while a request is already running.
                        if (!smart_refresh.getState().isOpening) {
                            // The index matches the order of the types list: 0 for "综合", 1 for
                            // "最新", 2 for "最热".
                            mSort = index;
                            mSortIndicatorHelper.handlePageSelected(index);
                            smart_refresh.autoRefresh();
                        }
                    }
                });
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                // The line indicator is transparent, so only the selected and normal text colours
                // show which sort is active.
                indicator.setColors(Color.TRANSPARENT);
                return indicator;
            }
        });
        indicator_sort.setNavigator(navigator);
        mSortIndicatorHelper.attachMagicIndicator(indicator_sort);
    }

    /**
     * 系统标签
     */
    private void systemLable() {
        Map<String, String> params = new HashMap<>();
        // Any list type other than LIST_COURSE, including -1, asks for news labels.
        params.put("type", mListType == LIST_COURSE ? "1" : "2");//1课程2资讯
        addDisposable(BaseRetrofit.dawn().systemLable1(params)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<SystemLabel>() {

                    @Override
                    public void onSuccess(List<SystemLabel> dataList, String msg) {
                        mSystemLabelList = dataList;
                        // Changes the returned list in place by putting an "全部" label with id 0 at
                        // index 0. The selection resets to it.
                        mSystemLabelList.add(0, new SystemLabel(0, "全部", ""));//全部
                        mLid = 0;
                        // dataList is the same list object as mSystemLabelList, so the count
                        // includes the inserted entry. For example, 5 server labels become 6
                        // entries, and the expand button is shown.
                        iv_more_lid.setVisibility(dataList != null && dataList.size() > 5 ? View.VISIBLE : View.GONE);
                        setSystemLableList(systemLableList());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Without labels the list still loads with mLid 0; its own errors show in state_layout.
                        smart_refresh.autoRefresh();
                    }
                })
        );
    }

    private void setSystemLableList(List<SystemLabel> systemLabelList) {
        // The first call creates the adapter with a 5-column grid and starts the first list load.
        // Later calls only replace the adapter's data, so changing the expand state never reloads
        // the list.
        if (mSystemLableAdapter == null) {
            mSystemLableAdapter = new SystemLableAdapter(mLid, systemLabelList);
            recycler_lid.setLayoutManager(new GridLayoutManager(this, 5));
            recycler_lid.setAdapter(mSystemLableAdapter);

            smart_refresh.autoRefresh();
        } else {
            mSystemLableAdapter.setNewData(systemLabelList);
        }
        // The click listener is set again on every call. It reads the label id from the adapter's
        // current data, so it works on the collapsed slice and on the full list alike.
        mSystemLableAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Label taps only count when no refresh or load is running, which is a stricter
                // check than isOpening in the sort row.
                if (smart_refresh.getState() == RefreshState.None) {
                    mLid = mSystemLableAdapter.getData().get(position).id;
                    mSystemLableAdapter.refreshLid(mLid);
                    smart_refresh.autoRefresh();
                }
            }
        });
    }

    /**
     * 获取系统标签列表
     */
    private List<SystemLabel> systemLableList() {
        // When expanded this returns the shared list itself, which may still be null. When
        // collapsed it returns a copy of the first five entries, for example 8 labels give 5 and 3
        // labels give 3.
        if (isExpand) {
            return mSystemLabelList;
        } else {
            if (mSystemLabelList == null || mSystemLabelList.size() == 0)
                return null;
            List<SystemLabel> systemLabelList = new ArrayList<>();
            for (int i = 0; i < Math.min(mSystemLabelList.size(), 5); i++) {
                systemLabelList.add(mSystemLabelList.get(i));
            }
            return systemLabelList;
        }
    }

    /**
     * 显示筛选分类
     */
    private void showFiltrateDialog(TextView textView, String title, List<String> data) {
        // The chosen value goes into mCharge or mDifficulty before the refresh starts, so
        // courseList reads the new filter.
        FiltrateDialog dialog = new FiltrateDialog(this, title, data);
        dialog.setOnFiltrateClickListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // One dialog handles both filters, so the tapped view's id decides which field
                // changes.
                // Filter choices are ignored while any refresh or load is running, as for labels.
                if (smart_refresh.getState() != RefreshState.None)
                    return;
                if (textView.getId() == R.id.tv_charge) {
                    mCharge = data.get(position);
                } else if (textView.getId() == R.id.tv_difficulty) {
                    mDifficulty = data.get(position);
                }
                smart_refresh.autoRefresh();
            }
        });

        // The popup is anchored under the tapped text view and centred horizontally. The callbacks
        // below restyle that same view while the popup is open.
        new XPopup.Builder(this)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {
                        super.onShow(popupView);
                        textView.setTextColor(ContextCompat.getColor(CourseListActivity.this, R.color.c32a57c));
                        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.course_list_filtrate_arrow_show, 0);
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        // On close the label shows the chosen value, or the word "费用" or "难度" when
                        // "全部" is selected. It is coloured as active only when a real filter is
                        // set.
                        String text = "";
                        if (textView.getId() == R.id.tv_charge) {
                            text = mCharge;
                            textView.setText(TextUtils.equals(text, "全部") ? "费用" : text);
                        } else if (textView.getId() == R.id.tv_difficulty) {
                            text = mDifficulty;
                            textView.setText(TextUtils.equals(text, "全部") ? "难度" : text);
                        }
                        textView.setTextColor(ContextCompat.getColor(CourseListActivity.this, TextUtils.equals(text, "全部") ? R.color.c3f3f40 : R.color.c32a57c));
                        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.course_list_filtrate_arrow, 0);
                    }
                })
                .isCenterHorizontal(true)
                .atView(textView)
                .asCustom(dialog).show();
    }

    /**
     * Kept so that each new course request can dispose the one still in flight.
     */
    private BaseListSubscriber<HomeSearch.DataBeanCourse> courseSubscriber;

    /**
     * 课程列表
     */
    private void courseList(boolean refresh) {
        // The old page index is saved first, so onFailure can undo the increment made below.
        final int previousStart = mStart;
        if (refresh) {
            mStart = 0;
        } else {
            mStart++;
        }

        // Turns the charge text into the "style" code. "全部" and any unmatched text both stay 0.
        int style = 0;//（1免费2vip3收费）
        if (TextUtils.equals(mCharge, "全部")) {
            style = 0;
        } else if (TextUtils.equals(mCharge, "免费")) {
            style = 1;
        } else if (TextUtils.equals(mCharge, "VIP")) {
            style = 2;
        } else if (TextUtils.equals(mCharge, "收费")) {
            style = 3;
        }

        int difficulty = 0;//1简单2一般3难
        if (TextUtils.equals(mDifficulty, "全部")) {
            difficulty = 0;
        } else if (TextUtils.equals(mDifficulty, "简单")) {
            difficulty = 1;
        } else if (TextUtils.equals(mDifficulty, "一般")) {
            difficulty = 2;
        } else if (TextUtils.equals(mDifficulty, "困难")) {
            difficulty = 3;
        }

        Map<String, String> params = new HashMap<>();
        params.put("start", String.valueOf(mStart));
        params.put("limit", String.valueOf(mLimit));
        params.put("types", String.valueOf(mSort));
        params.put("style", String.valueOf(style));
        params.put("lid", String.valueOf(mLid));
        params.put("difficulty", String.valueOf(difficulty));

        // Disposing the previous subscriber means only the newest request can write mCourseList.
        // This matters when a pull refresh starts during a load-more.
        if (courseSubscriber != null && !courseSubscriber.isDisposed())
            courseSubscriber.dispose();
        addDisposable(courseSubscriber = (BaseListSubscriber<HomeSearch.DataBeanCourse>) BaseRetrofit.dawn().courseList1(params)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<HomeSearch.DataBeanCourse>() {
                    @Override
                    public void onSuccess(List<HomeSearch.DataBeanCourse> dataList, String msg) {
                        // A load-more appends to the existing list. A refresh, or the first
                        // response, replaces it with the returned list.
                        if (mCourseList != null && !refresh) {
                            mCourseList.addAll(dataList);
                        } else {
                            mCourseList = dataList;
                        }
                        setCourseList(mCourseList);
                        state_layout.setStateLayout(null, mCourseList);
                        smart_refresh.finishRefresh();
                        smart_refresh.finishLoadMore();
                        // This is checked after finishLoadMore, so a short page such as 12 items
                        // under a limit of 15 leaves the footer in its no-more-data state.
                        if (dataList.size() < mLimit)
                            smart_refresh.finishLoadMoreWithNoMoreData();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Roll the page back after a failed request so the next try asks for the
                        // page after those still shown, e.g. 2 → 3 fails → back to 2.
                        mStart = previousStart;
                        smart_refresh.finishRefresh();
                        smart_refresh.finishLoadMore();
                        state_layout.setStateLayout(e, mCourseList);
                    }
                }));
    }

    /**
     * The click listener is set again each time, so it reads from the list object that was just
     * passed in. After a load-more that is mCourseList itself, with the new rows already appended.
     */
    private void setCourseList(List<HomeSearch.DataBeanCourse> courseList) {
        if (mCourseListAdapter == null) {
            mCourseListAdapter = new CourseListAdapter(courseList);
            recycler_course.setLayoutManager(new LinearLayoutManager(this));
            recycler_course.setAdapter(mCourseListAdapter);
        } else {
            mCourseListAdapter.setNewData(courseList);
        }
        mCourseListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes straight into the list that was passed in, which is the
                // adapter's data.
                HomeSearch.DataBeanCourse course = courseList.get(position);
                NavigationUtils.courseDetail(CourseListActivity.this, course.id);
            }
        });
    }


    /**
     * Kept for the same reason as courseSubscriber: a new news request disposes the previous one.
     */
    BaseListSubscriber<Homearray.NewsListBean> newsSubscriber;

    /**
     * 资讯列表
     */
    private void newsList(boolean refresh) {
        // Pages the same way as courseList, including the rollback on failure. It shares the one
        // mStart counter, which is fine because a screen only ever shows one list type.
        final int previousStart = mStart;
        if (refresh) {
            mStart = 0;
        } else {
            mStart++;
        }

        // Only paging and the label id are sent. The sort index and the charge and difficulty
        // filters do not change news requests.
        Map<String, String> params = new HashMap<>();
        params.put("start", String.valueOf(mStart));
        params.put("limit", String.valueOf(mLimit));
        params.put("lid", String.valueOf(mLid));

        if (newsSubscriber != null && !newsSubscriber.isDisposed())
            newsSubscriber.dispose();
        addDisposable(newsSubscriber = (BaseListSubscriber<Homearray.NewsListBean>) BaseRetrofit.dawn().newsList1(params)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<Homearray.NewsListBean>() {
                    @Override
                    public void onSuccess(List<Homearray.NewsListBean> dataList, String msg) {
                        // Same rule as for courses: a load-more appends and a refresh replaces.
                        if (mNewsList != null && !refresh) {
                            mNewsList.addAll(dataList);
                        } else {
                            mNewsList = dataList;
                        }
                        setNewsList(mNewsList);
                        state_layout.setStateLayout(null, mNewsList);
                        smart_refresh.finishRefresh();
                        smart_refresh.finishLoadMore();
                        if (dataList.size() < mLimit)
                            smart_refresh.finishLoadMoreWithNoMoreData();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mStart = previousStart;
                        smart_refresh.finishRefresh();
                        smart_refresh.finishLoadMore();
                        state_layout.setStateLayout(e, mNewsList);
                    }
                }));
    }

    /**
     * Uses the same recycler_course view as the course list. The news adapter is attached the
     * first time news arrives.
     */
    private void setNewsList(List<Homearray.NewsListBean> newsList) {
        if (mNewsListAdapter == null) {
            mNewsListAdapter = new NewsListAdapter(newsList);
            recycler_course.setLayoutManager(new LinearLayoutManager(this));
            recycler_course.setAdapter(mNewsListAdapter);
        } else {
            mNewsListAdapter.setNewData(newsList);
        }
        mNewsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Homearray.NewsListBean news = newsList.get(position);
                // The news id is added to the end of a fixed page address. The result opens in the
                // app's web view with a fixed title.
                NavigationUtils.webView(CourseListActivity.this, "资讯详情", "http://api.app-host.example/Circle/newsSeeH5/?id=" + news.id, "");
            }
        });
    }

    @Override
    public void onLoadFail(String code) {

    }
}
