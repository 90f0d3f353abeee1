/*
 * Talks to the WeChat client rather than the app's service client: assessToken exchanges an
 * authorization code for a token response, and getWePersonInfo fetches profile data for a token
 * and openid. Both receive raw strings, parse them with Gson into WeBean or WePresonInfo, and pass
 * the object to a WeiChatLoginHandle view. The two requests are independent here, so any ordering
 * between them is left to the caller.
 */
package com.alribex.dawn.mvp.wei_xin_login;

import android.util.ArrayMap;

import com.google.gson.Gson;
import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.mine.wallet.bean.WeBean;
import com.alribex.dawn.ui.mine.wallet.bean.WePresonInfo;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.Map;

public class WeiChatLoginPresenter extends BasePresenter<WeiChatLoginHandle> {
    public void assessToken(String appId, String secret, String code) {
        Map<String, String> params = new ArrayMap<>(4);
        params.put("appid", appId);
        params.put("secret", secret);
        params.put("code", code);
        // grant_type authorization_code is the OAuth 2.0 value for trading a one-time code for an
        // access token, so each code is only good for one exchange.
        params.put("grant_type", "authorization_code");

        getRxManager().register(HttpFactory.getWeiChatClient().accessToken(params)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<String>() {
                    @Override
                    public void onSucceed(String result) throws Exception {
                        // A new Gson parses the raw body; malformed JSON throws from onSucceed,
                        // and what happens then is up to TransformObserver.
                        WeBean weBean = new Gson().fromJson(result, WeBean.class);
                        getView().assessToken(weBean);

                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }

    public void getWePersonInfo(String token, String openId) {
        Map<String, String> params = new ArrayMap<>(2);
        params.put("access_token", token);
        params.put("openid", openId);
        getRxManager().register(HttpFactory.getWeiChatClient().getWePresonInfo(params)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<String>() {
                    @Override
                    public void onSucceed(String result) throws Exception {
                        // Same parsing path as the token step, here into WePresonInfo before the
                        // view is called.
                        WePresonInfo info = new Gson().fromJson(result, WePresonInfo.class);
                        getView().getWePersonInfo(info);

                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));

    }
}
