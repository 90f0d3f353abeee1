/*
 * Shows the shop's goods for a live room, with keyword search, pull-to-refresh and paged loading.
 * Each request goes through GetShopGoodsPresenter and returns in getShopGood; on a first page that
 * method puts the room's cart goods (igoods) at the head of the list, marked is_room "1", before
 * initData fills the adapter. Row buttons add or remove a good through GoodsToRoomPresenter, or
 * send explain messages through LiveSocketUtil, and succeed shows a toast for the stored type and
 * reloads page one. LivePlayMessage events also reload page one, and network failures show a retry
 * panel that repeats the last request.
 */
package com.alribex.dawn.ui.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alribex.dawn.R;
import com.alribex.dawn.mvp.common.SucceedHandle;
import com.alribex.dawn.mvp.live_new.GetShopGoodHandle;
import com.alribex.dawn.mvp.live_new.GetShopGoodsPresenter;
import com.alribex.dawn.mvp.live_new.GoodsToRoomPresenter;
import com.alribex.dawn.mvp.live_new.TopLiveGoodsPresenter;
import com.alribex.dawn.ui.live.SocketUtil.LiveSocketUtil;
import com.alribex.dawn.ui.live.adapter.LiveGoodAdapter;
import com.alribex.dawn.ui.live.entity.ShopGoodBean;
import com.fenretra.im_lib.entity.LivePlayMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveGoodActivity extends BaseMvpActivity implements OnRefreshLoadMoreListener, GetShopGoodHandle, SucceedHandle {

    /**
     * Created in initRv, which loadData runs before the first request, so responses always find an
     * adapter.
     */
    LiveGoodAdapter liveGoodAdapter;
    @BindView(R.id.common_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.common_srl)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.rl_no_network)
    RelativeLayout rlNoNetwork;
    @BindView(R.id.txt_retry)
    TextView txtRetry;
    private boolean isRefresh;
    /**
     * Whether the request in flight is a next page; loadData sets it, and getShopGood and initData
     * read it when the response arrives.
     */
    private boolean isMore;
    /**
     * Set only by the retry button, so the next successful response hides the no-network panel and
     * shows the list again.
     */
    private boolean netState = false;
    /**
     * Offset sent with the goods request. It is 0 for a first page, or the adapter's row count less
     * the merged cart goods for the next page.
     */
    private int start = 0;
    /**
     * Number of cart goods merged at the head of the adapter on the last first page; the next-page
     * offset subtracts it because the server's paging counts only plain goods.
     */
    private int cartCount = 0;

    @InjectPresenter
    GetShopGoodsPresenter getShopGoodsPresenter;
    @InjectPresenter
    GoodsToRoomPresenter goodsToRoomPresenter;
    @InjectPresenter
    TopLiveGoodsPresenter topLiveGoodsPresenter;

    /**
     * Last row action ("add", "delete", "1" or "2"), read by succeed to pick its toast.
     */
    String type;


    // 启动该类的入口函数
    public static void start(Context context) {
        Intent intent = new Intent(context, LiveGoodActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_good;
    }

    @Override
    protected void createView() {
        // EventBus throws if the same subscriber registers twice, so registration happens only
        // when not yet registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            //加上判断
            EventBus.getDefault().register(this);
        }
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadData() {
        // initRv must run first: it creates the adapter that the response handlers fill and
        // attaches the search listener.
        initRv();
        onRefresh(mRefreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = !isRefresh;
        loadData(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadData(true);
    }

    /**
     * Shared path for refresh, load-more, search edits, success and events; only the offset
     * differs between first and next pages.
     */
    private void loadData(boolean isMore) {
        this.isMore = isMore;
        if (!isMore) {
            start = 0;
        } else {
            // Example: 3 cart goods plus 10 goods make 13 rows, so the next request starts at 13 -
            // 3 = 10.
            start = liveGoodAdapter.getData().size() - cartCount;
        }
        String keyword = et.getText().toString();
        getShopGoodsPresenter.getShopGoods(keyword, String.valueOf(start));
    }

    /**
     * A first page replaces the adapter data only when non-empty and clears the no-more flag; a
     * next page appends and sets no-more on an empty or null list.
     */
    private void initData(List<ShopGoodBean.GoodsBean> list) {
        if (!isMore) {
            if (list != null && list.size() != 0) {
                liveGoodAdapter.setNewData(list);
                mRefreshLayout.finishRefresh();
            } else {
                mRefreshLayout.finishRefresh();
            }
            mRefreshLayout.setNoMoreData(false);
        } else {
            if (list != null) liveGoodAdapter.addData(list);
            if (list == null || list.size() == 0) {
                mRefreshLayout.setNoMoreData(true);
            }
            mRefreshLayout.finishLoadMore();
        }
        if (list != null && list.size() > 0) {
            mRefreshLayout.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        } else {
            // An empty next page keeps the current list visible; only an empty first page swaps to
            // the empty view, leaving the old rows in the adapter.
            if (!isMore) {
                llEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
            }
        }
    }

    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        liveGoodAdapter = new LiveGoodAdapter(null);
        mRecyclerView.setAdapter(liveGoodAdapter);
        // Each button stores its type before acting so succeed can match the toast to the action.
        liveGoodAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            String id = String.valueOf(liveGoodAdapter.getItem(position).getId());
            switch (view.getId()) {
                case R.id.iv_add:
                    // 购物车 上架
                    type = "add";
                    goodsToRoomPresenter.goodsToRoom(id, type);
                    break;
                case R.id.iv_delete:
                    // 购物车 下架
                    type = "delete";
                    // Cart goods carry is_room "1" (set in getShopGood), so removing one first
                    // sends the same "2" socket message that cancels explaining.
                    if ("1".equals(liveGoodAdapter.getItem(position).getIs_room())) {
                        LiveSocketUtil.topLiveGoods(LiveGoodActivity.this, id, "2");
                    }
                    goodsToRoomPresenter.goodsToRoom(id, type);
                    break;
                case R.id.tv_explain:
                    // 设为讲解中
                    type = "1";
                    // Explain actions go only over the socket here; no presenter request is made
                    // for them.
                    LiveSocketUtil.topLiveGoods(LiveGoodActivity.this, id, "1");
                    break;
                case R.id.tv_explaining:
                    // 取消讲解中
                    type = "2";
                    LiveSocketUtil.topLiveGoods(LiveGoodActivity.this, id, "2");
                    break;
                default:
                    break;
            }
        });

        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including each keystroke, starts a new first-page request with the
                // current text as keyword.
                loadData(false);
            }
        });
    }

    @Override
    public void getShopGood(ShopGoodBean bean) {
        // A response after a retry restores the list that onLoadFail hid.
        if (netState) {
            mRefreshLayout.setVisibility(View.VISIBLE);
            rlNoNetwork.setVisibility(View.GONE);
            netState = false;
        }

        List<ShopGoodBean.GoodsBean> goodsBeans = bean.getGoods();
        List<ShopGoodBean.IgoodsBean> igoodsBeans = bean.getIgoods();
        ShopGoodBean.GoodsBean goodsBean;
        // 将购物车的商品数据 添加到商品goods 集合中
        if (!isMore) {
            // Only a first page resets the count; next pages keep it so the offset in loadData
            // stays consistent.
            cartCount = igoodsBeans.size();
        }
        for (int i = 0; !isMore && i < igoodsBeans.size(); i++) {
            goodsBean = new ShopGoodBean.GoodsBean();
            goodsBean.setId(igoodsBeans.get(i).getId());
            goodsBean.setTitle(igoodsBeans.get(i).getTitle());
            goodsBean.setSell_num(igoodsBeans.get(i).getSell_num());
            goodsBean.setMin_amount(igoodsBeans.get(i).getMin_amount());
            goodsBean.setMax_amount(igoodsBeans.get(i).getMax_amount());
            goodsBean.setCover(igoodsBeans.get(i).getCover());
            goodsBean.setAuser_id(igoodsBeans.get(i).getAuser_id());
            goodsBean.setIs_room("1");
            goodsBean.setTop(igoodsBeans.get(i).getTop());
            goodsBean.setProportion(igoodsBeans.get(i).getProportion());
            // Inserting each at index 0 reverses the cart order: igoods [A, B, C] end up as [C, B,
            // A, goods...].
            goodsBeans.add(0, goodsBean);
        }

        initData(bean.getGoods());
    }

    @Override
    public void onLoadFail(String msg) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Only the two network-error messages show the retry panel; any other message is toasted.
        if (!getString(R.string.no_network).equals(msg) && !getString(R.string.check_network).equals(msg)) {
            HToastUtil.showShort(msg);
        } else {
            rlNoNetwork.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
            // Retry repeats the request with the current keyword and the last computed offset;
            // each failure replaces the previous listener.
            txtRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    netState = true;
                    getShopGoodsPresenter.getShopGoods(et.getText().toString(), String.valueOf(start));
                }
            });
        }
    }

    @Override
    public void succeed() {
        if (type.equals("add")) {
            HToastUtil.showShort("添加成功");
        } else if (type.equals("delete")) {
            HToastUtil.showShort("删除成功");
        } else if (type.equals("1")) {
            HToastUtil.showShort("设置讲解中成功");
        } else if (type.equals("2")) {
            HToastUtil.showShort("取消讲解成功");
        }
        // After any action the first page reloads so is_room flags and cart rows match the server.
        loadData(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread; any LivePlayMessage reloads the first page with the current
     * keyword.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSomethingElse(LivePlayMessage message) {

        loadData(false);
    }
}
