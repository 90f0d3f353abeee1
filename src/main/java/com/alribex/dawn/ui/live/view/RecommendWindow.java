/*
 * Shows the host's list of goods for a live room in the same bottom popup layout as the audience
 * window. This window also registers on the default EventBus in initView and unregisters when
 * dismissed. A delete tap sends a socket message and calls goodsToRoom, and the explain buttons
 * only send socket messages. Each action records the type that succeed later reads to pick its
 * toast. succeed and any LivePlayMessage received while registered both reload the whole list.
 */
package com.alribex.dawn.ui.live.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.alribex.dawn.mvp.common.SucceedHandle;
import com.alribex.dawn.mvp.live_new.GetLiveGoodsHandle;
import com.alribex.dawn.mvp.live_new.GetLiveGoodsPresenter;
import com.alribex.dawn.mvp.live_new.GoodsToRoomPresenter;
import com.alribex.dawn.mvp.live_new.TopLiveGoodsPresenter;
import com.alribex.dawn.ui.live.SocketUtil.LiveSocketUtil;
import com.alribex.dawn.ui.live.adapter.RecommendAdapter;
import com.alribex.dawn.ui.live.entity.LiveGoodBean;
import com.alribex.dawn.utils.DensityUtil;
import com.fenretra.im_lib.entity.LivePlayMessage;
import com.sellano.common_sdk.base.BaseView;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.proxy.ActivityProxyImpl;
import com.sellano.common_sdk.proxy.IActivityMvpProxy;
import com.sellano.common_sdk.utils.HToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//直播产品列表 主播
public class RecommendWindow implements BaseView, GetLiveGoodsHandle, SucceedHandle {

    @BindView(R.id.rv)
    RecyclerView rv;
    private Context mContext;
    RecommendAdapter recommendAdapter;
    private PopupWindow pw;
    /**
     * Chooses between replacing and appending the list. No method here changes it, so each load
     * replaces the list.
     */
    int start = 0;
    String TAG = RecommendWindow.class.getSimpleName();
    private View view;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * type holds the last action taken on a child view: "delete", "1" or "2". succeed reads it to
     * choose which toast to show.
     */
    String room_no, type;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @InjectPresenter
    GetLiveGoodsPresenter getLiveGoodsPresenter;
    @InjectPresenter
    GoodsToRoomPresenter goodsToRoomPresenter;
    @InjectPresenter
    TopLiveGoodsPresenter topLiveGoodsPresenter;
    protected IActivityMvpProxy mActivityProxyImpl;

    public RecommendWindow(View anchor, Context mContext, String room_no) {
        this.mContext = mContext;
        this.view = anchor;
        this.room_no = room_no;
        pw = new PopupWindow(mContext);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.recommend_window, null);
        ButterKnife.bind(this, inflate);
        pw.setContentView(inflate);
        pw.setHeight(DensityUtil.dip2px(mContext, 450));
        pw.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pw.setFocusable(true);
        pw.setOutsideTouchable(false);  //外部不可以点击消失
        pw.setTouchable(true);  //设置这个window可以被触摸
        pw.update();
        pw.setBackgroundDrawable(new ColorDrawable(0));
        // The dismiss listener is the single teardown point: it unbinds the presenter and undoes
        // the register done in initView.
        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mActivityProxyImpl != null) {
                    mActivityProxyImpl.unbindPresenter();
                }
                // The isRegistered check avoids unregistering a subscriber that was never
                // registered.
                if (EventBus.getDefault().isRegistered(RecommendWindow.this)) {
                    EventBus.getDefault().unregister(RecommendWindow.this);
                }
            }
        });
        pw.setAnimationStyle(R.style.AnimationPreview);
        pw.showAtLocation(anchor, Gravity.BOTTOM, 0, 0); //设置layout在PopupWindow中显示的位置
        // The presenter has to be bound before initView, because initView requests goods through
        // getLiveGoodsPresenter.
        bindPresenter();
        initView();
    }

    private void initView() {
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        recommendAdapter = new RecommendAdapter(null);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(recommendAdapter);
        initListener();
        getLiveGoodsPresenter.getLiveGoods(room_no);
    }

    private void initListener() {
        recommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The id passes through String.valueOf before it is used in the socket and
                // presenter calls.
                String goodsId = String.valueOf(recommendAdapter.getItem(position).getId());  //直播商品ID
                switch (view.getId()) {
                    // A delete sends the socket value "2" and then asks goodsToRoom to delete the
                    // item. Its success reaches succeed, which shows the delete toast and reloads
                    // the list.
                    case R.id.iv_delete:   //删除
                        type = "delete";
                        LiveSocketUtil.topLiveGoods(mContext,goodsId, "2");

                        goodsToRoomPresenter.goodsToRoom(goodsId, type);
                        break;
                    // Sets the item as being explained: this branch only sends the socket value
                    // "1", and no presenter request follows here.
                    case R.id.tv_explain:  //设置讲解中
                        type = "1";
                        LiveSocketUtil.topLiveGoods(mContext,goodsId, "1");
                        break;
                    case R.id.tv_explaining:  //取消讲解
                        type = "2";
                        LiveSocketUtil.topLiveGoods(mContext,goodsId, "2");
                        break;
                }
            }
        });
    }

    /**
     * Both buttons dismiss this popup first, which unbinds the presenter and unregisters from the
     * bus. The add button then opens AddGoodWindow anchored at the clicked view.
     */
    @OnClick({R.id.fl_add, R.id.fl_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_add:  //新增
                pw.dismiss();
                new AddGoodWindow(view, mContext);

                break;
            case R.id.fl_del:
                pw.dismiss();
                break;

        }
    }

    protected void bindPresenter() {
        mActivityProxyImpl = createActivityProxy();
        mActivityProxyImpl.bindAndCreatePresenter();
    }

    private IActivityMvpProxy createActivityProxy() {
        if (mActivityProxyImpl == null) {
            mActivityProxyImpl = new ActivityProxyImpl(this);
        }
        return mActivityProxyImpl;
    }

    @Override
    public void onLoadFail(String msg) {
        if (llEmpty != null) {
            llEmpty.setVisibility(View.VISIBLE);
        }

        HToastUtil.showShort(msg);
    }

    @Override
    public void getLiveGoods(LiveGoodBean bean) {
        tvTitle.setText(mContext.getString(R.string.recommended_good, String.valueOf(bean.getCount())));
        // Unbinding the views sets llEmpty to null, so a reply that arrives after that stops here,
        // once the title is set.
        if (llEmpty == null) {
            return;
        }
        if (start == 0) {
            recommendAdapter.setNewData(bean.getList());
        } else {
            recommendAdapter.addData(bean.getList());
        }
        // For example, a first load (start 0) with zero items shows the empty view, and any
        // non-empty list hides it.
        if (start == 0 && bean.getList().size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.GONE);
        }

    }

    @Override
    public void succeed() {
        // Branches on the value type received from the last child click, and then refreshes the
        // list from the room.
        if (type.equals("add")) {
            HToastUtil.showShort("添加成功");
        } else if (type.equals("delete")) {
            HToastUtil.showShort("删除成功");
        } else if (type.equals("1")) {
            HToastUtil.showShort("设置讲解中成功");
        } else if (type.equals("2")) {
            HToastUtil.showShort("取消讲解成功");
        }


        getLiveGoodsPresenter.getLiveGoods(room_no);

    }


    /**
     * Delivered on the main thread for any LivePlayMessage posted on the default bus between
     * initView and dismiss. Each one triggers a full reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSomethingElse(LivePlayMessage message) {
        getLiveGoodsPresenter.getLiveGoods(room_no);

    }

}
