/*
 * Shows the introduction page of one live session and lets its owner start or cancel it. loadData
 * reads the entity from the arguments and fills the texts and images. initView reads that same
 * entity, so loadData must run first; it also stores the chat and live ids and picks which status
 * controls to show. A start or cancel click calls a presenter and records the action in liveState,
 * which succeed reads to update the label and post EventBus messages. LiveMsg events arrive from
 * registration in initView until onDestroy.
 */
package com.alribex.dawn.ui.index.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.entity.LiveEvent;
import com.alribex.dawn.entity.LiveMsg;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.mvp.common.SucceedHandle;
import com.alribex.dawn.mvp.live.CancelLivePresenter;
import com.alribex.dawn.mvp.live.StartLivePresenter;
import com.alribex.dawn.ui.index.entity.LiveIntroductionEntity;
import com.alribex.dawn.utils.DateUtils;
import com.alribex.dawn.utils.NavigationUtils;
import com.sellano.common_sdk.base.BaseMvpFragment;
import com.sellano.common_sdk.image.ImageLoader;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播 - 介绍
 */
public class LiveIntroductionFragment extends BaseMvpFragment implements SucceedHandle {

    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.txt_nickname)
    TextView txtNickname;
    @BindView(R.id.txt_identity)
    TextView txtIdentity;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.txt_pay_status)
    TextView txtPayStatus;
    @BindView(R.id.txt_cancel_pay)
    TextView txtCancelPay;
    @BindView(R.id.txt_pay_singe)
    TextView txtPaySinge;
    @BindView(R.id.txt_live_introduce)
    TextView txtLiveIntroduce;
    @BindView(R.id.txt_live_pay_time)
    TextView txtLivePayTime;
    @BindView(R.id.txt_speaker)
    TextView txtSpeaker;
    @BindView(R.id.txt_speaker_content)
    TextView txtSpeakerContent;
    /**
     * Status code taken from the entity; an empty value becomes "1".
     */
    private String status;
    LiveIntroductionEntity mEntity;
    /**
     * Last action clicked: "1" for start, "2" for cancel; succeed uses it to decide which label
     * and events to post.
     */
    private String liveState;

    @InjectPresenter
    StartLivePresenter mStartLivePresenter;
    @InjectPresenter
    CancelLivePresenter mCancelLivePresenter;

    @Override
    protected void loadData() {
        // The arguments must carry a LiveIntroductionEntity under the "entity" key; every later
        // use of mEntity depends on it.
        mEntity = (LiveIntroductionEntity) getArguments().getSerializable("entity");
        // Cover and avatar paths are relative and get joined to the media host; the avatar falls
        // back to def_avatar when loading fails.
        ImageLoader.loadImageError(mContext, "http://media.example/" + mEntity.getCover(), imgCover);
        txtTitle.setText(mEntity.getTitle());
        ImageLoader.loadImageError(mContext, "http://media.example/" + mEntity.getAvatar(), R.drawable.def_avatar, ivAvatar);
        txtNickname.setText(mEntity.getNickname());
        txtIdentity.setText("·主讲人");
        txtTime.setText(DateUtils.toxNian(mEntity.getCreate_time()));
        txtPayStatus.setText("开播");
        txtCancelPay.setText("取消直播");
        txtLiveIntroduce.setText("大家好，我是今天的主讲人" + mEntity.getNickname() + "，很高兴带大家练习今天的课程，接下来如有讲的不清楚的地方，大家可多多提问。");
        txtLivePayTime.setText(mEntity.getTime());
        txtSpeaker.setText(mEntity.getNickname());
        txtSpeakerContent.setText(mEntity.getContent());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_introduction;
    }


    @Override
    public void initView(View view) {
        // EventBus throws when the same subscriber registers twice, so registration is skipped if
        // the view is set up again while still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Puts the current chat and live ids in the UserManager singleton for use elsewhere.
        UserManager.getInstance().setChatNo(mEntity.getChat_id());
        UserManager.getInstance().setLiveId(mEntity.getId() + "");
        status = mEntity.getStatus();
        // A missing status falls into the not-started case; a status outside "1" to "4" matches no
        // branch and leaves the views as the layout has them.
        if (TextUtils.isEmpty(status)) {
            status = "1";
        }
        if (status.equals("1")) {//未开始
            // Only the owner of a not-started live gets the start and cancel buttons; everyone
            // else sees a plain label.
            if (mEntity.getUser_id().equals(UserManager.getInstance().getUserId())) {  //该直播属于自己的
                llStatus.setVisibility(View.VISIBLE);
                txtPayStatus.setVisibility(View.VISIBLE);
                txtCancelPay.setVisibility(View.VISIBLE);
                txtPaySinge.setVisibility(View.GONE);
            } else {
                llStatus.setVisibility(View.GONE);
                txtPaySinge.setVisibility(View.VISIBLE);
                txtPaySinge.setText("未开播");
            }
        } else if (status.equals("2")) { // 直播中
            llStatus.setVisibility(View.GONE);  //直播流程已经结束的隐藏
            txtPaySinge.setVisibility(View.VISIBLE);
            txtPaySinge.setText("正在直播");
        } else if (status.equals("3")) {//直播结束
            llStatus.setVisibility(View.GONE);  //直播流程已经结束的隐藏
            txtPaySinge.setVisibility(View.VISIBLE);
            txtPaySinge.setText("已结束");
        } else if (status.equals("4")) {//直播取消
            llStatus.setVisibility(View.GONE);  //直播流程已经结束的隐藏
            txtPaySinge.setVisibility(View.VISIBLE);
            txtPaySinge.setText("已取消");
        }
    }

    @Override
    public void onLoadFail(String msg) {
        // A message containing the account-suspended text sends the user to login and closes the
        // host activity instead of only showing a toast.
        if (msg.contains("账号已被封停")) {
            HToastUtil.showShort("您的账号已被封停");
            NavigationUtils.login(getActivity());
            getActivity().finish();
            return;
        }
        HToastUtil.showShort(msg);
    }

    /**
     * The avatar is bound here but has no case below, so avatar clicks do nothing.
     */
    @OnClick({R.id.iv_avatar, R.id.txt_pay_status, R.id.txt_cancel_pay})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.txt_cancel_pay:   //取消直播
                liveState = "2";
                mCancelLivePresenter.cancelLive(mEntity.getId() + "");
                break;
            case R.id.txt_pay_status:   //开播
                liveState = "1";
                mStartLivePresenter.startLive(mEntity.getId() + "");
                // The pay state is set as soon as start is requested, before the presenter reports
                // success.
                UserManager.getInstance().setLivePayState("2");
                break;
        }
    }

    @Override
    public void succeed() {
        // Both actions end the pending state, so the buttons are hidden and the status label is
        // shown in either branch.
        llStatus.setVisibility(View.GONE);
        txtPaySinge.setVisibility(View.VISIBLE);
        // Any liveState other than "1" counts as a successful cancel. Start posts LiveMsg 200 and
        // LiveEvent 100; cancel posts LiveMsg 102 and LiveEvent 200.
        if (liveState.equals("1")) {  //开播成功
            LiveMsg liveMsg = new LiveMsg(200);
            EventBus.getDefault().post(liveMsg);
            txtPaySinge.setText("正在直播");
            EventBus.getDefault().post(new LiveEvent(100));
        } else {  //撤销直播成功
            LiveMsg liveMsg = new LiveMsg(102);
            EventBus.getDefault().post(liveMsg);
            txtPaySinge.setText("已取消");
            EventBus.getDefault().post(new LiveEvent(200));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initView so the destroyed fragment stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFiltrateEvent(LiveMsg msg) {
        if (msg.getCode() == 101) {
            txtPaySinge.setText("已结束");
            EventBus.getDefault().post(new LiveEvent(200));
        }
    }
}
