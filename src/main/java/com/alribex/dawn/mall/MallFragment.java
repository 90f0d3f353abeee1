/*
 * Builds the mall home screen from one aggregated request, filling a banner, two promo images, a
 * category strip, several product grids and a cart badge. goodsHomeArray runs on first load, on
 * pull-to-refresh and on state-layout retries; it keeps the response in mMallBean and hands each
 * list to a set… method. Each set… method creates its adapter, layout manager and spacing once and
 * only swaps data on later loads. The cart count is fetched again on every resume. Scroll
 * callbacks move the category indicator line and slide the floating cart button in or out.
 */
package com.alribex.dawn.mall;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseFragment;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.http.BaseSubscriber;
import com.alribex.dawn.base_new.widget.decoration.GridSpaceItemDecoration;
import com.alribex.dawn.home.activity.SearchActivity;
import com.alribex.dawn.home.adapter.ProductListAdapter;
import com.alribex.dawn.mall.activity.CouponListActivity;
import com.alribex.dawn.mall.adapter.CategoryMenuAdapter;
import com.alribex.dawn.mall.adapter.MallHotAdapter;
import com.alribex.dawn.mall.adapter.MallMiddleProductAdapter;
import com.alribex.dawn.mall.bean.MallBean;
import com.alribex.dawn.mall.widget.StateScrollView;
import com.alribex.dawn.mine.activity.MallDiscountActivity;
import com.alribex.dawn.network.ImageLoader2;
import com.alribex.dawn.ui.home.entity.BannerXBean;
import com.alribex.dawn.ui.mine.offline.entity.BannerBean;
import com.alribex.dawn.utils.NavigationUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;

import java.util.ArrayList;
import java.util.List;

public class MallFragment extends BaseFragment {

    @BindView(R.id.smart_refresh) SmartRefreshLayout smart_refresh;
    @BindView(R.id.x_banner) XBanner x_banner;
    @BindView(R.id.iv_coupon) ImageView iv_coupon;
    @BindView(R.id.iv_discount) ImageView iv_discount;
    @BindView(R.id.recycler_hot) RecyclerView recycler_hot;
    @BindView(R.id.recycler_intelligent) RecyclerView recycler_intelligent;
    @BindView(R.id.recycler_health) RecyclerView recycler_health;
    @BindView(R.id.recycler_recommend) RecyclerView recycler_recommend;
    @BindView(R.id.recycler_category) RecyclerView recycler_category;
    @BindView(R.id.rl_category_indicator) RelativeLayout rl_category_indicator;
    @BindView(R.id.view_category_line) View view_category_line;
    @BindView(R.id.fl_top) FrameLayout fl_top;
    @BindView(R.id.tv_cart_count) TextView tv_cart_count;
    @BindView(R.id.fl_cart) FrameLayout fl_cart;
    @BindView(R.id.scroll_view) StateScrollView scroll_view;
    @BindView(R.id.iv_cart) ImageView iv_cart;
    /**
     * Adapters stay null until the first successful load, which is how the set… methods tell a
     * first setup from a refresh.
     */
    private CategoryMenuAdapter mCategoryMenuAdapter;
    /**
     * Last successful response; onFailure passes it to the state layout, so it is still null if no
     * load has succeeded yet.
     */
    private MallBean mMallBean;
    private MallHotAdapter mMallHotAdapter;
    private MallMiddleProductAdapter mIntelligentAdapter;
    private MallMiddleProductAdapter mHealthAdapter;
    private ProductListAdapter mProductListAdapter;
    /**
     * Starts true because the cart button is shown at first; the scroll listener checks it so each
     * show or hide animation starts only on a change, not on every callback.
     */
    private boolean isShowFloatImage = true;

    @Override
    public int contentView() {
        return R.layout.fragment_mall;
    }

    @Override
    public void initView() {
        // Pads the top bar below the status bar and asks for dark status-bar icons, with 0.2 as
        // the darkening value ImmersionBar takes as the second argument.
        ImmersionBar.with(this).titleBar(fl_top).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void initData() {
        goodsHomeArray();
    }

    @Override
    public void onResume() {
        // Refetched on each resume so the badge reflects changes made elsewhere, such as in the
        // cart screen.
        super.onResume();
        //刷新购物车角标
        cartNum();
    }

    @Override
    public void initListener() {
        // A pull reloads the whole page; goodsHomeArray ends the refresh on both success and
        // failure.
        smart_refresh.setOnRefreshListener(refreshLayout -> goodsHomeArray());
        //分类滚动监听
        recycler_category.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Negative ranges are clamped to zero, so a later negative difference falls into
                // the zero-offset branch below.
                int range = recycler_category.computeHorizontalScrollRange();
                if(range <= 0){
                    range = 0;
                }
                int scrollable = range - recycler_category.computeHorizontalScrollExtent();
                // Fraction of the scrollable distance already scrolled, from 0 to 1; a strip that
                // fits on screen gives 0 instead of dividing by zero. Example: range 1000, extent
                // 400, offset 300 gives 300 / 600 = 0.5.
                float offset = scrollable <= 0 ? 0f : (float) (recycler_category.computeHorizontalScrollOffset() * 1.0 / scrollable);
                float target = (rl_category_indicator.getWidth() - view_category_line.getWidth()) * offset;
                view_category_line.setTranslationX(target);
            }
        });
        //滚动结束监听
        scroll_view.setListener(new StateScrollView.onScrollOverListener() {
            @Override
            public void scrollOver(boolean isOver) {
                // The cart button is shown when isOver is true and hidden when false.
                if(isOver){
                    if(!isShowFloatImage){
                        showFloatImage(fl_cart.getWidth());
                    }
                }else{
                    if(isShowFloatImage){
                        hideFloatImage(fl_cart.getWidth());
                    }
                }
            }
        });
    }

    @Override
    public void onStateError() {
        // Both error and empty states retry the same full-page request.
        goodsHomeArray();
    }

    @Override
    public void onStateEmpty() {
        goodsHomeArray();
    }

    @OnClick({R.id.tv_search, R.id.iv_cart, R.id.iv_coupon, R.id.iv_discount, R.id.tv_more_recommend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search: {
                //搜索
                NavigationUtils.search(mActivity,SearchActivity.TYPE_PRODUCT);
                break;
            }case R.id.iv_cart: {
                //购物车
                NavigationUtils.shoppingCart(mActivity);
                break;
            }case R.id.iv_coupon: {
                //福利优惠券
                NavigationUtils.couponList(mActivity,CouponListActivity.INTENT_COUPON_AREA);
                break;
            }case R.id.iv_discount: {
                //优惠热卖
                NavigationUtils.mallDiscount(mActivity,MallDiscountActivity.TYPE_DISCOUNT_LIST);
                break;
            }
            // This case has no break and falls into default, which only breaks, so the outcome
            // matches the other cases.
            case R.id.tv_more_recommend:
                //智能推荐
                NavigationUtils.mallDiscount(mActivity, MallDiscountActivity.TYPE_RECOMMEND_LIST);
            default:
                break;
        }
    }

    /**
     * 获取屏幕宽高
     * @return
     */
    private int[] getDisplayMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return new int[] { metrics.widthPixels, metrics.heightPixels };
    }

    /**
     * 首页聚合
     */
    private void goodsHomeArray(){
        // The request runs off the main thread and delivers on it; addDisposable registers the
        // subscription with the base fragment.
        addDisposable(BaseRetrofit.dawn().goodsHomeArray().compose(BaseRxSchedulers.io_main()).subscribeWith(new BaseSubscriber<MallBean>() {
            @Override
            public void onSuccess(MallBean result, String msg) {
                mMallBean = result;
                //福利
                ImageLoader2.with(mActivity, getCoverFromList(result.couponList),R.drawable.placeholder_square,iv_coupon);
                //优惠
                ImageLoader2.with(mActivity, getCoverFromList(result.discountList),R.drawable.placeholder_square,iv_discount);
                // Each section is refilled from the same response.
                setBannerList(mMallBean.carouselList);
                setHotList(mMallBean.hotList);
                setCategoryList(mMallBean.categoryList);
                // setMiddleList returns the adapter it used, so the field must be reassigned here
                // or the next load would build a second adapter and add another decoration.
                mIntelligentAdapter = setMiddleList(recycler_intelligent,mIntelligentAdapter,mMallBean.aiList);
                mHealthAdapter = setMiddleList(recycler_health,mHealthAdapter,mMallBean.healthList);
                setProductList(mMallBean.forYouList);
                smart_refresh.finishRefresh();
                // The page has a single load, so load-more is closed after every request.
                smart_refresh.finishLoadMoreWithNoMoreData();
                // Passes no error and the fresh bean to the state layout inherited from the base
                // fragment.
                mStateLayout.setStateLayout(null,mMallBean);
            }

            @Override
            public void onFailure(Throwable e) {
                smart_refresh.finishRefresh();
                smart_refresh.finishLoadMoreWithNoMoreData();
                // Passes the error with the last good bean, which is null if no load has succeeded
                // yet.
                mStateLayout.setStateLayout(e,mMallBean);
            }
        }));
    }

    /**
     * banner
     * @param data
     */
    private void setBannerList(List<BannerXBean> data){
        // A null list leaves whatever banner was already bound.
        if(data == null){
            return;
        }
        List<BannerBean> bannerList = new ArrayList<>();
        for(int i = 0 ; i < data.size() ; i++){
            BannerBean bannerBean = new BannerBean();
            // The banner keeps the item's type as its id and its data as its title; the click
            // handler below passes both to navigation.
            bannerBean.setId(data.get(i).type);
            // The cover is a relative path, joined to a fixed host prefix to make the full image
            // URL.
            bannerBean.setUrl("http://images.example/" + data.get(i).cover);
            bannerBean.setTitle(data.get(i).data);
            bannerList.add(bannerBean);
        }
        x_banner.setBannerData(R.layout.layout_single_imageview,bannerList);
        // Called for each page the banner inflates from the single-image layout; images are drawn
        // with rounded corners.
        x_banner.loadImage((xBanner, model, view, position) -> {
            //加载banner图片
            BannerBean bannerBean = (BannerBean) model;
            ImageLoader2.withRound(mActivity,bannerBean.getUrl(),R.dimen.pt_16,(ImageView) view.findViewById(R.id.image_view));
        });
        x_banner.setOnItemClickListener((xBanner, model, view, position) -> {
            BannerBean bannerBean = (BannerBean) model;
            NavigationUtils.banner(mActivity,bannerBean.getId(),bannerBean.getTitle());
        });
    }

    /**
     * 图片
     * @param list
     * @return
     */
    private String getCoverFromList(List<BannerXBean> list){
        // Returns an empty string for a null or empty list; otherwise the first item's cover.
        if(list == null || list.size() == 0){
            return "";
        }else{
            return list.get(0).cover;
        }
    }

    /**
     * 分类
     * @param data
     */
    private void setCategoryList(ArrayList<MallBean.Category> data) {
        // Layout manager and adapter are set only once; later loads reuse them and replace the
        // data.
        if(mCategoryMenuAdapter == null){
            mCategoryMenuAdapter = new CategoryMenuAdapter(data);
            recycler_category.setLayoutManager(new LinearLayoutManager(mActivity,LinearLayoutManager.HORIZONTAL,false));
            recycler_category.setAdapter(mCategoryMenuAdapter);
        }else{
            mCategoryMenuAdapter.setNewData(data);
        }
        // The scroll indicator shows only when there are more than four categories, e.g. 4 hides
        // it and 5 shows it.
        rl_category_indicator.setVisibility(mCategoryMenuAdapter.getItemCount() <= 4 ? View.GONE : View.VISIBLE);
        // The listener is set again on each load because it reads the data list passed to this
        // call; positions index into that same list.
        mCategoryMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MallBean.Category item = data.get(position);
                NavigationUtils.productList(mActivity,item,data);
            }
        });
    }

    /**
     * 热门
     * @param data
     */
    private void setHotList(List<MallBean.Product> data) {
        if(mMallHotAdapter == null){
            mMallHotAdapter = new MallHotAdapter(data);
            // Spacing is converted once and the decoration is added only when the adapter is first
            // made, since adding it on every refresh would stack the spacing.
            int spacing = AdaptScreenUtils.pt2Px(getResources().getDimension(R.dimen.pt_10));
            recycler_hot.addItemDecoration(new GridSpaceItemDecoration(spacing,true));
            // Hot products are a four-column grid.
            recycler_hot.setLayoutManager(new GridLayoutManager(mActivity, 4));
            recycler_hot.setAdapter(mMallHotAdapter);
        }else{
            mMallHotAdapter.setNewData(data);
        }
        mMallHotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped product, looked up in the list given to
                // this call.
                MallBean.Product item = data.get(position);
                NavigationUtils.productDetail(mActivity,item.id);
            }
        });
    }

    /**
     * ai、康养
     * @param data
     */
    private MallMiddleProductAdapter setMiddleList(RecyclerView recyclerView, MallMiddleProductAdapter mAdapter, List<MallBean.Product> data) {
        // The adapter is passed in and returned because the caller's field cannot be assigned from
        // here; the same method serves both middle grids.
        if(mAdapter == null){
            mAdapter = new MallMiddleProductAdapter(data);
            int spacing = AdaptScreenUtils.pt2Px(getResources().getDimension(R.dimen.pt_26));
            recyclerView.addItemDecoration(new GridSpaceItemDecoration(spacing,false));
            // Middle sections are three-column grids with wider spacing than the hot grid.
            recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
            recyclerView.setAdapter(mAdapter);
        }else{
            mAdapter.setNewData(data);
        }
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MallBean.Product item = data.get(position);
                NavigationUtils.productDetail(mActivity,item.id);
            }
        });
        // Returns the same adapter on refresh, or the new one on first setup.
        return mAdapter;
    }

    /**
     *  recommend
     * @param data
     */
    private void setProductList(List<MallBean.Product> data) {
        if(mProductListAdapter == null){
            mProductListAdapter = new ProductListAdapter(data);
            int spacing = AdaptScreenUtils.pt2Px(getResources().getDimension(R.dimen.pt_28));
            recycler_recommend.addItemDecoration(new GridSpaceItemDecoration(spacing,false));
            // Recommended products are a two-column grid.
            recycler_recommend.setLayoutManager(new GridLayoutManager(mActivity, 2));
            recycler_recommend.setAdapter(mProductListAdapter);
        }else{
            mProductListAdapter.setNewData(data);
        }
    }

    /**
     * 获取购物车数量
     */
    private void cartNum(){
        // Result is the number of items in the cart, fetched on the same schedulers as the page
        // request.
        addDisposable(BaseRetrofit.dawn().cartNum().compose(BaseRxSchedulers.io_main()).subscribeWith(new BaseSubscriber<Integer>() {
            @Override
            public void onSuccess(Integer result, String msg) {
                // Counts above 99 are capped in the text, e.g. 150 shows "99+", and a count of 0
                // or less hides the badge.
                tv_cart_count.setText(result > 99 ? "99+" : String.valueOf(result));
                tv_cart_count.setVisibility(result > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Throwable e) {

            }
        }));
    }

    /**
     * 展示购物车图标
     * @param mScreenWidth
     */
    private void showFloatImage(int mScreenWidth){
        // The flag is set before the animation starts, so a scroll callback during the 300 ms run
        // does not start it again.
        isShowFloatImage = true;
        // The button's own width is the distance: it slides in from one width to the right while
        // fading from half to full opacity.
        Animation translateAnimation = new TranslateAnimation(mScreenWidth,0,0,0);
        translateAnimation.setDuration(300);
        Animation alphaAnimation = new AlphaAnimation(0.5f,1.0f);
        alphaAnimation.setDuration(300);
        AnimationSet set = new AnimationSet(true);
        // Fill-after keeps the end position and alpha once the set finishes; without it the button
        // would snap back.
        set.setFillAfter(true);
        set.addAnimation(translateAnimation);
        set.addAnimation(alphaAnimation);
        fl_cart.startAnimation(set);
    }

    /**
     * 隐藏购物车图标
     * @param mScreenWidth
     */
    private void hideFloatImage(int mScreenWidth){
        isShowFloatImage = false;
        // Mirror of showFloatImage: it slides one width right and fades to half opacity, staying
        // there because of fill-after.
        Animation translateAnimation = new TranslateAnimation(0,mScreenWidth,0,0);
        translateAnimation.setDuration(300);
        Animation alphaAnimation = new AlphaAnimation(1.0f,0.5f);
        alphaAnimation.setDuration(300);
        AnimationSet set = new AnimationSet(true);
        set.setFillAfter(true);
        set.addAnimation(translateAnimation);
        set.addAnimation(alphaAnimation);
        fl_cart.startAnimation(set);
    }

}
