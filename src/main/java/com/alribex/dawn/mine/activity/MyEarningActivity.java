/*
 * Shows the signed-in user's earnings. One paged wallet-details request fills three balance labels
 * and an expandable list. The results are filtered by an earning type picked from a popup and by a
 * year and month picked from a wheel picker. The first load, pull-to-refresh, empty or error
 * retry, a new filter, a new month and a withdrawal event all call walletDetails(true); load-more
 * calls walletDetails(false). mStart, mType, mYear and mMonth hold the shared query state, and
 * each response replaces or extends mEarningList before setEarningList builds or reuses the
 * adapter.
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
import com.alribex.dawn.base_new.EventbusConstant;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.http.BaseSubscriber;
import com.alribex.dawn.base_new.widget.BaseStateLayout;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.home.dialog.FiltrateDialog;
import com.alribex.dawn.mine.adapter.MyEarningAdapter;
import com.alribex.dawn.mine.bean.WalletDetail;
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
 * 我的收益
 * **/
public class MyEarningActivity extends BaseActivity{

    /**
     * Labels offered by the filter popup; each must match a branch in walletDetails, or the
     * request goes out with no "type" key.
     */
    private static final String[] SORT_CHARGE = {"商品分佣", "租借分佣", "提现"};

    @BindView(R.id.state_layout)
    BaseStateLayout state_layout;
    @BindView(R.id.recycler_earning)
    RecyclerView recycler_earning;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.tv_children_amount)
    TextView tv_children_amount;
    @BindView(R.id.tv_product_amount)
    TextView tv_product_amount;
    @BindView(R.id.tv_gift_amount)
    TextView tv_gift_amount;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_filtrate)
    TextView tv_filtrate;

    /**
     * A page counter, not a row offset: 0 for the first page and raised by one per load-more; it
     * can be -1 after a failed refresh.
     */
    private int mStart = 0;
    /**
     * Rows per page, and also the threshold that marks the last page.
     */
    private int mLimit = 15;
    /**
     * Both stay 0 until a month is picked and are sent as "0" until then; mMonth is 1-based, as
     * read from the picker's formatted date.
     */
    private int mYear, mMonth;
    /**
     * Starts as the first SORT_CHARGE label, so the first request asks for type 1.
     */
    private String mType = "商品分佣";

    private MyEarningAdapter mMyEarningAdapter;
    /**
     * The rows handed to the adapter; a refresh replaces this list with the response list and a
     * load-more appends to it.
     */
    private List<MultiItemEntity> mEarningList;

    @Override
    protected int contentView() {
        return R.layout.activity_my_earning;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("我的收益");
        state_layout.setTopMargin(R.dimen.pt_200);
        // The page-level mStateLayout is marked successful at once; the list's empty and error
        // states are driven through state_layout in walletDetails.
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        walletDetails(true);
    }

    @Override
    protected void initListener() {
        // Retry taps on the empty and error views land in onStateEmpty and onStateError, which
        // both reload page 0.
        state_layout.setOnStateEmptyListener(this);
        state_layout.setOnStateErrorListener(this);

        // Pull-to-refresh restarts at page 0; load-more asks for the next page.
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                walletDetails(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                walletDetails(true);
            }
        });
        mNavigationView.setNegativeIcon(R.drawable.dawn_coin_filtrate_date);
        mNavigationView.setOnNegativeIconListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedDate();
            }
        });
    }

    @Override
    public void onLoadFail(String msg) {

    }

    @Override
    public void onStateError() {
        walletDetails(true);
    }

    @Override
    public void onStateEmpty() {
        walletDetails(true);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(BaseEventBus event) {
        super.receiveEvent(event);
        // A finished withdrawal changes the balances, so the first page and all three amounts are
        // fetched again.
        if (event.code==EventbusConstant.WITHDRAW_SUCCESS){
            walletDetails(true);
        }
    }

    @OnClick({R.id.tv_withdraw, R.id.fl_filtrate})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_withdraw:
                NavigationUtils.withdraw(this);
                break;
            case R.id.fl_filtrate:
                // Passes the current type and the fixed label list; the choice is handled in
                // showFiltrateDialog.
                showFiltrateDialog(mType, Arrays.asList(SORT_CHARGE));
                break;
        }
    }

    /**
     * 钱包明细，按收益类型和年月分页查询
     * **/
    private void walletDetails(boolean refresh){
        // The counter moves before the request is sent: a refresh resets it to page 0 and a
        // load-more advances it. onFailure later adjusts it depending on which kind of call
        // failed.
        if (refresh){
            mStart = 0;
        }else{
            mStart++;
        }
        // Snapshot of the page this call asked for, because a later call can change mStart before
        // this response arrives.
        final int page = mStart;
        Map<String, String> map = new HashMap<>();
        map.put("start", String.valueOf(mStart));
        map.put("limit", String.valueOf(mLimit));
        map.put("year", String.valueOf(mYear));
        map.put("month", String.valueOf(mMonth));
        // Label-to-code mapping sent as "type": the three popup labels give 1, 5 and 4, and a
        // label matching no branch leaves "type" out.
        if (TextUtils.equals("全部", mType)) {
            map.put("type", String.valueOf(0));
        } else if (TextUtils.equals("商品分佣", mType)) {
            map.put("type", String.valueOf(1));
        } else if (TextUtils.equals("带货收益", mType)) {
            map.put("type", String.valueOf(2));
        } else if (TextUtils.equals("礼物收益", mType)) {
            map.put("type", String.valueOf(3));
        } else if (TextUtils.equals("提现", mType)) {
            map.put("type", String.valueOf(4));
        } else if (TextUtils.equals("租借分佣", mType)) {
            map.put("type", String.valueOf(5));
        }
        addDisposable(BaseRetrofit.dawn().walletDetails(map)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<WalletDetail>() {
                    @Override
                    public void onSuccess(WalletDetail walletDetail, String msg) {
                        // All three balance labels are rewritten from every response, load-more
                        // pages included.
                        tv_amount.setText(amountText(walletDetail.money));
                        tv_children_amount.setText(amountText("商品分佣", walletDetail.fymoney));
                        tv_product_amount.setText(amountText("租借分佣", walletDetail.zjmoney));

                        // Replace rather than append on the first load, on any refresh, or when a
                        // load-more asked for page 0, which is what follows a failed refresh.
                        if (mEarningList == null || refresh || page == 0) {
                            mEarningList = walletDetail.getList();
                        } else {
                            mEarningList.addAll(walletDetail.getList());
                        }

                        setEarningList(mEarningList);

                        state_layout.setStateLayout(null, mEarningList);
                        smart_refresh.finishRefresh();
                        smart_refresh.finishLoadMore();

                        // A short page marks the end. With mLimit 15, a response of 9 rows stops
                        // further load-more, while exactly 15 rows allows one more request, which
                        // may come back empty.
                        if (walletDetail.getList().size() < mLimit) {
                            smart_refresh.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (!refresh) {
                            // Undoes the advance made at the top, so the next load-more asks for
                            // the same page again. For example, pages 0 and 1 are loaded and page
                            // 2 fails: mStart drops back to 1, and the retry asks for 2.
                            mStart--;
                        } else {
                            // The next load-more then asks for page 0 and replaces the old rows.
                            mStart = -1;
                        }
                        smart_refresh.finishRefresh();
                        smart_refresh.finishLoadMore();
                        state_layout.setStateLayout(e, mEarningList);
                    }

                }));
    }

    /**
     * The adapter and its single-column layout manager are created on the first call only; later
     * calls swap the data with setNewData.
     */
    public void setEarningList(List<MultiItemEntity> teams) {
        if (mMyEarningAdapter == null) {
            mMyEarningAdapter = new MyEarningAdapter(teams);
            recycler_earning.setAdapter(mMyEarningAdapter);

            GridLayoutManager pagerGridLayoutManager = new GridLayoutManager(this, 1);
            recycler_earning.setLayoutManager(pagerGridLayoutManager);
        } else {
            mMyEarningAdapter.setNewData(teams);
        }

        // Runs after every data change, so every expandable group in the new data shows its child
        // rows.
        mMyEarningAdapter.expandAll();
    }

    private void selectedDate() {
        Calendar selectedDate = Calendar.getInstance();
        // Reopens the picker on the last chosen month, and on the current date if none was chosen;
        // Calendar months are zero-based, hence mMonth - 1.
        if (mYear != 0 && mMonth != 0) {
            selectedDate.set(mYear, mMonth - 1, 1);
        }

        Calendar endDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Lower bound of the selectable range; its month index 1 is zero-based, so it is the
        // second month of that year. The upper bound is the current time.
        startDate.set(2019, 1, 1);

        TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked date is formatted and split to read year and month; MM is 1-based, so
                // a picked March gives mMonth 3, which matches the -1 applied when the picker
                // reopens.
                SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd");
                String time = formatDate.format(date).toString();
                String[] thisTime = time.split("-");

                mYear = Integer.parseInt(thisTime[0]);
                mMonth = Integer.parseInt(thisTime[1]);

                // A new month restarts paging from page 0.
                walletDetails(true);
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
                .setRangDate(startDate, endDate).build();

        timePickerView.show();
    }

    /**
     * 钱包列表-数字显示
     * **/
    private SpannableStringBuilder amountText(String amount) {
        // Total balance: the amount in large bold type, then a smaller currency unit on the same
        // line.
        return new SpanUtils()
                .append(amount)
                .setFontSize((int) getResources().getDimension(R.dimen.pt_70))
                .setBold()
                .append("  元")
                .setFontSize((int) getResources().getDimension(R.dimen.pt_36))
                .create();
    }

    /**
     * 钱包列表-数字显示
     * **/
    private SpannableStringBuilder amountText(String title, String amount) {
        // Two-line block: the title with a small unit suffix, a line break from appendLine, then
        // the amount in a larger, darker font.
        return new SpanUtils()
                .append(title)
                .setFontSize((int) getResources().getDimension(R.dimen.pt_38))
                .setForegroundColor(ContextCompat.getColor(this, R.color.c797878))
                .appendLine(" (元)")
                .setFontSize((int) getResources().getDimension(R.dimen.pt_26))
                .setForegroundColor(ContextCompat.getColor(this, R.color.c797878))
                .append(amount)
                .setFontSize((int) getResources().getDimension(R.dimen.pt_56))
                .setForegroundColor(ContextCompat.getColor(this, R.color.c3f3f40))
                .create();
    }

    // 筛选
    private void showFiltrateDialog(String filtrate, List<String> filtrates) {
        FiltrateDialog filtrateDialog = new FiltrateDialog(this, filtrate, filtrates);
        filtrateDialog.setOnFiltrateClickListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The chosen label becomes the filter. autoRefresh plays the refresh header and
                // fires onRefresh, which reloads page 0 with the new type.
                mType = filtrates.get(position);
                tv_filtrate.setText("收益类型-" + mType);
                smart_refresh.autoRefresh();
            }
        });

        // The popup is anchored to the filter label and centred horizontally; both callbacks only
        // defer to the defaults.
        new XPopup.Builder(this)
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
}
