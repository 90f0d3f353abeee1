/*
 * Shows a paged list of live sessions that the user filters by sort, category and status, each
 * chosen from a drop-down popup. Every resume requests the category labels; systemLable builds the
 * three option lists in initDate and asks for page 0. myLiveList stores each page, sets startState
 * and hands off to initResultData, which replaces or appends. Pull-to-refresh and load-more go
 * through loadData(boolean), and it sends nothing until startState is set. Closing a popup always
 * reloads page 0 with the current filters. A permission answer of "1" adds a publish button, and
 * network failures swap in a retry panel that reloads the labels.
 */
package com.alribex.dawn.ui.index;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.alribex.dawn.mvp.common.SucceedStringHandle;
import com.alribex.dawn.mvp.live.IsLiveAuthorityPresenter;
import com.alribex.dawn.mvp.live.LiveListAllPresenter;
import com.alribex.dawn.mvp.live.MyLiveListHandle;
import com.alribex.dawn.mvp.system_label.SystemLableHandle;
import com.alribex.dawn.mvp.system_label.SystemLablePresenter;
import com.alribex.dawn.ui.home.entity.SystemLabel;
import com.alribex.dawn.ui.index.adapter.LiveInfoListAdapter;
import com.alribex.dawn.ui.index.adapter.LivePopupWindowAdapter;
import com.alribex.dawn.ui.index.entity.LiveInfoListEntity;
import com.alribex.dawn.ui.index.entity.LivePopupWindowEntity;
import com.alribex.dawn.view.TitleBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播列表展示页面
 */
public class LiveInfoListActivity extends BaseMvpActivity implements OnRefreshLoadMoreListener, SystemLableHandle, MyLiveListHandle, SucceedStringHandle {
    @BindView(R.id.title_tb)
    TitleBarView mTitleBar;
    /**
     * Header row that holds the three filter buttons; popups drop down from it, and onLoadFail
     * hides it while the no-network panel shows.
     */
    @BindView(R.id.rl_select)
    RelativeLayout rlSelect;
    @BindView(R.id.img_sort)
    ImageView imgSort;
    @BindView(R.id.img_classification)
    ImageView imgClassification;
    @BindView(R.id.img_status)
    ImageView imgStatus;
    @BindView(R.id.txt_sort)
    TextView txtSort;
    @BindView(R.id.txt_classification)
    TextView txtClassification;
    @BindView(R.id.txt_status)
    TextView txtStatus;
    /**
     * Hidden in place of llEmpty when a refresh returns nothing, and in place of rlNoNetwork on
     * network failure.
     */
    @BindView(R.id.common_srl)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.common_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.rl_no_network)
    RelativeLayout rlNoNetwork;
    @BindView(R.id.txt_retry)
    TextView txtRetry;
    @InjectPresenter
    SystemLablePresenter mSystemLablePresenter;
    @InjectPresenter
    LiveListAllPresenter mLiveListAllPresenter;
    @InjectPresenter
    IsLiveAuthorityPresenter mIsLiveAuthorityPresenter;
    private LiveInfoListAdapter mLiveInfoListAdapter;
    /**
     * Option lists for the three popups, rebuilt in initDate; they stay null until the first label
     * response arrives.
     */
    List<LivePopupWindowEntity> sortList, classificationList, statusList;
    /**
     * isMore tells initResultData to append instead of replace; netState is set by the retry
     * button so the next label response restores the hidden views.
     */
    private boolean isRefresh, isMore,netState = false;
    /**
     * start is the paging offset passed to liveListAll. It grows by 10 for each load-more that succeeds.
     */
    private int start = 0, sortSelect, classificationSelect, statusSelect;
    /**
     * False until the first myLiveList response; while false, loadData only resets start and mList
     * and sends no request.
     */
    private boolean startState;
    private Context context = this;

    /**
     * Launches this screen with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LiveInfoListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Every dismiss clears the header highlight and requests offset 0 with the current filters.
     * This includes a tap on the dim area with no choice made. isMore and start are reset, so the
     * response replaces the list.
     */
    private PopupWindow.OnDismissListener mDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            usually();
            isMore = false;
            start = 0;
            mLiveListAllPresenter.liveListAll(0, sortSelect, statusSelect, classificationSelect);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_info_list;
    }

    @Override
    protected void createView() {

    }

    @Override
    protected void loadData() {
        // The answer arrives in succeedStr.
        mIsLiveAuthorityPresenter.isLiveAuthority();//获取直播权限
        mLiveInfoListAdapter = new LiveInfoListAdapter("1");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mLiveInfoListAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // startState is still false here, so this only resets paging; the first page is requested
        // by initDate once the labels from onResume arrive.
        onRefresh(mRefreshLayout);

        //listener：条目的点击事件
        mLiveInfoListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item id is parsed with Integer.valueOf, so a non-numeric id throws
                // NumberFormatException.
                LiveIntroductionActivity.start(context, Integer.valueOf(mLiveInfoListAdapter.getData().get(position).getId()));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads the labels, and through initDate resets the sort to its first option
        // and reloads page 0.
        mSystemLablePresenter.systemLable("1");
    }

    /**
     * 正常
     */
    private void usually() {
        // Puts all three header buttons back to the unselected icon and colour.
        imgSort.setImageResource(R.drawable.sort_unselect);
        imgClassification.setImageResource(R.drawable.classification_unselect);
        imgStatus.setImageResource(R.drawable.status_unselect);
        txtSort.setTextColor(getResources().getColor(R.color.colorAE));
        txtClassification.setTextColor(getResources().getColor(R.color.colorAE));
        txtStatus.setTextColor(getResources().getColor(R.color.colorAE));
    }

    @OnClick({R.id.ll_sort, R.id.ll_classification, R.id.ll_status})
    public void onClickView(View view) {
        // Cleared first so only the tapped button stays highlighted.
        usually();
        switch (view.getId()) {
            case R.id.ll_sort:
                imgSort.setImageResource(R.drawable.sort_select);
                txtSort.setTextColor(getResources().getColor(R.color.colorTxt9293));
                showProductDialog(1, sortList);
                break;
            case R.id.ll_classification:
                imgClassification.setImageResource(R.drawable.classification_select);
                txtClassification.setTextColor(getResources().getColor(R.color.colorTxt9293));
                showProductDialog(2, classificationList);
                break;
            case R.id.ll_status:
                imgStatus.setImageResource(R.drawable.status_select);
                txtStatus.setTextColor(getResources().getColor(R.color.colorTxt9293));
                showProductDialog(3, statusList);
                break;
        }
    }

    /**
     * 显示弹窗
     */
    private void showProductDialog(int type, List<LivePopupWindowEntity> list) {
        // A new popup and adapter are built on every tap, over the shared option list for that
        // type.
        View view = LayoutInflater.from(context).inflate(R.layout.live_popupwindow, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv);
        View dismissView = view.findViewById(R.id.v_dismiss);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        LivePopupWindowAdapter mAdapter = new LivePopupWindowAdapter(list);
        recyclerView.setAdapter(mAdapter);
        // setId marks the stored selection as checked; a type outside 1 to 3 only refreshes the
        // adapter.
        switch (type) {
            case 1:
                //排序
                mAdapter.setId(sortSelect);
                break;
            case 2:
                //分类
                mAdapter.setId(classificationSelect);
                break;
            case 3:
                //状态
                mAdapter.setId(statusSelect);
                break;
            default:
                mAdapter.notifyDataSetChanged();
                break;
        }
        // Full width and content height, anchored directly under rlSelect with zero offset.
        PopupWindow window = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#56000000")));
        // Focusable and outside-touchable, so a tap outside or the back key closes it, which runs
        // mDismissListener.
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.setOnDismissListener(mDismissListener);
        window.update();
        window.showAsDropDown(rlSelect, 0, 0);
        // The dismiss area closes the window the same way, so it also reloads page 0.
        dismissView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: tapping the entry with id 2 in the sort popup sets sortSelect to 2, and
                // the dismiss then calls liveListAll(0, 2, statusSelect, classificationSelect).
                mAdapter.setId(mAdapter.getData().get(position).getId());
                mAdapter.notifyDataSetChanged();
                switch (type) {
                    case 1:
                        //排序
                        sortSelect = mAdapter.getId();
                        break;
                    case 2:
                        //分类
                        classificationSelect = mAdapter.getId();
                        break;
                    case 3:
                        //状态
                        statusSelect = mAdapter.getId();
                        break;
                }
                window.dismiss();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = !isRefresh;
        loadData(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for the page after the last one appended.
        loadData(true);
    }

    private void loadData(boolean moredata) {
        isMore = moredata;
        // A refresh restarts at offset 0 and resets mList. Each load-more requests the next 10, so
        // pages are requested at 0, 10, 20 and so on.
        if (!isMore) {
            start = 0;
            mList = new ArrayList<>();
        }
        if (startState) {
            // The argument order is sort, status, classification. Example: after two successful
            // load-mores start is 20, so this asks for offset 30; start becomes 30 only when that
            // response arrives.
            mLiveListAllPresenter.liveListAll(isMore ? start + 10 : start, sortSelect, statusSelect, classificationSelect);
        }
    }

    /**
     * 直播列表--获取直播分类
     *
     * @param list 直播分类数据
     */
    @Override
    public void systemLable(List<SystemLabel> list) {
        // netState is true only after a retry tap, so this undoes what onLoadFail hid.
        if(netState){
            mRefreshLayout.setVisibility(View.VISIBLE);
            rlSelect.setVisibility(View.VISIBLE);
            rlNoNetwork.setVisibility(View.GONE);
            netState = false;
        }
        initDate(list);
    }

    private void initDate(List<SystemLabel> list) {
        // Rebuilt on every label response; in each list, id 0 is the "全部" option.
        sortList = new ArrayList<>();
        sortList.add(new LivePopupWindowEntity(0, "全部", "0"));
        sortList.add(new LivePopupWindowEntity(1, "最新", "0"));
        sortList.add(new LivePopupWindowEntity(2, "最热", "0"));
        classificationList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            classificationList.add(new LivePopupWindowEntity(list.get(i).getId(), list.get(i).getTitle(), "0"));
        }
        // The "全部" entry with id 0 is inserted after the server labels, so it always sits at
        // position 0.
        classificationList.add(0, new LivePopupWindowEntity(0, "全部", "0"));
        statusList = new ArrayList<>();
        statusList.add(new LivePopupWindowEntity(0, "全部", "0"));
        statusList.add(new LivePopupWindowEntity(1, "未开播", "0"));
        statusList.add(new LivePopupWindowEntity(2, "开播中", "0"));
        statusList.add(new LivePopupWindowEntity(3, "开播结束", "0"));

        // The sort is reset to id 0 on every label response, while classificationSelect and
        // statusSelect keep their earlier picks.
        sortSelect = sortList.get(0).getId();
        isMore = false;
        start = 0;
        mLiveListAllPresenter.liveListAll(0, sortSelect, statusSelect, classificationSelect);
    }

    /**
     * 直播列表数据
     */
    List<LiveInfoListEntity> mList = new ArrayList<>();

    @Override
    public void myLiveList(List<LiveInfoListEntity> list) {
        mList = list;
        // From here on, refresh and load-more send requests.
        startState = true;
        initResultData();
    }

    private void initResultData() {
        if (!isMore) {
            // On the refresh path, a null or empty page shows the empty view instead of the list.
            if (mList == null || mList.size() == 0) {
                llEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
                // Called in both branches so the refresh spinner always stops.
                mRefreshLayout.finishRefresh();
            } else {
                mRefreshLayout.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.GONE);
                mLiveInfoListAdapter.setNewData(mList);
                mRefreshLayout.finishRefresh();
                // Re-enables load-more that an earlier empty page may have ended.
                mRefreshLayout.setNoMoreData(false);
            }
        } else {
            // start advances on every load-more response, even an empty one; an empty page also
            // sets no-more-data, which stops load-more until a refresh clears it.
            start += 10;
            mLiveInfoListAdapter.addData(mList);
            if (mList.size() == 0) {
                mRefreshLayout.setNoMoreData(true);
            }
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * 获取直播权限
     *
     * @param string 直播权限
     */
    @Override
    public void succeedStr(String string) {
        // Only the exact string "1" shows the publish button; any other value leaves the title bar
        // unchanged.
        if ("1".equals(string)) {
            //有权限可以直接发起直播
            mTitleBar.getRightLayout2().setVisibility(View.VISIBLE);
            mTitleBar.setRightImage2Resource(R.drawable.live_release);
            mTitleBar.setOnRight2ClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LiveReleaseActivity.start(context);
                }
            });
        }
    }

    @Override
    public void onLoadFail(String string) {
        // Both are called because the failed request may have come from either a refresh or a
        // load-more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Messages matching either network string resource switch to the retry panel; all others
        // are shown as a toast.
        if (getString(R.string.no_network).equals(string) || getString(R.string.check_network).equals(string)) {
            rlNoNetwork.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
            rlSelect.setVisibility(View.GONE);
            txtRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Retrying reloads the labels; on success systemLable restores the views and
                    // initDate requests page 0.
                    netState = true;
                    mSystemLablePresenter.systemLable("1");
                }
            });
        } else {
            //展示错误提示
            HToastUtil.showShort(string);
        }
    }
}
