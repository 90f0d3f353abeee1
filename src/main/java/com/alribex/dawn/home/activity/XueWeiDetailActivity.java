/*
 * Shows the details of either a meridian or an acupoint, chosen by the intentType extra, and plays
 * a video for acupoints. getIntentExtras sets up the layout for the chosen type. initData then
 * calls both detail requests, but each returns at once unless its type matches, so at most one
 * request is sent. On success, the callback fills the image, title and property texts and reports
 * the result to the state layout; the acupoint path also starts playback. A share event from the
 * event bus opens a share dialog for the loaded acupoint.
 */
package com.alribex.dawn.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.SpanUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.EventbusConstant;
import com.alribex.dawn.base_new.BaseVideoActivity;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.http.BaseSubscriber;
import com.alribex.dawn.device.dialog.ShareDialog;
import com.alribex.dawn.home.bean.JingLuo;
import com.alribex.dawn.home.bean.XueWei;
import com.alribex.dawn.home.widget.MyVideoView;
import com.alribex.dawn.network.ImageLoader2;
import com.lxj.xpopup.XPopup;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.HashMap;
import java.util.Map;

public class XueWeiDetailActivity extends BaseVideoActivity<StandardGSYVideoPlayer> {
    @BindView(R.id.iv_xuewei)
    ImageView iv_xuewei;
    @BindView(R.id.iv_jingluo)
    ImageView iv_jingluo;
    @BindView(R.id.tv_property1)
    TextView tv_property1;
    @BindView(R.id.tv_property2)
    TextView tv_property2;
    @BindView(R.id.tv_property3)
    TextView tv_property3;
    @BindView(R.id.tv_property4)
    TextView tv_property4;
    @BindView(R.id.video_player)
    MyVideoView video_player;
    @BindView(R.id.ll_video)
    LinearLayout ll_video;

    /**
     * Item id from the Intent, defaulting to 0, sent as the id of whichever detail request runs.
     */
    private int id;
    /**
     * Any value other than INTENT_TYPE_JINGMAI gets the acupoint layout in getIntentExtras, but
     * only INTENT_TYPE_XUEWEI sends a request.
     */
    private int intentType;//0经络，1穴位
    /**
     * Null until the acupoint request succeeds; the video options and the share event both check
     * for null.
     */
    private XueWei xueWeiDetail;
    private JingLuo jingLuoDetail;
    public static final int INTENT_TYPE_JINGMAI = 0;
    public static final int INTENT_TYPE_XUEWEI = 1;


    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must run before the requests, since both read the intentType and id set here.
        getIntentExtras();
        meridianDetail(id);
        acupointDetail(id);
    }

    @Override
    protected void initListener() {
        video_player.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 横屏点击不能返回
                if(!video_player.isIfCurrentIsFullscreen()){
                    finish();
                }
            }
        });
    }

    @Override
    public boolean getDetailOrientationRotateAuto() {
        return true;
    }

    @Override
    public StandardGSYVideoPlayer getGSYVideoPlayer() {
        return video_player;
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // A new, empty ImageView serves as the thumbnail each time the options are built.
        ImageView imageView = new ImageView(this);
        // Before the acupoint detail loads, the URL and title fall back to empty strings.
        // Afterwards, the URL is the media host prefix joined with the detail's video path.
        return new GSYVideoOptionBuilder()
                .setThumbImageView(imageView)
                .setUrl(xueWeiDetail != null ? "http://media.example/" + xueWeiDetail.video : "")
                .setVideoTitle(xueWeiDetail != null ? xueWeiDetail.acupoint_name : "")
                .setIsTouchWiget(true)
                .setShowFullAnimation(false)
                .setSeekRatio(1);
    }

    @Override
    public void clickForFullScreen() {

    }

    private void getIntentExtras() {
        Intent intent = getIntent();
        id = intent.getIntExtra("id", 0);
        intentType = intent.getIntExtra("intentType", INTENT_TYPE_JINGMAI);
        if(intentType == INTENT_TYPE_JINGMAI){//经络
            // Meridians have no video, so both the video container and the player are hidden.
            ll_video.setVisibility(View.GONE);
            video_player.setVisibility(View.GONE);
        }else{//穴位
            // Acupoints hide the navigation bar and set a black status bar, with fitsSystemWindows
            // turned off so no padding is added for the status bar.
            mNavigationView.setVisibility(View.GONE);
            mImmersionBar = ImmersionBar.with(this).fitsSystemWindows(false).statusBarColor(R.color.black).reset();
            mImmersionBar.init();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(BaseEventBus data) {
        super.receiveEvent(data);
        if (data.code == EventbusConstant.XUEWEI_VIDEO_SHARE){
            // A share request that arrives before the acupoint has loaded is ignored.
            if(xueWeiDetail == null) return;
            ShareDialog shareDialog = new ShareDialog(XueWeiDetailActivity.this, 2, xueWeiDetail.acupoint_name,"http://media.example/"+xueWeiDetail.share_img);
            new XPopup.Builder(XueWeiDetailActivity.this).asCustom(shareDialog).show();
        }
    }

    /**
     * 经络详情
     */
    private void meridianDetail(int id) {
        if(intentType != INTENT_TYPE_JINGMAI) return;
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        addDisposable(BaseRetrofit.dawn().meridianDetail(params).compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<JingLuo>() {
            @Override
            public void onSuccess(JingLuo data, String msg) {
                jingLuoDetail = data;
                // Only one of the two image views is shown; meridians use iv_jingluo with the
                // portrait placeholder.
                iv_xuewei.setVisibility(View.GONE);
                iv_jingluo.setVisibility(View.VISIBLE);
                ImageLoader2.with(XueWeiDetailActivity.this, jingLuoDetail.cover, R.drawable.placeholder_portrait, R.drawable.placeholder_portrait, iv_jingluo);
                mNavigationView.setTitle(data.meridian_name);
                // Meridians fill only the first two property rows; rows three and four are left
                // untouched.
                tv_property1.setText(propertyText("不畅症状：",data.symptom));
                tv_property2.setText(propertyText("艾灸功效：",data.effect));
                mStateLayout.setStateLayout(null,jingLuoDetail);
            }

            @Override
            public void onFailure(Throwable e) {
                // On failure, the detail held so far is passed along, which is null unless an
                // earlier request succeeded.
                mStateLayout.setStateLayout(e,jingLuoDetail);
            }
        }));
    }

    /**
     * 穴位详情
     */
    private void acupointDetail(int id) {
        if(intentType != INTENT_TYPE_XUEWEI) return;
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        addDisposable(BaseRetrofit.dawn().acupointDetail(params).compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<XueWei>() {
            @Override
            public void onSuccess(XueWei data, String msg) {
                // Assigned first because getGSYVideoOptionBuilder gives an empty URL and title
                // while this is null, and playback starts further down.
                xueWeiDetail = data;
                iv_jingluo.setVisibility(View.GONE);
                iv_xuewei.setVisibility(View.VISIBLE);
                ImageLoader2.with(XueWeiDetailActivity.this, xueWeiDetail.cover, R.drawable.placeholder_rectangle, R.drawable.placeholder_rectangle, iv_xuewei);
                mNavigationView.setTitle(data.acupoint_name);
                // The first row pairs the name with acupoint_py through xueWeiText; the other
                // three rows use propertyText.
                tv_property1.setText(xueWeiText(data.acupoint_name,data.acupoint_py));
                tv_property2.setText(propertyText("取穴位置：",data.acupoint_position));
                tv_property3.setText(propertyText("所属经脉：",data.meridian_name));
                tv_property4.setText(propertyText("主调病症：",data.effect));

                mStateLayout.setStateLayout(null,xueWeiDetail);
                initVideoBuilderMode();
                // Playback starts automatically, and only on the acupoint path.
                video_player.startPlayLogic();

            }

            @Override
            public void onFailure(Throwable e) {
                mStateLayout.setStateLayout(e,xueWeiDetail);
            }
        }));
    }

    /**
     * Builds one styled span: the label in one color, followed directly by the content in another.
     * For example, the label 取穴位置： is followed by the position text.
     */
    private SpannableStringBuilder propertyText(String title,String content){
        return new SpanUtils()
                .append(title)
                .setForegroundColor(ContextCompat.getColor(this, R.color.c32a57c))
                .append(content)
                .setForegroundColor(ContextCompat.getColor(this, R.color.c797878))
                .create();
    }

    /**
     * Puts the name on its own line, bold, at the pt_54 size, and the second string below it,
     * bold, at the smaller pt_40 size, both in the same color.
     */
    private SpannableStringBuilder xueWeiText(String name,String en){
        return new SpanUtils()
                .appendLine(name)
                .setForegroundColor(ContextCompat.getColor(this, R.color.c3f3f40))
                .setFontSize((int) getResources().getDimension(R.dimen.pt_54))
                .setBold()
                .append(en)
                .setForegroundColor(ContextCompat.getColor(this,R.color.c3f3f40))
                .setFontSize((int) getResources().getDimension(R.dimen.pt_40))
                .setBold()
                .create();
    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onLoadFail(String msg) {

    }

    @Override
    public void onStateEmpty() {

    }

    @Override
    protected int contentView() {
        return R.layout.activity_xue_wei_detail;
    }
}
