/*
 * Lets the user report a circle post, a comment, a question or an answer. The caller passes an int
 * type and the serialized post or comment in the intent extras. initData reads those extras, sets
 * the heading and fills the preview: text plus one, two or three image covers, or a video cover.
 * initListener wires the preview clicks and a live character counter on the reason box. The
 * navigation bar's text button calls report, which posts the type code, target id and reason, then
 * shows a toast, sends event code 9 and closes on success; mIntentType is the switch that the
 * extras reading, preview, id and type steps all branch on.
 */
package com.alribex.dawn.circle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.http.BaseListSubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.utils.EventBusUtils;
import com.alribex.dawn.circle.bean.CircleList;
import com.alribex.dawn.circle.bean.CommentDynamicList;
import com.alribex.dawn.media.VideoPlayerActivity;
import com.alribex.dawn.network.ImageLoader2;
import com.alribex.dawn.utils.DawnUtils;
import com.alribex.dawn.utils.NavigationUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircleReportActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_total)
    TextView tv_total;

    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    @BindView(R.id.ll_covers)
    LinearLayout ll_covers;
    @BindView(R.id.iv_cover1)
    ImageView iv_cover1;
    @BindView(R.id.iv_cover2)
    ImageView iv_cover2;
    @BindView(R.id.iv_cover3)
    ImageView iv_cover3;
    @BindView(R.id.tv_img_count)
    TextView tv_img_count;

    @BindView(R.id.fl_video)
    FrameLayout fl_video;
    @BindView(R.id.iv_video)
    ImageView iv_video;

    private int mIntentType;   // 0 - 动态 ， 1 - 动态评论 ， 2 - 提问 ， 3 - 回答 ， 4 - 回答评论
    /**
     * Post, question or answer being reported, read from the "dynamicDetail" extra; used for types
     * 0, 2 and 3, and as the image and video source for the click listeners.
     */
    private CircleList mDynamicDetail;
    /**
     * Comment being reported, read from the "commentList" extra; used for types 1 and 4.
     */
    private CommentDynamicList mCommentList;

    /**
     * Values of mIntentType for this screen only; getType maps them to the different codes that
     * are actually sent.
     */
    public final static int REPORT_DYNAMIC = 0;
    public final static int REPORT_DYNAMIC_COMMENT = 1;
    public final static int REPORT_QUESTION = 2;
    public final static int REPORT_QUESTION_ANSWER = 3;
    public final static int REPORT_QUESTION_ANSWER_COMMENT = 4;
    @BindView(R.id.tv_report_title)
    TextView tv_report_title;


    @Override
    protected int contentView() {
        return R.layout.activity_circle_report;
    }

    @Override
    protected void initView() {
        // The navigation bar's negative text slot serves as the submit button.
        mNavigationView.setTitle("举报");
        mNavigationView.setNegativeText("提交");
        mNavigationView.setOnNegativeTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                report();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Extras must be read first, because setReportDetail branches on mIntentType and reads the
        // objects they fill.
        getIntentExtras();
        setReportDetail(mDynamicDetail,mCommentList);
    }

    @Override
    protected void initListener() {
        // Runs after getIntentExtras has filled mDynamicDetail; with no detail, null is passed on.
        // Each cover opens the preview at the image it shows.
        final String[] strings = DawnUtils.listToArrayPics(mDynamicDetail==null?null:mDynamicDetail.imgs_arr);
        iv_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtils.previewLarge(CircleReportActivity.this, strings, strings[0]);
            }
        });
        iv_cover1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtils.previewLarge(CircleReportActivity.this, strings, strings[0]);
            }
        });
        iv_cover2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtils.previewLarge(CircleReportActivity.this, strings, strings[1]);
            }
        });
        iv_cover3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtils.previewLarge(CircleReportActivity.this, strings, strings[2]);
            }
        });
        fl_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the full video and cover URLs by putting a fixed media host in front of
                // the stored paths; mDynamicDetail is read at click time, and fl_video is only
                // made visible for kind 2 posts.
                VideoPlayerActivity.start(CircleReportActivity.this,"http://media.example/"+mDynamicDetail.video,"http://media.example/"+mDynamicDetail.cover);
            }
        });
        
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updates after each edit: with 37 characters typed, tv_num shows 37 and tv_total
                // shows 163, the rest of a 200-character budget.
                int len = s.length();
                tv_num.setText(len+"");
                tv_total.setText(String.valueOf(200-len));
            }
        });
    }

    private void getIntentExtras() {
        Intent intent = getIntent();
        // With no extras, mIntentType keeps its default 0 and both objects stay null, so the
        // screen acts as a post report with an empty preview and id 0.
        if(intent.getExtras()!=null){
            Bundle bundle = intent.getExtras();
            mIntentType = bundle.getInt("intentType");
            mDynamicDetail =(CircleList)bundle.getSerializable("dynamicDetail");
            mCommentList = (CommentDynamicList)bundle.getSerializable("commentList");
        }

        // Comment types 1 and 4 share one heading; an unknown type leaves the layout's default
        // title.
        if(mIntentType==REPORT_DYNAMIC){
            tv_report_title.setText("举报此动态");
        }else if(mIntentType==REPORT_DYNAMIC_COMMENT){
            tv_report_title.setText("举报此评论");
        }else if(mIntentType==REPORT_QUESTION){
            tv_report_title.setText("举报此问题");
        }else if(mIntentType==REPORT_QUESTION_ANSWER){
            tv_report_title.setText("举报此回答");
        }else if(mIntentType==REPORT_QUESTION_ANSWER_COMMENT){
            tv_report_title.setText("举报此评论");
        }
    }

    /**
     * Types 0, 2 and 3 show the post preview through setCoverType; comment types 1 and 4 show only
     * the comment text, or an empty string when it is null, and hide every media view. Each branch
     * then hands the shown object to mStateLayout with a null first argument; an unknown type
     * changes nothing.
     */
    private void setReportDetail(CircleList data,CommentDynamicList comment) {
        if(mIntentType==REPORT_DYNAMIC){
            setCoverType(data);
            mStateLayout.setStateLayout(null,data);
        }else if(mIntentType==REPORT_DYNAMIC_COMMENT){
            tv_content.setText(comment!=null?comment.content:"");
            iv_cover.setVisibility(View.GONE);
            ll_covers.setVisibility(View.GONE);
            fl_video.setVisibility(View.GONE);
            mStateLayout.setStateLayout(null,comment);
        }else if(mIntentType==REPORT_QUESTION){
            setCoverType(data);
            mStateLayout.setStateLayout(null,data);
        }else if(mIntentType==REPORT_QUESTION_ANSWER){
            setCoverType(data);
            mStateLayout.setStateLayout(null,data);
        }else if(mIntentType==REPORT_QUESTION_ANSWER_COMMENT){
            tv_content.setText(comment!=null?comment.content:"");
            iv_cover.setVisibility(View.GONE);
            ll_covers.setVisibility(View.GONE);
            fl_video.setVisibility(View.GONE);
            mStateLayout.setStateLayout(null,comment);
        }
    }

    /**
     * A null post leaves all views in their layout state. Questions show the title, others the
     * content. kind 0 hides all media, 1 lays out images, 2 shows the video cover, and any other
     * kind changes no visibility.
     */
    private void setCoverType(CircleList data) {
        if(data==null) return;
        tv_content.setText(mIntentType==REPORT_QUESTION?data.title:data.content);
        // 1 - 图片 2 - 视频
        if(data.kind==0){
            iv_cover.setVisibility(View.GONE);
            ll_covers.setVisibility(View.GONE);
            fl_video.setVisibility(View.GONE);
        }else if(data.kind==1){
            fl_video.setVisibility(View.GONE);
            List<String> list = data.imgs_arr;
            if(list!=null&&list.size()!=0){
                // One image uses the single large cover; two use the row, with the third slot and
                // the count badge hidden.
                if(list.size()==1){
                    iv_cover.setVisibility(View.VISIBLE);
                    ll_covers.setVisibility(View.GONE);
                    ImageLoader2.withRound(this,list.get(0),R.dimen.pt_12,R.drawable.placeholder_square,iv_cover);
                }else if(list.size()==2){
                    iv_cover.setVisibility(View.GONE);
                    ll_covers.setVisibility(View.VISIBLE);
                    iv_cover3.setVisibility(View.GONE);
                    tv_img_count.setVisibility(View.GONE);
                    ImageLoader2.withRound(this,list.get(0),R.dimen.pt_12,R.drawable.placeholder_square,iv_cover1);
                    ImageLoader2.withRound(this,list.get(1),R.dimen.pt_12,R.drawable.placeholder_square,iv_cover2);
                }else{
                    iv_cover.setVisibility(View.GONE);
                    ll_covers.setVisibility(View.VISIBLE);
                    iv_cover3.setVisibility(View.VISIBLE);
                    ImageLoader2.withRound(this,list.get(0),R.dimen.pt_12,R.drawable.placeholder_square,iv_cover1);
                    ImageLoader2.withRound(this,list.get(1),R.dimen.pt_12,R.drawable.placeholder_square,iv_cover2);
                    ImageLoader2.withRound(this,list.get(2),R.dimen.pt_12,R.drawable.placeholder_square,iv_cover3);
                    // Three or more images fill the row with the first three, and the badge shows
                    // how many are left: 5 images show 2. With exactly 3 it is INVISIBLE, keeping
                    // its space, not GONE.
                    tv_img_count.setVisibility(list.size()>3?View.VISIBLE:View.INVISIBLE);
                    tv_img_count.setText(String.valueOf(list.size()-3));
                }
            }else{
                // kind 1 with no images hides both image views; fl_video was already hidden above.
                iv_cover.setVisibility(View.GONE);
                ll_covers.setVisibility(View.GONE);
            }
        }else if(data.kind==2){
            // 视频
            iv_cover.setVisibility(View.GONE);
            ll_covers.setVisibility(View.GONE);
            fl_video.setVisibility(View.VISIBLE);
            // Only the cover image loads here; playback starts from the fl_video click listener.
            ImageLoader2.with(this,data.cover,R.drawable.placeholder_rectangle,iv_video);
        }
    }

    @Override
    public void onStateEmpty() {

    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onLoadFail(String message) {

    }

    /**
     * Stops with a toast when the reason is empty; whitespace-only text still passes, since
     * TextUtils.isEmpty checks only for null or zero length.
     */
    private void report() {
        String text = et_content.getText().toString();
        if(TextUtils.isEmpty(text)){
            showToast("请描述您的举报理由");
            return;
        }
        Map<String,String> map = new HashMap<>();
        // Sends the server code from getType, not mIntentType itself.
        map.put("type",String.valueOf(getType()));
        map.put("cid",String.valueOf(getId()));
        map.put("content",text);
        // The request runs on an IO thread and delivers on the main thread, and its subscriber is
        // registered through addDisposable. The onFailure override here does nothing, so the
        // screen stays open.
        addDisposable((BaseListSubscriber) BaseRetrofit.dawn().report(map)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<String>() {
                    @Override
                    public void onSuccess(List<String> data, String source) {
                        showToast("举报成功");
                        // Event code 9 is posted on the event bus before the screen closes, and
                        // only on success.
                        EventBusUtils.sendEvent(new BaseEventBus(9));
                        finish();
                    }
                    @Override
                    public void onFailure(Throwable e) {

                    }
                }));
    }

    /**
     * Takes the id from mDynamicDetail for types 0, 2 and 3 and from mCommentList for 1 and 4; a
     * missing object or unknown type gives 0, which is still sent as cid.
     */
    private int getId() {
        int id = 0;
        if(mIntentType==REPORT_DYNAMIC){
            id = mDynamicDetail!=null?mDynamicDetail.id:0;
        }else if(mIntentType==REPORT_DYNAMIC_COMMENT){
            id = mCommentList!=null?mCommentList.id:0;
        }else if(mIntentType==REPORT_QUESTION){
            id = mDynamicDetail!=null?mDynamicDetail.id:0;
        }else if(mIntentType==REPORT_QUESTION_ANSWER){
            id = mDynamicDetail!=null?mDynamicDetail.id:0;
        }else if(mIntentType==REPORT_QUESTION_ANSWER_COMMENT){
            id = mCommentList!=null?mCommentList.id:0;
        }
        return id;
    }

    /**
     * Maps the screen type to the report code: 0 to 1, 1 to 2, 2 to 4, 3 to 5; answer comments (4)
     * also send 2, the same code as post comments, and unknown types send 0.
     */
    private int getType() {
        int type = 0;
        // 举报的类型（ 1-圈子动态， 2-圈子评论， 4-圈子问题， 5-圈子回答）
        if(mIntentType==REPORT_DYNAMIC){
            type = 1;
        }else if(mIntentType==REPORT_DYNAMIC_COMMENT){
            type = 2;
        }else if(mIntentType==REPORT_QUESTION){
            type = 4;
        }else if(mIntentType==REPORT_QUESTION_ANSWER){
            type = 5;
        }else if(mIntentType==REPORT_QUESTION_ANSWER_COMMENT){
            type = 2;
        }
        return type;
    }

}
