/*
 * Shows the details of one live room, picked by the id passed to start(). loadData asks
 * LiveInfoPresenter for the room; the presenter answers through liveInfo on success or onLoadFail
 * on error. liveInfo stores the entity, fills the title and status line, saves the status in
 * UserManager and opens the first tab. The three tabs are fragments in one container, created on
 * first use and afterwards hidden or shown in a single transaction per switch. The close button
 * goes through CloseLivePresenter to succeed(), and EventBus LiveEvents, received between
 * createView and onDestroy, refresh the status line; most of these read mEntity, so they need a
 * prior successful liveInfo.
 */
package com.alribex.dawn.ui.index;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.alribex.dawn.R;
import com.alribex.dawn.entity.LiveEvent;
import com.alribex.dawn.entity.LiveMsg;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.mvp.common.SucceedHandle;
import com.alribex.dawn.mvp.live.CloseLivePresenter;
import com.alribex.dawn.mvp.live.LiveInfoHandle;
import com.alribex.dawn.mvp.live.LiveInfoPresenter;
import com.alribex.dawn.ui.index.entity.LiveIntroductionEntity;
import com.alribex.dawn.ui.index.fragment.LiveChatFragment;
import com.alribex.dawn.ui.index.fragment.LiveFragment;
import com.alribex.dawn.ui.index.fragment.LiveIntroductionFragment;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements both handle interfaces so the injected presenters can call back into liveInfo,
 * onLoadFail and succeed.
 */
public class LiveIntroductionActivity extends BaseMvpActivity implements LiveInfoHandle, SucceedHandle {
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_item_title)
    RelativeLayout rlItemTitle;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_off)
    TextView txtOff;
    @BindView(R.id.txt_people_num)
    TextView txtPeopleNum;
    @BindView(R.id.txt_introduction)
    TextView txtIntroduction;
    @BindView(R.id.txt_live)
    TextView txtLive;
    @BindView(R.id.txt_talk)
    TextView txtTalk;
    @BindView(R.id.txt_retry)
    TextView txtRetry;
    @BindView(R.id.rl_no_network)
    RelativeLayout rlNoNetwork;

    @InjectPresenter
    LiveInfoPresenter mLiveInfoPresenter;
    @InjectPresenter
    CloseLivePresenter mCloseLivePresenter;

    /**
     * Room id read from the intent extra; -1 when the extra is absent, and passed to the presenter
     * unchanged.
     */
    private int id;
    /**
     * Assigned only in liveInfo, so it stays null until the first successful load.
     */
    LiveIntroductionEntity mEntity;
    FragmentManager mFragmentManager;
    /**
     * The three tab fragments stay null until first shown and are then reused, so a later switch
     * shows them instead of adding them again.
     */
    LiveIntroductionFragment mLiveIntroductionFragment;
    /**
     * Holds a LiveFragment for the live tab, while communicateFragment holds a LiveChatFragment
     * for the talk tab.
     */
    LiveFragment mLiveChatFragment;
    LiveChatFragment communicateFragment;


    /**
     * Puts the room id under the key "id", which loadData reads back.
     */
    public static void start(Context context, int id) {
        context.startActivity(new Intent(context, LiveIntroductionActivity.class)
                .putExtra("id", id));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_introduction;
    }

    @Override
    protected void createView() {
        // Registers only once, because EventBus rejects a second registration of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true, 0.2f).keyboardEnable(true).init();
        UserManager.getInstance().setInRoomNo(false);
    }

    @Override
    protected void loadData() {
        id = getIntent().getIntExtra("id", -1);
        mLiveInfoPresenter.liveInfo(id);
    }

    @OnClick({R.id.txt_introduction, R.id.txt_live, R.id.txt_talk, R.id.txt_off, R.id.img_back})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.txt_off:
                // Sends the room id as a string; the result arrives through succeed().
                mCloseLivePresenter.closeLive(mEntity.getId() + "");
                break;
            case R.id.txt_introduction:
                showFragment(0);
                break;
            case R.id.txt_live:
                showFragment(1);
                break;
            case R.id.txt_talk:
                showFragment(2);
                break;
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Hides every existing fragment, resets all tab styles, then shows or adds the chosen one and
     * highlights its tab, all in one commit. An index outside 0 to 2 commits a transaction that
     * only hides, leaving no tab visible.
     */
    public void showFragment(int index) {
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }
        // Hidden on every switch and shown again only in case 1, so the close button appears only
        // on the live tab.
        txtOff.setVisibility(View.GONE);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        hideFragments(transaction);

        usually();

        switch (index) {
            case 0:
                if (mLiveIntroductionFragment != null) {
                    transaction.show(mLiveIntroductionFragment);
                } else {
                    mLiveIntroductionFragment = new LiveIntroductionFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("entity", mEntity);
                    // Arguments are set only when the fragment is first created, so a reload
                    // through liveInfo keeps the cached fragment with its first entity.
                    mLiveIntroductionFragment.setArguments(bundle);
                    transaction.add(R.id.framelayout, mLiveIntroductionFragment);
                }
                selectUI(txtIntroduction);
                break;
            case 1:
                if (mLiveChatFragment != null) {
                    transaction.show(mLiveChatFragment);
                } else {
                    mLiveChatFragment = new LiveFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("user_name", mEntity.getNickname());
                    bundle.putString("user_id", mEntity.getUser_id());
                    mLiveChatFragment.setArguments(bundle);
                    transaction.add(R.id.framelayout, mLiveChatFragment);
                }
                // Shows close only to the room owner, when either the entity status or the stored
                // pay state is "2"; for example, owner with status "1" but stored state "2" still
                // sees it.
                if (mEntity.getUser_id().equals(UserManager.getInstance().getUserId())
                        && (mEntity.getStatus().equals("2") || UserManager.getInstance().getLivePayState().equals("2"))) {//是否是当前用户的直播间
                    txtOff.setVisibility(View.VISIBLE);
                }
                selectUI(txtLive);
                break;
            case 2:
                if (communicateFragment != null) {
                    transaction.show(communicateFragment);
                } else {
                    communicateFragment = new LiveChatFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "3");
                    bundle.putString("user_id", mEntity.getUser_id());
                    communicateFragment.setArguments(bundle);
                    transaction.add(R.id.framelayout, communicateFragment);
                }
                selectUI(txtTalk);
                break;
        }
        transaction.commit();
    }

    private void hideFragments(FragmentTransaction transaction) {
        // Only fragments created so far are hidden; those still null are skipped.
        if (transaction != null) {
            if (mLiveIntroductionFragment != null) {
                transaction.hide(mLiveIntroductionFragment);
            }
            if (mLiveChatFragment != null) {
                transaction.hide(mLiveChatFragment);
            }
            if (communicateFragment != null) {
                transaction.hide(communicateFragment);
            }
        }
    }


    /**
     * Resets all three tabs to the unselected background and colour; selectUI then marks just one.
     */
    private void usually() {
        txtIntroduction.setBackgroundResource(R.drawable.live_introduce_unselect);
        txtIntroduction.setTextColor(getResources().getColor(R.color.colorTxtC9D7));

        txtLive.setBackgroundResource(R.drawable.live_introduce_unselect);
        txtLive.setTextColor(getResources().getColor(R.color.colorTxtC9D7));

        txtTalk.setBackgroundResource(R.drawable.live_introduce_unselect);
        txtTalk.setTextColor(getResources().getColor(R.color.colorTxtC9D7));
    }


    private void selectUI(TextView textView) {
        textView.setBackgroundResource(R.drawable.live_introduce_select);
        textView.setTextColor(getResources().getColor(R.color.white));
    }


    /**
     * Called when closing the live room succeeds. It posts LiveMsg 101 so other subscribers can
     * react, and marks the room ended (status "3", as the server now holds it), so the close
     * button stays hidden when the live tab is opened again.
     */
    @Override
    public void succeed() {
        HToastUtil.showShort("关播成功");
        LiveMsg liveMsg = new LiveMsg(101);
        EventBus.getDefault().post(liveMsg);
        txtOff.setVisibility(View.GONE);
        mEntity.setStatus("3");
        UserManager.getInstance().setLivePayState("3");
    }

    @Override
    public void liveInfo(LiveIntroductionEntity mEntity) {
        // On success, undoes what onLoadFail changed: hides the no-network panel and shows the
        // item title again.
        if (rlNoNetwork.getVisibility() == View.VISIBLE)
            rlNoNetwork.setVisibility(View.GONE);
        if (rlItemTitle.getVisibility() == View.GONE)
            rlItemTitle.setVisibility(View.VISIBLE);


        this.mEntity = mEntity;
        txtTitle.setText(mEntity.getTitle());
        String status = mEntity.getStatus();
        UserManager.getInstance().setLivePayState(status);
        // Status "1" shows not started, "2" shows live, and any other value shows ended, each
        // followed by the watch count.
        if (status.equals("1"))
            txtPeopleNum.setText("未开播" + "·" + mEntity.getWatch() + "人次");
        else if (status.equals("2"))
            txtPeopleNum.setText("开播中" + "·" + mEntity.getWatch() + "人次");
        else
            txtPeopleNum.setText("已结束" + "·" + mEntity.getWatch() + "人次");

        //切换Fragment
        mFragmentManager = getSupportFragmentManager();
        // Runs on every successful load, including a retry, and always returns to the introduction
        // tab.
        showFragment(0);
    }


    @Override
    public void onLoadFail(String msg) {
        HToastUtil.showShort(msg);

        // Only messages equal to one of the two network string resources switch to the no-network
        // panel; any other message is just toasted.
        if (getString(R.string.no_network).equals(msg) ||
                getString(R.string.check_network).equals(msg)) {
            if (rlItemTitle.getVisibility() == View.VISIBLE)
                rlItemTitle.setVisibility(View.GONE);
            txtTitle.setText("标题");
            rlNoNetwork.setVisibility(View.VISIBLE);
            // The listener is set again on each network failure; loadData reads the id from the
            // intent again and repeats the request.
            txtRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData();
                }
            });
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in createView so no events are delivered after destruction.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFiltrateEvent(LiveEvent liveEvent) {
        // Delivered on the main thread. Code 100 marks the room live and shows close to the owner
        // whatever tab is current; 200 marks it ended and hides close; any other code shows not
        // started.
        if (liveEvent.getCode() == 100) {
            if (mEntity.getUser_id().equals(UserManager.getInstance().getUserId()))
                txtOff.setVisibility(View.VISIBLE);//显示关播按钮
            txtPeopleNum.setText("开播中" + "·" + mEntity.getWatch() + "人次");
        } else if (liveEvent.getCode() == 200) {
            txtOff.setVisibility(View.GONE);
            txtPeopleNum.setText("已结束" + "·" + mEntity.getWatch() + "人次");
        } else {
            txtPeopleNum.setText("未开播" + "·" + mEntity.getWatch() + "人次");
        }
    }
}
