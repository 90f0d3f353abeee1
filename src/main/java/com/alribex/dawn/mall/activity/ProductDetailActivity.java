/*
 * Shows one product's detail page, using the product id passed in the launching Intent. On load it
 * requests the product detail and the first three comments, then fills the banner, coupon chips,
 * price and name, SKU text, HTML description, recommendations and comment list. A scroll listener
 * fades the title bar in as the banner scrolls away and moves a three-tab indicator (goods,
 * reviews, details) to match the visible section, and tapping a tab scrolls to that section.
 * Clicks open share, customer-service, coupon and size/cart dialogs, or toggle the favourite with
 * a request. An event-bus message updates the cart badge. Actions that need the product return
 * early while mProductDetail is still null, that is, until the detail request has succeeded.
 */
package com.alribex.dawn.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.EventbusConstant;
import com.alribex.dawn.base_new.http.BaseEmptySubscriber;
import com.alribex.dawn.base_new.http.BaseListSubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.http.BaseSubscriber;
import com.alribex.dawn.base_new.widget.BaseWebView;
import com.alribex.dawn.base_new.widget.decoration.GridSpaceItemDecoration;
import com.alribex.dawn.device.dialog.ShareDialog;
import com.alribex.dawn.home.adapter.ProductListAdapter;
import com.alribex.dawn.home.widget.ColorFontTransitionPagerTitleView;
import com.alribex.dawn.mall.adapter.CommentListAdapter;
import com.alribex.dawn.mall.bean.GoodsComment;
import com.alribex.dawn.mall.bean.MallBean;
import com.alribex.dawn.mall.bean.ProductDetail;
import com.alribex.dawn.mall.dialog.ChooseProductSizeDialog;
import com.alribex.dawn.mall.dialog.ContactServiceDialog;
import com.alribex.dawn.mall.dialog.CouponListDialog;
import com.alribex.dawn.mall.widget.Sku;
import com.alribex.dawn.mall.widget.drag.DragScrollDetailsLayout;
import com.alribex.dawn.network.ImageLoader2;
import com.alribex.dawn.ui.mine.offline.entity.BannerBean;
import com.alribex.dawn.utils.DawnUtils;
import com.alribex.dawn.utils.NavigationUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.stx.xhb.androidx.XBanner;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ProductDetailActivity extends BaseActivity {

    @BindView(R.id.fl_back)
    FrameLayout fl_back;
    @BindView(R.id.fl_share)
    FrameLayout fl_share;
    @BindView(R.id.drag_scroll)
    DragScrollDetailsLayout drag_scroll;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.indicator_sort)
    MagicIndicator indicator_sort;
    @BindView(R.id.nested_scroll)
    NestedScrollView nested_scroll;


    @BindView(R.id.x_banner)
    XBanner x_banner;
    @BindView(R.id.iv_collect)
    ImageView iv_collect;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_sale_number)
    TextView tv_sale_number;
    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;
    @BindView(R.id.iv_coupon_flag)
    ImageView iv_coupon_flag;
    @BindView(R.id.tv_get_coupon)
    TextView tv_get_coupon;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_desc)
    TextView tv_desc;

    @BindView(R.id.tv_size_text)
    TextView tv_size_text;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.tv_comment_empty)
    TextView tv_comment_empty;
    @BindView(R.id.recycler_comment)
    RecyclerView recycler_comment;
    @BindView(R.id.tv_all_comment)
    TextView tv_all_comment;
    @BindView(R.id.tv_label_name)
    TextView tv_label_name;

    @BindView(R.id.tv_web_details)
    TextView tv_web_details;
    @BindView(R.id.recycler_recommend)
    RecyclerView recycler_recommend;

    @BindView(R.id.tv_cart_count)
    TextView tv_cart_count;
    @BindView(R.id.base_webview)
    BaseWebView base_webview;



    @BindView(R.id.rl_comment)
    RelativeLayout rl_comment;

    /**
     * Selects the tab in indicator_sort. It is attached in setSortIndicator, and
     * handlePageSelected is called from the scroll listener, the drag listener and the tab clicks,
     * with indexes 0 to 2 matching the tab order.
     */
    private FragmentContainerHelper mSortIndicatorHelper = new FragmentContainerHelper();

    /**
     * One LayoutParams instance is shared by every coupon chip, so changing it changes all chips;
     * setCouponList sets its right margin.
     */
    private LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    private ProductListAdapter mProductListAdapter;
    private CommentListAdapter mCommentListAdapter;

    /**
     * Built on the first coupon tap and reused afterwards, so it keeps the product id it was
     * created with.
     */
    private BasePopupView mCouponDialog;
    /**
     * Created on the first size, cart or buy action with the detail and SKU list current at that
     * moment. Later opens only change its type, so a later detail refresh does not reach it.
     */
    private ChooseProductSizeDialog mSizeDialog;

    /**
     * Product id from the Intent, or -1 when the extra is absent. It is sent unchanged in the
     * detail, comment, favourite and coupon requests.
     */
    private int mId;

    /**
     * Null until the first detail request succeeds; click handlers and the cart event check it
     * before use.
     */
    private ProductDetail mProductDetail;
    private List<Sku> mSkuList;


    @Override
    protected void initView() {
        // Initial state for an unscrolled page: transparent title bar, opaque circles behind the
        // back and share buttons, hidden tabs. The scroll listener then interpolates between this
        // state and the opposite one.
        setDefaultTitleAlpha();
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Must run before pagePost and goodsComment, because both read mId.
        getIntentExtras();
        setSortIndicator();
        pagePost();
        goodsComment(true);
    }

    @Override
    protected void initListener() {
        //滑动改变透明度
        nested_scroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fade is linear over the banner height. Example: banner 600 px, scrollY 150 gives
                // alpha_rate 0.25, so the title background alpha is 63, the button circles 191 and
                // the tabs 0.25.
                int height = x_banner.getHeight();
                // Once the banner is fully scrolled past, the title is pinned opaque and the
                // button circles vanish.
                if(scrollY > height){
                    ll_title.getBackground().setAlpha(255);
                    fl_back.getBackground().setAlpha(0);
                    fl_share.getBackground().setAlpha(0);
                    indicator_sort.setAlpha(1.0f);
                }else{
                    float alpha_rate = (float)scrollY/(float) height;
                    int buttonAlpha = (int)(255*(1.0f-alpha_rate));
                    ll_title.getBackground().setAlpha((int)(255*alpha_rate));

                    fl_back.getBackground().setAlpha(buttonAlpha);
                    fl_share.getBackground().setAlpha(buttonAlpha);
                    indicator_sort.setAlpha(alpha_rate);
                }

                // Chooses the section whose top has reached the bottom edge of the title bar. The
                // details check comes first so the furthest section wins. Example: title 120 px
                // and comment block top 1500 select reviews from scrollY 1380.
                if((scrollY + ll_title.getHeight()) >= tv_web_details.getTop()){
                    mSortIndicatorHelper.handlePageSelected(2);
                }else if(scrollY + ll_title.getHeight() >= rl_comment.getTop()){
                    mSortIndicatorHelper.handlePageSelected(1);
                }else {
                    mSortIndicatorHelper.handlePageSelected(0);
                }
            }
        });

        //页面滑动
        drag_scroll.setOnSlideDetailsListener(new DragScrollDetailsLayout.OnSlideFinishListener() {
            @Override
            public void onStatueChanged(DragScrollDetailsLayout.CurrentTargetIndex statue) {
                // The drag layout switches between an upper and a lower pane. Entering the lower
                // pane selects details, and returning up selects reviews whatever the scroll
                // position.
                if(statue == DragScrollDetailsLayout.CurrentTargetIndex.DOWNSTAIRS){
                    mSortIndicatorHelper.handlePageSelected(2);
                }else {
                    mSortIndicatorHelper.handlePageSelected(1);
                }
            }
        });

        //图文详情加载完
        base_webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After the HTML loads, the WebView is measured with UNSPECIFIED width and height
                // so it can compute its size from the loaded content.
                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                base_webview.measure(w, h);
            }
        });

    }

    @Override
    public void onLoadFail(String text) {

    }

    @Override
    public void onStateError() {
        // Error and empty states both retry the detail and comment requests together.
        pagePost();
        goodsComment(true);
    }

    @Override
    public void onStateEmpty() {
        pagePost();
        goodsComment(true);
    }

    @Override
    protected int contentView() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Needed so receiveEvent gets the add-to-cart notifications.
        return true;
    }

    private void getIntentExtras(){
        Intent intent = getIntent();
        mId = intent.getIntExtra("id",-1);
    }

    private void setDefaultTitleAlpha(){
        ll_title.getBackground().setAlpha(0);
        fl_back.getBackground().setAlpha(255);
        fl_share.getBackground().setAlpha(255);
        indicator_sort.setAlpha(0);
    }

    private void setSortIndicator(){
        // Titles are goods, reviews and details. Their positions 0, 1 and 2 are the indexes used
        // with mSortIndicatorHelper everywhere in this class.
        List<String> types = new ArrayList<>();
        types.add("商品");
        types.add("评价");
        types.add("详情");

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return types == null ? 0 : types.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorFontTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.cd3f1e6));
                colorTransitionPagerTitleView.setText(types.get(index));
                // Size is in pt units, matching the coupon chips.
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PT,52);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Goods scrolls both layouts to the top. Reviews scrolls so the comment
                        // block sits just under the title bar. Details switches the drag layout to
                        // its lower pane and forces the fully scrolled title look, because that
                        // switch does not move nested_scroll and so does not trigger the fade.
                        mSortIndicatorHelper.handlePageSelected(index);
                        if(index == 0){
                            drag_scroll.scrollToTop();
                            nested_scroll.smoothScrollTo(0,0);
                        }else if(index == 1){
                            drag_scroll.scrollToTop();
                            nested_scroll.smoothScrollTo(0,rl_comment.getTop()-ll_title.getHeight());
                        }else if(index == 2){
                            drag_scroll.scrollToBottom();
                            ll_title.getBackground().setAlpha(255);
                            fl_back.getBackground().setAlpha(0);
                            fl_share.getBackground().setAlpha(0);
                            indicator_sort.setAlpha(1.0f);
                        }
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setRoundRadius(8);
                linePagerIndicator.setColors(ContextCompat.getColor(ProductDetailActivity.this, R.color.white));
                return linePagerIndicator;
            }
        });
        indicator_sort.setNavigator(commonNavigator);
        // Without this attach, handlePageSelected would not move the indicator.
        mSortIndicatorHelper.attachMagicIndicator(indicator_sort);
    }

    @OnClick({R.id.fl_back,R.id.tv_cart,R.id.fl_share,R.id.tv_service,R.id.iv_collect,R.id.rl_coupon,R.id.rl_size,R.id.tv_join_cart,R.id.tv_buy,R.id.tv_all_comment})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.fl_back:
                finish();
                break;
            case R.id.tv_cart:
                NavigationUtils.shoppingCart(ProductDetailActivity.this);
                break;
            case R.id.fl_share:
                // Sharing needs the title and share_img from the loaded detail.
                if(mProductDetail == null)return;
                ShareDialog mDialog = new ShareDialog(ProductDetailActivity.this,2,
                        mProductDetail.title,"http://images.example/"+mProductDetail.share_img);
                new XPopup.Builder(ProductDetailActivity.this).asCustom(mDialog).show();
                break;
            case R.id.tv_service:
                BasePopupView contactServiceDialog = new XPopup.Builder(ProductDetailActivity.this)
                        .asCustom(new ContactServiceDialog(ProductDetailActivity.this));
                contactServiceDialog.show();
                break;
            case R.id.iv_collect:
                collectionAdd();
                break;
            case R.id.rl_coupon:
                showCouponDialog();
                break;
            case R.id.rl_size:
                joinCart(ChooseProductSizeDialog.TYPE_SIZE);
                break;
            case R.id.tv_join_cart:
                joinCart(ChooseProductSizeDialog.TYPE_JOIN_CART);
                break;
                case R.id.tv_all_comment:
                    // Ignored until the comment list has loaded with at least one item; the button
                    // is also hidden when there are no comments.
                    if(mCommentListAdapter == null || mCommentListAdapter.getItemCount() == 0)return;
                    NavigationUtils.commentList(ProductDetailActivity.this,mId);
                    break;
            case R.id.tv_buy:
                joinCart(ChooseProductSizeDialog.TYPE_BUY);
                break;
        }
    }

    /**
     * 收到EventBus
     * @param event
     */
    @Override
    protected void receiveEvent(BaseEventBus event) {
        super.receiveEvent(event);
        // Assumes event.data holds an Integer; another type would throw on the cast. The count is
        // added to the local cartnum and shown capped, e.g. 98 + 5 = 103 displays "99+". The event
        // is dropped if the detail is not loaded yet.
        if(event.code == EventbusConstant.ADD_PRODUCT_TO_CART){//添加购物车成功通知
            int number =  (int)event.data;
            if(mProductDetail != null){
                mProductDetail.cartnum = mProductDetail.cartnum+number;
                tv_cart_count.setText(mProductDetail.cartnum > 99 ? "99+" :String.valueOf(mProductDetail.cartnum));
                tv_cart_count.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 获取详情
     */
    private void pagePost(){
        // Request body is the product id plus a fixed type of 1.
        Map<String,String> map = new HashMap<>();
        map.put("id",String.valueOf(mId));
        map.put("type",String.valueOf(1));

        addDisposable((BaseSubscriber<ProductDetail>) BaseRetrofit.dawn().pagePost(map)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<ProductDetail>() {

                    @Override
                    public void onSuccess(ProductDetail bean, String msg) {
                        // Must be assigned first: setProductDetail and sizeText read the field
                        // mProductDetail, not just their argument.
                        mProductDetail = bean;
                        setBannerList(mProductDetail.cover);
                        setCouponList(mProductDetail.coupons);
                        setProductDetail(mProductDetail);
                        setRecommendList(mProductDetail.forYouList);

                        // Hides mNavigationView and passes the loaded detail to mStateLayout.
                        mNavigationView.setVisibility(View.GONE);
                        mStateLayout.setStateLayout(null,mProductDetail);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // On the first load this passes null; on a retry after a success it passes
                        // the previous detail.
                        mStateLayout.setStateLayout(null,mProductDetail);
                    }
                }));
    }

    /**
     * 设置轮播图
     */
    private void setBannerList(final List<String> result){
        // A null list leaves the banner unchanged; an empty list still resets it with no items.
        if(result == null) return;

        List<BannerBean> list = new ArrayList<>();
        for(int i = 0;result!=null && i < result.size();i++){
            BannerBean bannerBean = new BannerBean();
            bannerBean.setUrl(result.get(i));
            list.add(bannerBean);
        }

        x_banner.setBannerData(R.layout.layout_single_imageview, list);
        x_banner.setPointPosition(2);
        x_banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                BannerBean bannerBean = (BannerBean)model;
                ImageLoader2.with(ProductDetailActivity.this,bannerBean.getUrl(),R.drawable.placeholder_square,(ImageView) view.findViewById(R.id.image_view));
            }
        });
        x_banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Opens a large preview of every banner URL, starting at the tapped one.
                NavigationUtils.previewLarge(ProductDetailActivity.this,DawnUtils.listToArrayPics(result),result.get(position));
            }
        });
    }


    /**
     * 设置优惠
     * @param coupons
     */
    private void setCouponList(List<String> coupons){
        // Old chips are cleared first, so repeated calls do not pile up.
        ll_coupon.removeAllViews();
        lp.rightMargin = 52;

        // With no coupons the get-coupon text becomes a grey placeholder, and the flag is
        // INVISIBLE rather than GONE, so its space in the layout is kept.
        if(coupons == null || coupons.size() == 0){
            tv_get_coupon.setText("暂无可领取优惠券");
            tv_get_coupon.setTextColor(ContextCompat.getColor(this,R.color.c797878));
            tv_get_coupon.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
            tv_get_coupon.setVisibility(View.VISIBLE);
            ll_coupon.setVisibility(View.VISIBLE);
            iv_coupon_flag.setVisibility(View.INVISIBLE);
        }else{
            tv_get_coupon.setText("领券");
            tv_get_coupon.setTextColor(ContextCompat.getColor(this,R.color.cee3f4c));
            tv_get_coupon.setBackgroundColor(ContextCompat.getColor(this,R.color.c17da5d22));
            tv_get_coupon.setVisibility(View.VISIBLE);
            ll_coupon.setVisibility(View.VISIBLE);
            iv_coupon_flag.setVisibility(View.VISIBLE);

            // Shows at most three chips. Example: five coupons give three chips; the full list is
            // in the coupon dialog.
            for(int i=0;i<Math.min(coupons.size(),3);i++){
                TextView mTextView = new TextView(this);
                mTextView.setText(coupons.get(i));
                mTextView.setBackground(ContextCompat.getDrawable(this,R.drawable.icon_product_detail_coupon));
                mTextView.setTextColor(ContextCompat.getColor(this,R.color.cda5d22));
                mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PT, 26);
                mTextView.setGravity(Gravity.CENTER);
                mTextView.setLayoutParams(lp);
                ll_coupon.addView(mTextView);
            }
        }

    }

    /**
     * 设置商品信息
     */
    private void setProductDetail(ProductDetail detail){
        // Assumes detail.sku is non-null, since its type and list are read without a check.
        if(detail == null)return;
        tv_price.setText(DawnUtils.priceText(ProductDetailActivity.this,detail));
        tv_sale_number.setText("月销 "+detail.sell_num);
        tv_name.setText(detail.title);
        tv_desc.setText(detail.desc);
        tv_cart_count.setText(mProductDetail.cartnum > 99 ? "99+" : String.valueOf(mProductDetail.cartnum));
        tv_comment.setText("评价 "+mProductDetail.commentCount);
        tv_label_name.setText(detail.label_name);
        mSkuList = DawnUtils.getSkuList(detail.sku.type, detail.sku.list);
        tv_size_text.setText(sizeText(mSkuList));
        base_webview.loadDataWithBaseURL(null, detail.content, "text/html", "utf-8", null);

        // The badge is hidden when cartnum is zero or less; its text was already set above.
        tv_cart_count.setVisibility(detail.cartnum > 0 ? View.VISIBLE : View.GONE);

        // Favourite icon follows is_collection: 1 shows collected, any other value shows
        // uncollected.
        iv_collect.setImageResource(detail.is_collection == 1 ?
                R.drawable.icon_product_detail_collect : R.drawable.icon_product_detail_uncollect);
    }

    private String sizeText(List<Sku> skuList){
        // Shows the chosen-spec text only when there is exactly one SKU and its num is not zero.
        // Otherwise the generic prompt is used; two SKUs, for example, always show the prompt.
        if(skuList == null || skuList.size() != 1 || skuList.get(0).num == 0){
            return ChooseProductSizeDialog.getUnSelectText(mProductDetail);
        }
        return ChooseProductSizeDialog.getSelectText(skuList.get(0));
    }


    /**
     * 设置推荐商品
     * @param recommendList
     */
    private void setRecommendList(List<MallBean.Product> recommendList){
        // The first call builds the adapter, the spacing decoration and a two-column grid. Later
        // calls only replace the data, so the decoration is not added twice.
        if(mProductListAdapter == null){
            mProductListAdapter = new ProductListAdapter(recommendList);
            GridSpaceItemDecoration decoration = new GridSpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.pt_28),true);
            recycler_recommend.addItemDecoration(decoration);
            recycler_recommend.setLayoutManager(new GridLayoutManager(this,2));
            recycler_recommend.setAdapter(mProductListAdapter);
        }else {
            mProductListAdapter.setNewData(recommendList);
        }
    }


    /**
     * 收藏
     */
    public void collectionAdd(){
        // The same endpoint is used both to add and to remove a favourite; style is fixed at 2.
        // The local state flips only after success. A failure is silent and leaves icon and count
        // unchanged.
        if(mProductDetail == null)return;
        Map<String, String> map = new HashMap<>();
        map.put("style", String.valueOf(2));
        map.put("id",String.valueOf(mId));
        addDisposable((BaseEmptySubscriber) BaseRetrofit.dawn().collectionAdd(map)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseEmptySubscriber() {
                    @Override
                    public void onSuccess(String msg) {
                        // Which way to flip is decided from the local is_collection, not from the
                        // response.
                        if (mProductDetail.is_collection == 1) {
                            mProductDetail.is_collection = 0;
                            mProductDetail.collection--;
                            showToast("取消收藏");
                        } else {
                            mProductDetail.is_collection = 1;
                            mProductDetail.collection++;
                            showToast("收藏成功");
                        }
                        iv_collect.setImageResource(mProductDetail.is_collection == 1 ?
                                R.drawable.icon_product_detail_collect : R.drawable.icon_product_detail_uncollect);
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                }));
    }

    /**
     * 展示优惠券弹窗
     */
    private void showCouponDialog(){
        // Nothing opens when the product has no coupons.
        if(mProductDetail == null)return;
        if(mProductDetail.coupons == null || mProductDetail.coupons.size() == 0)return;

        if(mCouponDialog == null){
            CouponListDialog mDialog = new CouponListDialog(ProductDetailActivity.this,mId);
            mCouponDialog = new XPopup.Builder(ProductDetailActivity.this)
                    .asCustom(mDialog);
        }
        mCouponDialog.show();
    }

    /**
     * 加入购物车
     * @param type
     */
    private void joinCart(int type){
        if(mProductDetail == null)return;

        // Only the first call registers the size listener, which copies the spec chosen in the
        // dialog into tv_size_text. Later calls reuse the dialog and only update its type, so the
        // same dialog serves size, join-cart and buy.
        if(mSizeDialog == null){
            mSizeDialog = new ChooseProductSizeDialog(ProductDetailActivity.this, type,mProductDetail,mSkuList);
            mSizeDialog.setOnProductSizeChanged(new ChooseProductSizeDialog.OnProductSizeChanged() {
                @Override
                public void onChanged(String size) {
                    tv_size_text.setText(size);
                }
            });
        }else {
            mSizeDialog.setType(type);
        }
        BasePopupView contactServiceDialog = new XPopup.Builder(ProductDetailActivity.this)
                .asCustom(mSizeDialog);
        contactServiceDialog.show();
    }

    /**
     * 获取评论列表
     * @param isRefresh
     */
    private void goodsComment(boolean isRefresh){
        // Fetches at most three comments from offset 0 for the preview; the full list opens
        // through tv_all_comment.
        Map<String, String> map = new HashMap<>();
        map.put("goods_id",String.valueOf(mId));
        map.put("start",String.valueOf(0));
        map.put("limit",String.valueOf(3));

        addDisposable((BaseListSubscriber<GoodsComment>) BaseRetrofit.dawn().goodsComment(map)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<GoodsComment>() {

                    @Override
                    public void onSuccess(List<GoodsComment> list, String msg) {
                        // A null or empty result shows the empty text and hides both the list and
                        // the view-all button.
                        if(list == null || list.size() == 0){
                            tv_comment_empty.setVisibility(View.VISIBLE);
                            recycler_comment.setVisibility(View.GONE);
                            tv_all_comment.setVisibility(View.GONE);
                        }else {
                            tv_comment_empty.setVisibility(View.GONE);
                            recycler_comment.setVisibility(View.VISIBLE);
                            tv_all_comment.setVisibility(View.VISIBLE);
                        }
                        // The list is passed on even when null or empty, so an old preview is
                        // replaced.
                        setCommentList(list);
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                }));
    }

    private void setCommentList(List<GoodsComment> commentList){
        // The adapter and layout manager are created once; later results only swap the data.
        if(mCommentListAdapter == null){
            mCommentListAdapter = new CommentListAdapter(commentList);
            recycler_comment.setLayoutManager(new LinearLayoutManager(this));
            recycler_comment.setAdapter(mCommentListAdapter);
        }else {
            mCommentListAdapter.setNewData(commentList);
        }
    }

}
