/*
 * Shows a centered popup card with a room member's profile and actions to follow, message, mute,
 * kick or report that member. The constructor inflates management_layout, binds its views through
 * ButterKnife and sizes the body to the screen; init then fills the card from a RoomMemberInfoBean
 * and shows it with an entry animation. Clicks dismiss the popup and forward to the PwListener,
 * except follow, which goes to the AttentionListener and leaves the popup open. Dismissal nulls
 * pw, so isShowing then reports false.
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

public class ManageWindow {
    private static final String TAG = "ManageWindow";
    @BindView(R.id.civAvatar)
    CircleImageView civAvatar;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_nickName)
    TextView tvNickName;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.rl_body)
    RelativeLayout rlBody;
    @BindView(R.id.tv_ban)
    TextView tvBan;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_kick)
    TextView tvKick;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    /**
     * The popup. It is set in the constructor and reset to null by the dismiss listener, so
     * callers of getPw must expect null after the window closes.
     */
    private PopupWindow pw;
    /**
     * Anchor view passed to showAtLocation; the popup is centered in that view's window rather
     * than placed relative to the view.
     */
    private View view;
    private Context mContext;
    private View contentView;

    public PopupWindow getPw() {
        return pw;
    }

    /**
     * 初始化popupwindow
     */
    public void init(RoomMemberInfoBean roomMemberInfoBean) {
        // Data is applied before showing so the card does not appear with empty fields. pw must
        // not have been dismissed yet, since dismissal nulls it.
        setRoomMemberInfoBean(roomMemberInfoBean);
        //showAtLocation:第二个和第三个参数分别是x轴和y轴的偏移量
        pw.showAtLocation(view, Gravity.CENTER, 0, 0);
        CustomPoPupAnim.enterAnim(contentView);
    }

    /**
     * Last member shown. onClick ignores every action except close while this is null.
     */
    private RoomMemberInfoBean roomMemberInfoBean;

    /**
     * 设置主播个人资料
     * @param roomMemberInfoBean
     */
    public void setRoomMemberInfoBean(RoomMemberInfoBean roomMemberInfoBean) {
        // The field is assigned before the null check, so passing null clears the member and
        // disables the actions while leaving the old text on screen.
        this.roomMemberInfoBean = roomMemberInfoBean;
        if (roomMemberInfoBean == null) return;
        // user_id keeps the member id as text for comparison with the signed-in user's id below.
        user_id = String.valueOf(roomMemberInfoBean.getId());
        updateLayout(roomMemberInfoBean);
        ImageLoader.loadImageError(mContext, "http://media.example/" + roomMemberInfoBean.getAvatar(), R.drawable.def_avatar, civAvatar);
        tvNickName.setText(roomMemberInfoBean.getNickname());
        tvFans.setText(roomMemberInfoBean.getFans() + "");
        if (!TextUtils.isEmpty(roomMemberInfoBean.getSign())) {
            // A non-empty sign is prefixed with the localized introduction label and a colon; an
            // empty or null one gets a fixed placeholder.
            tvSign.setText(mContext.getString(R.string.user_introduction) + ":" + roomMemberInfoBean.getSign());
        } else {
            tvSign.setText("暂无简介");
        }
        tvAttention.setText(roomMemberInfoBean.getFollow() + "");
        // The level icon is shown only when a live_icon path exists; otherwise the ImageView is
        // removed from layout with GONE.
        if (!TextUtils.isEmpty(roomMemberInfoBean.getLive_icon())){
            ImageLoader.loadImageError(mContext, "http://media.example/" + roomMemberInfoBean.getLive_icon(), ivLevel);
            ivLevel.setVisibility(View.VISIBLE);
        }else{
            ivLevel.setVisibility(View.GONE);
        }
        //自己不能操作自己，也不能举报自己
        if (UserManager.getInstance().getUserId().equals(user_id)){
            // When the ids match, llBottom and the report button are hidden for the viewer's own
            // card.
            llBottom.setVisibility(View.GONE);
            tvReport.setVisibility(View.GONE);
        }
    }

    String isKick,isLike,ndSend;
    /**
     * 更新pw ui
     * @param roomMemberInfoBean
     */
    public void updateLayout(RoomMemberInfoBean roomMemberInfoBean) {
        // Each flag is turned into text and compared with "1". For follow, any other value selects
        // the attention label and the accent color.
        isLike = String.valueOf(roomMemberInfoBean.getIs_follow());
        if ("1".equals(isLike)) {
            tvFollow.setText(mContext.getString(R.string.followed));
            tvFollow.setTextColor(mContext.getResources().getColor(R.color.colorTxt99));
        } else {
            tvFollow.setText(mContext.getString(R.string.attention));
            tvFollow.setTextColor(mContext.getResources().getColor(R.color.color3b9293));
        }
        // An is_send of 1 shows the cancel-muted label in grey; any other value shows the muted
        // label in the accent color.
        ndSend = String.valueOf(roomMemberInfoBean.getIs_send());
        if ("1".equals(ndSend)) {
            tvBan.setText(mContext.getString(R.string.cancel_muted));
            tvBan.setTextColor(mContext.getResources().getColor(R.color.colorTxt99));
        } else {
            tvBan.setText(mContext.getString(R.string.muted));
            tvBan.setTextColor(mContext.getResources().getColor(R.color.color3b9293));
        }
        // Kick state changes only the color of tvKick; its text stays as the layout sets it.
        isKick = String.valueOf(roomMemberInfoBean.getIs_kick());
        if ("1".equals(isKick)) {
            tvKick.setTextColor(mContext.getResources().getColor(R.color.colorTxt99));
        } else {
            tvKick.setTextColor(mContext.getResources().getColor(R.color.color3b9293));
        }
    }

    private String user_id;

    /**
     * 结果监听接口
     */
    public interface PwListener {
        /**
         * Receives the whole member bean, unlike the other callbacks.
         */
        void report(RoomMemberInfoBean mRoomMemberInfo);

        /**
         * bannedClick and kicking receive the member's current is_send and is_kick values, not a
         * target state, so the listener decides which way to toggle.
         */
        void bannedClick(int is_send);

        void kicking(int is_kick);

        void contact();
    }

    PwListener listener;

    /**
     * context supplies the inflater, resources and screen size; view is only stored as the anchor
     * used later by init.
     */
    public ManageWindow(Context context, View view) {
        this.mContext = context;
        this.view = view;
        if (pw != null) return;
        pw = new PopupWindow(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.management_layout, null);
        // Binding must come before rlBody and the other views are used, since those fields are
        // null until ButterKnife fills them.
        ButterKnife.bind(this, contentView);
        pw.setContentView(contentView);
        //设置弹出窗体的高
        pw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体的宽
        pw.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        int widthScreen = DensityUtil.getScreenWidth(context);
        // Body width is the screen width minus 80dp. For example, on a 1080px screen where 80dp
        // converts to 240px, rl_body becomes 840px wide.
        int rlWidth = widthScreen - DensityUtil.dip2px(context, 80.0F);
        // The cast requires rl_body to sit inside a RelativeLayout; any other parent type would
        // throw a ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlBody.getLayoutParams();
        layoutParams.width = rlWidth;
        rlBody.setLayoutParams(layoutParams);
        //设置弹出窗体可点击
        pw.setFocusable(true);
        pw.setOutsideTouchable(false);
        pw.setTouchable(true);
        pw.update();
        // new ColorDrawable(0)表示透明色
        ColorDrawable dw = new ColorDrawable(0);
        // 设置弹出窗体的背景
        pw.setBackgroundDrawable(dw);
        // Nulling pw on dismiss is what makes isShowing return false afterwards.
        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {//弹窗消失的 监听
            @Override
            public void onDismiss() {
                pw = null;
            }
        });
        //弹出popupwindow的动画
        pw.setAnimationStyle(R.style.AnimationPreview);
    }

    AttentionListener attentionListener;

    /**
     * Bound by ManageWindow_ViewBinding with debounced listeners for these six ids.
     */
    @OnClick({R.id.iv_close, R.id.tv_follow, R.id.tv_msg, R.id.tv_kick, R.id.tv_ban, R.id.tv_report})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_report://举报
                // Report, mute, message and kick all need a member. They dismiss first and then
                // notify the listener, which may be absent.
                if (roomMemberInfoBean != null) {
                    pw.dismiss();
                    if (listener != null) {
                        listener.report(roomMemberInfoBean);
                    }
                }
                break;
            case R.id.tv_ban://禁言
                if (roomMemberInfoBean != null) {
                    pw.dismiss();
                    if (listener != null) {
                        listener.bannedClick(roomMemberInfoBean.getIs_send());
                    }
                }
                break;
            case R.id.tv_msg://留言
                if (roomMemberInfoBean != null) {
                    pw.dismiss();
                    if (listener != null) {
                        listener.contact();
                    }
                }
                break;
            case R.id.tv_kick://踢人
                if (roomMemberInfoBean != null) {
                    pw.dismiss();
                    if (listener != null) {
                        listener.kicking(roomMemberInfoBean.getIs_kick());
                    }
                }
                break;
            case R.id.iv_close://关闭弹窗
                // Close works even when no member is set.
                pw.dismiss();
                break;
            case R.id.tv_follow://关注
                // Follow keeps the popup open and hands tvFollow and tvFans to the attention
                // listener.
                if (roomMemberInfoBean != null) {
                    if (attentionListener != null) {
                        attentionListener.attention(tvFollow, tvFans);
                    }
                }
                break;
        }
    }

    public void setPwListener(PwListener listener) {
        this.listener = listener;
    }

    public void addAttentionListener(AttentionListener attentionListener) {
        this.attentionListener = attentionListener;
    }

    /**
     * Returns false once dismissal has nulled pw, rather than calling into a released popup.
     */
    public boolean isShowing() {
        if (pw != null) {
            return pw.isShowing();
        }
        return false;
    }
}
