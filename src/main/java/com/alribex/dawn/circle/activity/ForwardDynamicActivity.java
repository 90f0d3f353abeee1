/*
 * Lets the user repost an existing dynamic with a comment of their own. The dynamic arrives as a
 * serialized CircleList in the launch extras; initData reads it and fills a preview of it, and the
 * navigation bar's right-hand text sends the repost. Before sending, the text must be non-empty
 * and the rules agreement must be on; a clickable span in tv_protocol flips that agreement. The
 * two option rows set the visibility value mType that is sent with the repost. On success a
 * FORWARD_DYNAMIC event is posted and the screen closes.
 */
package com.alribex.dawn.circle.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.EventbusConstant;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.http.BaseSubscriber;
import com.alribex.dawn.base_new.utils.EventBusUtils;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.circle.bean.CircleList;
import com.alribex.dawn.network.ImageLoader2;
import com.alribex.dawn.utils.DawnUtils;
import com.alribex.dawn.utils.NavigationUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 * 说明 ：转发动态
 * </pre>
 */
public class ForwardDynamicActivity extends BaseActivity {

    @BindView(R.id.tv_p_s_content)
    TextView tv_p_s_content;
    @BindView(R.id.iv_p_cover)
    ImageView iv_p_cover;
    @BindView(R.id.tv_p_nickname)
    TextView tv_p_nickname;
    @BindView(R.id.tv_p_content)
    TextView tv_p_content;
    @BindView(R.id.tv_deleted)
    TextView tv_deleted;
    @BindView(R.id.et_content)
    TextView et_content;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_total)
    TextView tv_total;

    @BindView(R.id.img_open)
    ImageView img_open;
    @BindView(R.id.img_personal)
    ImageView img_personal;
    @BindView(R.id.tv_protocol)
    TextView tv_protocol;
    @BindView(R.id.txt_open)
    TextView txt_open;
    @BindView(R.id.txt_personal)
    TextView txt_personal;
    @BindView(R.id.iv_video_flag)
    ImageView iv_video_flag;

    /**
     * Starts as agreed, so the user can publish without touching the rules line; each tap on the
     * rules line's first span flips it.
     */
    private boolean isAgreeProtocol = true;

    /**
     * 动态详情
     */
    private CircleList mDynamicDetail;

    /**
     * 发布的类型：公开 1、仅自己查看 2
     */
    private int mType = 1;

    @Override
    protected int contentView() {
        return R.layout.activity_forward_dynamic;
    }

    @Override
    protected void initView() {
        // The screen has nothing to load, so the state layout goes straight to its content state.
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
        mNavigationView.setTitle("转发");
        // The right-hand text acts as the publish button and calls forwardDynamic.
        mNavigationView.setNegativeText("发布");
        mNavigationView.setOnNegativeTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forwardDynamic();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tv_protocol.setText(textProtocol());
        // LinkMovementMethod is what makes the ClickableSpans in the rules text respond to taps.
        tv_protocol.setMovementMethod(LinkMovementMethod.getInstance());

        // The extras must be read before setForwardContent, which works on mDynamicDetail. Without
        // extras the field stays null: the preview stays blank and publishing silently does
        // nothing.
        getIntentExtras();
        setForwardContent(mDynamicDetail);
    }

    @Override
    protected void initListener() {
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Shows the number of characters typed and what is left of 200; for example, 150
                // typed shows 150 and 50.
                int length = s.length();
                tv_num.setText(length + "");
                tv_total.setText(String.valueOf(200 - length));
            }
        });
    }

    @OnClick({R.id.ll_open, R.id.ll_personal})
    public void onClick(View view) {
        // One handler serves both option rows. It records the type that forwardDynamic sends as
        // "type" and swaps which dot and label are highlighted.
        switch (view.getId()) {
            case R.id.ll_open:
                mType = 1;//公开
                img_open.setImageResource(R.drawable.shape_circle_solid_c32a57c);
                img_personal.setImageResource(R.drawable.shape_circle_solid_cdfdfdf);
                txt_open.setTextColor(getResources().getColor(R.color.c32a57c));
                txt_personal.setTextColor(getResources().getColor(R.color.c797878));
                break;

            case R.id.ll_personal:
                mType = 2;//仅自己查看
                img_open.setImageResource(R.drawable.shape_circle_solid_cdfdfdf);
                img_personal.setImageResource(R.drawable.shape_circle_solid_c32a57c);
                txt_open.setTextColor(getResources().getColor(R.color.c797878));
                txt_personal.setTextColor(getResources().getColor(R.color.c32a57c));

                break;
        }
    }

    private void getIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Stays null when the launching Intent has no "dynamicDetail" entry.
            mDynamicDetail = (CircleList) extras.getSerializable("dynamicDetail");
        }
    }

    private SpannableStringBuilder textProtocol() {
        int colorTheme = ContextCompat.getColor(this, R.color.c32a57c);
        int colorBlack = ContextCompat.getColor(this, R.color.c797878);
        SpannableStringBuilder spannableStringBuilder = new SpanUtils()
                .append("请阅读")
                .setForegroundColor(colorBlack)
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // The flag is read before it is flipped. While agreed, the icon changes to
                        // the unselected one and the flag becomes false; a second tap restores the
                        // selected icon and sets it back to true.
                        tv_protocol.setCompoundDrawablesWithIntrinsicBounds(isAgreeProtocol ? R.drawable.protocol_unselect : R.drawable.circle_select_red,
                                0,
                                0,
                                0);
                        isAgreeProtocol = !isAgreeProtocol;
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {

                    }
                })
                .append("平台发布规则")
                .setForegroundColor(colorTheme)
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Opens the publishing rules in the app's web view screen.
                        NavigationUtils.webView(ForwardDynamicActivity.this,
                                "平台发布规则",
                                "http://api.example/agreement/4",
                                "");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {

                    }
                })
                .append("并同意方可发布")
                .setForegroundColor(colorBlack)
                .create();
        return spannableStringBuilder;
    }

    private void setForwardContent(CircleList dynamicDetail) {
        if (dynamicDetail == null) return;

        // A dynamic counts as a repost when either p_s_nickname or p_nickname is set; a plain
        // dynamic hides the extra line above the preview.
        if (TextUtils.isEmpty(dynamicDetail.p_s_nickname)
                && TextUtils.isEmpty(dynamicDetail.p_nickname)) {
            tv_p_s_content.setVisibility(View.GONE);
        } else {
            tv_p_s_content.setVisibility(View.VISIBLE);
            // 可点击超链接
            tv_p_s_content.setMovementMethod(LinkMovementMethod.getInstance());
            // For a repost, the extra line shows the reposter's nickname and comment, built by
            // nickNameContent from the user id. The movement method set above makes its links
            // tappable.
            CharSequence content = DawnUtils.nickNameContent(this, String.valueOf(dynamicDetail.user_id), dynamicDetail.nickname, dynamicDetail.content);
            tv_p_s_content.setText(content);
        }

        if (TextUtils.isEmpty(dynamicDetail.p_s_nickname)
                && TextUtils.isEmpty(dynamicDetail.p_nickname)) {
            // 如果不是转发的动态
            ImageLoader2.with(this, DawnUtils.forwardPicUrl1(dynamicDetail), R.drawable.placeholder_square, iv_p_cover);
            // Not a repost: the preview shows the dynamic's own nickname and content, and the
            // video flag appears only when kind is 2.
            iv_video_flag.setVisibility(dynamicDetail.kind == 2 ? View.VISIBLE : View.GONE);
            tv_p_nickname.setText(dynamicDetail.nickname);
            tv_p_content.setText(dynamicDetail.content);
        } else {
            // 如果是转发的动态
            if (dynamicDetail.is_delete == 1) {
                // 转发的动态已删除，则原用户头像、昵称、内容不显示
                iv_p_cover.setImageResource(R.drawable.circle_list_delete_p_user);
                // A deleted original gets a placeholder cover and an empty nickname and content,
                // so nothing of the removed post is shown.
                tv_deleted.setText("原动态已删除");
                tv_p_nickname.setText("");
                tv_p_content.setText("");
            } else {
                // The preview uses the original's p_ fields, and p_kind rather than kind decides
                // the video flag.
                ImageLoader2.with(this, DawnUtils.forwardPicUrl1(dynamicDetail), R.drawable.placeholder_square, iv_p_cover);
                iv_video_flag.setVisibility(dynamicDetail.p_kind == 2 ? View.VISIBLE : View.GONE);
                tv_deleted.setText("");
                tv_p_nickname.setText(dynamicDetail.p_nickname);
                tv_p_content.setText(dynamicDetail.p_content);
            }
        }
    }

    /**
     * 转发动态
     */
    private void forwardDynamic() {
        // The checks run in this order: no dynamic returns silently, empty text shows a prompt,
        // and missing agreement shows the rules prompt.
        if (mDynamicDetail == null) {
            return;
        }
        final String content = et_content.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showToast("说点什么吧 ~");
            return;
        }
        if (!isAgreeProtocol) {
            showToast("请阅读平台发布规则并同意方可发布");
            return;
        }
        Map<String, String> map = new HashMap<>();
        // 这是原动态的id
        map.put("dynamic_id", String.valueOf(mDynamicDetail.id));
        map.put("content", content);

        // pid is the dynamic's own id when its tid is nonzero, otherwise 0; for example, id 15
        // with tid 3 sends pid "15".
        map.put("pid", String.valueOf(mDynamicDetail.tid != 0 ? mDynamicDetail.id : 0));
        map.put("type", String.valueOf(mType));
        addDisposable(BaseRetrofit.dawn().forwardDynamic(map).compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<CircleList>() {
                    @Override
                    public void onSuccess(CircleList data, String message) {
                        // Only success closes the screen; a failure leaves it open with the typed
                        // text intact.
                        EventBusUtils.sendEvent(new BaseEventBus(EventbusConstant.FORWARD_DYNAMIC));
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                }));
    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onStateEmpty() {

    }

    @Override
    public void onLoadFail(String message) {

    }
}
