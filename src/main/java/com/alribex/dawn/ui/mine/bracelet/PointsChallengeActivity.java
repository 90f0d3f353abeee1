/*
 * Runs a weekly step-count challenge screen: joining the challenge, a grid of day tiles for
 * checking in or making up a missed day, a final reward tile, a list of redeemable goods, and
 * sharing a generated image to WeChat Moments. loadData fetches enrollment data; userDakaData
 * merges it into the single locally stored SignInEntity and then requests the week's tiles, which
 * weekSign hands to the adapter. The shared String field type records which request is in flight,
 * and succeed, succeedStr and onMessageEvent branch on it, so every request must set type first.
 * Sharing runs as a chain: type 5 or 6, then an invite result builds the image, a ShareEvent moves
 * type to 7 or 8, and a later string result finishes the chain.
 */
package com.alribex.dawn.ui.mine.bracelet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.alribex.dawn.app.DawnApp;
import com.alribex.dawn.mvp.bracelet.sign.RepairDaKaPresenter;
import com.alribex.dawn.mvp.bracelet.sign.RepairSignPresenter;
import com.alribex.dawn.mvp.bracelet.sign.RewardPresenter;
import com.alribex.dawn.mvp.bracelet.sign.SignDaKaPresenter;
import com.alribex.dawn.mvp.bracelet.sign.UserDaKaDataHandle;
import com.alribex.dawn.mvp.bracelet.sign.UserDaKaDataPresenter;
import com.alribex.dawn.mvp.bracelet.sign.UserDaKaPresenter;
import com.alribex.dawn.mvp.bracelet.sign.WeekSignHandle;
import com.alribex.dawn.mvp.bracelet.sign.WeekSignPresenter;
import com.alribex.dawn.mvp.common.SucceedHandle;
import com.alribex.dawn.mvp.common.SucceedStringHandle;
import com.alribex.dawn.mvp.integrall_mall.IntegralYouMayAlsoLikeHandle;
import com.alribex.dawn.mvp.integrall_mall.IntegralYouMayAlsoPresenter;
import com.alribex.dawn.mvp.invite.InviteQrCodePresenter;
import com.alribex.dawn.ui.mine.bracelet.adapter.PointsChallengeSignInAdapter;
import com.alribex.dawn.ui.mine.bracelet.dialog.PointsChallengeDialog;
import com.alribex.dawn.ui.mine.bracelet.dialog.PointsChallengeShareDialog;
import com.alribex.dawn.ui.mine.bracelet.dialog.PointsChallengeSignDialog;
import com.alribex.dawn.ui.mine.bracelet.entity.DaKaDataBean;
import com.alribex.dawn.ui.mine.bracelet.entity.ShareEvent;
import com.alribex.dawn.ui.mine.bracelet.entity.SignInBean;
import com.alribex.dawn.ui.mine.bracelet.fragment.SharePointsChallengeView;
import com.alribex.dawn.ui.mine.integralmall.dialog.IntegralCouponDialog;
import com.alribex.dawn.ui.mine.integralmall.dialog.IntegralRuleDialog;
import com.alribex.dawn.ui.mine.integralmall.entity.IntergralGoodEntity;
import com.alribex.dawn.ui.shopping.adapter.RedeemAdapter;
import com.alribex.dawn.utils.DateUtil;
import com.alribex.dawn.utils.LogUtil;
import com.alribex.dawn.utils.NavigationUtils;
import com.alribex.dawn.view.TitleBarView;
import com.fenretra.im_lib.box.sign_in.SignInDao;
import com.fenretra.im_lib.box.sign_in.SignInEntity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 挑战积分页面
 */
public class PointsChallengeActivity extends BaseMvpActivity implements UserDaKaDataHandle, WeekSignHandle, SucceedHandle, IntegralYouMayAlsoLikeHandle, SucceedStringHandle {
    @BindView(R.id.title_tb)
    TitleBarView titleTb;
    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.img_sign_in)
    ImageView imgSignIn;
    @BindView(R.id.rv_redeem)
    RecyclerView rvRedeem;
    @BindView(R.id.rv_sign_in)
    RecyclerView rvSignIn;
    @BindView(R.id.v_line)
    View vLine;
    private RedeemAdapter mRedeemAdapter;
    private Context mContext = this;
    private PointsChallengeSignInAdapter mSignAdapter;
    private IntegralRuleDialog integralRuleDialog;

    /**
     * Intent extra, -1 when absent; 0 selects the first cover, icon and line colour, and any other
     * value (including -1) selects the second; it is also passed to the day adapter and the share
     * image.
     */
    private int position;
    private PointsChallengeDialog mChallengeDialog;
    /**
     * "1" while the user has not joined this week's challenge and "2" once joined; set in
     * userDakaData and passed to the share image.
     */
    private String state = "1";
    private PointsChallengeSignDialog mSignDialog;
    /**
     * Marks the pending request: "1" join, "2" reward, "3" make-up check-in, "4" today's check-in,
     * "5"/"6" share started from the make-up prompt or the title bar, "7"/"8" the same shares
     * after the share event arrived.
     */
    private String type;
    /**
     * Last non-null enrollment data, applied to the tiles by weekSign while the join button is
     * hidden.
     */
    private DaKaDataBean bean;
    private PointsChallengeShareDialog mShareDialog;
    /**
     * Day type ("1" to "7") of the tile being handled, used to pick which stored step slot goes
     * into step.
     */
    private String w;
    /**
     * Starts as the intent extra, then is replaced by the stored step count of the tapped day;
     * sent with make-up and check-in requests.
     */
    private String step;

    /**
     * Opens the screen with the colour variant index and an optional step count for today, which
     * userDakaData writes into today's stored slot.
     */
    public static void start(Context context, int position, String step) {
        context.startActivity(new Intent(context, PointsChallengeActivity.class)
                .putExtra("position", position)
                .putExtra("step", step));
    }


    @InjectPresenter
    UserDaKaDataPresenter mUserDaKaDataPresenter;
    @InjectPresenter
    WeekSignPresenter mWeekSignPresenter;
    @InjectPresenter
    SignDaKaPresenter mSignDaKaPresenter;
    @InjectPresenter
    RepairDaKaPresenter mRepairDaKaPresenter;
    @InjectPresenter
    IntegralYouMayAlsoPresenter mIntegralYouMayAlsoPresenter;
    @InjectPresenter
    RewardPresenter mRewardPresenter;
    IntegralCouponDialog integralCouponDialog;
    @InjectPresenter
    RepairSignPresenter mRepairSignPresenter;
    @InjectPresenter
    UserDaKaPresenter mUserDaKaPresenter;
    @InjectPresenter
    InviteQrCodePresenter mInviteQrCodePresenter;


    private SharePointsChallengeView mSharePointsChallengeView;
    /**
     * Goods list kept so the share image can include it.
     */
    List<IntergralGoodEntity> intergralGoodEntities;
    /**
     * Points value of the tile being made up, shown by the dialog built in succeed for type "3".
     */
    private String integral;
    /**
     * Adapter index of the last tapped tile, read again by the share prompt in onLoadFail after a
     * failed make-up request.
     */
    private int index;

    @Override
    protected void createView() {
        // A missing extra gives -1, which falls into the second visual variant below.
        position = getIntent().getIntExtra("position", -1);
        step = getIntent().getStringExtra("step");
        // EventBus throws when a subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        titleTb.getRightLayout2().setVisibility(View.VISIBLE);
        titleTb.setRightImage2Resource(R.drawable.forward);

        // Title-bar share: the one share dialog is reused, and its listener is set again on every
        // click because onLoadFail sets a different listener on the same instance.
        titleTb.setOnRight2ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mShareDialog == null) {
                    mShareDialog = new PointsChallengeShareDialog(mContext);
                }
                mShareDialog.show();
                mShareDialog.setOnConfirListener(new PointsChallengeShareDialog.OnConfirListener() {
                    @Override
                    public void onConfirm() {
                        showProgressDialog("正在生成中...", "2");
                        // Type "6" tells succeedStr to build the share image and tells
                        // onMessageEvent to move on to type "8".
                        type = "6";
                        mInviteQrCodePresenter.inviteQrCode();
                    }
                });
            }
        });


        if (position == 0) {
            imgCover.setImageResource(R.drawable.bracelet_challenge_bg_one);
            imgSignIn.setImageResource(R.drawable.sign_up_icon);
            vLine.setBackgroundColor(getResources().getColor(R.color.color9CE0));
        } else {
            imgCover.setImageResource(R.drawable.bracelet_challenge_bg_two);
            imgSignIn.setImageResource(R.drawable.sign_up_icons);
            vLine.setBackgroundColor(getResources().getColor(R.color.colorTxt9293));
        }
        initRv();

    }

    /**
     * Sets up both lists: a vertical goods list that opens product detail or a redeem dialog, and
     * a three-column day grid whose taps drive check-in, make-up check-in and reward requests.
     */
    private void initRv() {
        rvRedeem.setHasFixedSize(true);
        rvRedeem.setLayoutManager(new LinearLayoutManager(mContext));
        mRedeemAdapter = new RedeemAdapter();
        rvRedeem.setAdapter(mRedeemAdapter);

        mRedeemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IntergralGoodEntity entity = mRedeemAdapter.getData().get(position);
                NavigationUtils.productDetail(mContext, entity.getId());
            }
        });

        mRedeemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                showDialogs(mRedeemAdapter.getData().get(position));
            }
        });

        rvSignIn.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Created with no data; weekSign fills it once the week's tiles arrive.
        mSignAdapter = new PointsChallengeSignInAdapter(null, position);
        rvSignIn.setAdapter(mSignAdapter);

        mSignAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int postion) {
                // Saved so a later failure callback can find this tile again.
                index = postion;
                w = mSignAdapter.getItem(postion).getType();
                // Picks the stored step count for this day: type "3" reads getThreeStep(); any
                // type outside "1" to "7" leaves step as it was.
                SignInEntity signInEntity = SignInDao.findAll();
                switch (w) {
                    case "1":
                        step = signInEntity.getOneStep();
                        break;
                    case "2":
                        step = signInEntity.getTwoStep();
                        break;
                    case "3":
                        step = signInEntity.getThreeStep();
                        break;
                    case "4":
                        step = signInEntity.getFourStep();
                        break;
                    case "5":
                        step = signInEntity.getFiveStep();
                        break;
                    case "6":
                        step = signInEntity.getSixStep();
                        break;
                    case "7":
                        step = signInEntity.getSevenStep();
                        break;
                    default:
                        break;
                }
                // The last tile is the reward tile; it requests the reward only when the join
                // button is hidden (already joined), and in both cases returns before the title
                // checks below.
                if (postion == quickAdapter.getItemCount() - 1) {
                    if (imgSignIn.getVisibility() == View.GONE) {
                        type = "2";
                        mRewardPresenter.reward();
                    }
                    return;
                }
                TextView textTitle = view.findViewById(R.id.txt_title);
                TextView textStep = view.findViewById(R.id.txt_step);
                ImageView img = view.findViewById(R.id.img_run_status);
                // Tile state is read from the texts the adapter drew: "未打卡" marks a missed day
                // that can be made up, "今天" marks today.
                if (textTitle.getText().toString().equals("未打卡")) {
                    // Stored before the request because succeed shows this value in the make-up
                    // dialog.
                    integral = mSignAdapter.getItem(postion).getIntegral();
                    type = "3";
                    mRepairDaKaPresenter.repairDaKa(w, step);
                } else if (textTitle.getText().toString().equals("今天")) {
                    if (imgSignIn.getVisibility() == View.GONE) {
                        // "____" is the step placeholder for a day not yet checked in; any other
                        // text means today is already done, so only a toast is shown.
                        if (textStep.getText().toString().equals("____")) {
                            mChallengeDialog = new PointsChallengeDialog(mContext);
                            mChallengeDialog.show();
                            // Both the tile's target and step must parse as integers, or
                            // Integer.valueOf throws; for example a target of "6000" with step
                            // "7500" gives the success texts, while step "5000" gives the failure
                            // texts.
                            int step_number = Integer.valueOf(mSignAdapter.getItem(postion).getStep_number());
                            int numSteps = Integer.valueOf(step);
                            if (numSteps >= step_number) {
                                mChallengeDialog.setContent("恭喜，挑战成功了");
                                mChallengeDialog.setTimeOrStep(DateUtil.getTodayMD3() + "步数为" + numSteps);
                                mChallengeDialog.setResult("获得" + mSignAdapter.getData().get(postion).getIntegral() + "积分");
                                mChallengeDialog.setConfirmContent("收下" + mSignAdapter.getData().get(postion).getIntegral() + "积分");
                                // Only a successful challenge sends the check-in; succeed with
                                // type "4" then dismisses this dialog.
                                mChallengeDialog.setOnConfirListener(new PointsChallengeDialog.OnConfirListener() {
                                    @Override
                                    public void onConfirm() {
                                        type = "4";
                                        mUserDaKaPresenter.userDaka(step);
                                    }
                                });
                            } else {
                                mChallengeDialog.setContent("哎呀，挑战失败了");
                                mChallengeDialog.setTimeOrStep(DateUtil.getTodayMD3() + "步数为" + numSteps);
                                mChallengeDialog.setResult("未满" + mSignAdapter.getData().get(postion).getStep_number() + "步");
                                mChallengeDialog.setConfirmContent("再次挑战");
                            }

                            // The tile shows today's steps and the run icon right away, whether
                            // the challenge passed or failed and before any server reply.
                            textStep.setText(step);
                            img.setImageResource(R.drawable.run_icon);
                            textStep.setTextColor(mContext.getResources().getColor(R.color.color593C));
                        } else {
                            HToastUtil.showShort("请误重复打卡");
                        }

                    }
                }
            }
        });
    }

    /**
     * Reuses one coupon dialog, shows it only if it is not already on screen, and sets its text
     * and confirm listener on every call.
     */
    private void showDialogs(IntergralGoodEntity o) {
        if (integralCouponDialog == null) {
            integralCouponDialog = new IntegralCouponDialog(mContext);
        }
        if (!integralCouponDialog.isShowing()) {
            integralCouponDialog.show();
        }

        integralCouponDialog.setTxtContent(getString(R.string.are_you_sure_you_want_to_redeem_this_product));
        integralCouponDialog.setOnConfirListener(() -> {
        });
    }

    @Override
    public void succeedStr(String imgPath) {
        // For both share types, the string result is passed as the image path to a 1440 by 3400
        // share view together with the day tiles, the goods list and the join state.
        if (type.equals("5") || type.equals("6")) {
            mSharePointsChallengeView = new SharePointsChallengeView(mContext, position, 1440, 3400);
            mSharePointsChallengeView.setDate(mSignAdapter.getData(), intergralGoodEntities, state, imgPath);
            // The Handler uses the calling thread's looper; after 8000 ms the progress dialog is
            // closed and the view is rendered to a bitmap and shared.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissLoadingProgress();

                    Bitmap bitmap = mSharePointsChallengeView.createImage();
                    shareWeb(bitmap);
                }
            }, 8000);


        } else if (type.equals("7")) {
            // Set back to "3" before the request, so the next succeed shows the make-up dialog and
            // refreshes the data.
            type = "3";
            //补签报名
            SignInEntity signInEntity = SignInDao.findAll();
            // Same day-to-slot lookup as a tile tap, using w as saved by the share prompt in
            // onLoadFail.
            switch (w) {
                case "1":
                    step = signInEntity.getOneStep();
                    break;
                case "2":
                    step = signInEntity.getTwoStep();
                    break;
                case "3":
                    step = signInEntity.getThreeStep();
                    break;
                case "4":
                    step = signInEntity.getFourStep();
                    break;
                case "5":
                    step = signInEntity.getFiveStep();
                    break;
                case "6":
                    step = signInEntity.getSixStep();
                    break;
                case "7":
                    step = signInEntity.getSevenStep();
                    break;
                default:
                    break;
            }
            mRepairDaKaPresenter.repairDaKa(w, step);

        } else if (type.equals("8")) {
            HToastUtil.showShort("您已获得一张补签的机会哦~");
        } else {
            // Any other type shows the returned string as a toast.
            HToastUtil.showShort(imgPath);
        }
    }

    /**
     * Builds and sends the WeChat request on a new thread; any exception there is only logged, so
     * a failed share gives the user no message.
     */
    private void shareWeb(Bitmap bitmap) {
        new Thread(() -> {
            try {
                WXImageObject imageObject = new WXImageObject(
                        bitmap);
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imageObject;
                // The 150 by 150 thumbnail is scaled from the full bitmap, and the full bitmap is
                // recycled only after both the image object and the thumbnail have been made from
                // it.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap,
                        150, 150, true);
                bitmap.recycle();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
                thumbBmp.recycle();
                byte[] imgByte = baos.toByteArray();
                try {
                    baos.close();
                } catch (Exception e) {

                    e.printStackTrace();
                }
                msg.thumbData = imgByte; // 设置缩略图
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("img"); // 构建唯一标识
                req.message = msg;
                // Posts to the Moments timeline rather than to a chat.
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                DawnApp.mWxApi.sendReq(req);
            } catch (Exception e) {
                LogUtil.d("error", e.getMessage());
            }
        }).start();
    }

    /**
     * Gives each request a unique transaction id: "img" followed by the current time in
     * milliseconds, or only the milliseconds when type is null.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_points_challenge;
    }

    @Override
    protected void loadData() {
        // Enrollment data comes first because its callback chains into the week's tiles; the goods
        // list loads independently.
        mUserDaKaDataPresenter.userDaKaData();
        mIntegralYouMayAlsoPresenter.getLike("0", "3");
    }

    @OnClick({R.id.img_sign_in, R.id.txt_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_sign_in:
                // Joining sets type "1", so succeed shows the join toast and reloads the
                // enrollment data.
                type = "1";
                mSignDaKaPresenter.signDaka();
                break;
            case R.id.txt_rule:
                // The rule dialog is created once in "challenge" mode and only shown when not
                // already visible.
                if (integralRuleDialog == null) {
                    integralRuleDialog = new IntegralRuleDialog(this, "challenge");
                }
                if (!integralRuleDialog.isShowing()) {
                    integralRuleDialog.show();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Null means not joined: the join button shows and the local store is cleared. Otherwise the
     * server data is copied into the one stored SignInEntity. Both branches then request the
     * week's tiles.
     */
    @Override
    public void userDakaData(DaKaDataBean bean) {
        if (bean == null) {
            imgSignIn.setVisibility(View.VISIBLE);
            state = "1";
            SignInDao.deleteAll();
        } else {
            imgSignIn.setVisibility(View.GONE);
            this.bean = bean;
            state = "2";
            SignInEntity entity = SignInDao.findAll();
            entity.setSingId(String.valueOf(bean.getId()));
            entity.setCreateTime(bean.getStartDate());
            entity.setUserId(String.valueOf(bean.getUserId()));
            entity.setOne(String.valueOf(bean.getOne()));
            entity.setTwo(String.valueOf(bean.getTwo()));
            entity.setThree(String.valueOf(bean.getThree()));
            entity.setFour(String.valueOf(bean.getFour()));
            entity.setFive(String.valueOf(bean.getFive()));
            entity.setSix(String.valueOf(bean.getSix()));
            entity.setSeven(String.valueOf(bean.getSeven()));
            entity.setReward(String.valueOf(bean.getReward()));
            entity.setThis_day(bean.getThisDay());
            // Today's steps handed on by the movement page go to today's slot, read from the intent
            // because a tap on a day replaces step.
            String todayStep = getIntent().getStringExtra("step");
            // today's slot is chosen by getThisDay(); for example thisDay "4" stores the value as
            // the fourth day's steps, and any other value stores nothing.
            if (todayStep != null) {
                switch (bean.getThisDay()) {
                    case "1":
                        entity.setOneStep(todayStep);
                        break;
                    case "2":
                        entity.setTwoStep(todayStep);
                        break;
                    case "3":
                        entity.setThreeStep(todayStep);
                        break;
                    case "4":
                        entity.setFourStep(todayStep);
                        break;
                    case "5":
                        entity.setFiveStep(todayStep);
                        break;
                    case "6":
                        entity.setSixStep(todayStep);
                        break;
                    case "7":
                        entity.setSevenStep(todayStep);
                        break;
                    default:
                        break;
                }
            }
            // A server step of "0" keeps the local value: a server "0" with local "4200" keeps
            // 4200, while a server "5100" replaces it.
            entity.setOneStep(bean.getOneStep().equals("0") ? entity.getOneStep() : bean.getOneStep());
            entity.setTwoStep(bean.getTwoStep().equals("0") ? entity.getTwoStep() : bean.getTwoStep());
            entity.setThreeStep(bean.getThreeStep().equals("0") ? entity.getThreeStep() : bean.getThreeStep());
            entity.setFourStep(bean.getFourStep().equals("0") ? entity.getFourStep() : bean.getFourStep());
            entity.setFiveStep(bean.getFiveStep().equals("0") ? entity.getFiveStep() : bean.getFiveStep());
            entity.setSixStep(bean.getSixStep().equals("0") ? entity.getSixStep() : bean.getSixStep());
            entity.setSevenStep(bean.getSevenStep().equals("0") ? entity.getSevenStep() : bean.getSevenStep());
            SignInDao.insertData(entity);
        }
        mWeekSignPresenter.weekSign();
    }

    /**
     * Replaces the tile list, then overlays the stored enrollment data only while joined; the
     * not-joined path in onLoadFail also lands here.
     */
    @Override
    public void weekSign(List<SignInBean> signInBeans) {
        mSignAdapter.setNewData(signInBeans);
        if (imgSignIn.getVisibility() == View.GONE) {
            mSignAdapter.updateData(bean);
        }
    }


    /**
     * Branches on the type set by the request that just succeeded; "2" only toasts.
     */
    @Override
    public void succeed() {
        if (type.equals("1")) {
            HToastUtil.showShort("报名成功");
            //刷新状态
            mUserDaKaDataPresenter.userDaKaData();
        } else if (type.equals("2")) {
            HToastUtil.showShort("领取成功");
        } else if (type.equals("3")) {
            // A fresh make-up dialog is built each time so it shows the integral of the tile just
            // made up.
            mSignDialog = null;
            mSignDialog = new PointsChallengeSignDialog(mContext, integral);
            mSignDialog.show();
            //刷新状态
            mUserDaKaDataPresenter.userDaKaData();

        } else if (type.equals("4")) {
            HToastUtil.showShort("打卡成功");
            mChallengeDialog.dismiss();

        }
    }


    @Override
    public void getLikes(List<IntergralGoodEntity> intergralGoodEntities) {
        this.intergralGoodEntities = intergralGoodEntities;
        mRedeemAdapter.setNewData(intergralGoodEntities);
    }

    /**
     * Empty messages are ignored; a blocked account goes to login and closes the screen; the
     * not-joined message still loads the tiles; every other message first closes an open challenge
     * dialog.
     */
    @Override
    public void onLoadFail(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (msg.contains("账号已被封停")) {
            HToastUtil.showShort("您的账号已被封停");
            NavigationUtils.login(this);
            finish();
            return;
        }
        if (msg.contains("你还未报名周打卡")) {
            mWeekSignPresenter.weekSign();
            return;
        }
        if (mChallengeDialog != null && mChallengeDialog.isShowing()) {
            mChallengeDialog.dismiss();
        }
        // This message offers a make-up chance for sharing; confirming re-reads the day type and
        // points of the last tapped tile through index and starts a type "5" share.
        if (msg.contains("通过分享获取一次补签机会")) {
            if (mShareDialog == null) {
                mShareDialog = new PointsChallengeShareDialog(mContext);
            }
            mShareDialog.show();
            mShareDialog.setOnConfirListener(new PointsChallengeShareDialog.OnConfirListener() {
                @Override
                public void onConfirm() {

                    w = mSignAdapter.getItem(index).getType();
                    integral = mSignAdapter.getItem(index).getIntegral();
                    showProgressDialog("正在生成中...", "2");
                    type = "5";
                    mInviteQrCodePresenter.inviteQrCode();
                }
            });
        } else {
            HToastUtil.showShort(msg);
        }

    }

    /**
     * Runs on the main thread; a share event counts only while a share is pending, turning "6"
     * into "8" and "5" into "7" before asking for the make-up count, so a second event for the
     * same share shows the failure toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShareEvent event) {
        if (type.equals("6") || type.equals("5")) {
            if (type.equals("6")) {
                type = "8";
            } else {
                type = "7";
            }
            mRepairSignPresenter.getRepairSignNum();
        } else {
            HToastUtil.showShort("分享失败~");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering share events to this finished screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
