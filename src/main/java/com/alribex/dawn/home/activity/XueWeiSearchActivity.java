/*
 * Searches acupoints by keyword and shows the results in a two-column paged grid, with chips of
 * past search words shown when no search is active. A search starts from the keyboard's search
 * action, from tapping a history chip, or from a state-layout retry. In each case the text in the
 * box is read, the word is saved to history, and page 0 is requested. Load-more requests the next
 * page of the word stored in mWord, and pull-to-refresh restarts from the box text. mStart, mWord
 * and xueWeiList are shared by these paths, and a failed request restores mStart.
 */
package com.alribex.dawn.home.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.http.BaseListSubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.widget.BasePullToRefreshView;
import com.alribex.dawn.base_new.widget.BaseStateLayout;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.base_new.widget.decoration.GridSpaceItemDecoration;
import com.alribex.dawn.home.adapter.XueWeiAdapter;
import com.alribex.dawn.home.bean.XueWei;
import com.alribex.dawn.home.dialog.CommonDialog;
import com.alribex.dawn.mall.widget.FlowLayout;
import com.alribex.dawn.storage.UnStorageUtils;
import com.alribex.dawn.utils.NavigationUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 穴位搜索
 */
public class XueWeiSearchActivity extends BaseActivity {
    @BindView(R.id.cl_top)
    ConstraintLayout cl_top;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_delete_flag)
    ImageView iv_delete_flag;
    @BindView(R.id.state_layout)
    BaseStateLayout state_layout;
    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pull_to_refresh;
    //历史搜索
    @BindView(R.id.ll_record)
    LinearLayout ll_record;
    @BindView(R.id.flow_history)
    FlowLayout flow_history;
    //搜索
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    private XueWeiAdapter xueWeiAdapter;

    /**
     * mStart is a page index sent as "start", not a row offset. It is 0 for the first page and
     * grows by one for each load-more, so start 2 with mLimit 15 asks for the third page of 15.
     */
    private int mStart = 0;
    private int mLimit = 15;
    private List<XueWei> xueWeiList;
    // Word whose results are currently listed; load-more pages continue this word.
    private String mWord;


    @Override
    protected int contentView() {
        return R.layout.activity_xuewei_search;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(cl_top).init();
        // The activity is registered for the empty and error states, so their retry callbacks
        // below run a fresh search.
        state_layout.setOnStateEmptyListener(this);
        state_layout.setOnStateErrorListener(this);
        state_layout.setLoadingTopMargin(R.dimen.pt_400);
        state_layout.setEmptyTopMargin(R.dimen.pt_400);
        state_layout.setErrorTopMargin(R.dimen.pt_400);
        pull_to_refresh.setRecyclerViewBackgroundColor(ContextCompat.getColor(this, R.color.white));
        mNavigationView.setVisibility(View.GONE);
        // The base state layout is set to success right away because this screen shows its
        // loading, empty and error states through its own state_layout.
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setHistoryData();
    }

    @Override
    protected void initListener() {
        // Pull-down restarts from the text in the box. Load-more continues with mWord.
        pull_to_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                searchAcupoint(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                searchAcupoint(true);
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String search = s.toString().trim();
                // Clearing the box switches back to the history view and hides the results and the
                // clear icon. Non-empty text only shows the clear icon and does not start a
                // search.
                if (TextUtils.isEmpty(search)) {
                    ll_record.setVisibility(View.VISIBLE);
                    ll_search.setVisibility(View.GONE);
                    iv_delete_flag.setVisibility(View.GONE);
                } else {
                    iv_delete_flag.setVisibility(View.VISIBLE);
                }
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the IME search action or an Enter key press. Returning true consumes it.
                // History is rebuilt afterwards so the new word shows up.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    searchAcupoint(true);
                    setHistoryData();
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    public void onStateError() {
        // A retry from the error or empty view runs a first-page search with the current box text.
        searchAcupoint(true);
    }

    @Override
    public void onStateEmpty() {
        searchAcupoint(true);
    }

    @OnClick({R.id.iv_delete_flag, R.id.iv_delete, R.id.tv_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete_flag:
                // Setting empty text fires afterTextChanged, which switches the screen back to
                // history.
                et_search.setText("");
                break;
            case R.id.iv_delete:
                // History is cleared only when the dialog's right button is pressed, and the chips
                // are then rebuilt from the now-cleared storage.
                CommonDialog commonDialog = new CommonDialog(XueWeiSearchActivity.this, "", "是否删除历史搜索记录");
                commonDialog.setOnClickRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UnStorageUtils.clearXueWeiSearchHistory();
                        setHistoryData();
                    }
                });
                XPopup.Builder builder = new XPopup.Builder(this);
                builder.asCustom(commonDialog).show();
                break;
            case R.id.tv_cancel:
                // Cancel works in steps. If results are showing it returns to history, else it
                // hides the keyboard if that is visible, and otherwise it closes the screen.
                if (ll_record.getVisibility() == View.GONE) {
                    ll_record.setVisibility(View.VISIBLE);
                    ll_search.setVisibility(View.GONE);
                } else if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this);
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * 历史记录设置数据
     */
    private void setHistoryData() {
        // The flow is emptied first so rebuilding after each search does not duplicate chips. A
        // null history array leaves it empty.
        flow_history.removeAllViews();
        final String[] array = UnStorageUtils.getXueWeiSearchHistory();
        if (array == null)
            return;
        int topPadding = AdaptScreenUtils.pt2Px(getResources().getDimension(R.dimen.pt_8));
        int leftPadding = AdaptScreenUtils.pt2Px(getResources().getDimension(R.dimen.pt_34));
        int hSpacing = AdaptScreenUtils.pt2Px(getResources().getDimension(R.dimen.pt_69));
        int vSpacing = AdaptScreenUtils.pt2Px(getResources().getDimension(R.dimen.pt_8));
        // A single MarginLayoutParams instance is shared by every chip, so all chips get the same
        // spacing. Top and bottom margins are each twice vSpacing, and the right margin is
        // hSpacing.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.rightMargin = hSpacing;
        lp.bottomMargin = lp.topMargin = vSpacing + vSpacing;
        // Chips are added in reverse of the stored array, so the last element appears first.
        for (int i = array.length - 1; i >= 0; i--) {
            TextView view = new TextView(this);
            final String text = array[i];
            view.setText(text);
            view.setGravity(Gravity.CENTER);
            view.setPadding(leftPadding, topPadding, leftPadding, topPadding);
            view.setTextSize(TypedValue.COMPLEX_UNIT_PT, 34);
            view.setTextColor(getResources().getColor(R.color.c3f3f40));
            view.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_circle_solid_f3f3f3));
            view.setLayoutParams(lp);
            flow_history.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cursor is placed after the text, and searchAcupoint(true) then reads
                    // this text from the box.
                    et_search.setText(text);
                    et_search.setSelection(text.length());
                    searchAcupoint(true);
                }
            });
        }
    }

    private void searchAcupoint(boolean isRefresh) {

        // A refresh takes the word from the box, while load-more reuses mWord so that editing the
        // box does not change the word being paged.
        String word = isRefresh ? et_search.getText().toString().trim() : mWord;
        // An empty word stops here, before mStart, history or visibility change, so no request is
        // sent.
        if (TextUtils.isEmpty(word)) {
            showToast("请输入要搜索的内容");
            return;
        }
        ll_record.setVisibility(View.GONE);
        // The word is stored on every search, including load-more pages.
        UnStorageUtils.putXueWeiSearchHistory(word);
        KeyboardUtils.hideSoftInput(et_search);

        RecyclerView.Adapter adapter = pull_to_refresh.getRecycler().getAdapter();
        // The full-screen loading state appears only when no results are shown, so paging over
        // existing tiles does not cover them.
        if (adapter == null || adapter.getItemCount() == 0)
            state_layout.setStateLayout(StateLayout.STATE_LOADING);

        // Saves the page index so onFailure can restore it. For example, with pages 0 and 1 shown,
        // a failed load-more moves mStart from 1 to 2 and then back to 1.
        final int previousStart = mStart;
        if (isRefresh) {
            mStart = 0;
        } else {
            mStart++;
        }

        Map<String, String> params = new HashMap<>();
        params.put("start", String.valueOf(mStart));
        params.put("limit", String.valueOf(mLimit));
        params.put("search", word);
        addDisposable(BaseRetrofit.dawn().searchAcupoint(params).compose(BaseRxSchedulers.io_main()).subscribeWith(new BaseListSubscriber<XueWei>() {
            @Override
            public void onSuccess(List<XueWei> list, String msg) {
                // A refresh, or the first result while no adapter exists, replaces the list and
                // records the word. Load-more appends to the same list object, so mWord is left as
                // it is.
                if (xueWeiAdapter == null || isRefresh) {
                    xueWeiList = list;
                    mWord = word;
                } else {
                    xueWeiList.addAll(list);
                }
                setXueWeiList(xueWeiList);
                state_layout.setStateLayout(null, xueWeiList);
                pull_to_refresh.finishRefresh();
                // Reports how many rows this page returned, against the page size mLimit, to the
                // pull-to-refresh view.
                pull_to_refresh.setLoadMoreByPageCount(list.size(), mLimit);
                ll_search.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Throwable e) {
                // Puts the page back so a retry asks for the same page again and matches the
                // pages still shown.
                mStart = previousStart;
                pull_to_refresh.finishRefresh();
                pull_to_refresh.setLoadMoreByTotal(999);
                state_layout.setStateLayout(e, xueWeiList);
                ll_search.setVisibility(View.VISIBLE);
            }
        }));

    }


    /**
     * The first call builds the grid: tiles sized pt2Px(268), spacing pt2Px(40) with the
     * decoration flag true, and two columns. Later calls only replace the data. The listener
     * captures the list passed in, and load-more appends to that same object, so positions of
     * appended tiles still resolve.
     */
    private void setXueWeiList(List<XueWei> list) {
        if (xueWeiAdapter == null) {
            xueWeiAdapter = new XueWeiAdapter(AdaptScreenUtils.pt2Px(268), list);
            GridSpaceItemDecoration gridSpaceItemDecoration = new GridSpaceItemDecoration(AdaptScreenUtils.pt2Px(40), true);
            pull_to_refresh.addItemDecoration(gridSpaceItemDecoration);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            pull_to_refresh.setLayoutManager(gridLayoutManager);
            pull_to_refresh.setAdapter(xueWeiAdapter);
        } else {
            xueWeiAdapter.setNewData(list);
        }
        xueWeiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NavigationUtils.xueWeiDetail(XueWeiSearchActivity.this, XueWeiDetailActivity.INTENT_TYPE_XUEWEI, list.get(position).id);
            }
        });
    }

    @Override
    public void onLoadFail(String msg) {

    }
}
