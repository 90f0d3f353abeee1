/*
 * Shows a centred popup card with a room member's avatar, name, fan and follow counts, sign and
 * level icon, plus follow and message buttons. The constructor builds the popup and sizes the
 * card. init fills it through setRoomMemberInfoBean, shows it and plays the enter animation.
 * Clicks go to the AttentionListener and PwListener that the caller sets, and updateLayout can be
 * called again to redraw the follow button. The dismiss listener sets pw to null, which isShowing,
 * setFocus and dismiss check for.
 */
package com.alribex.dawn.ui.live.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.ui.live.anim.CustomPoPupAnim;
import com.alribex.dawn.ui.live.entity.RoomMemberInfoBean;
import com.alribex.dawn.ui.live.listener.AttentionListener;
import com.alribex.dawn.utils.DensityUtil;
import com.sellano.common_sdk.image.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class AudienceWindow {
    private Context mContext;
    private View view;
    private PopupWindow pw;
    private View contentView;

    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_nickName)
    TextView tvNickName;
    @BindView(R.id.civAvatar)
    CircleImageView civAvatar;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.rl_body)
    RelativeLayout rlBody;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.iv_level)
    ImageView ivLevel;

    private static final String TAG = "ManageWindow";

    /**
     * The member now shown. The follow and message buttons do nothing while it is null.
     */
    private RoomMemberInfoBean roomMemberInfoBean;

    /**
     * Member id as a string. It is compared with the logged-in user's id to hide the bottom
     * buttons on the user's own card.
     */
    private String user_id;

    public AudienceWindow(Context mContext, View view) {
        this.mContext = mContext;
        this.view = view;
        if (pw != null) return;
        pw = new PopupWindow(mContext);
        contentView = LayoutInflater.from(mContext).inflate(R.layout.audience_layout, null);
        ButterKnife.bind(this, contentView);
        // The card is the screen width less 80dp, set on rl_body's layout params. The popup itself
        // wraps its content.
        int width = DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 80);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlBody.getLayoutParams();
        layoutParams.width = width;
        rlBody.setLayoutParams(layoutParams);

        pw.setContentView(contentView);
        pw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pw.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        pw.setFocusable(true);
        pw.setOutsideTouchable(false);
        pw.setTouchable(true);
        pw.update();
        ColorDrawable dw = new ColorDrawable(0x00000000);
        pw.setBackgroundDrawable(dw);
        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // After a dismiss, the methods that check pw for null treat the window as gone.
                pw = null;
            }
        });
        pw.setAnimationStyle(R.style.AnimationPreview);
    }

    public PopupWindow getPw() {
        return pw;
    }

    public void init(RoomMemberInfoBean roomMemberInfoBean) {
        setRoomMemberInfoBean(roomMemberInfoBean);
        // Data is filled in before showAtLocation, and then CustomPoPupAnim animates the content
        // view in.
        pw.showAtLocation(view, Gravity.CENTER, 0, 0);
        CustomPoPupAnim.enterAnim(contentView);
    }

    public void setRoomMemberInfoBean(RoomMemberInfoBean roomMemberInfoBean) {
        this.roomMemberInfoBean = roomMemberInfoBean;
        user_id = roomMemberInfoBean.getId() + "";
        updateLayout(roomMemberInfoBean);
        if (roomMemberInfoBean == null)
            return;
        ImageLoader.loadImageError(mContext, "http://media.example/" + roomMemberInfoBean.getAvatar(), R.drawable.def_avatar, civAvatar);
        tvNickName.setText(roomMemberInfoBean.getNickname());
        // Counts are joined with "" so they become text. setText with an int would be read as a
        // resource id.
        tvFans.setText("" + roomMemberInfoBean.getFans());
        if (!TextUtils.isEmpty(roomMemberInfoBean.getSign())) {
            tvSign.setText(mContext.getString(R.string.user_introduction) + ":" + roomMemberInfoBean.getSign());
        } else {
            tvSign.setText("暂无简介");
        }
        tvAttention.setText("" + roomMemberInfoBean.getFollow());
        // The level icon is shown only when a live_icon path is present, and hidden otherwise.
        if (!TextUtils.isEmpty(roomMemberInfoBean.getLive_icon())) {
            ivLevel.setVisibility(View.VISIBLE);
            ImageLoader.loadImageError(mContext, "http://media.example/" + roomMemberInfoBean.getLive_icon(), ivLevel);
        } else {
            ivLevel.setVisibility(View.GONE);
        }

        //会话、关注隐藏
        if (UserManager.getInstance().getUserId().equals(user_id)) {
            llBottom.setVisibility(View.GONE);
        }
    }

    //关注状态，"1"为已关注
    String isLike;

    /**
     * Reads is_follow as a string. "1" gives the followed text and background, and any other value
     * gives the follow prompt. It can be called again after the follow state changes.
     */
    public void updateLayout(RoomMemberInfoBean roomMemberInfoBean) {
        isLike = roomMemberInfoBean.getIs_follow() + "";
        if ("1".equals(isLike)) {
            tvFollow.setText(mContext.getString(R.string.followed));
            tvFollow.setBackground(mContext.getResources().getDrawable(R.drawable.shape_live_attentioned));
        } else {
            tvFollow.setText(mContext.getString(R.string.attention));
            tvFollow.setBackground(mContext.getResources().getDrawable(R.drawable.shape_live_attention));
        }
    }

    @OnClick({R.id.tv_follow, R.id.tv_msg, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_follow:
                if (roomMemberInfoBean != null) {
                    if (attentionListener != null) {
                        // Both views go to the listener, so it can update the button and the fan
                        // count itself.
                        attentionListener.attention(tvFollow, tvFans);
                    }
                }
                break;
            case R.id.tv_msg:
                if (roomMemberInfoBean != null) {
                    // The card is dismissed first, then the listener is told to open the contact.
                    pw.dismiss();
                    if (listener != null)
                        listener.contact();
                }
                break;
            case R.id.iv_close:
                pw.dismiss();
                break;
        }
    }

    //联系
    PwListener listener;
    //关注
    AttentionListener attentionListener;

    public void setPwListener(PwListener listener) {
        this.listener = listener;
    }

    public void addAttentionListener(AttentionListener attentionListener) {
        this.attentionListener = attentionListener;
    }

    public void setFocus() {
        if (pw != null)
            pw.setFocusable(true);
    }

    /**
     * Callbacks set by the caller through setPwListener. In this class the message button calls
     * contact after the card is dismissed.
     */
    public interface PwListener {
        void contact();

        void report();
    }

    public boolean isShowing() {
        if (pw != null)
            return pw.isShowing();
        else
            return false;
    }

    public void dismiss() {
        if (pw != null && pw.isShowing())
            pw.dismiss();
    }
}
