/*
 * Shows nearby user cards as a swipeable stack and keeps the stack topped up from the server.
 * myLook requests a page using the logged-in user's coordinates. On success it appends the page to
 * the adapter's data and rebuilds the card layout manager and touch helper around the merged list.
 * The swipe listener set in initListener calls myLook again once left or right swipes leave fewer
 * than three cards, and onStateError and onStateEmpty do the same. userinfoBean comes from the
 * intent or a later event and is read only by the edit entry of the toolbar menu.
 */
package com.alribex.dawn.aibao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alribex.dawn.R;
import com.alribex.dawn.aibao.adapter.MyWatchAdapter;
import com.alribex.dawn.aibao.bean.JZYHome;
import com.alribex.dawn.aibao.widget.MyCardSetting;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.EventbusConstant;
import com.alribex.dawn.base_new.http.BaseListSubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.home.dialog.AibaoHandFunctionDialog;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.utils.NavigationUtils;
import com.lin.cardlib.CardLayoutManager;
import com.lin.cardlib.CardTouchHelperCallback;
import com.lin.cardlib.OnSwipeCardListener;
import com.lin.cardlib.utils.ReItemTouchHelper;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的看看
 */
public class MyWatchActivity extends BaseActivity {

    @BindView(R.id.recycler_swipe)
    RecyclerView recycler_swipe;

    private BasePopupView popup;
    /**
     * Zero-based page number sent as start. Every call in this class passes true, so it is reset
     * to 0 before each request.
     */
    private int mStart = 0;
    private int mLimit = 15;
    private MyWatchAdapter cardAdapter;
    /**
     * Shared by every card layout manager and touch callback built in myLook, so the swipe
     * listener set once in initListener stays attached after each rebuild.
     */
    private MyCardSetting setting = new MyCardSetting();
    /**
     * Backs the card stack. After the first load it is the adapter's own data list, extended in
     * place.
     */
    private List<JZYHome.UserinfoBean> lookList;
    private JZYHome.UserinfoBean userinfoBean;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected int contentView() {
        return R.layout.activit_my_watch;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("我的看看");
        mNavigationView.setNegativeIcon(R.drawable.hand_function_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFunctionDialog(v);
            }
        });
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
        mStateLayout.setEmptyText("已无更多用户信息\n可进入我的配对查看已配对用户");
        mStateLayout.setEmptyDrawable(R.drawable.jzy_watch_empty_list);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The request runs asynchronously, so userinfoBean is read from the intent before any
        // response arrives.
        myLook(true);
        getIntentExtras();
    }

    @Override
    protected void initListener() {
        setting.setSwipeListener(new OnSwipeCardListener<JZYHome.UserinfoBean>() {
            @Override
            public void onSwiping(RecyclerView.ViewHolder viewHolder, float dx, float dy, int direction) {
                // 1 = up, 2 = down, 4 = left, 8 = right
                switch (direction) {
                    case 4:
                        Log.e("aaa", "swiping direction=left");
                        break;
                    case 8:
                        Log.e("aaa", "swiping direction=right");

                        break;
                    case 1:
                        Log.e("aaa", "swiping direction=up");
                        break;
                    case 2:
                        Log.e("aaa", "swiping direction=down");

                        break;

                }
            }

            @Override
            public void onSwipedClear() {

            }

            @Override
            public void onSwipedOut(RecyclerView.ViewHolder viewHolder, JZYHome.UserinfoBean item, int direction) {
                switch (direction) {
                    case 4:
                    case 8:
                        // Only left and right swipes count. With fewer than three cards left
                        // another page is fetched and appended; for example, two remaining cards
                        // plus a full page of 15 give 17.
                        if (cardAdapter.getItemCount() < 3) {
                            myLook(true);
                        }
                        break;

                }
            }
        });
    }

    @Override
    public void onStateError() {
        myLook(true);
    }

    @Override
    public void onStateEmpty() {
        myLook(true);
    }

    private void getIntentExtras() {
        Intent intent = getIntent();
        // getSerializableExtra yields null when the extra is absent, leaving userinfoBean null
        // until a JZY_USER_INFO_SUCCESS event supplies one.
        userinfoBean = (JZYHome.UserinfoBean) intent.getSerializableExtra("userinfoBean");
    }

    /**
     * 接收事件
     */
    @Override
    protected void receiveEvent(BaseEventBus baseEvent) {
        super.receiveEvent(baseEvent);
        switch (baseEvent.code) {
            case EventbusConstant.JZY_USER_INFO_SUCCESS:
                // Replaces whatever the intent supplied, so the edit entry opens with the most
                // recently received profile.
                userinfoBean = (JZYHome.UserinfoBean) baseEvent.data;
                break;
        }
    }

    /**
     * 我的看看
     */
    private void myLook(boolean refresh) {
        if (refresh) {
            mStart = 0;
        } else {
            mStart++;
        }
        // Coordinates come from the user held by UserManager, not from this screen's intent.
        Map<String, String> map = new HashMap<>();
        map.put("start", String.valueOf(mStart));
        map.put("limit", String.valueOf(mLimit));
        map.put("lng", UserManager.getInstance().getUser().getLng());
        map.put("lat", UserManager.getInstance().getUser().getLat());
        addDisposable(BaseRetrofit.dawn()
                .myLook(map)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<JZYHome.UserinfoBean>() {
                    @Override
                    public void onSuccess(List<JZYHome.UserinfoBean> list, String msg) {
                        // The first load adopts the response list directly. Later loads take the
                        // adapter's list and add the new page to its end, so cards still in the
                        // stack stay ahead of the new ones.
                        if (cardAdapter == null) {
                            lookList = list;
                        } else {
                            lookList = cardAdapter.getData();
                            lookList.addAll(list);
                        }
                        // A new callback, touch helper and layout manager are built and installed
                        // on every success, tying the stack to the current lookList.
                        ReItemTouchHelper.Callback callback = new CardTouchHelperCallback(recycler_swipe, lookList, setting);
                        ReItemTouchHelper touchHelper = new ReItemTouchHelper(callback);
                        CardLayoutManager cardLayoutManager = new CardLayoutManager(touchHelper, setting);
                        recycler_swipe.setLayoutManager(cardLayoutManager);
                        // The adapter is created once; afterwards setNewData hands it the merged
                        // list.
                        if (cardAdapter == null) {
                            cardAdapter = new MyWatchAdapter(lookList);
                            recycler_swipe.setAdapter(cardAdapter);
                        } else {
                            cardAdapter.setNewData(lookList);
                        }
                        mStateLayout.setStateLayout(null,lookList);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Only a paging request advances mStart, so only that case steps it back.
                        // The state layout then gets the error together with whatever list is
                        // already loaded.
                        if (!refresh) {
                            mStart--;
                        }
                        mStateLayout.setStateLayout(e,lookList);
                    }
                }));
    }

    @Override
    public void onLoadFail(String msg) {

    }

    /**
     * 依附的菜单
     *
     * @param view
     */
    private void showFunctionDialog(View view) {
        // The popup is built on the first tap and reused. Its click handlers read userinfoBean at
        // click time, so later updates are still picked up.
        if (popup == null) {
            popup = new XPopup.Builder(this)
                    .atView(view)
                    .offsetX((int) getResources().getDimension(R.dimen.pt_30))
                    .hasShadowBg(false)
                    .asCustom(new AibaoHandFunctionDialog(this, new String[]{"编辑资料", "我的配对"}, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NavigationUtils.cvEditInformation(MyWatchActivity.this, userinfoBean);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NavigationUtils.myPairList(MyWatchActivity.this);
                        }
                    }));
        }
        popup.show();
    }
}
