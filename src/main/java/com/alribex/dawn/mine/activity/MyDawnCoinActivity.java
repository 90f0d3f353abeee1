/*
 * Shows the user's coin balance above a paged, grouped transaction list that can be filtered by
 * type and by year and month. deMoneyList builds each request from the shared fields mStart,
 * mLimit, mYear, mMonth and mType, then replaces or appends to mCoinList and passes it to the
 * expandable adapter. Pull-to-refresh, load more, the state layout's retry callbacks, event code
 * 31, the type popup and the month picker all lead into that one method. A filter takes effect by
 * changing a field and then reloading from the first page.
 */
package com.alribex.dawn.mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.http.BaseSubscriber;
import com.alribex.dawn.base_new.widget.BaseStateLayout;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.home.dialog.FiltrateDialog;
import com.alribex.dawn.mall.utils.StoreUtils;
import com.alribex.dawn.mine.adapter.MyDawnCoinAdapter;
import com.alribex.dawn.mine.bean.DeMoneyList;
import com.alribex.dawn.utils.NavigationUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的道恩币
 */
public class MyDawnCoinActivity extends BaseActivity {

    /**
     * The type popup is titled with the current mType and offers the four SORT_CHARGE labels.
     */
    @OnClick({R.id.tv_top_up, R.id.fl_filtrate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_top_up:
                NavigationUtils.topUp(this);
                break;
            case R.id.fl_filtrate:
                showFiltrateDialog(mType, Arrays.asList(SORT_CHARGE));
                break;
            default:
                break;
        }
    }

    /**
     * These labels are also the values of mType, and deMoneyList matches them by exact text to
     * choose the numeric type code; a label missing from that chain sends no type parameter at
     * all.
     */
    private static final String[] SORT_CHARGE = {"全部", "充值", "课程", "打赏礼物"};

    @BindView(R.id.state_layout)
    BaseStateLayout state_layout;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.recycler_coin)
    RecyclerView recycler_coin;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_filtrate)
    TextView tv_filtrate;

    /**
     * mStart is a page index, not an item offset: a refresh resets it to 0 and each load more adds
     * one, while mLimit is the page size checked against the number of records actually received.
     */
    private int mStart = 0;
    private int mLimit = 15;
    /**
     * Both start at 0, meaning no month chosen, and are sent as "0" until the picker sets them;
     * mMonth is 1-based, so 1 is January.
     */
    private int mYear;
    private int mMonth;
    private String mType = "全部";
    /**
     * Null until the first successful load; after that it holds every page loaded since the last
     * refresh.
     */
    private List<MultiItemEntity> mCoinList;
    private MyDawnCoinAdapter mMyDawnCoinAdapter;

    @Override
    protected void initView() {
        mNavigationView.setTitle("我的道恩币");
        // The inherited mStateLayout is set to success at once, and load results are reported
        // through this page's own state_layout, which is offset from the top by pt_200.
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
        state_layout.setTopMargin(R.dimen.pt_200);

    }

    @Override
    protected int contentView() {
        return R.layout.activity_my_dawn_coin;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        deMoneyList(true);

    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(BaseEventBus baseEventBus) {
        super.receiveEvent(baseEventBus);
        // autoRefresh starts the refresh gesture, which calls onRefresh and reloads page 0.
        if (baseEventBus.code == 31) {
            smart_refresh.autoRefresh();
        }
    }

    @Override
    protected void initListener() {
        state_layout.setOnStateEmptyListener(this);
        state_layout.setOnStateErrorListener(this);
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                deMoneyList(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                deMoneyList(false);
            }
        });

        // The navigation bar's negative icon opens the year-month picker instead of acting as a
        // back action.
        mNavigationView.setNegativeIcon(R.drawable.dawn_coin_filtrate_date);
        mNavigationView.setOnNegativeIconListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedDate();
            }
        });
    }

    @Override
    public void onLoadFail(String error) {

    }

    /**
     * Both retry callbacks reload from the first page.
     */
    @Override
    public void onStateError() {
        deMoneyList(true);
    }

    @Override
    public void onStateEmpty() {
        deMoneyList(true);
    }

    private void deMoneyList(boolean isRefresh) {
        // The old index is saved so a failed request can restore it; without this, a failed load
        // more from page 2 would leave mStart at 3, and the next attempt would skip a page.
        final int previousStart = mStart;
        if (isRefresh) {
            mStart = 0;
        } else {
            mStart++;
        }

        Map<String, String> map = new HashMap<>();
        map.put("start", String.valueOf(mStart));
        map.put("limit", String.valueOf(mLimit));
        map.put("year", String.valueOf(mYear));
        map.put("month", String.valueOf(mMonth));
        // Label to code: all → 0, recharge → 1, course → 2, tip gift → 4; no label produces 3.
        if (TextUtils.equals("全部", mType)) {
            map.put("type", String.valueOf(0));
        } else if (TextUtils.equals("充值", mType)) {
            map.put("type", String.valueOf(1));
        } else if (TextUtils.equals("课程", mType)) {
            map.put("type", String.valueOf(2));
        } else if (TextUtils.equals("打赏礼物", mType)) {
            map.put("type", String.valueOf(4));
        }
        addDisposable(BaseRetrofit.dawn().deMoneyList(map)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<DeMoneyList>() {
                    @Override
                    public void onSuccess(DeMoneyList result, String msg) {
                        // The balance is redrawn on every response, including load more.
                        tv_balance.setText(amountText(result.money));
                        // Pages are appended only on load more and only once a list exists; a
                        // refresh or the first load replaces the list outright.
                        if (mCoinList != null && !isRefresh) {
                            mCoinList.addAll(result.getList());
                        } else {
                            mCoinList = result.getList();
                        }
                        setCoinList(mCoinList);
                        // state_layout gets the whole accumulated list, so it can choose between
                        // empty and content views.
                        state_layout.setStateLayout(null, mCoinList);
                        // Both finish calls run because one callback serves both refresh and load
                        // more.
                        smart_refresh.finishRefresh();
                        smart_refresh.finishLoadMore();
                        // The end of paging is judged by counting the records nested in every
                        // group, not the groups themselves: two groups with 6 and 5 records give
                        // 11, which is below 15, so load more is switched off.
                        if(getPullCount(result.list)<mLimit) {
                            smart_refresh.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // Puts the page index back so a retry asks for the same page.
                        mStart = previousStart;
                        smart_refresh.finishRefresh();
                        smart_refresh.finishLoadMore();
                        // The error is passed along with whatever list was already loaded.
                        state_layout.setStateLayout(t, mCoinList);
                    }
                }));
    }
    //获取真实加载的数量
    private int getPullCount(List<DeMoneyList.ListBean> list) {
        // A null list counts as 0, which is below the fixed mLimit of 15 and so ends paging. Each
        // group's mlist is read without a null check.
        int count=0;
        if(list==null){
            return count;
        }
        for (DeMoneyList.ListBean listBean : list) {
            count+=listBean.mlist.size();
        }
        return count;
    }

    /**
     * The first call creates the adapter and a one-column grid layout manager; later calls swap in
     * the new data.
     */
    public void setCoinList(List<MultiItemEntity> coinList) {
        if (mMyDawnCoinAdapter == null) {
            mMyDawnCoinAdapter = new MyDawnCoinAdapter(coinList);
            recycler_coin.setAdapter(mMyDawnCoinAdapter);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
            recycler_coin.setLayoutManager(gridLayoutManager);
        } else {
            mMyDawnCoinAdapter.setNewData(coinList);
        }
        // Runs after every update, so newly appended groups also appear expanded.
        mMyDawnCoinAdapter.expandAll();
    }

    /**
     * The amount passes through StoreUtils.subZeroAndDot and is shown bold at pt_70, followed by
     * two spaces and the unit label at the smaller pt_36.
     */
    private SpannableStringBuilder amountText(String text) {
        float size_currency = getResources().getDimension(R.dimen.pt_70);
        float size_unit = getResources().getDimension(R.dimen.pt_36);
        return new SpanUtils()
                .append(StoreUtils.subZeroAndDot(text))
                .setFontSize((int) size_currency)
                .setBold()
                .append("  " + "道恩币")
                .setFontSize((int) size_unit)
                .create();
    }

    /**
     * Choosing an item stores its label in mType, changes the header to "交易记录-<label>" and
     * triggers autoRefresh. That refresh reloads page 0 with the new type. The popup is anchored
     * to tv_filtrate and centred horizontally.
     */
    private void showFiltrateDialog(String title, List<String> strings) {
        FiltrateDialog filtrateDialog = new FiltrateDialog(this, title, strings);
        filtrateDialog.setOnFiltrateClickListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                mType = strings.get(position);
                tv_filtrate.setText("交易记录" + "-" + mType);
                smart_refresh.autoRefresh();
            }
        });
        BasePopupView basePopupView = new XPopup.Builder(this)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {
                        super.onShow(popupView);
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                    }
                })
                .isCenterHorizontal(true)
                .atView(tv_filtrate)
                .asCustom(filtrateDialog)
                .show();
    }

    private void selectedDate() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        // The picker starts at the previous choice only when both year and month are set. Calendar
        // months are 0-based, so mMonth 3 becomes index 2, and the day is fixed at 1.
        if (mYear != 0 && mMonth != 0) {
            selectedDate.set(mYear, mMonth - 1, 1);
        }
        // The range runs from a fixed start up to now; the month argument to set is 0-based here
        // as well.
        Calendar endDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2019, 1, 1);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The picked date is formatted as yyyy-MM-dd and split to recover the year and the
                // 1-based month, so picking July gives mMonth 7; the day is ignored because only
                // year and month are shown.
                String format = new SimpleDateFormat("yyyy-MM-dd").format(date).toString();
                String[] split = format.split("-");
                mYear = Integer.parseInt(split[0]);
                mMonth = Integer.parseInt(split[1]);
                // Calls the load directly with a reset to page 0 instead of going through
                // autoRefresh.
                deMoneyList(true);
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setCancelText("取消")
                .setCancelColor(ContextCompat.getColor(this, R.color.c9c9c9c))
                .setSubmitText("确定")
                .setSubmitColor(ContextCompat.getColor(this, R.color.c32a57c))
                .setTitleBgColor(Color.WHITE)
                .isCenterLabel(false)
                .setOutSideCancelable(false)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build();
        pvTime.show();
    }
}
