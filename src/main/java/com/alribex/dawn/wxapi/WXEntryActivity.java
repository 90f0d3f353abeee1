package com.alribex.dawn.wxapi;

import android.content.Intent;
import android.text.TextUtils;

import com.alribex.dawn.R;
import com.alribex.dawn.app.DawnApp;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.EventbusConstant;
import com.alribex.dawn.base_new.utils.EventBusUtils;
import com.alribex.dawn.jpush.JpushAlias;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.mvp.wei_xin_login.ThreeLoginHandle;
import com.alribex.dawn.mvp.wei_xin_login.ThreeLoginPresenter;
import com.alribex.dawn.mvp.wei_xin_login.WeiChatLoginHandle;
import com.alribex.dawn.mvp.wei_xin_login.WeiChatLoginPresenter;
import com.alribex.dawn.ui.MainActivity1;
import com.alribex.dawn.ui.index.chat.entity.ExampleUtil;
import com.alribex.dawn.ui.mine.bracelet.entity.ShareEvent;
import com.alribex.dawn.ui.mine.wallet.bean.WeBean;
import com.alribex.dawn.ui.mine.wallet.bean.WePresonInfo;
import com.alribex.dawn.ui.start.BindMobileActivity;
import com.alribex.dawn.ui.start.entity.User;
import com.fenretra.im_lib.HheClient;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's callback screen: WeChat opens it with the reply to an auth request. The withdraw screen's
 * request (state "wish_wx_login") gets its code back through the "login" broadcast. A sign-in
 * (state LOGIN_STATE) trades the code for the user's WeChat profile, then signs in with its unionid:
 * a known account goes to the main screen, a new one binds a phone number first. A share's reply is
 * handed on as a ShareEvent, the pay-score view's (a rental without the deposit) as event 44.
 */
public class WXEntryActivity extends BaseMvpActivity implements IWXAPIEventHandler, WeiChatLoginHandle, ThreeLoginHandle {
    public static final String LOGIN_STATE = "wx_login";
    private static final String BIND_STATE = "wish_wx_login";

    @InjectPresenter
    WeiChatLoginPresenter mWeiChatLoginPresenter;
    @InjectPresenter
    ThreeLoginPresenter mThreeLoginPresenter;

    private WePresonInfo mInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_entry;
    }

    @Override
    protected void createView() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        DawnApp.mWxApi.handleIntent(intent, this);
    }

    /**
     * The presenters are bound by now: the reply is handled.
     */
    @Override
    protected void loadData() {
        if (!DawnApp.mWxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new ShareEvent());
        }
        if (resp.getType() == ConstantsAPI.COMMAND_OPEN_BUSINESS_VIEW) {
            EventBusUtils.sendEvent(new BaseEventBus(EventbusConstant.WECHAT_SCORE_AUTHORIZATION_SUCCESS));
        }
        if (resp.getType() != ConstantsAPI.COMMAND_SENDAUTH || resp.errCode != BaseResp.ErrCode.ERR_OK) {
            if (resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
                HToastUtil.showShort("授权被拒绝");
            }
            finish();
            return;
        }
        SendAuth.Resp authResp = (SendAuth.Resp) resp;
        if (BIND_STATE.equals(authResp.state)) {
            sendBroadcast(new Intent("login").putExtra("code", authResp.code).setPackage(getPackageName()));
            finish();
        } else {
            showProgressDialog("登录中");
            mWeiChatLoginPresenter.assessToken(DawnApp.WX_APP_ID, DawnApp.WX_APP_SECRET, authResp.code);
        }
    }

    @Override
    public void assessToken(WeBean weBean) {
        mWeiChatLoginPresenter.getWePersonInfo(weBean.getAccessToken(), weBean.getOpenid());
    }

    @Override
    public void getWePersonInfo(WePresonInfo info) {
        mInfo = info;
        mThreeLoginPresenter.login(info.getUnionid(), ExampleUtil.getDeviceId());
    }

    @Override
    public void loginThreeSuccess(String status, User user) {
        dismissLoadingProgress();
        if (user == null || TextUtils.isEmpty(user.getToken())) {
            // No account has this WeChat yet: it is opened with a phone number.
            BindMobileActivity.start(this, mInfo.getUnionid(), ExampleUtil.getDeviceId(), mInfo.getNickname());
        } else {
            UserManager.getInstance().saveUser(user);
            UserManager.getInstance().saveBleUser(this, user);
            HheClient.setDeviceId(ExampleUtil.getDeviceId());
            HheClient.setToken(user.getToken());
            HheClient.connectIMServer(String.valueOf(user.getId()));
            new JpushAlias().setAlias(ExampleUtil.getDeviceId());
            startActivity(new Intent(this, MainActivity1.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
        finish();
    }

    @Override
    public void onLoadFail(String msg) {
        dismissLoadingProgress();
        if (!TextUtils.isEmpty(msg)) HToastUtil.showShort(msg);
        finish();
    }
}
