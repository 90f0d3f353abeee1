/*
 * Shows the member centre screen. It displays the signed-in user's avatar and name, a membership
 * status header, and three horizontal lists: membership cards, the selected card's privileges and
 * the selected card's courses. One memberList request fills all of it. initData wires the
 * agreement text and starts the load; onStateError and onStateEmpty retry it, and each successful
 * purchase reloads it. The loaded MemberCenter and the selected card (mCheckedMember) are shared
 * state. A card tap swaps the introduction, privileges and courses, and the purchase dialog opens
 * for the selected card only after the agreement has been toggled on.
 */
package com.alribex.dawn.mine.activity;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.http.BaseSubscriber;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.mine.adapter.MemberCardAdapter;
import com.alribex.dawn.mine.adapter.MemberCourseAdapter;
import com.alribex.dawn.mine.adapter.MemberPrivilegeAdapter;
import com.alribex.dawn.mine.bean.MemberCenter;
import com.alribex.dawn.mine.dialog.BuyMemberDialog;
import com.alribex.dawn.mine.dialog.RenewSuccessDialog;
import com.alribex.dawn.network.ImageLoader2;
import com.alribex.dawn.ui.start.entity.User;
import com.alribex.dawn.utils.NavigationUtils;
import com.lxj.xpopup.XPopup;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * @ClassName MemberCenterActivity
 * @Description 会员中心
 */
public class MemberCenterActivity extends BaseActivity {

    @BindView(R.id.iv_profile)
    CircleImageView iv_profile;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.recycler_member_card)
    RecyclerView recycler_member_card;
    @BindView(R.id.recycler_privilege)
    RecyclerView recycler_privilege;
    @BindView(R.id.recycler_course)
    RecyclerView recycler_course;
    @BindView(R.id.tv_member_protocol)
    TextView tv_member_protocol;
    @BindView(R.id.tv_introduction)
    TextView tv_introduction;
    @BindView(R.id.tv_member_state)
    TextView tv_member_state;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_top_card)
    ImageView iv_top_card;
    @BindView(R.id.tv_open_vip)
    TextView tv_open_vip;
    @BindView(R.id.tv_medal)
    TextView tv_medal;

    /**
     * Adapters are created on the first load and reused afterward; null means the matching list
     * has never been shown.
     */
    private MemberCardAdapter mMemberCardAdapter;
    private MemberPrivilegeAdapter mMemberPrivilegeAdapter;
    private MemberCourseAdapter mMemberCourseAdapter;
    /**
     * Card currently selected. It is reset to the first card on every successful load with a
     * non-empty list and replaced on a card tap; it stays null until such a load returns.
     */
    private MemberCenter.ListBeanX mCheckedMember;
    /**
     * Last successful response, passed to the renew-success dialog; it stays null until a load
     * succeeds.
     */
    private MemberCenter mMemberCenter;
    /**
     * Agreement checkbox state. It starts unchecked, so buying is blocked until the user taps the
     * agreement text once.
     */
    private boolean isAgreeProtocol = false;

    @Override
    protected int contentView() {
        return R.layout.activity_member_center;
    }


    @Override
    protected void initView() {
        mNavigationView.setTitle("会员中心");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // LinkMovementMethod lets the ClickableSpan inside the agreement text receive taps;
        // without it the link part would not react.
        tv_member_protocol.setMovementMethod(LinkMovementMethod.getInstance());
        tv_member_protocol.setText(protocolText());
        setUserInfo();
        memberList();
    }

    /**
     * Both the error state and the empty state retry the same request.
     */
    @Override
    public void onStateError() {
        memberList();
    }

    @Override
    public void onStateEmpty() {
        memberList();
    }

    @Override
    public void onLoadFail(String message) {

    }

    @OnClick({R.id.iv_finish, R.id.tv_open_vip, R.id.tv_member_protocol})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_open_vip:
                showMemberDialog();
                break;
            case R.id.tv_member_protocol:
                // The drawable is picked from the state before it flips. When unchecked (false),
                // the checked icon is shown and isAgreeProtocol then becomes true; the next tap
                // reverses both.
                int stateDrawable = isAgreeProtocol ? R.drawable.member_protocol_unchecked : R.drawable.member_protocol_checked;
                tv_member_protocol.setCompoundDrawablesWithIntrinsicBounds(stateDrawable, 0, 0, 0);
                this.isAgreeProtocol = isAgreeProtocol ? false : true;
                break;
        }
    }

    private SpannableStringBuilder protocolText() {
        // Builds two spans with SpanUtils: a lead-in in one colour, and the agreement title in
        // another colour with a click handler. Both use font size 42.
        SpannableStringBuilder style = new SpanUtils().append("我已经阅读并同意 ").setFontSize(42).setForegroundColor(ContextCompat.getColor(this, R.color.c3f3f40))
                .append("会员服务协议").setFontSize(42).setForegroundColor(ContextCompat.getColor(this, R.color.c32a57c)).setClickSpan(new ClickableSpan() {
                    // The empty override stops ClickableSpan from applying the default link colour
                    // and underline, so the colour set by setForegroundColor is kept.
                    @Override
                    public void updateDrawState(TextPaint ds) {

                    }

                    @Override
                    public void onClick(View widget) {
                        // Opens the agreement page in the in-app web view, titled with the
                        // agreement name.
                        NavigationUtils.webView(MemberCenterActivity.this, "会员服务协议", "http://api.member-app.example/agreement/5", "");
                    }
                })
                .create();
        return style;
    }

    private void setUserInfo() {
        // Reads the cached signed-in user, so the name and avatar show before the member data
        // arrives.
        User user = UserManager.getInstance().getUser();
        ImageLoader2.withHeader(this, user.getAvatar(), R.drawable.placeholder_header, iv_profile);
        tv_name.setText(user.getNickname());
    }

    private void memberList() {
        BaseSubscriber baseSubscriber = new BaseSubscriber<MemberCenter>() {
            @Override
            public void onSuccess(MemberCenter data, String msg) {
                // Stored first so that later card taps and the success dialog see the newest
                // response.
                mMemberCenter = data;
                // The base navigation bar is hidden once data arrives, leaving the layout's own
                // toolbar, coloured by setUserLevel, as the header.
                mNavigationView.setVisibility(View.GONE);
                setUserLevel(mMemberCenter);
                // If the card list is null or empty, the selection and the three lists keep
                // whatever they showed before; otherwise the first card becomes selected.
                // mCheckedMember must be set before setMemberCardList, which hands it to the
                // adapter as the highlighted card.
                if (mMemberCenter.list != null && mMemberCenter.list.size() != 0) {
                    List<MemberCenter.ListBeanX> resultList = mMemberCenter.list;
                    MemberCenter.ListBeanX checkedMember = resultList.get(0);
                    mCheckedMember = checkedMember;
                    tv_introduction.setText(checkedMember.introduction);
                    setMemberCardList(resultList);
                    setMemberPrivilegeList(checkedMember.list);
                    setMemberCourseList(checkedMember.course);
                }
                // A null error lets the state layout choose its state from the data alone.
                mStateLayout.setStateLayout(null, mMemberCenter);
            }

            @Override
            public void onFailure(Throwable e) {
                // The error goes with the previous response, which is still null if no load has
                // succeeded yet.
                mStateLayout.setStateLayout(e, mMemberCenter);
            }
        };
        BaseRetrofit.dawn().memberList().compose(BaseRxSchedulers.io_main()).subscribeWith(baseSubscriber);
        addDisposable(baseSubscriber);
    }

    private void setUserLevel(MemberCenter memberCenter) {
        if (memberCenter == null) return;
        // Level 0 means no membership: grey header, the open-now button, and the medal hidden. Any
        // other value is shown as an active membership with its expiry date.
        if (memberCenter.level == 0) {
            iv_top_card.setImageResource(R.drawable.member_center_top_background_unopen);
            toolbar.setBackgroundResource(R.drawable.shape_gradient_left_d2d2d2_right_eeeeee);
            tv_member_state.setText("未开通");
            tv_open_vip.setText("立即开通");
            tv_medal.setVisibility(View.GONE);
        } else {
            iv_top_card.setImageResource(R.drawable.member_center_top_background);
            toolbar.setBackgroundResource(R.drawable.shape_gradient_left_77ddbd_right_c39ba92);
            // level_time is in seconds. The L suffix makes the product a long, so an int above
            // 2,147,483 seconds cannot overflow; for example, 86400 becomes 86,400,000 ms before
            // it is formatted as yyyy-MM-dd.
            tv_member_state.setText("有效期至" + TimeUtils.millis2String(memberCenter.level_time * 1000L, "yyyy-MM-dd"));
            tv_open_vip.setText("立即续费");
            tv_medal.setVisibility(View.VISIBLE);
        }
    }

    private void setMemberCardList(List<MemberCenter.ListBeanX> data) {
        // The adapter and layout manager are created on the first load only. Later loads swap
        // the data and the selected card.
        if (mMemberCardAdapter == null) {
            mMemberCardAdapter = new MemberCardAdapter(mCheckedMember, data);
            recycler_member_card.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recycler_member_card.setAdapter(mMemberCardAdapter);
        } else {
            mMemberCardAdapter.setMemberCard(mCheckedMember);
            mMemberCardAdapter.setNewData(data);
        }
        // The listener is set again on every load because it captures this call's data list; an
        // older listener would index into a stale list.
        mMemberCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MemberCenter.ListBeanX item = data.get(position);
                mCheckedMember = item;
                tv_introduction.setText(item.introduction);
                // Updating the adapter's selection lets it redraw the highlight; the privilege and
                // course lists then switch to the tapped card.
                mMemberCardAdapter.setMemberCard(mCheckedMember);
                setMemberPrivilegeList(item.list);
                setMemberCourseList(item.course);
            }
        });
    }

    private void setMemberPrivilegeList(List<MemberCenter.ListBeanX.ListBean> data) {
        if (mMemberPrivilegeAdapter == null) {
            mMemberPrivilegeAdapter = new MemberPrivilegeAdapter(data);
            recycler_privilege.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recycler_privilege.setAdapter(mMemberPrivilegeAdapter);
        } else {
            mMemberPrivilegeAdapter.setNewData(data);
        }
    }

    private void setMemberCourseList(List<MemberCenter.ListBeanX.CourseBean> data) {
        if (mMemberCourseAdapter == null) {
            mMemberCourseAdapter = new MemberCourseAdapter(data);
            recycler_course.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recycler_course.setAdapter(mMemberCourseAdapter);
        } else {
            mMemberCourseAdapter.setNewData(data);
        }
        // Re-attached on every load for the same reason as the card listener, since it reads from
        // this call's data. A tap opens the course detail page by the course id.
        mMemberCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MemberCenter.ListBeanX.CourseBean item = data.get(position);
                NavigationUtils.courseDetail(MemberCenterActivity.this, item.id);
            }
        });
    }


    private void showMemberDialog() {
        // Buying requires the agreement to be checked; otherwise only a toast asks the user to
        // read and agree.
        if (!isAgreeProtocol) {
            showToast("请阅读并同意会员服务协议");
            return;
        }
        // The dialog is built for the card that is selected at the moment of the tap.
        BuyMemberDialog dialog = new BuyMemberDialog(this, mCheckedMember);
        // Both payment routes end the same way: show the success dialog, then reload so the header
        // and lists reflect the new membership.
        dialog.setOnAlipayPayListener(new BuyMemberDialog.OnAlipayMemberPayListener() {
            @Override
            public void onSuceess(MemberCenter.ListBeanX memberBean) {
                showRenewSuccessDialog(memberBean);
                //会员列表
                memberList();
            }
        });
        dialog.setOnWechatPayListener(new BuyMemberDialog.OnWechatMemberPayListener() {
            @Override
            public void onSuceess(MemberCenter.ListBeanX memberBean) {
                showRenewSuccessDialog(memberBean);
                memberList();
            }
        });
        // Tapping outside does not close the payment dialog, so it can only be closed through its
        // own controls.
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asCustom(dialog).show();
    }

    private void showRenewSuccessDialog(MemberCenter.ListBeanX memberBean) {
        if (memberBean == null) return;
        // mMemberCenter is still the response from before the purchase, because the reload starts
        // after this call and has not returned yet.
        RenewSuccessDialog dialog = new RenewSuccessDialog(this, mMemberCenter, memberBean.time);
        // The success popup closes itself after 3000 ms.
        new XPopup.Builder(this)
                .asCustom(dialog)
                .show()
                .delayDismiss(3000);
    }
}
