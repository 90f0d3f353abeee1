/*
 * Runs the prize-wheel screen. loadData asks one presenter for the prize list and another for a
 * scrolling list of strings. lotterySuccess turns the prizes into parallel label and color arrays
 * and starts one icon download per prize, and initLucky configures the wheel only once every icon
 * has arrived. The first press on the wheel asks the click presenter for a prize, lotteryClick
 * turns the returned id into a spin, and later presses show a tip instead. The invite card opens a
 * share sheet whose choice sends a WeChat webpage message.
 */
package com.alribex.dawn.ui.mine.luckydraw;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cretin.www.wheelsruflibrary.listener.RotateListener;
import com.cretin.www.wheelsruflibrary.view.WheelSurfView;
import com.alribex.dawn.R;
import com.alribex.dawn.app.DawnApp;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.mvp.lottery.LotteryClickHandle;
import com.alribex.dawn.mvp.lottery.LotteryClickPresenter;
import com.alribex.dawn.mvp.lottery.LotterySeeHandle;
import com.alribex.dawn.mvp.lottery.LotterySeeListHandle;
import com.alribex.dawn.mvp.lottery.LotterySeeListPresenter;
import com.alribex.dawn.mvp.lottery.LotterySeePresenter;
import com.alribex.dawn.ui.mine.invite.dialog.ShareInviteDialog;
import com.alribex.dawn.ui.mine.luckydraw.adapter.LuckyRuleAdapter;
import com.alribex.dawn.ui.mine.luckydraw.adapter.SimpleStrAdapter;
import com.alribex.dawn.ui.mine.luckydraw.dialog.LuckyTipDialog;
import com.alribex.dawn.ui.mine.luckydraw.dialog.LuckyWillDialog;
import com.alribex.dawn.ui.mine.luckydraw.entity.LickDrawEntity;
import com.alribex.dawn.utils.DataUtil;
import com.alribex.dawn.utils.NavigationUtils;
import com.alribex.dawn.view.AutoScrollLayoutManager;
import com.alribex.dawn.view.AutoScrollRecyclerView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class LuckyDrawActivity extends BaseMvpActivity implements LotterySeeHandle,
        LotteryClickHandle, LotterySeeListHandle {
    /**
     * Dialogs are created on first use and then reused.
     */
    LuckyWillDialog luckyWillDialog;
    LuckyTipDialog luckyTipDialog;
    ShareInviteDialog shareInviteDialog;
    @BindView(R.id.wheel_surf_view)
    WheelSurfView wheelSurfView;
    @BindView(R.id.tv_lucky_num)
    TextView tvLuckyNum;
    @BindView(R.id.rv)
    AutoScrollRecyclerView rv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.txt_retry)
    TextView txtRetry;
    @BindView(R.id.rl_no_network)
    RelativeLayout rlNoNetwork;
    /**
     * Message from the last lotteryClick, shown in the result dialog once the wheel stops.
     */
    private String dialogContext;
    private SimpleStrAdapter mSimpleStrAdapter;
    private Context mContext = this;

    //设置大转盘的颜色 因为 des和mIcons 是一一对应的 所以颜色列表和des也是需要一一对应的
    Integer[] mTextColors;
    /**
     * des, colors and mTextColors are parallel arrays with one slot per prize, rebuilt on every
     * lotterySuccess.
     */
    String[] des;
    Integer[] colors;
    List<LickDrawEntity> result;
    /**
     * Filled by the icon tasks; the wheel is built once it holds one bitmap for each entry in des.
     */
    List<Bitmap> mListBitmap = new ArrayList<>();
    /**
     * Incremented on each lotterySuccess. Every icon task captures the value current when it is
     * created, and drops its result if a newer prize list has started loading since.
     */
    private int loadGeneration = 0;
    /**
     * Set once the user has pressed the wheel, so a later load failure also resets the chance
     * counter text.
     */
    private boolean lucky = false;
    /**
     * Count of finished spins; once it reaches 1, further presses show the tip dialog instead of
     * requesting another draw.
     */
    private int maxNum = 0;

    @InjectPresenter
    LotterySeePresenter mLotterySeePresenter;

    @InjectPresenter
    LotteryClickPresenter mLotteryClickPresenter;

    @InjectPresenter
    LotterySeeListPresenter mLotterySeeListPresenter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LuckyDrawActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lucky_draw;
    }

    @Override
    protected void createView() {
        initRv();

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();


    }

    /**
     * Fills the rules list from DataUtil.getLuckyRule; it runs from createView and needs no
     * network data.
     */
    private void initRv() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        LuckyRuleAdapter ruleAdapter = new LuckyRuleAdapter(DataUtil.getLuckyRule());
        recyclerView.setAdapter(ruleAdapter);
    }

    /**
     * Must run only after des, colors, mTextColors and mListBitmap each hold one entry per prize,
     * since the sector count is taken from des.length. It also swaps the no-network view for the
     * content, so a successful retry restores the screen.
     */
    public void initLucky() {
        mListBitmap = WheelSurfView.rotateBitmaps(mListBitmap);
        WheelSurfView.Builder builder = new WheelSurfView.Builder()
                .setmColors(colors)
                .setmTextColors(mTextColors)
                .setmDeses(des)
                .setmIcons(mListBitmap)
                .setmType(1)
                .setmGoImgRes(R.drawable.lucky_draw_txt_bg)
                .setmMainImgRes(R.drawable.lucky_draw_bottom)
                .setmTypeNum(des.length);
        wheelSurfView.setConfig(builder.build());
        wheelSurfView.setRotateListener(new RotateListener() {
            @Override
            public void rotating(ValueAnimator valueAnimator) {
            }

            @Override
            public void rotateEnd(int position, String des) {
                // Counts the finished spin before showing the result, so the next press goes to
                // the tip dialog; the null check covers the field having been cleared by the
                // binding's unbind.
                maxNum++;
                showLookDialog();
                if (tvLuckyNum != null) {
                    tvLuckyNum.setText("0次机会");
                }
            }

            @Override
            public void rotateBefore(ImageView goImg) {
                // Only the first press reaches the presenter; its reply arrives in lotteryClick,
                // which starts the actual rotation.
                lucky = true;
                if (maxNum >= 1) {
                    showLuckTipDialog();
                } else {
                    mLotteryClickPresenter.lotteryClick();
                }
            }
        });

        rlContent.setVisibility(View.VISIBLE);
        if (rlNoNetwork.getVisibility() == View.VISIBLE) {
            rlNoNetwork.setVisibility(View.GONE);
        }
    }

    /**
     * isFinishing keeps the dialog from being shown on a closing activity. The message is set
     * after show on each call, and confirming opens MySizeActivity.
     */
    public void showLookDialog() {
        if (luckyWillDialog == null)
            luckyWillDialog = new LuckyWillDialog(this);
        if (!isFinishing() && !luckyWillDialog.isShowing()) {
            luckyWillDialog.show();
            luckyWillDialog.setContext(dialogContext);
            luckyWillDialog.setOnConfirListener(() -> {
                MySizeActivity.start(this);
            });
        }

    }

    /**
     * Shown when a spin has already been used; a press while it is open does nothing more.
     */
    public void showLuckTipDialog() {
        if (luckyTipDialog == null)
            luckyTipDialog = new LuckyTipDialog(this);
        if (!luckyTipDialog.isShowing()) {
            luckyTipDialog.show();

        }

    }

    /**
     * The two requests are independent and answer through lotterySuccess and lotterySeeList; the
     * retry button on the no-network view calls this again.
     */
    @Override
    protected void loadData() {
        mLotterySeePresenter.lotterySee();
        mLotterySeeListPresenter.lotterySeeList();
    }

    /**
     * Moves the list setup onto the main thread, whichever thread the presenter replies on. Each
     * call installs a fresh auto-scroll layout manager and adapter and starts scrolling.
     */
    @Override
    public void lotterySeeList(List<String> result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rv.setLayoutManager(new AutoScrollLayoutManager(mContext));
                rv.setHasFixedSize(true);
                mSimpleStrAdapter = new SimpleStrAdapter(mContext, result);
                rv.setAdapter(mSimpleStrAdapter);
                rv.start();
            }
        });

    }

    /**
     * mListBitmap is cleared and loadGeneration incremented before any task starts, so results
     * from an earlier list are ignored. Colors alternate by index: with four prizes, slots 0 and 2
     * get an orange background with white text, and slots 1 and 3 a white background with dark
     * text.
     */
    @Override
    public void lotterySuccess(List<LickDrawEntity> result) {
        this.result=result;
        des = new String[result.size()];
        colors = new Integer[result.size()];
        mTextColors = new Integer[result.size()];
        mListBitmap.clear();
        loadGeneration++;
        for (int i = 0; i < result.size(); i++) {
            des[i] = result.get(i).getName();
            MyAsyncTask myAsyncTask = new MyAsyncTask(i,this);
            myAsyncTask.execute("http://images.example/" + result.get(i).getIcon());
            //设置background颜色
            if (i % 2 == 0) {
                colors[i] = Color.parseColor("#FF820E");
                mTextColors[i] = Color.parseColor("#ffffff");
            } else {
                colors[i] = Color.parseColor("#ffffff");
                mTextColors[i] = Color.parseColor("#462F2F");
            }
        }

    }

    /**
     * Downloads one prize icon off the main thread and stores it under its prize index.
     */
    public class MyAsyncTask extends AsyncTask<String,Void, Bitmap> {
        WeakReference<LuckyDrawActivity> activityReference;
        private int index;
        /**
         * Initialized from the activity's loadGeneration when the task is constructed inside the
         * lotterySuccess loop.
         */
        private final int generation = loadGeneration;
        private MyAsyncTask(int index,LuckyDrawActivity activity){
                this.index = index;
                activityReference = new WeakReference<>(activity);
        }

        @Override
        protected Bitmap doInBackground(String... strings) {
            Bitmap bitmap = decodeBitmap(strings[0]);
            // A failed download falls back to the app icon, so each prize still yields one bitmap
            // and the count can reach des.length.
            return bitmap != null ? bitmap : BitmapFactory.decodeResource(getResources(), R.mipmap.dawn_icon);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
                // Results arriving after onDestroy, or for a prize list that a reload replaced, are
                // dropped so the wheel is not built on a destroyed screen or from mixed icons.
                if(!isOnDestroy && generation == loadGeneration){
                // execute runs these tasks one at a time in submission order, so index i arrives
                // when the list holds exactly i bitmaps and the insert acts as an append. Running
                // them in parallel would break that.
                activityReference.get().mListBitmap.add(index, bitmap);
                // The icon that completes the set triggers initLucky.
                if (mListBitmap.size() == des.length) {
                    initLucky();
                }
                }
        }
    }

    /**
     * Blocking network read, so it runs only on the task's worker thread; a read failure is logged
     * and yields a null bitmap, which the task replaces with the app icon.
     */
    private Bitmap decodeBitmap(String url) {
        Bitmap bitmap = null;
        URL bitmapURL = null;
        try {
            bitmapURL = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        try {
            // try-with-resources closes the stream whether or not decoding succeeds.
            try (InputStream in = bitmapURL.openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    /**
     * The prize id is matched as a string against each prize's id, and the spin target is
     * result.size() + 1 - i: with 8 prizes and a match at i = 2, the wheel gets 7. An id that
     * matches no prize starts no spin, though the message is still stored.
     */
    @Override
    public void lotteryClick(String msg, String id) {
        dialogContext = msg;
        for (int i = 0; i < result.size(); i++) {
            if (id.equals(result.get(i).getId() + "")) {
                wheelSurfView.startRotate(result.size() + 1 - i);
                return;
            }
        }
    }

    /**
     * A message containing the banned-account text sends the user to login and closes this screen
     * before any other handling.
     */
    @Override
    public void onLoadFail(String msg) {
        if(msg.contains("账号已被封停")){
            HToastUtil.showShort("您的账号已被封停");
            NavigationUtils.login(this);
            finish();
            return;
        }
        if (lucky) {
            tvLuckyNum.setText("0次机会");
        }
        HToastUtil.showShort(msg);
        // Only the two network error strings swap the content for the no-network view; other
        // failures just show the toast. The retry listener is set again on each such failure and
        // replaces the earlier one.
        if (getString(R.string.no_network).equals(msg) || getString(R.string.check_network).equals(msg)) {
            if (rlContent.getVisibility() == View.VISIBLE) {
                rlContent.setVisibility(View.GONE);
            }
            rlNoNetwork.setVisibility(View.VISIBLE);
            txtRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData();
                }
            });


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through
        // LuckyDrawActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.card_invite, R.id.card_my_size})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_my_size:
                MySizeActivity.start(this);
                break;
            case R.id.card_invite:
                share();
                break;
        }
    }

    /**
     * The sheet is built without a type, so it shows its ll_one options. The listener is set again
     * on each call, after show, which is still before any tap on the sheet can be delivered.
     */
    public void share() {
        if(shareInviteDialog == null){
           shareInviteDialog= new ShareInviteDialog(this);

        }
        if (!shareInviteDialog.isShowing()){
            shareInviteDialog.show();
        }
        shareInviteDialog.setDialogListener(new ShareInviteDialog.OnDialogListener() {
            @Override
            public void onConfirm(String type) {

                shareWechat(type);
            }

        });
    }

    /**
     * Builds and sends the share on a worker thread. The page link carries the current user's
     * invite code, the thumbnail is the app icon scaled to 150 by 150 and PNG-encoded, and type
     * "1" targets a chat session while any other value targets the timeline.
     */
    private void shareWechat(String type) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                WXWebpageObject webpageObject = new WXWebpageObject();
                webpageObject.webpageUrl = "http://share.example//home/downloadH5/" + UserManager.getInstance().getUser().getInviteCode();//点击后可以跳转的进入H5的网页地址
                WXMediaMessage msg = new WXMediaMessage(webpageObject);
                msg.title = getString(R.string.app_name);
                msg.description = "您的好友邀请您加入道恩健康";

                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.dawn_icon);
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
                bmp.recycle();
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                // 设置位图的压缩格式，质量为100%，并将其写入到字节数组输出流中
                thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, output);
                thumbBmp.recycle();
                // 生成包含缩略数据的字节数组
                byte[] result = output.toByteArray();
                try {
                    // 关闭字节数组输出流以释放资源
                    output.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                msg.thumbData = result;
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // Tags the request with a transaction made of "webpage" followed by the current
                // time in milliseconds.
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                if(type.equals("1")){
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                }else {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }

                DawnApp.mWxApi.sendReq(req);
            }
        }).start();

    }

    /**
     * A null type yields the timestamp alone.
     */
    private String buildTransaction(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Set in onDestroy and read by the icon tasks so they drop late results.
     */
    private boolean isOnDestroy = false;

    @Override
    protected void onDestroy() {
        // Stops the auto-scrolling list and dismisses the result dialog if it is still showing; a
        // dialog that is not showing is kept.
        super.onDestroy();
        isOnDestroy = true;
        if(rv!=null) {
            rv.stop();
        }
        if(luckyWillDialog!=null) {
            if (luckyWillDialog.isShowing()) {
                luckyWillDialog.dismiss();
                luckyWillDialog = null;
            }
        }

    }
}
