/*
 * Shows one product category as a two-column grid that pages in more items, with a sale-sort
 * toggle, a sort picker and a category picker. The starting category and the category list come
 * from the intent; goodsList sends mStart, mLimit, mCategoryId and mSort and either replaces or
 * extends mProductList, which is handed to the adapter. Each control changes that filter state,
 * then calls autoRefresh on the pull-to-refresh view. Failed requests restore the paging index and
 * report through state_layout. The cart badge is reloaded on every onResume.
 */
package com.alribex.dawn.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.http.BaseListSubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.http.BaseSubscriber;
import com.alribex.dawn.base_new.widget.BasePullToRefreshView;
import com.alribex.dawn.base_new.widget.BaseStateLayout;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.base_new.widget.decoration.GridSpaceItemDecoration;
import com.alribex.dawn.home.activity.SearchActivity;
import com.alribex.dawn.home.adapter.ProductListAdapter;
import com.alribex.dawn.home.dialog.FiltrateDialog;
import com.alribex.dawn.mall.bean.MallBean;
import com.alribex.dawn.utils.NavigationUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类别商品列表
 */
public class ProductListActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.tv_cart_count)
    TextView tv_cart_count;
    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pull_to_refresh;
    @BindView(R.id.state_layout)
    BaseStateLayout state_layout;

    private ProductListAdapter mProductListAdapter;
    @BindView(R.id.tv_category)
    TextView tv_category;
    /**
     * After getIntentExtras, position 0 holds an added "全部分类" entry with id 0, so indices in this
     * list match positions in the category dialog.
     */
    private ArrayList<MallBean.Category> mCategoryList;
    private MallBean.Category mTransferCategory;
    /**
     * Sent as category_id; it becomes 0 when the added first entry is picked.
     */
    private int mCategoryId;
    private String mCategory;
    @BindView(R.id.tv_intelligent)
    TextView tv_intelligent;

    /**
     * These values are sent as the sort parameter. The sort dialog assigns its clicked position
     * straight to mSort, so the order of SORT_ARRAY must match these values: position 3 "新品优先"
     * sends 3.
     */
    private final int SORT_INTELLIGENT = 0;
    private final int SORT_PRICE_ASC = 1;
    private final int SORT_PRICE_DESC = 2;
    private final int SORT_TIME_ASC = 3;
    private final int SORT_TIME_DESC = 4;
    private final int SORT_SALE=5;
    private final String[] SORT_ARRAY = new String[]{"智能排序", "价格升序", "价格降序", "新品优先"};
    /**
     * Paging index: a refresh resets it to 0 and each load-more adds 1, not mLimit, so after a
     * refresh two load-mores send start 1 then 2.
     */
    private int mStart = 0;
    private int mLimit = 15;
    private List<MallBean.Product> mProductList;
    /**
     * Label shown on tv_intelligent. It is compared with "智能排序" when the dialog closes to decide
     * whether the control stays highlighted.
     */
    private String mIntelligent = SORT_ARRAY[0];
    private int mSort = 0;
    @BindView(R.id.tv_sale)
    TextView tv_sale;

    @Override
    protected int contentView() {
        return R.layout.activity_product_list;
    }

    @Override
    protected void setStatusBarColor(int color) {
        // Ignores the color argument. It pads rl_title below the status bar and uses dark status
        // bar icons.
        ImmersionBar.with(this).titleBar(rl_title).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initView() {
        // The base navigation bar is hidden, and the base state layout is forced to success so
        // that empty and error states appear only in this screen's state_layout, whose retry
        // callbacks come back to this activity.
        mNavigationView.setVisibility(View.GONE);
        mNavigationView.setBackgroundColor(getResources().getColor(R.color.white));
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
        state_layout.setOnStateErrorListener(this);
        state_layout.setOnStateEmptyListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must run before goodsList, because it sets mCategoryId, which the first request sends.
        getIntentExtras();
        goodsList(true);
    }

    @Override
    protected void initListener() {
        // Pull-down replaces the list from page 0, while load-more appends the next page.
        pull_to_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                goodsList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                goodsList(true);
            }
        });
    }

    @Override
    public void onStateError() {
        // Retrying from the error view restarts at the first page.
        goodsList(true);
    }

    @Override
    public void onStateEmpty() {
        goodsList(true);
    }

    @OnClick({R.id.iv_back, R.id.tv_sale, R.id.tv_intelligent, R.id.tv_category, R.id.tv_cart, R.id.tv_search})
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_sale) {
            // Toggles sale sort. For example, with mSort 2, a tap sets 5 and highlights tv_sale; a
            // second tap sets 0 and dims both. Either way the sort label resets to "智能排序".
            if (mSort != SORT_SALE) {
                mSort = SORT_SALE;
                tv_sale.setTextColor(ContextCompat.getColor(this, R.color.c32a57c));
                tv_intelligent.setTextColor(ContextCompat.getColor(this, R.color.c3f3f40));
            } else {
                mSort = SORT_INTELLIGENT;
                tv_sale.setTextColor(ContextCompat.getColor(this, R.color.c3f3f40));
                tv_intelligent.setTextColor( ContextCompat.getColor(this, R.color.c3f3f40));
            }
            mIntelligent = SORT_ARRAY[SORT_INTELLIGENT];
            tv_intelligent.setText(mIntelligent);
            pull_to_refresh.autoRefresh();
        } else if (v.getId() == R.id.tv_intelligent) {
            showFiltrateDialog(tv_intelligent, mIntelligent, Arrays.asList(SORT_ARRAY));
        } else if (v.getId() == R.id.tv_category) {
            showFiltrateDialog(tv_category, mCategory, category2List(mCategoryList));
        } else if (v.getId() == R.id.tv_cart) {
            NavigationUtils.shoppingCart(this);
        } else if (v.getId() == R.id.tv_search) {
            NavigationUtils.search(this, SearchActivity.TYPE_PRODUCT);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so the badge picks up cart changes made on other screens.
        cartNum();
    }

    /**
     * 获取上一页的数据
     * Intent参数
     * 商品类型
     */
    private void getIntentExtras() {
        Intent intent = getIntent();
        // Requires a "category" extra: its id and title are read with no null check. The category
        // list extra may be absent.
        mTransferCategory = (MallBean.Category) intent.getSerializableExtra("category");
        mCategoryList = (ArrayList<MallBean.Category>) intent.getSerializableExtra("categoryList");
        mCategoryId = mTransferCategory.id;
        mCategory = mTransferCategory.title;
        tv_category.setText(mCategory);
        tv_category.setTextColor(ContextCompat.getColor(this, R.color.c32a57c));
        if (mCategoryList != null) {
            // Inserting at index 0 changes the list taken from the intent and shifts real
            // categories to positions 1 and up, keeping dialog positions aligned with list
            // indices.
            mCategoryList.add(0, new MallBean.Category(0, "", "全部分类"));
        }
    }

    /**
     * 商品列表
     */
    private void goodsList(boolean refreshing) {
        // Saved before the index moves so onFailure can put it back.
        final int previousStart = mStart;
        if (refreshing) mStart = 0;
        else mStart++;
        Map<String, String> params = new HashMap<>();
        params.put("start", String.valueOf(mStart));
        params.put("limit", String.valueOf(mLimit));
        params.put("category_id", String.valueOf(mCategoryId));
        params.put("sort", String.valueOf(mSort));
        addDisposable(BaseRetrofit.dawn().goodsList(params)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<MallBean.Product>() {
                    @Override
                    public void onSuccess(List<MallBean.Product> data, String msg) {
                        // The first success or any refresh replaces the list; otherwise the page
                        // is appended to the same list object the adapter already holds.
                        if (mProductList == null || refreshing) mProductList = data;
                        else mProductList.addAll(data);
                        setProductList(mProductList);
                        state_layout.setStateLayout(null, mProductList);
                        pull_to_refresh.finishRefresh();
                        // Passes the returned count and mLimit to the pull view. For example, 15
                        // of 15 items versus 9 of 15 on the last page.
                        pull_to_refresh.setLoadMoreByPageCount(data.size(), mLimit);
                        // After a refresh the data is replaced, so the grid scrolls back to the
                        // first item.
                        if (refreshing) pull_to_refresh.getRecycler().scrollToPosition(0);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Undoing the step makes the next load-more request the same page again.
                        mStart = previousStart;
                        pull_to_refresh.finishRefresh();
                        pull_to_refresh.finishLoadmore();
                        pull_to_refresh.setLoadMoreByTotal(999);
                        state_layout.setStateLayout(e, mProductList);
                    }
                }));
    }

    /**
     * 设置商品列表
     */
    private void setProductList(List<MallBean.Product> productList) {
        // The adapter, spacing decoration and two-column layout are set up only on the first call;
        // later calls only swap the data, so decorations are not stacked.
        if (mProductListAdapter == null) {
            mProductListAdapter = new ProductListAdapter(productList);
            GridSpaceItemDecoration decoration = new GridSpaceItemDecoration(AdaptScreenUtils.pt2Px(getResources().getDimension(R.dimen.pt_28)), true);
            pull_to_refresh.addItemDecoration(decoration);
            pull_to_refresh.setLayoutManager(new GridLayoutManager(this, 2));
            pull_to_refresh.setAdapter(mProductListAdapter);
        } else {
            mProductListAdapter.setNewData(productList);
        }
    }

    /**
     * 获取购物车商品总数
     */
    private void cartNum() {
        addDisposable(BaseRetrofit.dawn().cartNum()
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<Integer>() {
                    @Override
                    public void onSuccess(Integer data, String msg) {
                        // Caps the text. For example, 120 shows "99+", 7 shows "7", and 0 hides
                        // the badge.
                        tv_cart_count.setText(data > 99 ? "99+" : String.valueOf(data));
                        tv_cart_count.setVisibility(data > 0 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                }));
    }

    /**
     * 筛选框
     */
    private void showFiltrateDialog(final TextView textView, String current, List<String> strings) {
        // One dialog routine serves both the category and the sort control, branching on the id of
        // the TextView it anchors to.
        FiltrateDialog dialog = new FiltrateDialog(this, current, strings);
        dialog.setOnFiltrateClickListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (textView.getId() == R.id.tv_category) {
                    // The same position indexes both the label list and mCategoryList. This holds
                    // because category2List builds the labels from mCategoryList in the same
                    // order.
                    mCategory = strings.get(position);
                    mCategoryId = mCategoryList.get(position).id;
                    textView.setText(mCategory);
                } else if (textView.getId() == R.id.tv_intelligent) {
                    mIntelligent = strings.get(position);
                    // Sort position becomes the sort code directly; see the SORT constants.
                    mSort = position;
                    textView.setText(mIntelligent);
                }
                // A dialog choice dims the sale toggle's highlight before the refresh.
                tv_sale.setTextColor(ContextCompat.getColor(ProductListActivity.this,R.color.c3f3f40));
                pull_to_refresh.autoRefresh();
            }
        });
        new XPopup.Builder(this)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {
                        super.onShow(popupView);
                        // While open, the anchor is highlighted and shows the open-arrow icon.
                        textView.setTextColor(ContextCompat.getColor(ProductListActivity.this, R.color.c32a57c));
                        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.course_list_filtrate_arrow_show, 0);
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        if (textView.getId() == R.id.tv_category) {
                            // On close, the anchor stays highlighted only if its value differs
                            // from the default label; it always returns to the closed-arrow icon.
                            textView.setTextColor(ContextCompat.getColor(ProductListActivity.this, TextUtils.equals(mCategory, "全部分类") ? R.color.c3f3f40 : R.color.c32a57c));
                            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.course_list_filtrate_arrow, 0);
                        } else if (textView.getId() == R.id.tv_intelligent) {
                            textView.setTextColor(ContextCompat.getColor(ProductListActivity.this, TextUtils.equals(mIntelligent, "智能排序") ? R.color.c3f3f40 : R.color.c32a57c));
                            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.course_list_filtrate_arrow, 0);
                        }
                    }
                })
                .isCenterHorizontal(true)
                .atView(textView)
                .asCustom(dialog)
                .show();
    }

    /**
     * Maps categories to their titles in list order. A null list gives an empty list, so the
     * dialog then has no entries.
     */
    private List<String> category2List(ArrayList<MallBean.Category> categoryArrayList) {
        List<String> strings = new ArrayList<>();
        if (categoryArrayList == null) return strings;
        for (MallBean.Category category : categoryArrayList) {
            strings.add(category.title);
        }
        return strings;
    }

    @Override
    public void onLoadFail(String errorMessage) {
    }
}
