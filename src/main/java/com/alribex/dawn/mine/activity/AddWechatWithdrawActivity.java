/*
 * Shows whether a WeChat account is bound for withdrawals and lets the user bind or unbind it. On
 * start it fetches the bind status and shows either the bound avatar and nickname or a bind
 * prompt; the button stays disabled until the status first arrives. Binding is a chain of steps.
 * The click sends a WeChat SendAuth request, and a receiver for the "login" broadcast takes the
 * returned code. The code is exchanged for an access token and openid, those fetch the user
 * profile, and the profile is posted to the server; an event then carries it out and the screen
 * closes. Unbinding clears mWechatAccount and redraws the screen in place. The receiver is
 * registered in initView and unregistered in onDestroy, and the two must stay paired.
 */
package com.alribex.dawn.mine.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.alribex.dawn.R;
import com.alribex.dawn.app.DawnApp;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.EventbusConstant;
import com.alribex.dawn.base_new.http.BaseListSubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.http.BaseSubscriber;
import com.alribex.dawn.base_new.utils.EventBusUtils;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.mine.bean.GetBindStatus;
import com.alribex.dawn.network.ImageLoader2;
import com.alribex.dawn.ui.mine.wallet.bean.WeBean;
import com.alribex.dawn.ui.mine.wallet.bean.WePresonInfo;
import com.fenretra.im_lib.http.Callback;
import com.fenretra.im_lib.http.HttpUtil;
import com.lzy.okgo.request.base.Request;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddWechatWithdrawActivity extends BaseActivity {
    @BindView(R.id.iv_profile)
    CircleImageView iv_profile;
    @BindView(R.id.tv_bind)
    TextView tv_bind;
    @BindView(R.id.tv_name)
    TextView tv_name;

    /**
     * Holds the first bound account from the status call, or null when none; whether it is null
     * decides both what setBindState shows and whether a click binds or unbinds.
     */
    private GetBindStatus.ListBean mWechatAccount;

    @Override
    protected int contentView() {
        return R.layout.activity_add_wechat_withdraw;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("添加提现微信");
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
        // Only the "login" action is accepted, and RECEIVER_NOT_EXPORTED keeps other apps from
        // delivering it; the sender must put the authorization code in the "code" extra.
        IntentFilter intent = new IntentFilter();
        intent.addAction("login");
        registerReceiver(mReceiver, intent, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void initData(Bundle bundle) {
        getBindStatus();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
    }

    @OnClick({R.id.tv_bind})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_bind) {
            // With no known account the click starts WeChat authorization; the result comes back
            // later through the "login" broadcast, not to this method.
            if (mWechatAccount == null) {
                SendAuth.Req req = new SendAuth.Req();
                //应用授权作用域，如获取用户信息
                req.scope = "snsapi_userinfo";
                req.state = "wish_wx_login";
                DawnApp.mWxApi.sendReq(req);
            } else {
                //解绑微信
                unbindWechatAccount();
            }
        }
    }

    /**
     * 获取当前的绑定状态
     */
    private void getBindStatus() {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(1));
        // Disabling the button until the status arrives stops a click from choosing bind or unbind
        // before mWechatAccount is known.
        tv_bind.setEnabled(false);
        addDisposable(BaseRetrofit.dawn().getBindStatus(params)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<GetBindStatus>() {
                    @Override
                    public void onSuccess(GetBindStatus getBindStatus, String msg) {
                        // Only the first list entry is used; a null or empty list leaves
                        // mWechatAccount null, so the bind prompt is shown.
                        if (getBindStatus.list != null && getBindStatus.list.size() != 0) {
                            mWechatAccount = getBindStatus.list.get(0);
                        }
                        setBindState();
                        tv_bind.setEnabled(true);
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                }));
    }

    /**
     * 设置绑定状态
     */
    private void setBindState() {
        if (mWechatAccount != null) {
            //自己的头像显示，昵称
            ImageLoader2.withoutBasePath(this, mWechatAccount.wxavatar, R.drawable.placeholder_header, iv_profile);
            tv_name.setText(mWechatAccount.wxnickname);
            tv_name.setTextColor(ContextCompat.getColor(this, R.color.c3f3f40));
            tv_bind.setText("解除绑定");
        } else {
            //绑定微信图标，绑定微信说明
            iv_profile.setImageResource(R.drawable.order_pay_wechat);
            tv_name.setText("请确认将要绑定的微信号为本人所有\n绑定后提现金额将会到账");
            tv_name.setTextColor(ContextCompat.getColor(this, R.color.c797878));
            tv_bind.setText("立即绑定");
        }
    }

    /**
     * 获取微信accessToken
     */
    private void getAccessToken(String code) {
        // The code from the broadcast is appended to the OAuth token URL; onSuccess parses the
        // JSON reply into WeBean.
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code=" + code + "&grant_type=authorization_code";
        HttpUtil.get(this, getClass().getSimpleName(), url, null, new Callback<String>() {
            @Override
            protected void onConnect(Request request) {
                super.onConnect(request);
            }

            @Override
            protected void onSuccess(String response, String msg) {
                super.onSuccess(response, msg);
                WeBean weBean = new Gson().fromJson(response, WeBean.class);
                // The token and openid from this reply feed the profile request, the next step of
                // the chain.
                getWechatUserInfo(weBean.getAccessToken(), weBean.getOpenid());
            }
        });
    }

    /**
     * 获取微信用户信息
     */
    private void getWechatUserInfo(String accessToken, String openId) {
        String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + accessToken + "&openid=" + openId;
        HttpUtil.get(this, getClass().getSimpleName(), url, null, new Callback<String>() {
            @Override
            protected void onConnect(Request request) {
                super.onConnect(request);
            }

            @Override
            protected void onSuccess(String response, String msg) {
                super.onSuccess(response, msg);
                // The openid, nickname and head image URL from this profile are what
                // bindWechatAccount sends to the server.
                WePresonInfo wePresonInfo = new Gson().fromJson(response, WePresonInfo.class);
                LogUtils.e("微信", response);
                bindWechatAccount(wePresonInfo);

            }
        });
    }

    /**
     * 绑定微信账号
     */
    private void bindWechatAccount(final WePresonInfo wePresonInfo) {
        // Guards against a null parse result; Gson returns null for an empty body, for example.
        if (wePresonInfo == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("openid", wePresonInfo.getOpenid());
        params.put("wxnickname", wePresonInfo.getNickname());
        params.put("wxavatar", wePresonInfo.getHeadimgurl());
        addDisposable(BaseRetrofit.dawn().bindWechatAccount(params)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<String>() {
                    @Override
                    public void onSuccess(List<String> objects, String msg) {
                        // Listeners get the WeChat profile object itself, not a GetBindStatus
                        // bean.
                        EventBusUtils.sendEvent(new BaseEventBus(EventbusConstant.WECHAT_BIND_AUTHORIZATION, wePresonInfo));
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissProgress();
                    }
                }));
    }

    /**
     * 解绑微信账号
     */
    private void unbindWechatAccount() {
        if (mWechatAccount == null) {
            return;
        }
        showProgress();
        // The unbind request carries no parameters.
        HashMap<String, String> params = new HashMap<>();
        addDisposable(BaseRetrofit.dawn().unbindWechatAccount(params)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<String>() {
                    @Override
                    public void onSuccess(List<String> objects, String msg) {
                        // Clearing the field before setBindState switches the view back to the
                        // bind prompt and makes the next click start authorization again.
                        mWechatAccount = null;
                        setBindState();
                        EventBusUtils.sendEvent(new BaseEventBus(EventbusConstant.WECHAT_UN_BIND_AUTHORIZATION));
                        dismissProgress();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissProgress();
                    }
                }));
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            // Any action other than "login" is ignored.
            switch (action) {
                case "login":
                    String code = intent.getStringExtra("code");
                    getAccessToken(code);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onLoadFail(String msg) {

    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onStateEmpty() {

    }
}
