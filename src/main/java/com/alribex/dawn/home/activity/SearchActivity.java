/*
 * Runs a search screen that first shows hot and history keyword chips and then, once a search
 * starts, swaps them for a paged result list of one of five kinds: courses, products, users,
 * dynamic posts or questions. Typing plus the IME action, a chip tap, a tab change, a retry or a
 * pull-down all funnel into search(boolean), which builds one parameter map and hands it to five
 * request methods. Each of those returns early unless mType matches its kind, so only the current
 * kind is fetched. Results land in a per-kind list and adapter that are swapped into the one
 * shared pull-to-refresh recycler. The shared mStart, mPreviousStart and mKeyword fields carry
 * paging between calls, and follow and like requests change an item bean in place before
 * refreshing its row.
 */
package com.alribex.dawn.home.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.http.BaseEmptySubscriber;
import com.alribex.dawn.base_new.http.BaseListSubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.http.BaseSubscriber;
import com.alribex.dawn.base_new.widget.BasePullToRefreshView;
import com.alribex.dawn.base_new.widget.BaseStateLayout;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.base_new.widget.decoration.GridSpaceItemDecoration;
import com.alribex.dawn.circle.adapter.CircleListAdapter;
import com.alribex.dawn.circle.bean.CircleList;
import com.alribex.dawn.home.adapter.CourseListAdapter;
import com.alribex.dawn.home.adapter.ProductListAdapter;
import com.alribex.dawn.home.adapter.UserListAdapter;
import com.alribex.dawn.home.bean.HomeSearch;
import com.alribex.dawn.home.dialog.CommonDialog;
import com.alribex.dawn.home.widget.ColorFontTransitionPagerTitleView;
import com.alribex.dawn.mall.bean.MallBean;
import com.alribex.dawn.mall.widget.FlowLayout;
import com.alribex.dawn.media.VideoPlayerActivity;
import com.alribex.dawn.mvp.search_index.HotIndexSearchHandle;
import com.alribex.dawn.mvp.search_index.HotIndexSearchPresenter;
import com.alribex.dawn.storage.UnStorageUtils;
import com.alribex.dawn.ui.shopping.entity.HotSearchEntity;
import com.alribex.dawn.utils.DawnUtils;
import com.alribex.dawn.utils.NavigationUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sellano.common_sdk.inject.InjectPresenter;

import java.util.ArrayList;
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

/**
 * 搜索发现
 */
public class SearchActivity extends BaseActivity implements HotIndexSearchHandle{

    /**商品*/
    public static final int TYPE_PRODUCT = 1;
    /**课程*/
    public static final int TYPE_COURSE = 2;
    /**用户*/
    public static final int TYPE_USER = 3;
    /**动态*/
    public static final int TYPE_DYNAMIC = 4;
    /**问答*/
    public static final int TYPE_QUESTION = 5;
    
    @BindView(R.id.cl_top)
    ConstraintLayout cl_top;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.indicator_types)
    MagicIndicator indicator_types;
    @BindView(R.id.indicator_sort)
    MagicIndicator indicator_sort;
    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pull_to_refresh;
    @BindView(R.id.state_layout)
    BaseStateLayout state_layout;
    @BindView(R.id.iv_delete_flag)
    ImageView iv_delete_flag;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.ll_record)
    LinearLayout ll_record;
    /**热门搜索*/
    @BindView(R.id.flow_hot)
    FlowLayout flow_hot;
    /**历史搜索*/
    @BindView(R.id.flow_history)
    FlowLayout flow_history;

    /**
     * Injected presenter that fetches the hot keywords; the result comes back through
     * getIndexHotSearch, which this activity implements for HotIndexSearchHandle.
     */
    @InjectPresenter
    HotIndexSearchPresenter mHotIndexSearchPresenter;

    /**
     * Course rows currently shown: null until the first course result, replaced by a refresh and
     * extended by load-more. The product and user lists below follow the same rule.
     */
    private List<HomeSearch.DataBeanCourse> mCourseList;
    private CourseListAdapter mCourseListAdapter;

    private List<MallBean.Product> mProductList;
    private ProductListAdapter mProductListAdapter;

    /**
     * Holds both dynamic and question results, since both kinds are drawn by the single
     * mCircleListAdapter.
     */
    private List<CircleList> mCircleList;
    private CircleListAdapter mCircleListAdapter;

    private List<HomeSearch.DataBeanUser> mUserList;
    private UserListAdapter mUserListAdapter;

    /**综合排序*/
    private final int SORT_ALL = 0;
    /**最新排序*/
    private final int SORT_LATEST = 1;
    /**最热排序*/
    private final int SORT_HOT = 2;
    /**开始位置*/
    private int mStart = 0;
    // Page from before the running request; a failed request puts it back.
    private int mPreviousStart = 0;
    /**加载条数*/
    private int mLimit = 15;
    // Keyword whose results are listed; load-more pages continue it.
    private String mKeyword;
    /**搜索类型*/
    private int mType = TYPE_COURSE;
    /**排序*/
    private int mSort = 0;
    /**筛选指示器*/
    private FragmentContainerHelper mTypesIndicatorHelper = new FragmentContainerHelper();
    /**排序*/
    private FragmentContainerHelper mSortIndicatorHelper = new FragmentContainerHelper();
    
    @Override
    protected int contentView() {
        return R.layout.activity_search;
    }

    /**
     * The state_layout listeners send its empty and error retry taps to onStateEmpty and
     * onStateError. The three top margins place the loading, empty and error views below the
     * search header and tab bars rather than over them.
     */
    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(cl_top).init();
        state_layout.setOnStateEmptyListener(this);
        state_layout.setOnStateErrorListener(this);
        state_layout.setLoadingTopMargin(R.dimen.pt_400);
        state_layout.setEmptyTopMargin(R.dimen.pt_400);
        state_layout.setErrorTopMargin(R.dimen.pt_400);
        pull_to_refresh.setRecyclerViewBackgroundColor(ContextCompat.getColor(this, R.color.background));
        // The base activity's navigation bar is hidden and its own state layer is set to success
        // at once, because this screen drives its loading, empty and error views through
        // state_layout instead.
        mNavigationView.setVisibility(View.GONE);
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
        // Both tab bars are built and attached to their FragmentContainerHelper here; later code
        // changes the highlighted tab only through those helpers.
        setTypesIndicator();
        setSortIndicator();
    }

    /**
     * Requests the hot keywords, draws stored history and applies the kind passed by the caller;
     * no search is sent until the user acts.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        mHotIndexSearchPresenter.getIndexHotSearch();
        setHistoryData();
        getIntentExtras();
    }

    @Override
    protected void initListener() {
        // Pull-down goes through search(), which shows the loading view when the list is empty and
        // then asks for page 0. Load-more calls search(false), which continues with the saved
        // mKeyword.
        pull_to_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                search();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                search(false);
            }
        }) ;
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(TextUtils.isEmpty(editable.toString().trim())) {
                    ll_record.setVisibility(View.VISIBLE);
                    ll_search.setVisibility(View.GONE);
                    iv_delete_flag.setVisibility(View.GONE);
                } else {
                    iv_delete_flag.setVisibility(View.VISIBLE);
                }
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Besides the IME search action, an Enter key press also starts a search.
                if(actionId == EditorInfo.IME_ACTION_SEARCH
                        || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && keyEvent.getAction() == KeyEvent.ACTION_DOWN)){
                    autoRefresh();
                    // Rebuilds the history chips from storage after the search has been started.
                    setHistoryData();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onStateError() {
        autoRefresh();
    }

    @Override
    public void onStateEmpty() {
        autoRefresh();
    }

    @OnClick({R.id.iv_delete_flag, R.id.tv_cancel, R.id.iv_delete})
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.iv_delete_flag:
                et_search.setText("");
                break;
            case R.id.iv_delete: // 删除历史
                // Storage is cleared only when the right button of the confirm dialog is pressed;
                // closing the dialog any other way keeps the history.
                CommonDialog dialog = new CommonDialog(this, "", "是否删除历史搜索记录");
                dialog.setOnClickRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UnStorageUtils.clearSearchHistory();
                        setHistoryData();
                    }
                });
                new XPopup.Builder(this).asCustom(dialog).show();
                break;
            case R.id.tv_cancel:
                // Cancel steps back one level per tap. When results are shown it returns to the
                // chip panel and resets to the course tab and first sort tab, whose indexes 0
                // match TYPE_COURSE and SORT_ALL. Otherwise it hides an open keyboard, and only
                // then closes the screen.
                if (ll_record.getVisibility() == View.GONE) {
                    ll_record.setVisibility(View.VISIBLE);
                    ll_search.setVisibility(View.GONE);
                    mType = TYPE_COURSE;
                    mSort = SORT_ALL;
                    indicator_sort.setVisibility(View.VISIBLE);
                    mTypesIndicatorHelper.handlePageSelected(0);
                    mSortIndicatorHelper.handlePageSelected(0);
                } else if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this);
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadFail(String msg) {
    }

    /**
     * Reads the kind from the "intentType" extra, TYPE_PRODUCT when missing, and selects the tab
     * for it. Tab order differs from the constant values: course is tab 0, product 1, user 2,
     * dynamic 3, question 4. Only the course tab shows the sort bar. Any other value is still
     * stored in mType, but no tab is selected and none of the five request methods matches it.
     */
    private void getIntentExtras() {
        int type = getIntent().getIntExtra("intentType", TYPE_PRODUCT);
        mType = type;
        if (type == TYPE_PRODUCT) {
            mTypesIndicatorHelper.handlePageSelected(1);
            indicator_sort.setVisibility(View.GONE);
        } else if (type == TYPE_COURSE) {
            mTypesIndicatorHelper.handlePageSelected(0);
            indicator_sort.setVisibility(View.VISIBLE);
        } else if (type == TYPE_USER) {
            mTypesIndicatorHelper.handlePageSelected(2);
            indicator_sort.setVisibility(View.GONE);
        } else if (type == TYPE_DYNAMIC) {
            mTypesIndicatorHelper.handlePageSelected(3);
            indicator_sort.setVisibility(View.GONE);
        } else if (type == TYPE_QUESTION) {
            mTypesIndicatorHelper.handlePageSelected(4);
            indicator_sort.setVisibility(View.GONE);
        }
    }
    
    @Override
    public void getIndexHotSearch(List<HotSearchEntity> list) {
        // Old chips are removed first so a repeated callback does not add duplicates; a null list
        // then leaves the panel empty.
        flow_hot.removeAllViews();
        if(list == null) {
            return;
        }
        // Sizes come from pt dimensions converted to pixels by AdaptScreenUtils.
        int margin = AdaptScreenUtils.pt2Px(getResources().getDimension(R.dimen.pt_69));
        int hPadding = AdaptScreenUtils.pt2Px(getResources().getDimension(R.dimen.pt_34));
        int vPadding = AdaptScreenUtils.pt2Px(getResources().getDimension(R.dimen.pt_8));
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = margin;
        // Vertical margins are twice the vertical padding; for example a vPadding of 8 px gives 16
        // px above and 16 px below each chip.
        layoutParams.topMargin = layoutParams.bottomMargin = vPadding + vPadding;

        for(int i = 0; i < list.size(); i++) {
            TextView tv = new TextView(this);
            final String title = list.get(i).getTitle();
            tv.setText(title);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(hPadding, vPadding, hPadding, vPadding);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PT, 34f);
            tv.setTextColor(getResources().getColor(R.color.c3f3f40));
            tv.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_circle_solid_f3f3f3));
            // The same params object is set on every chip, so all chips share one set of margins.
            tv.setLayoutParams(layoutParams);
            flow_hot.addView(tv);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A chip tap writes its keyword into the box and puts the cursor at its end.
                    // autoRefresh then searches, and that search reads the keyword from the box.
                    et_search.setText(title);
                    et_search.setSelection(title.length());
                    autoRefresh();
                }
            });
        }
    }

    /**
     * Redraws the history chips from stored keywords with the same sizing and click behaviour as
     * the hot chips. A null array leaves the panel empty.
     */
    private void setHistoryData() {
        flow_history.removeAllViews();
        String[] array = UnStorageUtils.getSearchHistory();
        if(array == null) {
            return;
        }
        int margin = AdaptScreenUtils.pt2Px(getResources().getDimension(R.dimen.pt_69));
        int hPadding = AdaptScreenUtils.pt2Px(getResources().getDimension(R.dimen.pt_34));
        int vPadding = AdaptScreenUtils.pt2Px(getResources().getDimension(R.dimen.pt_8));
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = margin;
        layoutParams.topMargin = layoutParams.bottomMargin = vPadding + vPadding;
        // Walks the stored array from its last element to its first, so the last stored keyword
        // becomes the first chip.
        for(int i = array.length - 1; i >= 0; i--) {
            TextView tv = new TextView(this);
            final String keyword = array[i];
            tv.setText(keyword);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(hPadding, vPadding, hPadding, vPadding);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PT, 34f);
            tv.setTextColor(getResources().getColor(R.color.c3f3f40));
            tv.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_circle_solid_f3f3f3));
            tv.setLayoutParams(layoutParams);
            flow_history.addView(tv);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    et_search.setText(keyword);
                    et_search.setSelection(keyword.length());
                    autoRefresh();
                }
            });
        }
    }

    /**
     * Builds the five kind tabs. Adjust mode spreads them over the bar's width. The line indicator
     * is transparent, so only the title colour and font mark the selected tab.
     */
    private void setTypesIndicator() {
        final List<String> texts = new ArrayList<>();
        texts.add("课程");
        texts.add("商品");
        texts.add("用户");
        texts.add("动态");
        texts.add("问答");
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return texts.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorFontTransitionPagerTitleView simplePagerTitleView = new ColorFontTransitionPagerTitleView(context);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.c32a57c));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.c3f3f40));
                simplePagerTitleView.setText(texts.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PT, 50f);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //刷新
                        if(pull_to_refresh.getSmartRefreshLayout().getState().isOpening){
                            return;
                        }
                        // Maps tab index to kind, as in getIntentExtras. Unlike the sort bar,
                        // tapping the tab already selected searches again.
                        if(index == 0) {
                            mType = TYPE_COURSE;
                            indicator_sort.setVisibility(View.VISIBLE);
                        } else if(index == 1) {
                            mType = TYPE_PRODUCT;
                            indicator_sort.setVisibility(View.GONE);
                        } else if(index == 2) {
                            mType = TYPE_USER;
                            indicator_sort.setVisibility(View.GONE);
                        } else if(index == 3) {
                            mType = TYPE_DYNAMIC;
                            indicator_sort.setVisibility(View.GONE);
                        } else if(index == 4) {
                            mType = TYPE_QUESTION;
                            indicator_sort.setVisibility(View.GONE);
                        }
                        mTypesIndicatorHelper.handlePageSelected(index);
                        autoRefresh();
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                indicator.setColors(Color.TRANSPARENT);
                return indicator;
            }
        });
        indicator_types.setNavigator(commonNavigator);
        mTypesIndicatorHelper.attachMagicIndicator(indicator_types);
    }
    
    /**
     * Builds the three sort tabs, which show only for courses. A tab's index equals its sort
     * value: 0 for SORT_ALL, 1 for SORT_LATEST and 2 for SORT_HOT, so index is stored in mSort
     * directly.
     */
    private void setSortIndicator() {
        final List<String> texts = new ArrayList<>();
        texts.add("综合");
        texts.add("最新");
        texts.add("最热");
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return texts.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorFontTransitionPagerTitleView simplePagerTitleView = new ColorFontTransitionPagerTitleView(context);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.c32a57c));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.c3f3f40));
                simplePagerTitleView.setText(texts.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PT, 40f);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //刷新
                        if(pull_to_refresh.getSmartRefreshLayout().getState().isOpening){
                            return;
                        }
                        // Tapping the sort tab already selected sends no request.
                        if(mSort == index) {
                            return;
                        }
                        mSort = index;
                        mSortIndicatorHelper.handlePageSelected(index);
                        autoRefresh();
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                indicator.setColors(Color.TRANSPARENT);
                return indicator;
            }
        });
        indicator_sort.setNavigator(commonNavigator);
        mSortIndicatorHelper.attachMagicIndicator(indicator_sort);
    }

    /**
     * Entry point for a fresh search from pull-down or autoRefresh. A blank box shows a toast and
     * sends nothing.
     */
    private void search() {
        String keyword = et_search.getText().toString().trim();
        if(TextUtils.isEmpty(keyword)) {
            showToast("请输入要搜索的内容");
            return;
        }
        RecyclerView.Adapter adapter = pull_to_refresh.getRecycler().getAdapter();
        // The full loading view is shown only when the recycler has no rows; over existing rows
        // the pull-to-refresh header shows progress instead.
        if(adapter == null || adapter.getItemCount() == 0) {
            state_layout.setStateLayout(StateLayout.STATE_LOADING);
        } 
        search(true);
    }

    /**
     * When the list is empty it searches directly. Otherwise it lets the pull-to-refresh view
     * start its own refresh, so existing rows stay visible during the request.
     */
    private void autoRefresh() {
        RecyclerView.Adapter adapter = pull_to_refresh.getRecycler().getAdapter();
        if(adapter == null || adapter.getItemCount() == 0) {
            search();
        } else {
            pull_to_refresh.autoRefresh();
        }
    }

    /**
     * Sends one page request. refreshing true starts again at page 0 with the box text; false asks
     * for the next page of mKeyword, so edits in the box after a search do not change the paged
     * keyword.
     */
    private void search(final boolean refreshing) {
        String keyword = refreshing ? et_search.getText().toString().trim() : mKeyword;
        if(TextUtils.isEmpty(keyword)) {
            showToast("请输入要搜索的内容");
            return;
        }
        ll_record.setVisibility(View.GONE);
        ll_search.setVisibility(View.VISIBLE);
        KeyboardUtils.hideSoftInput(et_search);
        // 保存历史
        UnStorageUtils.putSearchHistory(keyword);
        // mPreviousStart is taken before mStart changes, so the failure callbacks can restore the
        // page the list had before this request.
        mPreviousStart = mStart;
        if(refreshing) {
            mStart = 0;
            mKeyword = keyword;
            // Every adapter except the current type's is dropped. The next result for another type
            // then builds a fresh adapter with its own layout manager. The current type's adapter
            // is kept and only receives new data, except the shared circle adapter, which is
            // rebuilt so its display mode follows the type.
            if(mType == TYPE_COURSE) {
                mProductListAdapter = null;
                mUserListAdapter = null;
                mCircleListAdapter = null;
            } else if(mType == TYPE_PRODUCT) {
                mCourseListAdapter = null;
                mUserListAdapter = null;
                mCircleListAdapter = null;
            } else if(mType == TYPE_USER) {
                mCourseListAdapter = null;
                mProductListAdapter = null;
                mCircleListAdapter = null;
            } else if(mType == TYPE_DYNAMIC) {
                mProductListAdapter = null;
                mCourseListAdapter = null;
                mUserListAdapter = null;
                mCircleListAdapter = null;
            } else if(mType == TYPE_QUESTION) {
                mProductListAdapter = null;
                mCourseListAdapter = null;
                mUserListAdapter = null;
                mCircleListAdapter = null;
            }
        } else {
            // mStart is a page number, not an item offset. It goes 0, 1, 2 with each load-more
            // while limit stays at 15. The failure callbacks put it back, so a retry asks for the
            // same page.
            mStart++;
        }
        // For example, the second load-more of a course search sorted by latest sends type=2,
        // start=2, limit=15 and types=1. Dynamic and question searches always send types=0,
        // whatever mSort holds.
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(mType));
        params.put("text", keyword);
        params.put("start", String.valueOf(mStart));
        params.put("limit", String.valueOf(mLimit));
        if(mType == TYPE_DYNAMIC) {
            params.put("types", String.valueOf(0));
        } else if(mType == TYPE_QUESTION) {
            params.put("types", String.valueOf(0));
        } else {
            params.put("types", String.valueOf(mSort));
        }
        // All five are called, but each returns unless mType is its kind, so at most one request
        // is sent.
        searchCourse(refreshing, params);
        searchProduct(refreshing, params);
        searchUser(refreshing, params);
        dynamicList(refreshing, params);
        problemSeeList(refreshing, params);
    }

    /**
     * Fetches course results. On success a refresh, or a first result, replaces mCourseList, and a
     * load-more appends to it.
     */
    private void searchCourse(boolean refreshing, Map<String, String> params) {
        if(mType != TYPE_COURSE) {
            return;
        }
        BaseListSubscriber subscriber = BaseRetrofit.dawn().searchCourse(params)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<HomeSearch.DataBeanCourse>() {
                    @Override
                    public void onSuccess(List<HomeSearch.DataBeanCourse> list, String msg) {
                        if(mCourseList == null || refreshing) {
                            mCourseList = list;
                        } else {
                            mCourseList.addAll(list);
                        }
                        setCourseList(mCourseList);
                        state_layout.setStateLayout(null, mCourseList);
                        pull_to_refresh.finishRefresh();
                        // Passes the number of rows in this page and the page size of 15 to the
                        // view, which sets its load-more state from them.
                        pull_to_refresh.setLoadMoreByPageCount(list.size(), mLimit);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Puts back the page from before this request, so the next load-more
                        // continues the rows still shown.
                        mStart = mPreviousStart;
                        pull_to_refresh.finishRefresh();
                        pull_to_refresh.setLoadMoreByTotal(999);
                        state_layout.setStateLayout(e, mCourseList);
                    }
                });
        addDisposable(subscriber);
    }

    /**
     * On first use it removes the product grid spacing left in the recycler and installs a linear
     * layout and a new adapter; later calls only hand the new list to the adapter.
     */
    private void setCourseList(final List<HomeSearch.DataBeanCourse> list) {
        if(mCourseListAdapter == null) {
            removeItemDecoration();
            mCourseListAdapter = new CourseListAdapter(list);
            pull_to_refresh.setLayoutManager(new LinearLayoutManager(this));
            pull_to_refresh.setAdapter(mCourseListAdapter);
        } else {
            mCourseListAdapter.setNewData(list);
        }
        // The click listener is set again on each call so positions index into the list just
        // shown, and a tap opens that course's detail.
        mCourseListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeSearch.DataBeanCourse course = list.get(position);
                NavigationUtils.courseDetail(SearchActivity.this, course.id);
            }
        });
    }

    private void searchProduct(boolean refreshing, Map<String, String> params) {
        if(mType != TYPE_PRODUCT) {
            return;
        }
        BaseListSubscriber subscriber = BaseRetrofit.dawn().searchProduct(params)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<MallBean.Product>() {
                    @Override
                    public void onSuccess(List<MallBean.Product> list, String msg) {
                        if(mProductList == null || refreshing) {
                            mProductList = list;
                        } else {
                            mProductList.addAll(list);
                        }
                        setProductList(mProductList);
                        state_layout.setStateLayout(null, mProductList);
                        pull_to_refresh.finishRefresh();
                        pull_to_refresh.setLoadMoreByPageCount(list.size(), mLimit);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Puts back the page from before this request, as in searchCourse.
                        mStart = mPreviousStart;
                        pull_to_refresh.finishRefresh();
                        pull_to_refresh.setLoadMoreByTotal(999);
                        state_layout.setStateLayout(e, mProductList);
                    }
                });
        addDisposable(subscriber);
    }

    /**
     * Products use a two-column grid. A spacing decoration is added each time the adapter is
     * created, and removeItemDecoration takes it off when another kind builds its adapter. No item
     * click listener is set here.
     */
    private void setProductList(List<MallBean.Product> list) {
        if(mProductListAdapter == null) {
            mProductListAdapter = new ProductListAdapter(list);
            GridSpaceItemDecoration decoration = new GridSpaceItemDecoration(AdaptScreenUtils
                    .px2Pt(getResources().getDimension(R.dimen.pt_28)), true);
            pull_to_refresh.addItemDecoration(decoration);
            pull_to_refresh.setLayoutManager(new GridLayoutManager(this, 2));
            pull_to_refresh.setAdapter(mProductListAdapter);
        } else {
            mProductListAdapter.setNewData(list);
        }
    }

    private void searchUser(boolean refreshing, Map<String, String> params) {
        if(mType != TYPE_USER) {
            return;
        }
        BaseListSubscriber subscriber = BaseRetrofit.dawn().searchUser(params)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<HomeSearch.DataBeanUser>() {
                    @Override
                    public void onSuccess(List<HomeSearch.DataBeanUser> list, String msg) {
                        if(mUserList == null || refreshing) {
                            mUserList = list;
                        } else {
                            mUserList.addAll(list);
                        }
                        setUserList(mUserList);
                        state_layout.setStateLayout(null, mUserList);
                        pull_to_refresh.finishRefresh();
                        pull_to_refresh.setLoadMoreByPageCount(list.size(), mLimit);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Puts back the page from before this request, as in searchCourse.
                        mStart = mPreviousStart;
                        pull_to_refresh.finishRefresh();
                        pull_to_refresh.setLoadMoreByTotal(999);
                        state_layout.setStateLayout(e, mUserList);
                    }
                });
        addDisposable(subscriber);
    }

    /**
     * Same adapter swap as setCourseList, with a linear layout. A row tap opens the user's
     * personal page.
     */
    private void setUserList(final List<HomeSearch.DataBeanUser> list) {
        if(mUserListAdapter == null) {
            removeItemDecoration();
            mUserListAdapter = new UserListAdapter(list);
            pull_to_refresh.setLayoutManager(new LinearLayoutManager(this));
            pull_to_refresh.setAdapter(mUserListAdapter);
        } else {
            mUserListAdapter.setNewData(list);
        }
        mUserListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NavigationUtils.personalPage(SearchActivity.this, String.valueOf(list.get(position).id));
            }
        });
        mUserListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // An is_follow of 1 means the user is already followed, so an unfollow is
                // confirmed in a dialog first; a follow is sent directly. Both paths call the same
                // endpoint.
                if(view.getId() == R.id.tv_follow) {
                    if(list.get(position).is_follow == 1) {
                        CommonDialog dialog = new CommonDialog(SearchActivity.this, "确定不再关注？", "");
                        dialog.setOnClickRightListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                userFollow(list.get(position), null, position);
                            }
                        });
                        new XPopup.Builder(SearchActivity.this).asCustom(dialog).show();
                    } else {
                        userFollow(list.get(position), null, position);
                    }
                }
            }
        });
    }

    /**
     * Removes at most one decoration, the one at index 0, which is where setProductList's spacing
     * sits. Calling it with none present does nothing.
     */
    private void removeItemDecoration() {
        if(pull_to_refresh.getRecycler().getItemDecorationCount() != 0) {
            pull_to_refresh.getRecycler().removeItemDecorationAt(0);
        }
    }

    /**
     * Toggles following for the author of a user row or of a circle item; the callers here pass
     * exactly one of the two as non-null. When both are given, the circle item's user_id is put
     * last and wins. Failures are ignored, so no state or row changes.
     */
    public void userFollow(final HomeSearch.DataBeanUser dataBeanUser, final CircleList circleList, final int position) {
        Map<String, Integer> map = new HashMap<>();
        if(dataBeanUser != null) {
            map.put("user_id", dataBeanUser.id);
        }
        if(circleList != null) {
            map.put("user_id", circleList.user_id);
        }
        BaseEmptySubscriber subscriber = BaseRetrofit.dawn().userFollow1(map)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseEmptySubscriber() {
                    @Override
                    public void onSuccess(String msg) {
                        // The follow flag is flipped locally only after the server succeeds, and
                        // only that row is redrawn.
                        if (dataBeanUser != null) {
                            if (dataBeanUser.is_follow == 1) {
                                dataBeanUser.is_follow = 0;
                                showToast("取消关注成功");
                            } else {
                                dataBeanUser.is_follow = 1;
                                showToast("关注成功");
                            }
                            mUserListAdapter.notifyItemChanged(position);
                        }
                        if(circleList != null) {
                            // The toast is chosen from is_follow before DawnUtils.followedList
                            // runs. Its result replaces mCircleList, and the whole adapter is
                            // redrawn.
                            showToast(circleList.is_follow == 1 ? "取消关注成功" : "关注成功");
                            mCircleList = DawnUtils.followedList(circleList, mCircleList);
                            mCircleListAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
        addDisposable(subscriber);
    }

    /**
     * Fetches dynamic posts. It shares its success and failure handling with problemSeeList,
     * because both kinds fill mCircleList.
     */
    private void dynamicList(boolean refreshing, Map<String, String> params) {
        if(mType != TYPE_DYNAMIC) {
            return;
        }
        BaseListSubscriber subscriber = BaseRetrofit.dawn().dynamicList(params)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<CircleList>() {
                    @Override
                    public void onSuccess(List<CircleList> circleLists, String msg) {
                        onSuccessReuqest(refreshing, circleLists, msg);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        onFailureRequest(refreshing, e);
                    }
                });
        addDisposable(subscriber);
    }

    /**
     * Fetches question entries into the same mCircleList as dynamic posts.
     */
    private void problemSeeList(boolean refreshing, Map<String, String> params) {
        if(mType != TYPE_QUESTION) {
            return;
        }
        BaseListSubscriber subscriber = BaseRetrofit.dawn().problemSeeList(params)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<CircleList>() {
                    @Override
                    public void onSuccess(List<CircleList> circleLists, String msg) {
                        onSuccessReuqest(refreshing, circleLists, msg);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        onFailureRequest(refreshing, e);
                    }
                });
        addDisposable(subscriber);
    }

    /**
     * Same replace-or-append rule as the other kinds. It passes the page's row count and the limit
     * of 15 on to the load-more state.
     */
    private void onSuccessReuqest(boolean refreshing, List<CircleList> circleLists, String msg) {
        if(mCircleList == null || refreshing) {
            mCircleList = circleLists;
        } else {
            mCircleList.addAll(circleLists);
        }
        setCircleList(mCircleList);
        state_layout.setStateLayout(null, mCircleList);
        pull_to_refresh.finishRefresh();
        pull_to_refresh.setLoadMoreByPageCount(circleLists.size(), mLimit);
    }

    /**
     * Shared failure path for dynamic and question searches. A failed request gives back the
     * page number from before it.
     */
    private void onFailureRequest(boolean refreshing, Throwable throwable) {
        mStart = mPreviousStart;
        pull_to_refresh.finishRefresh();
        pull_to_refresh.setLoadMoreByTotal(999);
        state_layout.setStateLayout(throwable, mCircleList);
    }

    /**
     * Builds the circle adapter when none exists. Its first argument is 3 for dynamic searches and
     * 4 otherwise. Because search(true) drops this adapter on every dynamic or question refresh,
     * that argument always follows the current kind.
     */
    private void setCircleList(final List<CircleList> circleList) {
        if(mCircleListAdapter == null) {
            removeItemDecoration();
            mCircleListAdapter = new CircleListAdapter(mType == TYPE_DYNAMIC ? 3 : 4, circleList);
            pull_to_refresh.setLayoutManager(new LinearLayoutManager(this));
            pull_to_refresh.setAdapter(mCircleListAdapter);
        } else {
            mCircleListAdapter.setNewData(circleList);
        }
        mCircleListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CircleList item = circleList.get(position);
                // Item types "1" opens the dynamic detail and "4" the question detail; any other
                // value makes a row tap do nothing.
                if(TextUtils.equals(item.types, "1")) {
                    NavigationUtils.dynamicDetail(SearchActivity.this, item.id, item);
                } else if(TextUtils.equals(item.types, "4")) {
                    NavigationUtils.questionDetail(SearchActivity.this, item.id, item);
                }
            }
        });
        mCircleListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                final CircleList item = circleList.get(position);
                if(TextUtils.equals(item.types, "1")) {
                    // Cover views map to picture indexes: iv_cover and iv_cover1 to 0, iv_cover2
                    // to 1 and iv_cover3 to 2. The preview gets the whole array and starts at that
                    // picture.
                    final String[] standPics = DawnUtils.listToArrayPics(item.imgs_arr);
                    switch (view.getId()) {
                        case R.id.iv_cover:
                        case R.id.iv_cover1:
                            NavigationUtils.previewLarge(SearchActivity.this, standPics, standPics[0]);
                            break;
                        case R.id.iv_cover2:
                            NavigationUtils.previewLarge(SearchActivity.this, standPics, standPics[1]);
                            break;
                        case R.id.iv_cover3:
                            NavigationUtils.previewLarge(SearchActivity.this, standPics, standPics[2]);
                            break;
                        case R.id.iv_profile:
                            NavigationUtils.personalPage(SearchActivity.this, String.valueOf(item.user_id));
                            break;
                        case R.id.tv_follow:
                            if (item.is_follow == 1) {
                                CommonDialog dialog = new CommonDialog(SearchActivity.this, "确定不再关注？", "");
                                dialog.setOnClickRightListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        userFollow(null, item, position);
                                    }
                                });
                                new XPopup.Builder(SearchActivity.this).asCustom(dialog).show();
                            } else {
                                userFollow(null, item, position);
                            }
                            break;
                        case R.id.tv_comment:
                            NavigationUtils.dynamicDetail(SearchActivity.this, item.id, item, true);
                            break;
                        case R.id.tv_forward:
                            NavigationUtils.forwardDynamic(SearchActivity.this, item);
                            break;
                        case R.id.tv_zan:
                            // Like and unlike go through zanDynamic, which changes this item's
                            // count and redraws its row.
                            zanDynamic(item, position);
                            break;
                        case R.id.fl_video:
                            // Both the video and the cover paths of the item are joined to the
                            // same fixed prefix before playback.
                            VideoPlayerActivity.start(SearchActivity.this, "http://oss.example/" + item.video, "http://oss.example/" + item.cover);
                            break;
                        default:
                            break;
                    }
                } else if(TextUtils.equals(item.types, "4")) {
                    switch (view.getId()) {
                        // Question entries keep their author and media in item.list rather than on
                        // the item itself.
                        case R.id.iv_profile:
                            // For question entries, the profile opened belongs to the first entry
                            // of item.list, when it has one.
                            if(item.list != null && item.list.size() != 0) {
                                NavigationUtils.personalPage(SearchActivity.this, String.valueOf(item.list.get(0).user_id));
                            }
                            break;
                        case R.id.fl_video:
                            // The video and cover are taken from the item through DawnUtils, and
                            // only when item.list is not null.
                            if(item.list != null) {
                                VideoPlayerActivity.start(SearchActivity.this, "http://oss.example/" + DawnUtils.getVideo(item), "http://oss.example/" + DawnUtils.getCover(item));
                            }
                            break;
                        case R.id.iv_cover:
                            final String[] urls = DawnUtils.coverArray(item.list);
                            // With no cover URLs, tapping the cover does nothing.
                            if(urls.length != 0) {
                                NavigationUtils.previewLarge(SearchActivity.this, urls, urls[0]);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Toggles a like on a dynamic post. A null item sends nothing. The local flag and count change
     * only after the server succeeds: for example is_zan 0 with zan 5 becomes is_zan 1 with zan 6,
     * and a second success brings it back. Failures change nothing.
     */
    private void zanDynamic(final CircleList circleList, final int position) {
        if (circleList == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("dynamic_id", String.valueOf(circleList.id));
        map.put("type", "1");
        BaseSubscriber subscriber = BaseRetrofit.dawn().zanDynamic(map)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<CircleList>() {
                    @Override
                    public void onSuccess(CircleList vo, String msg) {
                        if (circleList.is_zan == 0) {
                            circleList.is_zan = 1;
                            circleList.zan++;
                        } else {
                            circleList.is_zan = 0;
                            circleList.zan--;
                        }
                        mCircleListAdapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
        // This subscriber is registered with BaseRetrofit under the class name, while the other
        // requests use addDisposable.
        BaseRetrofit.add(getClass().getName(), subscriber);
    }
}
