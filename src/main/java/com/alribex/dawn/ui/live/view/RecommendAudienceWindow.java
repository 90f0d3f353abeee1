/*
 * Shows the audience's list of goods for a live room in a popup 450 dp tall at the bottom of the
 * anchor's window. The constructor inflates the layout, binds its views, shows the popup, binds
 * the presenter, and then requests the room's goods. The goods arrive in getLiveGoods, and errors
 * arrive in onLoadFail. Tapping a child view in a row posts an AddCartEvent on the default
 * EventBus. Tapping the row itself closes the popup and opens the product detail. Dismissing the
 * popup by any route unbinds the presenter.
 */
package com.alribex.dawn.ui.live.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.alribex.dawn.mvp.live_new.GetLiveGoodsHandle;
import com.alribex.dawn.mvp.live_new.GetLiveGoodsPresenter;
import com.alribex.dawn.ui.live.adapter.RecommendAudienceAdapter;
import com.alribex.dawn.ui.live.entity.AddCartEvent;
import com.alribex.dawn.ui.live.entity.LiveGoodBean;
import com.alribex.dawn.utils.DensityUtil;
import com.alribex.dawn.utils.NavigationUtils;
import com.sellano.common_sdk.base.BaseView;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.proxy.ActivityProxyImpl;
import com.sellano.common_sdk.proxy.IActivityMvpProxy;
import com.sellano.common_sdk.utils.HToastUtil;

import org.greenrobot.eventbus.EventBus;

//直播产品列表  观众
public class RecommendAudienceWindow implements BaseView , GetLiveGoodsHandle {

    @BindView(R.id.rv)
    RecyclerView rv;
    private Context mContext;
    RecommendAudienceAdapter recommendAdapter;
    private PopupWindow pw;
    /**
     * Chooses between replacing the list (0) and appending to it. No method of this class changes
     * it, so each result replaces the list.
     */
    int start = 0;
    String TAG = RecommendAudienceWindow.class.getSimpleName();
    private View view;
    @InjectPresenter
    GetLiveGoodsPresenter getLiveGoodsPresenter;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.fl_add)
    FrameLayout flAdd;
    String room_no;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    String anchorId;
    /**
     * Created lazily in createActivityProxy, bound in bindPresenter and unbound in the dismiss
     * listener.
     */
    protected IActivityMvpProxy mActivityProxyImpl;

    public RecommendAudienceWindow(View anchor, Context mContext, String room_no, String anchorId) {
        this.mContext = mContext;
        this.view = anchor;
        this.room_no = room_no;
        this.anchorId = anchorId;
        pw = new PopupWindow(mContext);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.recommend_window, null);
        ButterKnife.bind(this, inflate);
        pw.setContentView(inflate);
        // 450 dp is converted to pixels for the current screen density, and the width fills the
        // parent.
        pw.setHeight(DensityUtil.dip2px(mContext, 450));
        pw.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pw.setFocusable(true);
        pw.setOutsideTouchable(false);  //外部不可以点击消失
        pw.setTouchable(true);  //设置这个window可以被触摸
        pw.update();
        // ColorDrawable(0) is a fully transparent background.
        pw.setBackgroundDrawable(new ColorDrawable(0));
        // Releases the presenter bound in bindPresenter. The null check covers a dismiss that
        // happens before the proxy exists.
        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mActivityProxyImpl != null) {
                    mActivityProxyImpl.unbindPresenter();
                }
            }
        });
        pw.setAnimationStyle(R.style.AnimationPreview);
        pw.showAtLocation(anchor, Gravity.BOTTOM, 0, 0); //设置layout在PopupWindow中显示的位置
        // initView calls getLiveGoodsPresenter right away, so the presenter proxy has to be bound
        // first.
        bindPresenter();
        initView();
    }

    private void initView() {
        recommendAdapter = new RecommendAudienceAdapter(null);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(recommendAdapter);
        // The layout is shared with the host's window, and its add button is hidden in this
        // audience view.
        flAdd.setVisibility(View.GONE);
        initListener();
        // The reply comes back through getLiveGoods on success or onLoadFail on failure.
        getLiveGoodsPresenter.getLiveGoods(room_no);

    }

    private void initListener() {
        recommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each value passes through String.valueOf, so a null id, cover, amount or title
                // becomes the text "null".
                String goodsId = String.valueOf(recommendAdapter.getItem(position).getId());
                String cover = String.valueOf(recommendAdapter.getItem(position).getCover());
                String minAmount = String.valueOf(recommendAdapter.getItem(position).getMin_amount());
                String title = String.valueOf(recommendAdapter.getItem(position).getTitle());
                // The cover is joined to a fixed URL prefix before posting. Any subscriber to
                // AddCartEvent on the default bus receives the four strings.
                EventBus.getDefault().post(new AddCartEvent(goodsId,"http://media-bucket.example/"+ cover,minAmount,title));
            }
        });

        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The popup is dismissed first, which unbinds the presenter, and the app then
                // navigates using the tapped item's id.
                pw.dismiss();
                NavigationUtils.productDetail(mContext,recommendAdapter.getItem(position).getId());
            }
        });
    }

    @OnClick({R.id.fl_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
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
    public void getLiveGoods(LiveGoodBean bean) {
        // The title is formatted from the resource string with the total count, and it is set even
        // when llEmpty is null.
        tvTitle.setText(mContext.getString(R.string.recommended_good, String.valueOf(bean.getCount())));

        // Unbinding the views sets llEmpty to null, so a reply that arrives late stops here.
        if (llEmpty == null) {
            return;
        }

        if (start == 0) {
            recommendAdapter.setNewData(bean.getList());
        } else {
            recommendAdapter.addData(bean.getList());
        }
        // The empty view shows only when the first page is empty. With start 0 and a list of size
        // 0, llEmpty becomes visible; otherwise it is hidden.
        if (start == 0 && bean.getList().size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.GONE);
        }

    }

    @Override
    public void onLoadFail(String msg) {
        // On failure the empty view is shown and the message is shown as a short toast.
        if (llEmpty != null) {
            llEmpty.setVisibility(View.VISIBLE);
        }

        HToastUtil.showShort(msg);
    }

    public void setFocus() {
        if (pw != null) {
            pw.setFocusable(true);
        }
    }

    /**
     * Returns false when there is no popup.
     */
    public boolean isShowing() {
        boolean showing = false;
        if (pw != null) {
            showing = pw.isShowing();
        }
        return showing;
    }

    /**
     * The check skips a second dismiss. A real dismiss also runs the listener that unbinds the
     * presenter.
     */
    public void dismiss() {
        if (pw != null && pw.isShowing()) {
            pw.dismiss();
        }
    }

}
