/*
 * Shows the user's shopping cart and lets them pick items to settle or delete. A successful load
 * keeps the valid items first in mCartList, then the failed items, with mUnfailureSize marking
 * where the valid ones end. Check state lives on each CartBean.isChecked, and the price, count,
 * button text and select-all icon are recomputed from that list after each change. Manage mode
 * switches the bottom button from settlement to deletion and widens the selection to failed items
 * too. When the cart comes back empty, the same RecyclerView shows a paged two-column grid of
 * recommended products. Add-to-cart and order-created events reload the cart.
 */
package com.alribex.dawn.mall.activity;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.EventbusConstant;
import com.alribex.dawn.base_new.http.BaseListSubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.http.BaseSubscriber;
import com.alribex.dawn.base_new.widget.decoration.GridSpaceItemDecoration;
import com.alribex.dawn.home.adapter.ProductListAdapter;
import com.alribex.dawn.home.dialog.CommonDialog;
import com.alribex.dawn.mall.adapter.ShoppingCartAdapter;
import com.alribex.dawn.mall.bean.ConfirmOrder;
import com.alribex.dawn.mall.bean.MallBean;
import com.alribex.dawn.mall.bean.ShoppingCart;
import com.alribex.dawn.mall.utils.StoreUtils;
import com.alribex.dawn.utils.NavigationUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车
 */
public class ShoppingCartActivity extends BaseActivity {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_settlement_delete)
    TextView tv_settlement_delete;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.tv_unfailure_count)
    TextView tv_unfailure_count;
    @BindView(R.id.ll_empty_cart)
    LinearLayout ll_empty_cart;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;

    private ShoppingCartAdapter mShoppingCartAdapter;
    private ProductListAdapter mProductListAdapter;
    /**
     * Valid items sit at indexes 0 to mUnfailureSize - 1 and failed items follow. The list is
     * replaced on each successful load.
     */
    private List<ShoppingCart.CartBean> mCartList = new ArrayList<>();
    /**
     * Recommended products gathered across pages. It stays null until the first page arrives.
     */
    private List<MallBean.Product> mProductList;
    /**
     * Page index sent as "start". It is reset to 0 on a fresh load and grows by one per load-more,
     * not by mLimit.
     */
    private int mStart = 0;
    private int mLimit = 15;
    /**
     * Number of valid items, and so the index where failed items begin in mCartList.
     */
    private int mUnfailureSize;
    /**
     * Toggled by the navigation text. When true, selection, counts and deletion cover failed items
     * as well as valid ones.
     */
    private boolean isManageModel;
    /**
     * Entries from the "goodsIds" extra, matched against goods_id joined with sku_name to
     * pre-check cart rows.
     */
    private ArrayList<String> mGoodsIds;
    /**
     * Spacing for the recommendation grid. It is created with the product adapter and removed when
     * the cart takes the list back.
     */
    private GridSpaceItemDecoration mGridDecoration;

    @Override
    protected int contentView() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        // Load-more is only enabled when the cart is empty and recommendations are paged in.
        smart_refresh.setEnableLoadMore(false);
        mNavigationView.setTitle("购物车");
        // The manage button stays hidden until a non-empty cart has loaded.
        mNavigationView.setNegativeText("管理").setVisibility(View.GONE);
        mNavigationView.setOnNegativeTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag flips first, because getCheckedTotal below reads it to choose its
                // scope.
                isManageModel = !isManageModel;
                mNavigationView.setNegativeText(isManageModel ? "完成" : "管理");
                tv_price.setVisibility(isManageModel ? View.GONE : View.VISIBLE);
                // In settlement mode the count is a sum of quantities. For example, two checked
                // rows with quantities 2 and 3 show "结算 (5)".
                tv_settlement_delete.setText(isManageModel ? "删除" : "结算 (" + getCheckedTotal() + ")");
                tv_price.setText(priceText(getCheckedPrice()));
                if (null != mShoppingCartAdapter) {
                    mShoppingCartAdapter.setManageMode(isManageModel);
                }
            }
        });
    }

    /**
     * Left empty, so a load failure reported here changes nothing on screen.
     */
    @Override
    public void onLoadFail(String msg) {
    }

    @Override
    public void onStateError() {
        /* 点击重新加载 */
        cartList();
    }

    @Override
    public void onStateEmpty() {
        /* 点击重新加载 */
        cartList();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // 在其他界面显示购物车接收的商品id
        getIntentExtras();
        // Must run before cartList, because change2MoreOrderState reads mGoodsIds when the cart
        // arrives.
        cartList();
    }

    @Override
    protected void initListener() {
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the cart. If the cart is empty, cartList then restarts
                // recommendations at page 0.
                cartList();
            }
        });
        smart_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Only reachable while load-more is enabled, which means the recommendation grid
                // is showing.
                topGoodsList(false);
            }
        });
    }

    @Override
    protected void receiveEvent(BaseEventBus event) {
        super.receiveEvent(event);
        switch (event.code) {
            case EventbusConstant.ADD_PRODUCT_TO_CART:
            // Both events change the server-side cart, so the list and its totals are fetched
            // again.
            case EventbusConstant.CREATE_ORDER:
                cartList();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tv_settlement_delete, R.id.tv_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_settlement_delete:
                // This scans the current mode's scope; failed items are included only in manage
                // mode. It returns null when the cart is empty, and the check below covers both
                // null and an empty list.
                ArrayList<ShoppingCart.CartBean> checkedList = getCheckedList();
                if (checkedList == null || checkedList.size() == 0) {
                    showToast("请选择商品");
                    return;
                }
                // Deletion is confirmed through a dialog. deleteCart then collects ids using the
                // same scope as getCheckedList.
                if (isManageModel) {
                    CommonDialog commonDialog = new CommonDialog(this, "是否确认删除所选商品？", "");
                    commonDialog.setOnClickRightListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteCart();
                        }
                    });
                    new XPopup.Builder(ShoppingCartActivity.this).asCustom(commonDialog).show();
                } else {
                    // The manage flag is false here, so checkedList holds only valid items, and
                    // the price sums only valid rows.
                    confirmOrder(getCheckedPrice(), checkedList);
                }
                break;
            case R.id.tv_all:
                checkAll();
                break;
            default:
                break;
        }
    }

    /**
     * 在其他界面显示购物车接收的商品id
     */
    private void getIntentExtras() {
        // May be null when the extra is absent, and change2MoreOrderState returns early in that
        // case.
        mGoodsIds = getIntent().getStringArrayListExtra("goodsIds");
    }

    private void cartList() {
        addDisposable(BaseRetrofit.dawn().cartList().compose(BaseRxSchedulers.io_main()).subscribeWith(new BaseSubscriber<ShoppingCart>() {
            @Override
            public void onSuccess(ShoppingCart data, String toast) {
                // The boundary is taken before failed items are appended. change2MoreOrderState
                // returns the list it was given, so the failed items end up added to
                // data.unfailure itself.
                mUnfailureSize = data.unfailure.size();
                mCartList = change2MoreOrderState(data.unfailure);
                mCartList.addAll(data.failure);
                if (mCartList.size() != 0) {
                    setCategoryList(mCartList, mUnfailureSize);
                    mNavigationView.setNegativeVisibility(View.VISIBLE);
                    smart_refresh.setEnableLoadMore(false);
                    tv_unfailure_count.setText("共" + mUnfailureSize + "种商品");
                    // The count line is hidden when only failed items remain.
                    tv_unfailure_count.setVisibility(mUnfailureSize != 0 ? View.VISIBLE : View.GONE);
                    tv_price.setText(priceText(getCheckedPrice()));
                    int checkedCount = getCheckedCount();

                    // 按钮文字
                    tv_settlement_delete.setText(isManageModel ? "删除" : "结算 (" + getCheckedTotal() + ")");
                    // All-checked compares against the whole list in manage mode and against valid
                    // rows otherwise. For example, with 3 valid and 2 failed rows, 3 checked rows
                    // count as all only outside manage mode.
                    boolean isAllChecked = isManageModel ? checkedCount == mCartList.size() : checkedCount == mUnfailureSize;
                    tv_all.setCompoundDrawablesRelativeWithIntrinsicBounds(isAllChecked ? R.drawable.member_protocol_checked : R.drawable.member_protocol_unchecked, 0, 0, 0);
                    smart_refresh.finishRefresh();
                    mStateLayout.setStateLayout(null, mCartList);
                    rl_bottom.setVisibility(View.VISIBLE);
                    ll_empty_cart.setVisibility(View.GONE);
                } else {
                    // An empty cart hides the manage button and loads recommendations from page 0
                    // into the same list.
                    mNavigationView.setNegativeVisibility(View.INVISIBLE);
                    topGoodsList(true);
                    smart_refresh.setEnableLoadMore(true);
                    rl_bottom.setVisibility(View.GONE);
                    ll_empty_cart.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // On failure the previous mCartList is kept and handed to the state layout with no
                // error object.
                smart_refresh.finishRefresh();
                mStateLayout.setStateLayout(null, mCartList);
            }
        }));
    }

    /**
     * 跳转其他页面，有的商品显示状态为选中
     */
    private List<ShoppingCart.CartBean> change2MoreOrderState(List<ShoppingCart.CartBean> cartList) {
        if (mGoodsIds == null || mGoodsIds.size() == 0) {
            return cartList;
        }
        // Only the valid items are passed in here. mGoodsIds is never cleared, so each reload
        // marks these items again.
        for (int i = 0; i < cartList.size(); i++) {
            for (int j = 0; j < mGoodsIds.size(); j++) {
                ShoppingCart.CartBean cartBean = cartList.get(i);
                // For example, goods_id 12 with sku_name "Red" matches the entry "12Red".
                if (TextUtils.equals(cartBean.goods_id + cartBean.sku_name, mGoodsIds.get(j))) {
                    cartBean.isChecked = true;
                }
            }
        }
        return cartList;
    }

    private void setCategoryList(List<ShoppingCart.CartBean> categoryList, int unfailureSize) {
        // The adapter is created only once. Later loads hand the new data and valid count to it,
        // and put it back with a linear layout manager when the recommendation grid had the list.
        if (mShoppingCartAdapter == null) {
            mShoppingCartAdapter = new ShoppingCartAdapter(unfailureSize, categoryList);
        } else {
            mShoppingCartAdapter.setNewData(categoryList, unfailureSize);
        }
        // The identity check swaps the layout manager only when the list is coming back from the
        // recommendation grid.
        if (recycler.getAdapter() != mShoppingCartAdapter) {
            if (mGridDecoration != null) {
                recycler.removeItemDecoration(mGridDecoration);
            }
            recycler.setLayoutManager(new LinearLayoutManager(this));
            recycler.setAdapter(mShoppingCartAdapter);
        }

        // 数量增减
        mShoppingCartAdapter.setOnModifyCartNumListener(new ShoppingCartAdapter.OnModifyCartNumListener() {
            @Override
            public void onModify(int position, ShoppingCart.CartBean data, int num) {
                modifyCartNum(position, data, num);
            }
        });

        mShoppingCartAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only valid rows open the product detail. For example, with mUnfailureSize 3,
                // only positions 0 to 2 respond.
                if (position <= mUnfailureSize - 1) {
                    NavigationUtils.productDetail(ShoppingCartActivity.this, categoryList.get(position).goods_id);
                }
            }
        });

        mShoppingCartAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ShoppingCart.CartBean cartBean = categoryList.get(position);
                switch (view.getId()) {
                    // 切换选中状态
                    case R.id.iv_choice: {
                        // After the toggle, the totals and select-all icon are recomputed from the
                        // whole list, not adjusted by one.
                        cartBean.isChecked = !cartBean.isChecked;
                        mShoppingCartAdapter.notifyItemChanged(position);
                        // 价格变化，合计变化
                        tv_price.setText(priceText(getCheckedPrice()));
                        int checkedCount = getCheckedCount();
                        // 按钮文字
                        tv_settlement_delete.setText(isManageModel ? "删除" : "结算 (" + getCheckedTotal() + ")");

                        boolean isAllChecked = isManageModel ? checkedCount == mCartList.size() : checkedCount == mUnfailureSize;
                        tv_all.setCompoundDrawablesRelativeWithIntrinsicBounds(isAllChecked ? R.drawable.member_protocol_checked : R.drawable.member_protocol_unchecked, 0, 0, 0);
                    }
                    break;
                    case R.id.tv_sub:
                        // The decrement is skipped when it would drop below 1, so a row with
                        // quantity 1 stays at 1.
                        if (cartBean.goods_num - 1 >= 1) {
                            modifyCartNum(position, cartBean, cartBean.goods_num - 1);
                        }
                        break;
                    case R.id.tv_plus:
                        // No upper bound is checked here. The quantity shown afterwards is the one
                        // the server returns in modifyCartNum.
                        modifyCartNum(position, cartBean, cartBean.goods_num + 1);
                        break;
                    case R.id.tv_clear:
                        CommonDialog commonDialog = new CommonDialog(ShoppingCartActivity.this, "是否清除失效商品？", "");
                        commonDialog.setOnClickRightListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Clears every failed row after confirmation, whether or not it is
                                // checked.
                                deleteCart(true);
                            }
                        });
                        new XPopup.Builder(ShoppingCartActivity.this).asCustom(commonDialog).show();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void deleteCart() {
        deleteCart(false);
    }

    private void deleteCart(boolean isFailure) {
        // Ids are joined with a trailing comma, for example "5,9,". An empty string means nothing
        // to delete, so no request is sent.
        String ids = isFailure ? getFailureIds() : getCheckedIds();
        if (TextUtils.isEmpty(ids)) {
            showToast("请选择要删除的商品");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("cart_id", ids);
        addDisposable(BaseRetrofit.dawn().deleteCart(params).compose(BaseRxSchedulers.io_main()).subscribeWith(new BaseListSubscriber<String>() {
            @Override
            public void onSuccess(List<String> list, String toast) {
                // Reloads after deletion so the list and mUnfailureSize are rebuilt from the
                // server.
                cartList();
            }

            @Override
            public void onFailure(Throwable e) {
            }
        }));
    }

    /**
     * 获取选中的购物车id
     */
    private String getCheckedIds() {
        if (mCartList == null || mCartList.size() == 0) {
            return "";
        }
        StringBuilder ids = new StringBuilder();
        // In manage mode the loop covers the whole list; otherwise it covers only the first
        // mUnfailureSize rows.
        for (int i = 0; i < (isManageModel ? mCartList.size() : mUnfailureSize); i++) {
            if (mCartList.get(i).isChecked) {
                ids.append(mCartList.get(i).cart_id);
                ids.append(",");
            }
        }
        return ids.toString();
    }

    /**
     * 获取所选产品价格
     */
    private double getCheckedPrice() {
        BigDecimal price = BigDecimal.ZERO;
        // Only valid rows are priced, in both modes, so checked failed items never add to the
        // total.
        for (int i = 0; i < mUnfailureSize; i++) {
            ShoppingCart.CartBean cartBean = mCartList.get(i);
            if (cartBean.isChecked) {
                // Going through Double.toString and BigDecimal keeps each line total exact. For
                // example, 0.1 * 3 gives 0.30000000000000004 in plain double arithmetic. The
                // running sum is kept as a BigDecimal too.
                BigDecimal unitPrice = new BigDecimal(Double.toString(cartBean.goods_money));
                BigDecimal quantity = new BigDecimal(Integer.toString(cartBean.goods_num));
                price = price.add(unitPrice.multiply(quantity));
            }
        }
        // Converted back to double for priceText and for the "money" parameter in confirmOrder.
        return price.doubleValue();
    }

    private SpannableStringBuilder priceText(double price) {
        // Two spans: a grey, smaller label and a red, larger amount formatted by StoreUtils.
        return new SpanUtils()
                .append("合计 : ")
                .setForegroundColor(ContextCompat.getColor(this, R.color.c797878))
                .setFontSize((int) getResources().getDimension(R.dimen.pt_38))
                .append("¥ " + StoreUtils.retailFormatOrderPrice(price))
                .setForegroundColor(ContextCompat.getColor(this, R.color.ce02020))
                .setFontSize((int) getResources().getDimension(R.dimen.pt_46))
                .create();
    }

    /**
     * 选中数量
     */
    private int getCheckedCount() {
        int checkedCount = 0;
        if (mCartList == null || mCartList.size() == 0) {
            return 0;
        }
        // Counts rows, not quantities, over the same mode-dependent scope as getCheckedIds.
        for (int i = 0; i < (isManageModel ? mCartList.size() : mUnfailureSize); i++) {
            if (mCartList.get(i).isChecked) {
                checkedCount++;
            }
        }
        return checkedCount;
    }

    /**
     * 选中总个数
     */
    private int getCheckedTotal() {
        int checkedCount = 0;
        if (mCartList == null || mCartList.size() == 0) {
            return 0;
        }
        for (int i = 0; i < (isManageModel ? mCartList.size() : mUnfailureSize); i++) {
            if (mCartList.get(i).isChecked) {
                // Adds quantities rather than rows. For example, rows with goods_num 2 and 1 give
                // 3.
                checkedCount += mCartList.get(i).goods_num;
            }
        }
        return checkedCount;
    }

    /**
     * 全选
     */
    private void checkAll() {
        // 判断是全选还是全不选
        int checkedCount = getCheckedCount();
        // If every row in scope is checked, all are unchecked; otherwise all are checked. For
        // example, 2 of 3 checked gives false, so all three become checked.
        boolean checked = isManageModel ? checkedCount == mCartList.size() : checkedCount == mUnfailureSize;
        // Failed rows change only in manage mode, because the loop bound is the same scope as
        // above.
        for (int i = 0; i < (isManageModel ? mCartList.size() : mUnfailureSize); i++) {
            ShoppingCart.CartBean cartBean = mCartList.get(i);
            cartBean.isChecked = !checked;
        }
        // The icon shows the new state, which is the opposite of the state measured before the
        // loop.
        tv_all.setCompoundDrawablesRelativeWithIntrinsicBounds(checked ? R.drawable.member_protocol_unchecked : R.drawable.member_protocol_checked, 0, 0, 0);
        tv_price.setText(priceText(getCheckedPrice()));
        tv_settlement_delete.setText(isManageModel ? "删除" : "结算 (" + getCheckedTotal() + ")");
        if (null != mShoppingCartAdapter) {
            // A full refresh is used because any number of rows may have changed.
            mShoppingCartAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The local item is not touched until the server replies, so a failed request leaves the shown
     * quantity as it was.
     */
    private void modifyCartNum(int position, ShoppingCart.CartBean item, int num) {
        Map<String, String> params = new ArrayMap<>();
        params.put("cart_id", String.valueOf(item.cart_id));
        params.put("num", String.valueOf(num));
        addDisposable(BaseRetrofit.dawn().modifyCartNum(params).compose(BaseRxSchedulers.io_main()).subscribeWith(new BaseSubscriber<ShoppingCart.CartBean>() {
            @Override
            public void onSuccess(ShoppingCart.CartBean data, String toast) {
                // The server's quantity and line total are copied in before the totals below are
                // recomputed.
                item.goods_num = data.goods_num;
                item.total_money = data.total_money;
                mShoppingCartAdapter.notifyItemChanged(position);
                tv_price.setText(priceText(getCheckedPrice()));
                tv_settlement_delete.setText(isManageModel ? "删除" : "结算 (" + getCheckedTotal() + ")");
            }

            @Override
            public void onFailure(Throwable e) {
            }
        }));
    }

    private String getFailureIds() {
        if (mCartList == null || mCartList.size() == 0) {
            return "";
        }
        StringBuilder ids = new StringBuilder();
        // Takes every row from the boundary to the end, since all rows past mUnfailureSize are
        // failed items.
        for (int i = mUnfailureSize; i < mCartList.size(); i++) {
            ids.append(mCartList.get(i).cart_id);
            ids.append(",");
        }
        return ids.toString();
    }

    /**
     * 推荐商品
     */
    private void topGoodsList(final boolean refreshing) {
        // Saved so onFailure can put the page index back.
        final int previousStart = mStart;
        if (refreshing) {
            mStart = 0;
        } else {
            mStart++;
        }

        Map<String, String> params = new HashMap<>();
        params.put("start", String.valueOf(mStart));
        params.put("limit", String.valueOf(mLimit));
        addDisposable(BaseRetrofit.dawn().topGoodsList(params).compose(BaseRxSchedulers.io_main()).subscribeWith(new BaseListSubscriber<MallBean.Product>() {
            @Override
            public void onSuccess(List<MallBean.Product> list, String toast) {
                // A fresh load or first page replaces the list; later pages are appended to it.
                if (mProductList == null || refreshing) {
                    mProductList = list;
                } else {
                    mProductList.addAll(list);
                }
                setProductList(mProductList);
                mStateLayout.setStateLayout(null, mProductList);
                smart_refresh.finishRefresh();
                smart_refresh.finishLoadMore();
                // A short page marks the end. For example, 9 items with mLimit 15 stops further
                // load-more.
                if (list.size() < mLimit) {
                    smart_refresh.finishLoadMoreWithNoMoreData();
                }
                if (refreshing) {
                    // A fresh first page scrolls back to the top, since the list may have been
                    // showing cart rows or later pages.
                    recycler.scrollToPosition(0);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // A failed request puts the page back, so the next attempt asks for the same
                // page again and matches the pages still shown.
                mStart = previousStart;
                smart_refresh.finishRefresh();
                smart_refresh.finishLoadMore();
                mStateLayout.setStateLayout(e, mProductList);
            }
        }));
    }

    /**
     * The recommendation grid takes over the same RecyclerView the cart uses. The spacing
     * decoration is created once and added only when the grid takes over the list, so it is not
     * stacked on later loads.
     */
    private void setProductList(List<MallBean.Product> list) {
        if (mProductListAdapter == null) {
            mProductListAdapter = new ProductListAdapter(list);
            // The spacing comes from the pt_28 dimension converted with AdaptScreenUtils.pt2Px.
            mGridDecoration = new GridSpaceItemDecoration(AdaptScreenUtils.pt2Px(getResources().getDimension(R.dimen.pt_28)), true);
        } else {
            mProductListAdapter.setNewData(list);
        }
        if (recycler.getAdapter() != mProductListAdapter) {
            recycler.addItemDecoration(mGridDecoration);

            // Two columns for the recommendation grid.
            recycler.setLayoutManager(new GridLayoutManager(this, 2));
            recycler.setAdapter(mProductListAdapter);
        }
    }

    private ArrayList<ShoppingCart.CartBean> getCheckedList() {
        if (mCartList == null || mCartList.size() == 0) {
            // Returns null for an empty cart, which differs from an empty list when rows exist but
            // none is checked.
            return null;
        }
        ArrayList<ShoppingCart.CartBean> checkedList = new ArrayList<>();
        for (int i = 0; i < (isManageModel ? mCartList.size() : mUnfailureSize); i++) {
            ShoppingCart.CartBean cartBean = mCartList.get(i);
            if (cartBean.isChecked) {
                checkedList.add(cartBean);
            }
        }
        return checkedList;
    }

    private void confirmOrder(double totalPrice, final ArrayList<ShoppingCart.CartBean> checkedList) {
        Map<String, String> params = new HashMap<>();
        // The amount is sent as String.valueOf of the double, for example 0.3 becomes "0.3".
        params.put("money", String.valueOf(totalPrice));
        BaseSubscriber<ConfirmOrder> requestBody = BaseRetrofit.dawn().confirmOrder(params).compose(BaseRxSchedulers.io_main()).subscribeWith(new BaseSubscriber<ConfirmOrder>() {
            @Override
            public void onSuccess(ConfirmOrder data, String toast) {
                // Opens the order page with the checked rows and the server's confirmation data.
                NavigationUtils.order(ShoppingCartActivity.this, checkedList, data);
            }

            @Override
            public void onFailure(Throwable e) {
            }
        });
        // The subscriber is registered with BaseRetrofit under this activity's simple class name
        // instead of through addDisposable.
        BaseRetrofit.add(getClass().getSimpleName(), requestBody);
    }
}
