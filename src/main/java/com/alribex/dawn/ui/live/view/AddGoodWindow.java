/*
 * Shows a full-screen bottom popup listing shop goods that can be added to or removed from a live
 * room, or marked and unmarked as being explained. The constructor shows the popup, binds the
 * injected presenters through the proxy, registers with EventBus and requests the first page
 * filtered by the search text. Each goods result goes through getShopGood, which puts the room's
 * goods in front on a first page and hands the list to initData. Item actions call a presenter or
 * LiveSocketUtil, while succeed, search edits, pull-to-refresh and LivePlayMessage events all
 * reload from offset 0. Dismissing the popup unbinds the presenters and unregisters from EventBus.
 */
package com.alribex.dawn.ui.live.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.sellano.common_sdk.base.BaseView;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.proxy.ActivityProxyImpl;
import com.sellano.common_sdk.proxy.IActivityMvpProxy;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Passed to ActivityProxyImpl as the view, so the presenter callbacks onLoadFail, getShopGood and
 * succeed land on this window.
 */
public class AddGoodWindow implements BaseView, OnRefreshLoadMoreListener, GetShopGoodHandle, SucceedHandle {
    private Context mContext;
    private View view;
    private PopupWindow pw;


    @BindView(R.id.common_srl)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.common_rv)
    RecyclerView mRecyclerView;
    LiveGoodAdapter liveGoodAdapter;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @InjectPresenter
    GetShopGoodsPresenter getShopGoodsPresenter;
    @InjectPresenter
    GoodsToRoomPresenter goodsToRoomPresenter;
    @InjectPresenter
    TopLiveGoodsPresenter topLiveGoodsPresenter;
    @BindView(R.id.et)
    EditText et;
    //无网络状态页面
    @BindView(R.id.rl_no_network)
    RelativeLayout rlNoNetwork;
    @BindView(R.id.txt_retry)
    TextView txtRetry;

    protected IActivityMvpProxy mActivityProxyImpl;
    /**
     * Set when the retry button sends a request, so the next successful result brings the list
     * back and hides the no-network page.
     */
    private boolean netState = false;
    /**
     * Mode of the request in flight, read later by getShopGood and initData: false replaces the
     * list from offset 0, true appends a page.
     */
    private boolean isMore;
    private boolean isRefresh;

    /**
     * Last item action: "add", "delete", "1" or "2". Each value matches one toast branch in
     * succeed.
     */
    String type;
    /**
     * Offset sent as a string with every goods request.
     */
    int start = 0;
    /**
     * Number of room goods put in front on the last first-page load. loadData subtracts it from
     * the adapter size so load-more offsets count only shop goods.
     */
    int roomCount = 0;

    public AddGoodWindow(View view, Context mContext) {
        this.mContext = mContext;
        this.view = view;

        // The popup fills the screen over a transparent background and is focusable so the search
        // box can take input.
        pw = new PopupWindow(mContext);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.add_good_window, null);
        // Fills the @BindView fields and click handlers from the inflated layout. They stay null
        // until this runs, so it must come before initView.
        ButterKnife.bind(this, contentView);

        pw.setContentView(contentView);
        pw.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        pw.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        pw.setFocusable(true);
        pw.setOutsideTouchable(false);
        pw.setTouchable(true);
        pw.update();
        ColorDrawable dw = new ColorDrawable(0x00000000);
        pw.setBackgroundDrawable(dw);
        // Cleanup on dismiss. The null check covers a dismiss that comes before bindPresenter has
        // set the proxy.
        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mActivityProxyImpl != null)
                    mActivityProxyImpl.unbindPresenter();
                if (EventBus.getDefault().isRegistered(AddGoodWindow.this)) {
                    EventBus.getDefault().unregister(AddGoodWindow.this);
                }
            }
        });
        pw.setAnimationStyle(R.style.AnimationPreview);
        pw.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // Presenters must be bound before initView, because initView calls getShopGoodsPresenter
        // at once.
        bindPresenter();

        initView();

    }

    private void initView() {
        // The guard keeps the window from registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // The adapter starts empty and gets its data only through setNewData or addData in
        // initData.
        liveGoodAdapter = new LiveGoodAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(liveGoodAdapter);
        initListener();
        getShopGoodsPresenter.getShopGoods(et.getText().toString(), start + "");
    }

    private void initListener() {
        liveGoodAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The item id as a string, used by every action below.
            String id = liveGoodAdapter.getItem(position).getId() + "";
            switch (view.getId()) {
                case R.id.iv_add:
                    type = "add";
                    goodsToRoomPresenter.goodsToRoom(id, type);
                    break;
                // Room goods have is_room "1" (getShopGood sets it). Deleting one first sends
                // state "2" over the socket to stop the explanation, then asks to remove it.
                case R.id.iv_delete:
                    type = "delete";
                    if ("1".equals(liveGoodAdapter.getItem(position).getIs_room())) {
                        //先下架讲解中的商品
                        LiveSocketUtil.topLiveGoods(mContext, id, "2");
                    }
                    goodsToRoomPresenter.goodsToRoom(id, type);
                    break;
                // The explain states are sent only through LiveSocketUtil. type "2" and "1" match
                // the last two branches in succeed.
                case R.id.tv_explaining:
                    //取消讲解
                    type = "2";
                    LiveSocketUtil.topLiveGoods(mContext, id, "2");
                    break;
                case R.id.tv_explain:
                    // 设置讲解中
                    type = "1";
                    LiveSocketUtil.topLiveGoods(mContext, id, "1");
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
                // Every edit reruns the search from offset 0, one request per change.
                loadData(false);
            }
        });
    }

    /**
     * Both ids dismiss the popup, which runs the unbind and unregister steps in the dismiss
     * listener.
     */
    @OnClick({R.id.fl_del, R.id.top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_del:
            case R.id.top:
                pw.dismiss();
                break;
        }
    }

    protected void bindPresenter() {
        mActivityProxyImpl = createActivityProxy();
        mActivityProxyImpl.bindAndCreatePresenter();
    }

    /**
     * Creates the proxy only once, with this window as its view.
     */
    private IActivityMvpProxy createActivityProxy() {
        if (mActivityProxyImpl == null) {
            mActivityProxyImpl = new ActivityProxyImpl<>(this);
        }
        return mActivityProxyImpl;
    }

    @Override
    public void onLoadFail(String msg) {
        // Stops both spinners, because the failed request could have been a refresh or a
        // load-more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Only the two network message strings switch to the no-network page. Any other message is
        // shown as a toast.
        if (mContext.getString(R.string.no_network).equals(msg) || mContext.getString(R.string.check_network).equals(msg)) {
            rlNoNetwork.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
            txtRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry keeps the current offset and sets netState, so the next result swaps
                    // the pages back.
                    netState = true;
                    getShopGoodsPresenter.getShopGoods(et.getText().toString(), start + "");
                }
            });
        } else {
            HToastUtil.showShort(msg);
        }
    }

    @Override
    public void getShopGood(ShopGoodBean shopGoodBean) {
        if (netState) {
            mRefreshLayout.setVisibility(View.VISIBLE);
            rlNoNetwork.setVisibility(View.GONE);
            netState = false;
        }
        // The goods list from the bean is changed in place below before it is handed to initData.
        List<ShopGoodBean.GoodsBean> goodsBeans = shopGoodBean.getGoods();
        List<ShopGoodBean.IgoodsBean> igoodsBeans = shopGoodBean.getIgoods();

        //直播间已添加的商品单独返回，标记为已上架后插入列表顶部
        if (!isMore)
            roomCount = igoodsBeans.size();
        // Room goods are skipped on load-more. Inserting each one at index 0 reverses their order:
        // igoods [A, B] over goods [X] gives [B, A, X].
        for (int i = 0; !isMore && i < igoodsBeans.size(); i++) {
            ShopGoodBean.IgoodsBean igoodsBean = igoodsBeans.get(i);

            ShopGoodBean.GoodsBean goodsBean = new ShopGoodBean.GoodsBean();
            goodsBean.setId(igoodsBean.getId());
            goodsBean.setTitle(igoodsBean.getTitle());
            goodsBean.setSell_num(igoodsBean.getSell_num());
            goodsBean.setMin_amount(igoodsBean.getMin_amount());
            goodsBean.setMax_amount(igoodsBean.getMax_amount());
            goodsBean.setCover(igoodsBean.getCover());
            goodsBean.setAuser_id(igoodsBean.getAuser_id());
            goodsBean.setIs_room("1");
            goodsBean.setTop(igoodsBean.getTop());
            goodsBean.setProportion(igoodsBean.getProportion());
            goodsBeans.add(0, goodsBean);
        }
        initData(shopGoodBean.getGoods());
    }

    @Override
    public void succeed() {
        // Shows the toast for the last action, then reloads from offset 0 so the room state is
        // shown fresh.
        if (type.equals("add")) {
            HToastUtil.showShort("添加成功");
        } else if (type.equals("delete")) {
            HToastUtil.showShort("删除成功");
        } else if (type.equals("1")) {
            HToastUtil.showShort("设置讲解中成功");
        } else if (type.equals("2")) {
            HToastUtil.showShort("取消讲解成功");
        }
        loadData(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadData(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = !isRefresh;
        loadData(false);
    }

    /**
     * Refresh starts at 0. Load-more starts at the adapter's current size minus the
     * prepended room goods, e.g. 3 room goods + 10 goods gives start "10".
     */
    private void loadData(boolean isMore) {
        // Stored so the response handlers know whether to replace or append the list.
        this.isMore = isMore;
        if (!isMore) {
            start = 0;
        } else {
            start = liveGoodAdapter.getData().size() - roomCount;
        }
        getShopGoodsPresenter.getShopGoods(et.getText().toString(), start + "");
    }

    private void initData(List<ShopGoodBean.GoodsBean> goodsBeans) {
        // On a first page an empty result leaves the adapter's old items in place but shows the
        // empty page below. Resetting no-more data lets load-more work again after a refresh.
        if (!isMore) {
            if (goodsBeans == null || goodsBeans.size() == 0) {
                mRefreshLayout.finishRefresh();
            } else {
                liveGoodAdapter.setNewData(goodsBeans);
                mRefreshLayout.finishRefresh();
            }
            mRefreshLayout.setNoMoreData(false);
        } else {
            // On load-more a null or empty page marks the end, so the refresh layout stops asking
            // for more.
            if (goodsBeans != null) liveGoodAdapter.addData(goodsBeans);
            if (goodsBeans == null || goodsBeans.size() == 0) {
                mRefreshLayout.setNoMoreData(true);
            }
            mRefreshLayout.finishLoadMore();
        }

        //控制空页面的显示与隐藏
        if (goodsBeans != null && goodsBeans.size() > 0) {
            mRefreshLayout.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        } else if (!isMore) {
            llEmpty.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Any LivePlayMessage, delivered on the main thread, reloads the list from offset 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSomethingElse(LivePlayMessage message) {
        loadData(false);
    }
}
